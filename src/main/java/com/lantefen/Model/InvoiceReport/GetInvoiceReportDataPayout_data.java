package com.lantefen.Model.InvoiceReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One invoice row of the invoice report (payout_data). */
public class GetInvoiceReportDataPayout_data {

    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("orderno")
    @Expose
    private String orderno;
    @SerializedName("orderdate")
    @Expose
    private String orderdate;
    @SerializedName("invno")
    @Expose
    private String invno;
    @SerializedName("totalpv")
    @Expose
    private String totalpv;
    @SerializedName("totalamount")
    @Expose
    private String totalamount;
    @SerializedName("order_download_url")
    @Expose
    private String order_download_url;

    public String getSno() {
        return sno;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getInvno() {
        return invno;
    }

    public String getTotalpv() {
        return totalpv;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getOrder_download_url() {
        return order_download_url;
    }
}
