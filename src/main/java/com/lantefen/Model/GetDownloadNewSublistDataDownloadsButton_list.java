/*
 * Holds three strings, display, api_url and name, behind plain getters and setters with no checks
 * or defaults, so each field stays null until its setter runs. Because every field is a String,
 * the whole object can go through Java serialization as it stands.
 */
package com.lantefen.Model;

import java.io.Serializable;

public class GetDownloadNewSublistDataDownloadsButton_list implements Serializable{
    private String display;

    private String api_url;

    private String name;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
