package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRewardInfo {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;
    @SerializedName("rewards_info")
    @Expose
    private GetRewardInfoRewards_info rewards_info;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public GetRewardInfoRewards_info getRewards_info() {
        return rewards_info;
    }
}
