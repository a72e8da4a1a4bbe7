/*
 * Holds one sales row: total sales, total sales PV and the months text.
 */
package com.lantefen.Model;

public class Mdab_ResponseSales_data {
    /**
     * The totals are boxed Float and may be null. Unboxing a null total into a float throws
     * NullPointerException.
     */
    private Float total_sales;
    private Float total_sales_pv;
    private String months;

    public Float getTotal_sales() {
        return total_sales;
    }

    public void setTotal_sales(Float total_sales) {
        this.total_sales = total_sales;
    }

    public Float getTotal_sales_pv() {
        return total_sales_pv;
    }

    public void setTotal_sales_pv(Float total_sales_pv) {
        this.total_sales_pv = total_sales_pv;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }
}
