package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetConsitentMemberRewards_info {
    @SerializedName("login_id")
    @Expose
    private String login_id;
    @SerializedName("login_name")
    @Expose
    private String login_name;
    @SerializedName("CurrentPV")
    @Expose
    private String currentPV;
    @SerializedName("AveragePV")
    @Expose
    private String averagePV;
    @SerializedName("ConsistentMonths")
    @Expose
    private String consistentMonths;

    public String getLogin_id() {
        return login_id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public String getCurrentPV() {
        return currentPV;
    }

    public String getAveragePV() {
        return averagePV;
    }

    public String getConsistentMonths() {
        return consistentMonths;
    }
}
