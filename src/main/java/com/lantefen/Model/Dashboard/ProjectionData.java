/*
 * Holds a rank-projection payload deserialized by Gson: the member's current and next rank,
 * point-volume figures, target and days-left text, a list of Rank rows, and several display titles
 * sent alongside the data. Every scalar is a String, including counts, dates and the
 * Can_Submit_Projections flag, so no parsing or date handling happens here. Fields are named
 * exactly like their JSON keys, accessors follow a get/set-plus-key pattern, and setters assign
 * without checks.
 */
package com.lantefen.Model.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectionData {

    /**
     * Field names start with a capital letter to match the key, so each setter's lower-case
     * parameter (member_Current_Rank) differs from its field and the bare assignment writes the
     * field; giving the parameter the field's exact name would assign the parameter to itself and
     * leave the field null.
     */
    @SerializedName("Member_Current_Rank")
    @Expose
    private String Member_Current_Rank;

    /**
     * Current_PV_Title through Projections_Heading carry label text supplied in the response
     * rather than member values, and their getters are declared at the end of the class.
     */
    @SerializedName("Current_PV_Title")
    @Expose
    private String Current_PV_Title;

    @SerializedName("Required_PV_Title")
    @Expose
    private String Required_PV_Title;

    @SerializedName("Offers_Title")
    @Expose
    private String Offers_Title;

    @SerializedName("Projections_Heading")
    @Expose
    private String Projections_Heading;

    @SerializedName("Member_Current_PV")
    @Expose
    private String Member_Current_PV;
    @SerializedName("Member_Next_Rank")
    @Expose
    private String Member_Next_Rank;
    @SerializedName("Member_Next_Rank_PV")
    @Expose
    private String Member_Next_Rank_PV;
    @SerializedName("Member_Next_Rank_Required_PV")
    @Expose
    private String Member_Next_Rank_Required_PV;
    /**
     * Submitted, Target, Target_Date and Days_Left are kept as raw text; any date parsing is left
     * to callers, and Days_Left needs Integer.parseInt or similar before arithmetic.
     */
    @SerializedName("Member_Next_Rank_Submitted")
    @Expose
    private String Member_Next_Rank_Submitted;
    @SerializedName("Member_Next_Rank_Target")
    @Expose
    private String Member_Next_Rank_Target;
    @SerializedName("Member_Next_Rank_Target_Date")
    @Expose
    private String Member_Next_Rank_Target_Date;
    @SerializedName("Member_Next_Rank_Days_Left")
    @Expose
    private String Member_Next_Rank_Days_Left;

    @SerializedName("Projections_Rank_Title")
    @Expose
    private String Projections_Rank_Title;

    @SerializedName("Projections_Button_Title")
    @Expose
    private String Projections_Button_Title;

    /**
     * Gson builds this list from the JSON array, creating one Rank per element in array order; if
     * the key is missing or null the field stays null, so callers that iterate it need a null
     * check.
     */
    @SerializedName("ranks")
    @Expose
    private List<Rank> ranks;

    public String getMember_Current_Rank() {
        return Member_Current_Rank;
    }

    public void setMember_Current_Rank(String member_Current_Rank) {
        Member_Current_Rank = member_Current_Rank;
    }

    public String getMember_Current_PV() {
        return Member_Current_PV;
    }

    public void setMember_Current_PV(String member_Current_PV) {
        Member_Current_PV = member_Current_PV;
    }

    public String getMember_Next_Rank() {
        return Member_Next_Rank;
    }

    public void setMember_Next_Rank(String member_Next_Rank) {
        Member_Next_Rank = member_Next_Rank;
    }

    public String getMember_Next_Rank_PV() {
        return Member_Next_Rank_PV;
    }

    public void setMember_Next_Rank_PV(String member_Next_Rank_PV) {
        Member_Next_Rank_PV = member_Next_Rank_PV;
    }

    public String getMember_Next_Rank_Required_PV() {
        return Member_Next_Rank_Required_PV;
    }

    public void setMember_Next_Rank_Required_PV(String member_Next_Rank_Required_PV) {
        Member_Next_Rank_Required_PV = member_Next_Rank_Required_PV;
    }

    public String getMember_Next_Rank_Submitted() {
        return Member_Next_Rank_Submitted;
    }

    public void setMember_Next_Rank_Submitted(String member_Next_Rank_Submitted) {
        Member_Next_Rank_Submitted = member_Next_Rank_Submitted;
    }

    public String getMember_Next_Rank_Target_Date() {
        return Member_Next_Rank_Target_Date;
    }

    public void setMember_Next_Rank_Target_Date(String member_Next_Rank_Target_Date) {
        Member_Next_Rank_Target_Date = member_Next_Rank_Target_Date;
    }

    public String getMember_Next_Rank_Days_Left() {
        return Member_Next_Rank_Days_Left;
    }

    public void setMember_Next_Rank_Days_Left(String member_Next_Rank_Days_Left) {
        Member_Next_Rank_Days_Left = member_Next_Rank_Days_Left;
    }

    public String getProjections_Rank_Title() {
        return Projections_Rank_Title;
    }

    public void setProjections_Rank_Title(String projections_Rank_Title) {
        Projections_Rank_Title = projections_Rank_Title;
    }

    public String getProjections_Button_Title() {
        return Projections_Button_Title;
    }

    public void setProjections_Button_Title(String projections_Button_Title) {
        Projections_Button_Title = projections_Button_Title;
    }

    /**
     * Returns the list reference itself, not a copy, so changes made through it, such as toggling
     * a Rank's ischeck, are visible to every holder of this object.
     */
    public List<Rank> getRanks() {
        return ranks;
    }

    public void setRanks(List<Rank> ranks) {
        this.ranks = ranks;
    }


    /**
     * Fields declared after the accessors are still mapped by Gson, which matches keys to fields
     * regardless of where they appear in the class.
     */
    @SerializedName("Member_Current_Rank_Name")
    @Expose
    private String Member_Current_Rank_Name;

    public String getMember_Current_Rank_Name() {
        return Member_Current_Rank_Name;
    }

    public void setMember_Current_Rank_Name(String member_Current_Rank_Name) {
        Member_Current_Rank_Name = member_Current_Rank_Name;
    }

    @SerializedName("Member_Next_Rank_Name")
    @Expose
    private String Member_Next_Rank_Name;

    public String getMember_Next_Rank_Name() {
        return Member_Next_Rank_Name;
    }

    public void setMember_Next_Rank_Name(String member_Next_Rank_Name) {
        Member_Next_Rank_Name = member_Next_Rank_Name;
    }

    public String getMember_Next_Rank_Target() {
        return Member_Next_Rank_Target;
    }

    public void setMember_Next_Rank_Target(String member_Next_Rank_Target) {
        Member_Next_Rank_Target = member_Next_Rank_Target;
    }

    /**
     * Can_Submit_Projections is a String, not a boolean, so a caller testing it must compare text;
     * Gson also turns a JSON true or false here into the string "true" or "false".
     */
    @SerializedName("Can_Submit_Projections")
    @Expose
    private String Can_Submit_Projections;

    public String getCan_Submit_Projections() {
        return Can_Submit_Projections;
    }

    public void setCan_Submit_Projections(String can_Submit_Projections) {
        Can_Submit_Projections = can_Submit_Projections;
    }

    @SerializedName("Projections_Title")
    @Expose
    private String Projections_Title;

    public String getProjections_Title() {
        return Projections_Title;
    }

    public void setProjections_Title(String projections_Title) {
        Projections_Title = projections_Title;
    }

    public String getCurrent_PV_Title() {
        return Current_PV_Title;
    }

    public void setCurrent_PV_Title(String current_PV_Title) {
        Current_PV_Title = current_PV_Title;
    }

    public String getRequired_PV_Title() {
        return Required_PV_Title;
    }

    public void setRequired_PV_Title(String required_PV_Title) {
        Required_PV_Title = required_PV_Title;
    }

    public String getOffers_Title() {
        return Offers_Title;
    }

    public void setOffers_Title(String offers_Title) {
        Offers_Title = offers_Title;
    }

    public String getProjections_Heading() {
        return Projections_Heading;
    }

    public void setProjections_Heading(String projections_Heading) {
        Projections_Heading = projections_Heading;
    }

}
