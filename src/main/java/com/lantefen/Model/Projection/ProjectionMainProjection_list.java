/*
 * Describes one row of a month-by-month projection history: target, achieved and status strings
 * for joinings, rpv and apv, together with the month label. It repeats the per-metric fields of
 * the current-month type but has no ratio fields and no promotions list, so turning a row into
 * that type means filling those fields separately.
 */
package com.lantefen.Model.Projection;

public class ProjectionMainProjection_list {

    /**
     * Every field is a String that stays null until its setter runs. Nothing here orders or
     * de-duplicates rows by month, so a list holding two rows for the same month keeps both as
     * given.
     */
    private String joinings_achieved,month,rpv,apv,rpv_achieved,apv_achieved,joinings_status,rpv_status,apv_status,joinings;

    public String getJoinings_achieved() {
        return joinings_achieved;
    }

    public void setJoinings_achieved(String joinings_achieved) {
        this.joinings_achieved = joinings_achieved;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRpv_status() {
        return rpv_status;
    }

    public void setRpv_status(String rpv_status) {
        this.rpv_status = rpv_status;
    }

    public String getApv() {
        return apv;
    }

    public void setApv(String apv) {
        this.apv = apv;
    }

    public String getApv_status() {
        return apv_status;
    }

    public void setApv_status(String apv_status) {
        this.apv_status = apv_status;
    }

    public String getJoinings_status() {
        return joinings_status;
    }

    public void setJoinings_status(String joinings_status) {
        this.joinings_status = joinings_status;
    }

    public String getJoinings() {
        return joinings;
    }

    public void setJoinings(String joinings) {
        this.joinings = joinings;
    }

    public String getRpv() {
        return rpv;
    }

    public void setRpv(String rpv) {
        this.rpv = rpv;
    }

    public String getRpv_achieved() {
        return rpv_achieved;
    }

    public void setRpv_achieved(String rpv_achieved) {
        this.rpv_achieved = rpv_achieved;
    }

    public String getApv_achieved() {
        return apv_achieved;
    }

    public void setApv_achieved(String apv_achieved) {
        this.apv_achieved = apv_achieved;
    }
}
