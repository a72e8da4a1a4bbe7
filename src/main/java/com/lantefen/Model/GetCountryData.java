/*
 * Wraps a success string, a message and a list of GetCountryDataCountry_info entries. Each
 * accessor reads or replaces one field.
 */
package com.lantefen.Model;

import java.util.List;

public class GetCountryData {
    private String success;
    private String response_msg;
    /**
     * Null until setCountry_info is called. The getter hands out this same list, not a copy.
     */
    private List<GetCountryDataCountry_info> country_info;

    public List<GetCountryDataCountry_info> getCountry_info() {
        return country_info;
    }

    public void setCountry_info(List<GetCountryDataCountry_info> country_info) {
        this.country_info = country_info;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
