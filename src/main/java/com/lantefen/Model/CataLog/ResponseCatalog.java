/*
 * Holds a catalog response with product, offer and category lists plus success and message
 * strings. It implements Serializable, so Java serialization of an instance also needs every
 * element type in the three lists to be serializable.
 */
package com.lantefen.Model.CataLog;

import java.io.Serializable;
import java.util.List;

public class ResponseCatalog implements Serializable {
    /**
     * All three lists start null. An absent or unset list stays null rather than empty, so check
     * it before iterating.
     */
    private List<ResponseCatalogProducts> products;

    private List<ResponseCatalogOffers> offers;

    private String success;

    private List<ResponseCatalogCategory_list> category_list;

    private String response_msg;

    public List<ResponseCatalogProducts> getProducts() {
        return products;
    }

    public void setProducts(List<ResponseCatalogProducts> products) {
        this.products = products;
    }

    public List<ResponseCatalogOffers> getOffers() {
        return offers;
    }

    public void setOffers(List<ResponseCatalogOffers> offers) {
        this.offers = offers;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ResponseCatalogCategory_list> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<ResponseCatalogCategory_list> category_list) {
        this.category_list = category_list;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
