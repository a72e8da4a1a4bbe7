/*
 * Holds one product's pricing and stock values as plain strings, set and read through paired
 * getters and setters that do no checking or conversion. Every field is null until its setter
 * runs. Values that look numeric, such as mrp, dp, tax_rate and stock_qty, must be parsed by the
 * caller before any arithmetic, and a null or blank value must be handled first.
 */
package com.lantefen.Model;

public class ProductData {
    /**
     * These fields are package-private, so other classes in com.lantefen.Model can assign them
     * directly without the setters. pid and pname are declared further down but behave the same,
     * because the order of field declarations has no effect on access in Java.
     */
    String mrp;
    String mrp_with_tax;
    String dp;
    String pv;
    String cash_discount;
    String base_pid;
    String tax_rate;
    String mrp_discounted;
    String retail_profit;
    String stock_qty;



    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    String pid;

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    String pname;



    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getMrp_with_tax() {
        return mrp_with_tax;
    }

    public void setMrp_with_tax(String mrp_with_tax) {
        this.mrp_with_tax = mrp_with_tax;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getCash_discount() {
        return cash_discount;
    }

    public void setCash_discount(String cash_discount) {
        this.cash_discount = cash_discount;
    }

    public String getBase_pid() {
        return base_pid;
    }

    public void setBase_pid(String base_pid) {
        this.base_pid = base_pid;
    }

    public String getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(String tax_rate) {
        this.tax_rate = tax_rate;
    }


    public String getMrp_discounted() {
        return mrp_discounted;
    }

    public void setMrp_discounted(String mrp_discounted) {
        this.mrp_discounted = mrp_discounted;
    }

    public String getRetail_profit() {
        return retail_profit;
    }

    public void setRetail_profit(String retail_profit) {
        this.retail_profit = retail_profit;
    }

    public String getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(String stock_qty) {
        this.stock_qty = stock_qty;
    }
}
