/*
 * Holds one achiever-of-the-month report entry, which is a gift string paired with the list of
 * achievers under it. Both fields start null and are only read and written through the accessors.
 */
package com.lantefen.Model.AchieverMonth;

import java.io.Serializable;
import java.util.List;

public class AchiverMonthMainReportList implements Serializable
{
    private List<AchiverMonthMainReportListAchievers> Achievers;

    private String Gift;

    public String getGift() {
        return Gift;
    }

    public void setGift(String gift) {
        Gift = gift;
    }

    public List<AchiverMonthMainReportListAchievers> getAchievers() {
        return Achievers;
    }

    public void setAchievers(List<AchiverMonthMainReportListAchievers> achievers) {
        Achievers = achievers;
    }
}
