/*
 * Pairs two boxed Float values, pv_value and dp_value, with plain accessors. Both start null, so
 * unboxing an unset value into a float throws NullPointerException.
 */
package com.lantefen.Model.CreateInvoice;

public class Create_Invoice_Calculation_List {
    private Float pv_value;
    private Float dp_value;

    public Float getDp_value() {
        return dp_value;
    }

    public void setDp_value(Float dp_value) {
        this.dp_value = dp_value;
    }

    public Float getPv_value() {
        return pv_value;
    }

    public void setPv_value(Float pv_value) {
        this.pv_value = pv_value;
    }
}
