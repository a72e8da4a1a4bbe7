/*
 * Groups the content of a rewards screen: lists of month details, reward entries and line items,
 * plus title, top-line and top-image strings. Each field is read and written through its own
 * getter and setter with no checks. A list that was never set is null, and the lists handed back
 * are the stored objects themselves, not copies.
 */
package com.lantefen.Model;

import java.util.List;

public class GetRewardInfoRewards_info {
    private List<GetRewardInfoRewards_infoMonth_details> month_details;

    /**
     * bottom_lines, top_lines and tnc all use the same element type, so one class holds the
     * entries of all three lists.
     */
    private List<GetRewardInfoRewards_infoTop_lines> bottom_lines;

    private List<GetRewardInfoRewards_infoTop_lines> top_lines;

    private List<GetRewardInfoRewards_infoRewards> rewards;

    /**
     * tnc is a list while tnc_title is a single string, and nothing in this class keeps the two in
     * step.
     */
    private List<GetRewardInfoRewards_infoTop_lines> tnc;

    private String rewards_title;

    private String rewards_top_line;

    /**
     * rewards_top_image is stored as plain text, and its format is never checked here.
     */
    private String rewards_top_image;

    private String tnc_title;

    public List<GetRewardInfoRewards_infoMonth_details> getMonth_details() {
        return month_details;
    }

    public void setMonth_details(List<GetRewardInfoRewards_infoMonth_details> month_details) {
        this.month_details = month_details;
    }

    public List<GetRewardInfoRewards_infoTop_lines> getBottom_lines() {
        return bottom_lines;
    }

    public void setBottom_lines(List<GetRewardInfoRewards_infoTop_lines> bottom_lines) {
        this.bottom_lines = bottom_lines;
    }

    public List<GetRewardInfoRewards_infoTop_lines> getTop_lines() {
        return top_lines;
    }

    public void setTop_lines(List<GetRewardInfoRewards_infoTop_lines> top_lines) {
        this.top_lines = top_lines;
    }

    public List<GetRewardInfoRewards_infoRewards> getRewards() {
        return rewards;
    }

    public void setRewards(List<GetRewardInfoRewards_infoRewards> rewards) {
        this.rewards = rewards;
    }

    public List<GetRewardInfoRewards_infoTop_lines> getTnc() {
        return tnc;
    }

    public void setTnc(List<GetRewardInfoRewards_infoTop_lines> tnc) {
        this.tnc = tnc;
    }

    public String getRewards_title() {
        return rewards_title;
    }

    public void setRewards_title(String rewards_title) {
        this.rewards_title = rewards_title;
    }

    public String getRewards_top_line() {
        return rewards_top_line;
    }

    public void setRewards_top_line(String rewards_top_line) {
        this.rewards_top_line = rewards_top_line;
    }

    public String getRewards_top_image() {
        return rewards_top_image;
    }

    public void setRewards_top_image(String rewards_top_image) {
        this.rewards_top_image = rewards_top_image;
    }

    public String getTnc_title() {
        return tnc_title;
    }

    public void setTnc_title(String tnc_title) {
        this.tnc_title = tnc_title;
    }
}
