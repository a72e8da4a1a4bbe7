/*
 * Holds one member's projection row as eight strings: identity, current and next rank, achieved
 * rank, targets and current BV. The fields start with capital letters, and each setter assigns
 * without "this.". That works only because each parameter name starts in lowercase and so does not
 * hide its field.
 */
package com.lantefen.Model;

public class GetTantiveDataProjections_data {
    private String Targets;

    private String NextRank;

    private String MemberId;

    /**
     * ShowAchievedRank is a text flag kept apart from AchievedRank, and this class does not link
     * the two.
     */
    private String ShowAchievedRank;

    private String MemberName;

    private String AchievedRank;

    private String CurrentRank;

    /**
     * CurrentBV and Targets are strings, so any numeric comparison requires the caller to parse
     * them first.
     */
    private String CurrentBV;

    public String getNextRank() {
        return NextRank;
    }

    public void setNextRank(String nextRank) {
        NextRank = nextRank;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getAchievedRank() {
        return AchievedRank;
    }

    public void setAchievedRank(String achievedRank) {
        AchievedRank = achievedRank;
    }

    public String getShowAchievedRank() {
        return ShowAchievedRank;
    }

    public void setShowAchievedRank(String showAchievedRank) {
        ShowAchievedRank = showAchievedRank;
    }

    public String getCurrentBV() {
        return CurrentBV;
    }

    public void setCurrentBV(String currentBV) {
        CurrentBV = currentBV;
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
}
