/*
 * Holds one achiever row of the monthly report as plain strings: login id, date, name and reward
 * name. Nothing here parses or checks them.
 */
package com.lantefen.Model.AchieverMonth;

import java.io.Serializable;

public class AchiverMonthMainReportListAchievers implements Serializable
{
    private String LoginId;

    /**
     * Date is a String field, not a date type, so whatever format is set comes back unchanged.
     */
    private String Date;

    private String Name;

    private String RewardsName;

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRewardsName() {
        return RewardsName;
    }

    public void setRewardsName(String rewardsName) {
        RewardsName = rewardsName;
    }
}
