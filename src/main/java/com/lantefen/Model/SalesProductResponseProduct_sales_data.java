/*
 * Describes one product row of the first sales list in SalesProductResponse: a pName plus amount
 * and month fields numbered 0 to 6, each pair linked only by its shared suffix. The class does no
 * arithmetic, so totals or charts must be built by the caller from the fourteen separate
 * accessors. It repeats the shape of SalesProductResponseProduct_cmd_sales_data field for field,
 * so a change to one row format is not carried over to the other.
 */
package com.lantefen.Model;

public class SalesProductResponseProduct_sales_data {

    private String pName;
    /**
     * Amounts are Float objects, not float primitives, so a slot never set returns null.
     * Arithmetic such as getAmt1() + getAmt2() unboxes both values and throws a
     * NullPointerException if either is null.
     */
    private Float amt0;
    private Float amt1;
    private Float amt2;
    private Float amt3;
    private Float amt4;
    private Float amt5;
    private Float amt6;
    private String month0;
    private String month1;
    private String month2;
    private String month3;
    private String month4;
    private String month5;
    private String month6;

    public String getMonth0() {
        return month0;
    }

    public void setMonth0(String month0) {
        this.month0 = month0;
    }

    public Float getAmt5() {
        return amt5;
    }

    public void setAmt5(Float amt5) {
        this.amt5 = amt5;
    }

    public String getMonth1() {
        return month1;
    }

    public void setMonth1(String month1) {
        this.month1 = month1;
    }

    public Float getAmt4() {
        return amt4;
    }

    public void setAmt4(Float amt4) {
        this.amt4 = amt4;
    }

    public String getMonth2() {
        return month2;
    }

    public void setMonth2(String month2) {
        this.month2 = month2;
    }

    public String getMonth3() {
        return month3;
    }

    public void setMonth3(String month3) {
        this.month3 = month3;
    }

    public Float getAmt6() {
        return amt6;
    }

    public void setAmt6(Float amt6) {
        this.amt6 = amt6;
    }

    public Float getAmt1() {
        return amt1;
    }

    public void setAmt1(Float amt1) {
        this.amt1 = amt1;
    }

    public String getMonth4() {
        return month4;
    }

    public void setMonth4(String month4) {
        this.month4 = month4;
    }

    public Float getAmt0() {
        return amt0;
    }

    public void setAmt0(Float amt0) {
        this.amt0 = amt0;
    }

    public String getMonth5() {
        return month5;
    }

    public void setMonth5(String month5) {
        this.month5 = month5;
    }

    public Float getAmt3() {
        return amt3;
    }

    public void setAmt3(Float amt3) {
        this.amt3 = amt3;
    }

    public String getMonth6() {
        return month6;
    }

    public void setMonth6(String month6) {
        this.month6 = month6;
    }

    public Float getAmt2() {
        return amt2;
    }

    public void setAmt2(Float amt2) {
        this.amt2 = amt2;
    }

    /**
     * The getter and setter keep the lowercase p of pName.
     */
    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }
}
