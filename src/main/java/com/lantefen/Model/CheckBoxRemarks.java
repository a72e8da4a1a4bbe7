/*
 * Serializable holder for a single remarks string, with a plain getter and setter.
 */
package com.lantefen.Model;

import java.io.Serializable;

public class CheckBoxRemarks implements Serializable {
    String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
