package com.lantefen.Model.CataLog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One option of a catalog product (_pro_options / _cuto_pro_options). */
public class ProOption implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("option")
    @Expose
    private String option;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("custquantity")
    @Expose
    private String custquantity;
    @SerializedName("main_product_name")
    @Expose
    private String mainProductName;
    @SerializedName("main_product_image")
    @Expose
    private String mainProductImage;

    public String getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public String getPrice() {
        return price;
    }

    public String getCustquantity() {
        return custquantity;
    }

    public void setCustquantity(String custquantity) {
        this.custquantity = custquantity;
    }

    public String getMainProductName() {
        return mainProductName;
    }

    public String getMainProductImage() {
        return mainProductImage;
    }

}
