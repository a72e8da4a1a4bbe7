/*
 * Holds a list of GetDownloadMainListDownloads with counts, two SearchCatMain lists for filters
 * and products, an api_type string and a success string and message, in one Serializable object.
 * The accessors only store and return values, and no count is checked against a list size.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class GetDownloadNewSublistData implements Serializable {
    private String success;
    private String response_msg;
    /**
     * A boxed Integer, so it is null until set. Unboxing getTotal_records() into an int, as in int
     * n = getTotal_records(), then throws NullPointerException.
     */
    Integer total_records;
    /**
     * The other counts are Strings, so a downloads_total of "20" and a total_records of 20 are
     * different types and must be converted before comparing.
     */
    String downloads_total;
    private List<GetDownloadMainListDownloads> downloads;
    /**
     * Both search lists share the SearchCatMain element type. Serializing an instance writes their
     * elements, so SearchCatMain must be serializable, as must GetDownloadMainListDownloads.
     */
    private List<SearchCatMain> search_filters;
    private List<SearchCatMain> search_by_products;
    String search_by_products_count;
    String api_type;

    public String getDownloads_total() {
        return downloads_total;
    }

    public void setDownloads_total(String downloads_total) {
        this.downloads_total = downloads_total;
    }

    public Integer getTotal_records() {
        return total_records;
    }

    public void setTotal_records(Integer total_records) {
        this.total_records = total_records;
    }

    public String getApi_type() {
        return api_type;
    }

    public void setApi_type(String api_type) {
        this.api_type = api_type;
    }

    public String getSearch_by_products_count() {
        return search_by_products_count;
    }

    public void setSearch_by_products_count(String search_by_products_count) {
        this.search_by_products_count = search_by_products_count;
    }

    public List<SearchCatMain> getSearch_by_products() {
        return search_by_products;
    }

    public void setSearch_by_products(List<SearchCatMain> search_by_products) {
        this.search_by_products = search_by_products;
    }

    public List<SearchCatMain> getSearch_filters() {
        return search_filters;
    }

    public void setSearch_filters(List<SearchCatMain> search_filters) {
        this.search_filters = search_filters;
    }

    public List<GetDownloadMainListDownloads> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<GetDownloadMainListDownloads> downloads) {
        this.downloads = downloads;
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
