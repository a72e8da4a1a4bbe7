/*
 * Holds member id and name, targets, current, committed and achieved rank values, and a
 * ShowAchievedRank string, all as Strings with plain accessors.
 */
package com.lantefen.Model;

public class GetDownlinePurchaseHomeProjections_data {
    /**
     * Field names start with capitals, so each setter's lowercase parameter, such as memberId, is
     * a different name. Java's case sensitivity keeps the two apart, so the assignment needs no
     * this prefix.
     */
    private String MemberId;
    private String Targets;
    private String ShowAchievedRank;
    private String AchievedRank;
    private String MemberName;
    private String CurrentRank;
    private String CommitedRank;

    /**
     * ShowAchievedRank is text, not a boolean, and nothing here ties it to AchievedRank.
     */
    public String getShowAchievedRank() {
        return ShowAchievedRank;
    }

    public void setShowAchievedRank(String showAchievedRank) {
        ShowAchievedRank = showAchievedRank;
    }

    public String getAchievedRank() {
        return AchievedRank;
    }

    public void setAchievedRank(String achievedRank) {
        AchievedRank = achievedRank;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getTargets() {
        return Targets;
    }

    public void setTargets(String targets) {
        Targets = targets;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getCurrentRank() {
        return CurrentRank;
    }

    public void setCurrentRank(String currentRank) {
        CurrentRank = currentRank;
    }

    public String getCommitedRank() {
        return CommitedRank;
    }

    public void setCommitedRank(String commitedRank) {
        CommitedRank = commitedRank;
    }
}
