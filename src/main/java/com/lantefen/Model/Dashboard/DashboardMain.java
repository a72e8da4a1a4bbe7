/*
 * Holds one parsed dashboard response as a flat data object. Gson fills the private fields by
 * reflection from a JSON object. It matches each unannotated field by its exact name and each
 * annotated field by its @SerializedName key. Most values stay raw Strings, and nested parts are
 * lists or objects of other model types in this package, so nothing is parsed, defaulted or
 * validated here. Callers read the result through the getters. Setters let code build or adjust an
 * instance by hand; Gson does not call them while parsing.
 */
package com.lantefen.Model.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no declared constructor, so the implicit no-argument one leaves every field null until
 * Gson or a setter assigns it. A key missing from the JSON therefore yields null from its getter,
 * not an empty string or an empty list.
 */
public class DashboardMain {

    /**
     * Fields up to wallet_btn_use carry no annotation, so Gson takes each JSON key from the field
     * name itself, and renaming a field changes the key it reads. If the Gson instance were built
     * with excludeFieldsWithoutExposeAnnotation, these fields would be skipped and stay null.
     */
    private String cart_webview;
    private String cart_webview_url;

    /**
     * Related values arrive as separate sibling keys rather than one nested object, so each is
     * present or null on its own. A caller that shows the title cannot assume the text or either
     * URL came with it.
     */
    private String covid19;
    private String covid19_new;
    private String covid19_text;
    private String covid19_title;
    private String covid19_english_url;
    private String covid19_hindi_url;
    private String covid19_download_english_url;
    private String covid19_download_hindi_url;


    /**
     * The JSON key wbp_left differs from the field name wb_left, so the annotation is what binds
     * them, while the getter and setter follow the field name. A JSON array of two objects here
     * becomes a List of two WbpResonse items; a missing key gives null rather than an empty list.
     */
    @SerializedName("wbp_left")
    @Expose
    private List<WbpResonse> wb_left;

    /**
     * Mirrors wb_left for the wbp_right key, with the same rule that the field stays null when the
     * key is absent.
     */
    @SerializedName("wbp_right")
    @Expose
    private List<WbpResonse> wb_right;

    /**
     * Each label and its value arrive as separate strings, so a display built from the pair can
     * find one present and the other null. Values are kept as text, so "1200.50" must be parsed by
     * the caller before any arithmetic.
     */
    private String wbp_left_pre_label;
    private String wbp_left_pre_value;
    private String wbp_left_curr_label;
    private String wbp_left_curr_value;
    private String wbp_left_total_label;
    private String wbp_left_total_value;

    /**
     * The right-side block repeats the left-side layout key for key; because binding is by name,
     * the two blocks fill independently.
     */
    private String wbp_right_pre_label;
    private String wbp_right_pre_value;
    private String wbp_right_curr_label;
    private String wbp_right_curr_value;
    private String wbp_right_total_label;
    private String wbp_right_total_value;
    /**
     * The status and income pairs follow the same label/value split and are unannotated, so their
     * JSON keys are exactly these field names.
     */
    private String wbp_ppv_status_label;
    private String wbp_ppv_status_value;
    private String wbp_pre_income_label;
    private String wbp_pre_income_value;
    private String wbp_curr_income_label;
    private String wbp_curr_income_value;

    private String wbp_total_income_label;
    private String wbp_total_income_value;
    /**
     * wbp_tnc_show is a raw string rather than a boolean. Putting the literal on the left of
     * equals avoids a NullPointerException when the server leaves the key out.
     */
    private String wbp_tnc_show;
    private String wbp_tnc_label;
    private String wbp_tnc_url;
    private String wbp_remarks;
    private String wbp_more;

    /**
     * The two side titles are separate keys from the wbp_left and wbp_right arrays, so a title can
     * be present while its list is null, or the reverse.
     */
    private String wbp_left_title;
    private String wbp_right_title;

    /**
     * wbp_title, wbp_new and wbp_show are also plain strings; whatever values the server uses as
     * switches are compared by callers, not decoded here.
     */
    private String wbp_title;
    private String wbp_new;
    private String wbp_show;

    /**
     * These are two separate keys numbered 1 and 2 rather than a list, so a third tab would need a
     * new field plus accessors, not just more JSON.
     */
    private String extra_pv_tab_1;
    private String extra_pv_tab_2;


    /**
     * The llm_ fields bind to their own keys, separate from the leads_ fields further down, so
     * filling one set leaves the other untouched.
     */
    private String llm_leads_menu;
    private String llm_leads_menu_new;
    private  String llm_leads_highlight_text;
    private  String llm_leads_show_text;

    /**
     * The title, switch, text and two URLs are six independent keys; showing the text and opening
     * a URL each need their own null check.
     */
    private String code_of_honor_title;
    private String code_of_honor_new;
    private String code_of_honor;
    private String code_of_honor_text;
    private String code_of_honor_english_url;
    private String code_of_honor_hindi_url;

    /**
     * The label and value are stored in separate fields, so a changed label leaves the value as it
     * was.
     */
    private String target_designation_label;
    private String target_designation;

    private String mdab_report_label;
    private String mdab_report;

    private String promotions_certificate_text;
    private String promotions_certificate;

    private String social_media;
    private String social_media_text;

    /**
     * These two fields sit apart from the menus they relate to. Gson binds by name, not by
     * position, so the order of fields in the class has no effect on parsing.
     */
    private String leads_menu_new;
    private String dgt_menu_new;

    private String dgt_menu;
    private String dgt_highlight_text;

    private String leads_menu;
    private String leads_highlight_text;
    private String leads_show_text;

    /**
     * Wallet amounts are strings as sent. Gson's String handling also accepts a JSON number here,
     * storing 250 as "250" and true as "true", so a change in the server's JSON type still parses.
     */
    private String wallet_show;
    private String wallet_new;
    private String wallet_title;
    private String wallet_balance_title;
    private String wallet_balance;
    private String wallet_current_title;
    private String wallet_current_cashback;
    private String wallet_expiry_show;
    private String wallet_expiry_text;
    private String wallet_btn_detail;
    private String wallet_btn_use;

    @SerializedName("group_event_join")
    @Expose
    private List<CoupanEvents> group_event_join;

    @SerializedName("coupons_event")
    @Expose
    private List<CoupanEvents> coupons_event;

    /**
     * A JSON array under offers becomes a List of Offers in array order; an empty array gives an
     * empty list, while an absent key gives null.
     */
    @SerializedName("offers")
    @Expose
    private List<Offers> offers;

    /**
     * This is a single nested object, not a list. A JSON object under projections_data becomes one
     * ProjectionData, and an explicit null or a missing key leaves the field null.
     */
    @SerializedName("projections_data")
    @Expose
    private ProjectionData projections_data;

    /**
     * The popup switch, its id and its text are three independent keys, so a caller may see the
     * switch set while the id or text is null.
     */
    @SerializedName("show_home_meeting_popup")
    @Expose
    private String show_home_meeting_popup;

    @SerializedName("show_home_meeting_popup_id")
    @Expose
    private String show_home_meeting_popup_id;

    @SerializedName("show_home_meeting_popup_text")
    @Expose
    private String show_home_meeting_popup_text;

    /**
     * success is kept as a String, so any outcome check is a string comparison made by the caller.
     * This class does not tie it to responseMsg or to whether any other field was filled.
     */
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * The JSON key is response_msg while the field is camelCase. A JSON key spelled responseMsg
     * would not bind, because Gson matches an annotated field only by its serialized name.
     */
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;

    /**
     * user_data becomes one DashboardUserData. The getter hands back that same instance, so
     * changes made through it are seen by every holder of this DashboardMain.
     */
    @SerializedName("user_data")
    @Expose
    private DashboardUserData userData;

    /**
     * These menu values stay plain strings; the annotation names match the field names, so they
     * bind exactly as unannotated fields would, apart from the Expose rule.
     */
    @SerializedName("schedule_approval_menu")
    @Expose
    private String schedule_approval_menu;

    @SerializedName("schedule_report_menu")
    @Expose
    private String schedule_report_menu;

    @SerializedName("projections_menu")
    @Expose
    private String projections_menu;

    @SerializedName("consistency_reward")
    @Expose
    private ConsistancyReward consistency_reward;

    /**
     * finance_request_show maps to financerequestShow, so the accessors are getFinancerequestShow
     * and setFinancerequestShow rather than names built from the key.
     */
    @SerializedName("finance_request_show")
    @Expose
    private String financerequestShow;

    @SerializedName("finance_request_title")
    @Expose
    private String finance_request_title;


    /**
     * Each accessor below reads or writes one field with no conversion, null check or copy. Gson
     * sets the fields directly, so logic added to a getter or setter would not run during parsing.
     */
    public String getLlm_leads_menu() {
        return llm_leads_menu;
    }

    public String getWbp_more() {
        return wbp_more;
    }

    public void setWbp_more(String wbp_more) {
        this.wbp_more = wbp_more;
    }

    public String getWbp_left_pre_label() {
        return wbp_left_pre_label;
    }

    public void setWbp_left_pre_label(String wbp_left_pre_label) {
        this.wbp_left_pre_label = wbp_left_pre_label;
    }

    public String getWbp_left_pre_value() {
        return wbp_left_pre_value;
    }

    public void setWbp_left_pre_value(String wbp_left_pre_value) {
        this.wbp_left_pre_value = wbp_left_pre_value;
    }

    public String getWbp_left_curr_label() {
        return wbp_left_curr_label;
    }

    public void setWbp_left_curr_label(String wbp_left_curr_label) {
        this.wbp_left_curr_label = wbp_left_curr_label;
    }

    public String getWbp_left_curr_value() {
        return wbp_left_curr_value;
    }

    public void setWbp_left_curr_value(String wbp_left_curr_value) {
        this.wbp_left_curr_value = wbp_left_curr_value;
    }

    public String getWbp_left_total_label() {
        return wbp_left_total_label;
    }

    public void setWbp_left_total_label(String wbp_left_total_label) {
        this.wbp_left_total_label = wbp_left_total_label;
    }

    public String getWbp_left_total_value() {
        return wbp_left_total_value;
    }

    public void setWbp_left_total_value(String wbp_left_total_value) {
        this.wbp_left_total_value = wbp_left_total_value;
    }

    public String getWbp_remarks() {
        return wbp_remarks;
    }

    public void setWbp_remarks(String wbp_remarks) {
        this.wbp_remarks = wbp_remarks;
    }

    public String getWbp_show() {
        return wbp_show;
    }

    public void setWbp_show(String wbp_show) {
        this.wbp_show = wbp_show;
    }

    public String getWbp_title() {
        return wbp_title;
    }

    public String getWbp_new() {
        return wbp_new;
    }

    public void setWbp_new(String wbp_new) {
        this.wbp_new = wbp_new;
    }

    public void setWbp_title(String wbp_title) {
        this.wbp_title = wbp_title;
    }

    public String getWbp_left_title() {
        return wbp_left_title;
    }

    public void setWbp_left_title(String wbp_left_title) {
        this.wbp_left_title = wbp_left_title;
    }

    public String getWbp_right_title() {
        return wbp_right_title;
    }

    public void setWbp_right_title(String wbp_right_title) {
        this.wbp_right_title = wbp_right_title;
    }

    public String getExtra_pv_tab_1() {
        return extra_pv_tab_1;
    }

    public void setExtra_pv_tab_1(String extra_pv_tab_1) {
        this.extra_pv_tab_1 = extra_pv_tab_1;
    }

    public String getExtra_pv_tab_2() {
        return extra_pv_tab_2;
    }

    public void setExtra_pv_tab_2(String extra_pv_tab_2) {
        this.extra_pv_tab_2 = extra_pv_tab_2;
    }

    public void setLlm_leads_menu(String llm_leads_menu) {
        this.llm_leads_menu = llm_leads_menu;
    }

    public String getLlm_leads_menu_new() {
        return llm_leads_menu_new;
    }

    public void setLlm_leads_menu_new(String llm_leads_menu_new) {
        this.llm_leads_menu_new = llm_leads_menu_new;
    }

    public String getLlm_leads_highlight_text() {
        return llm_leads_highlight_text;
    }

    public void setLlm_leads_highlight_text(String llm_leads_highlight_text) {
        this.llm_leads_highlight_text = llm_leads_highlight_text;
    }

    public String getLlm_leads_show_text() {
        return llm_leads_show_text;
    }

    public void setLlm_leads_show_text(String llm_leads_show_text) {
        this.llm_leads_show_text = llm_leads_show_text;
    }

    public String getCode_of_honor_new() {
        return code_of_honor_new;
    }

    public void setCode_of_honor_new(String code_of_honor_new) {
        this.code_of_honor_new = code_of_honor_new;
    }

    public String getCode_of_honor_title() {
        return code_of_honor_title;
    }

    public void setCode_of_honor_title(String code_of_honor_title) {
        this.code_of_honor_title = code_of_honor_title;
    }

    public String getCode_of_honor() {
        return code_of_honor;
    }

    public void setCode_of_honor(String code_of_honor) {
        this.code_of_honor = code_of_honor;
    }

    public String getCode_of_honor_text() {
        return code_of_honor_text;
    }

    public void setCode_of_honor_text(String code_of_honor_text) {
        this.code_of_honor_text = code_of_honor_text;
    }

    public String getCode_of_honor_english_url() {
        return code_of_honor_english_url;
    }

    public void setCode_of_honor_english_url(String code_of_honor_english_url) {
        this.code_of_honor_english_url = code_of_honor_english_url;
    }

    public String getCode_of_honor_hindi_url() {
        return code_of_honor_hindi_url;
    }

    public void setCode_of_honor_hindi_url(String code_of_honor_hindi_url) {
        this.code_of_honor_hindi_url = code_of_honor_hindi_url;
    }

    public String getTarget_designation() {
        return target_designation;
    }

    public void setTarget_designation(String target_designation) {
        this.target_designation = target_designation;
    }

    public String getTarget_designation_label() {
        return target_designation_label;
    }

    public void setTarget_designation_label(String target_designation_label) {
        this.target_designation_label = target_designation_label;
    }

    public String getMdab_report() {
        return mdab_report;
    }

    public void setMdab_report(String mdab_report) {
        this.mdab_report = mdab_report;
    }

    public String getMdab_report_label() {
        return mdab_report_label;
    }

    public void setMdab_report_label(String mdab_report_label) {
        this.mdab_report_label = mdab_report_label;
    }

    public String getPromotions_certificate() {
        return promotions_certificate;
    }

    public void setPromotions_certificate(String promotions_certificate) {
        this.promotions_certificate = promotions_certificate;
    }

    public String getPromotions_certificate_text() {
        return promotions_certificate_text;
    }

    public void setPromotions_certificate_text(String promotions_certificate_text) {
        this.promotions_certificate_text = promotions_certificate_text;
    }

    public String getLeads_menu_new() {
        return leads_menu_new;
    }

    public void setLeads_menu_new(String leads_menu_new) {
        this.leads_menu_new = leads_menu_new;
    }

    public String getDgt_menu_new() {
        return dgt_menu_new;
    }

    public void setDgt_menu_new(String dgt_menu_new) {
        this.dgt_menu_new = dgt_menu_new;
    }

    public String getDgt_highlight_text() {
        return dgt_highlight_text;
    }

    public void setDgt_highlight_text(String dgt_highlight_text) {
        this.dgt_highlight_text = dgt_highlight_text;
    }

    public String getDgt_menu() {
        return dgt_menu;
    }

    public void setDgt_menu(String dgt_menu) {
        this.dgt_menu = dgt_menu;
    }

    public String getLeads_menu() {
        return leads_menu;
    }

    public void setLeads_menu(String leads_menu) {
        this.leads_menu = leads_menu;
    }

    public String getLeads_highlight_text() {
        return leads_highlight_text;
    }

    public void setLeads_highlight_text(String leads_highlight_text) {
        this.leads_highlight_text = leads_highlight_text;
    }

    public String getLeads_show_text() {
        return leads_show_text;
    }

    public void setLeads_show_text(String leads_show_text) {
        this.leads_show_text = leads_show_text;
    }

    public String getWallet_show() {
        return wallet_show;
    }

    public void setWallet_show(String wallet_show) {
        this.wallet_show = wallet_show;
    }

    public String getWallet_new() {
        return wallet_new;
    }

    public void setWallet_new(String wallet_new) {
        this.wallet_new = wallet_new;
    }

    public String getWallet_title() {
        return wallet_title;
    }

    public void setWallet_title(String wallet_title) {
        this.wallet_title = wallet_title;
    }

    public String getWallet_balance_title() {
        return wallet_balance_title;
    }

    public void setWallet_balance_title(String wallet_balance_title) {
        this.wallet_balance_title = wallet_balance_title;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public void setWallet_balance(String wallet_balance) {
        this.wallet_balance = wallet_balance;
    }

    public String getWallet_current_title() {
        return wallet_current_title;
    }

    public void setWallet_current_title(String wallet_current_title) {
        this.wallet_current_title = wallet_current_title;
    }

    public String getWallet_current_cashback() {
        return wallet_current_cashback;
    }

    public void setWallet_current_cashback(String wallet_current_cashback) {
        this.wallet_current_cashback = wallet_current_cashback;
    }

    public String getWallet_expiry_show() {
        return wallet_expiry_show;
    }

    public void setWallet_expiry_show(String wallet_expiry_show) {
        this.wallet_expiry_show = wallet_expiry_show;
    }

    public String getWallet_expiry_text() {
        return wallet_expiry_text;
    }

    public void setWallet_expiry_text(String wallet_expiry_text) {
        this.wallet_expiry_text = wallet_expiry_text;
    }

    public String getWallet_btn_detail() {
        return wallet_btn_detail;
    }

    public void setWallet_btn_detail(String wallet_btn_detail) {
        this.wallet_btn_detail = wallet_btn_detail;
    }

    public String getWallet_btn_use() {
        return wallet_btn_use;
    }

    public void setWallet_btn_use(String wallet_btn_use) {
        this.wallet_btn_use = wallet_btn_use;
    }


    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object's data; it is null when the key was absent.
     */
    public List<CoupanEvents> getGroup_event_join() {
        return group_event_join;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show
     * through this object.
     */
    public void setGroup_event_join(List<CoupanEvents> group_event_join) {
        this.group_event_join = group_event_join;
    }

    public List<CoupanEvents> getCoupons_event() {
        return coupons_event;
    }

    public void setCoupons_event(List<CoupanEvents> coupons_event) {
        this.coupons_event = coupons_event;
    }

    /**
     * Like the other list getters, this gives null rather than an empty list when the response had
     * no offers key.
     */
    public List<Offers> getOffers() {
        return offers;
    }

    public void setOffers(List<Offers> offers) {
        this.offers = offers;
    }

    /**
     * Returns the single nested object, or null when projections_data was missing or null in the
     * JSON.
     */
    public ProjectionData getProjections_data() {
        return projections_data;
    }

    public void setProjections_data(ProjectionData projections_data) {
        this.projections_data = projections_data;
    }


    public String getShow_home_meeting_popup() {
        return show_home_meeting_popup;
    }

    public void setShow_home_meeting_popup(String show_home_meeting_popup) {
        this.show_home_meeting_popup = show_home_meeting_popup;
    }

    public String getShow_home_meeting_popup_id() {
        return show_home_meeting_popup_id;
    }

    public void setShow_home_meeting_popup_id(String show_home_meeting_popup_id) {
        this.show_home_meeting_popup_id = show_home_meeting_popup_id;
    }

    public String getShow_home_meeting_popup_text() {
        return show_home_meeting_popup_text;
    }

    public void setShow_home_meeting_popup_text(String show_home_meeting_popup_text) {
        this.show_home_meeting_popup_text = show_home_meeting_popup_text;
    }

    /**
     * Returns the raw text of the success key. A missing key gives null, so a check such as
     * getSuccess().equals(...) would throw in that case.
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the text bound from response_msg, not from a key named responseMsg.
     */
    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * Hands out the shared DashboardUserData instance, so edits through it change this response's
     * user data too.
     */
    public DashboardUserData getUserData() {
        return userData;
    }

    public void setUserData(DashboardUserData userData) {
        this.userData = userData;
    }


    public String getSchedule_approval_menu() {
        return schedule_approval_menu;
    }

    public void setSchedule_approval_menu(String schedule_approval_menu) {
        this.schedule_approval_menu = schedule_approval_menu;
    }

    public String getSchedule_report_menu() {
        return schedule_report_menu;
    }

    public void setSchedule_report_menu(String schedule_report_menu) {
        this.schedule_report_menu = schedule_report_menu;
    }

    public String getProjections_menu() {
        return projections_menu;
    }

    public void setProjections_menu(String projections_menu) {
        this.projections_menu = projections_menu;
    }

    /**
     * Returns the object bound from consistency_reward, which may be null when that key is absent.
     */
    public ConsistancyReward getConsistency_reward() {
        return consistency_reward;
    }

    public void setConsistency_reward(ConsistancyReward consistency_reward) {
        this.consistency_reward = consistency_reward;
    }

    public String getFinancerequestShow() {
        return financerequestShow;
    }

    public void setFinancerequestShow(String financerequestShow) {
        this.financerequestShow = financerequestShow;
    }

    public String getFinance_request_title() {
        return finance_request_title;
    }

    public void setFinance_request_title(String finance_request_title) {
        this.finance_request_title = finance_request_title;
    }

    public String getSocial_media() {
        return social_media;
    }

    public void setSocial_media(String social_media) {
        this.social_media = social_media;
    }

    public String getSocial_media_text() {
        return social_media_text;
    }

    public void setSocial_media_text(String social_media_text) {
        this.social_media_text = social_media_text;
    }

    /**
     * The getter name follows the field wb_left rather than the JSON key wbp_left.
     */
    public List<WbpResonse> getWb_left() {
        return wb_left;
    }

    /**
     * Replaces the list reference only; it does not merge with items already held.
     */
    public void setWb_left(List<WbpResonse> wb_left) {
        this.wb_left = wb_left;
    }

    /**
     * Returns the list bound from wbp_right, or null when that key was absent.
     */
    public List<WbpResonse> getWb_right() {
        return wb_right;
    }

    public void setWb_right(List<WbpResonse> wb_right) {
        this.wb_right = wb_right;
    }

    public String getWbp_right_pre_label() {
        return wbp_right_pre_label;
    }

    public void setWbp_right_pre_label(String wbp_right_pre_label) {
        this.wbp_right_pre_label = wbp_right_pre_label;
    }

    public String getWbp_right_pre_value() {
        return wbp_right_pre_value;
    }

    public void setWbp_right_pre_value(String wbp_right_pre_value) {
        this.wbp_right_pre_value = wbp_right_pre_value;
    }

    public String getWbp_right_curr_label() {
        return wbp_right_curr_label;
    }

    public void setWbp_right_curr_label(String wbp_right_curr_label) {
        this.wbp_right_curr_label = wbp_right_curr_label;
    }

    public String getWbp_right_curr_value() {
        return wbp_right_curr_value;
    }

    public void setWbp_right_curr_value(String wbp_right_curr_value) {
        this.wbp_right_curr_value = wbp_right_curr_value;
    }

    public String getWbp_right_total_label() {
        return wbp_right_total_label;
    }

    public void setWbp_right_total_label(String wbp_right_total_label) {
        this.wbp_right_total_label = wbp_right_total_label;
    }

    public String getWbp_right_total_value() {
        return wbp_right_total_value;
    }

    public void setWbp_right_total_value(String wbp_right_total_value) {
        this.wbp_right_total_value = wbp_right_total_value;
    }

    public String getWbp_ppv_status_label() {
        return wbp_ppv_status_label;
    }

    public void setWbp_ppv_status_label(String wbp_ppv_status_label) {
        this.wbp_ppv_status_label = wbp_ppv_status_label;
    }

    public String getWbp_ppv_status_value() {
        return wbp_ppv_status_value;
    }

    public void setWbp_ppv_status_value(String wbp_ppv_status_value) {
        this.wbp_ppv_status_value = wbp_ppv_status_value;
    }

    public String getWbp_pre_income_label() {
        return wbp_pre_income_label;
    }

    public void setWbp_pre_income_label(String wbp_pre_income_label) {
        this.wbp_pre_income_label = wbp_pre_income_label;
    }

    public String getWbp_pre_income_value() {
        return wbp_pre_income_value;
    }

    public void setWbp_pre_income_value(String wbp_pre_income_value) {
        this.wbp_pre_income_value = wbp_pre_income_value;
    }

    public String getWbp_curr_income_label() {
        return wbp_curr_income_label;
    }

    public void setWbp_curr_income_label(String wbp_curr_income_label) {
        this.wbp_curr_income_label = wbp_curr_income_label;
    }

    public String getWbp_total_income_label() {
        return wbp_total_income_label;
    }

    public void setWbp_total_income_label(String wbp_total_income_label) {
        this.wbp_total_income_label = wbp_total_income_label;
    }

    public String getWbp_curr_income_value() {
        return wbp_curr_income_value;
    }

    public void setWbp_curr_income_value(String wbp_curr_income_value) {
        this.wbp_curr_income_value = wbp_curr_income_value;
    }

    public String getWbp_total_income_value() {
        return wbp_total_income_value;
    }

    public void setWbp_total_income_value(String wbp_total_income_value) {
        this.wbp_total_income_value = wbp_total_income_value;
    }

    public String getWbp_tnc_show() {
        return wbp_tnc_show;
    }

    public void setWbp_tnc_show(String wbp_tnc_show) {
        this.wbp_tnc_show = wbp_tnc_show;
    }

    public String getWbp_tnc_label() {
        return wbp_tnc_label;
    }

    public void setWbp_tnc_label(String wbp_tnc_label) {
        this.wbp_tnc_label = wbp_tnc_label;
    }

    public String getWbp_tnc_url() {
        return wbp_tnc_url;
    }

    public void setWbp_tnc_url(String wbp_tnc_url) {
        this.wbp_tnc_url = wbp_tnc_url;
    }

    /**
     * Plain getter for an unannotated field, so its value depends on the JSON key being exactly
     * cart_webview.
     */
    public String getCart_webview() {
        return cart_webview;
    }

    public void setCart_webview(String cart_webview) {
        this.cart_webview = cart_webview;
    }

    /**
     * Returns the URL text as sent, unchecked; it can be null even when cart_webview is set.
     */
    public String getCart_webview_url() {
        return cart_webview_url;
    }

    public void setCart_webview_url(String cart_webview_url) {
        this.cart_webview_url = cart_webview_url;
    }

    /**
     * Returns the covid19 key's raw string; the related title, text and URL fields are filled
     * separately.
     */
    public String getCovid19() {
        return covid19;
    }

    public void setCovid19(String covid19) {
        this.covid19 = covid19;
    }

    public String getCovid19_new() {
        return covid19_new;
    }

    public void setCovid19_new(String covid19_new) {
        this.covid19_new = covid19_new;
    }

    public String getCovid19_text() {
        return covid19_text;
    }

    public void setCovid19_text(String covid19_text) {
        this.covid19_text = covid19_text;
    }

    public String getCovid19_title() {
        return covid19_title;
    }

    public void setCovid19_title(String covid19_title) {
        this.covid19_title = covid19_title;
    }

    public String getCovid19_english_url() {
        return covid19_english_url;
    }

    public void setCovid19_english_url(String covid19_english_url) {
        this.covid19_english_url = covid19_english_url;
    }

    public String getCovid19_hindi_url() {
        return covid19_hindi_url;
    }

    public void setCovid19_hindi_url(String covid19_hindi_url) {
        this.covid19_hindi_url = covid19_hindi_url;
    }

    public String getCovid19_download_english_url() {
        return covid19_download_english_url;
    }

    public void setCovid19_download_english_url(String covid19_download_english_url) {
        this.covid19_download_english_url = covid19_download_english_url;
    }

    /**
     * Returns the download URL for the Hindi entry as sent, or null if the key was absent.
     */
    public String getCovid19_download_hindi_url() {
        return covid19_download_hindi_url;
    }

    /**
     * The setters store only the given reference, so passing null clears the value, and Gson
     * serialization would then omit the key unless serializeNulls is enabled.
     */
    public void setCovid19_download_hindi_url(String covid19_download_hindi_url) {
        this.covid19_download_hindi_url = covid19_download_hindi_url;
    }
}
