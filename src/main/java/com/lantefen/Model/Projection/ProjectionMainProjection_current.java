/*
 * Carries one month's projection figures: for each of joinings, rpv and apv it holds a target, an
 * achieved value, a ratio and a status, along with the month label and a list of promotions. Every
 * value is kept as a string exactly as it was set, and no arithmetic links one field to another.
 * Each accessor pair only reads or writes its own field.
 */
package com.lantefen.Model.Projection;

import java.util.List;

public class ProjectionMainProjection_current {

    /**
     * The ratios are stored strings and are not computed here from the target and achieved fields,
     * so changing joinings or joinings_achieved leaves joinings_ratio unchanged. Anyone comparing
     * or summing these values must parse them first, and a null or non-numeric string makes a
     * parse such as Integer.parseInt throw.
     */
    private String month,joinings,joinings_achieved,rpv,rpv_achieved,apv,apv_achieved,  rpv_ratio,apv_ratio,   joinings_ratio,joinings_status, rpv_status, apv_status;
    /**
     * The promotions list is null until setPromotions is called, and getPromotions returns that
     * same reference, so callers need a null check before iterating.
     */
    private List<ProjectionMainProjection_currentPromotions> promotions;

    public String getJoinings_ratio() {
        return joinings_ratio;
    }

    public void setJoinings_ratio(String joinings_ratio) {
        this.joinings_ratio = joinings_ratio;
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

    public String getJoinings() {
        return joinings;
    }

    public void setJoinings(String joinings) {
        this.joinings = joinings;
    }

    public String getRpv_achieved() {
        return rpv_achieved;
    }

    public void setRpv_achieved(String rpv_achieved) {
        this.rpv_achieved = rpv_achieved;
    }

    public String getRpv_ratio() {
        return rpv_ratio;
    }

    public void setRpv_ratio(String rpv_ratio) {
        this.rpv_ratio = rpv_ratio;
    }

    public String getApv_achieved() {
        return apv_achieved;
    }

    public void setApv_achieved(String apv_achieved) {
        this.apv_achieved = apv_achieved;
    }

    public String getApv_ratio() {
        return apv_ratio;
    }

    public void setApv_ratio(String apv_ratio) {
        this.apv_ratio = apv_ratio;
    }

    public List<ProjectionMainProjection_currentPromotions> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<ProjectionMainProjection_currentPromotions> promotions) {
        this.promotions = promotions;
    }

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

    public String getJoinings_status() {
        return joinings_status;
    }

    public void setJoinings_status(String joinings_status) {
        this.joinings_status = joinings_status;
    }

    public String getRpv() {
        return rpv;
    }

    public void setRpv(String rpv) {
        this.rpv = rpv;
    }
}
