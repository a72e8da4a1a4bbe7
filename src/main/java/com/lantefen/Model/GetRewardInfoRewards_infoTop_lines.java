package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRewardInfoRewards_infoTop_lines {
    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
