/*
 * Holds a single name string behind a plain getter and setter.
 */
package com.lantefen.Model;

public class TitleResponse {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
