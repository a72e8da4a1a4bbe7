/*
 * Gathers everything one dashboard reply carries: a status string and message, the user's progress
 * block, the list of trainings, a list of training-type entries, a list of languages with a label
 * and default, and a large set of display strings for titles, texts, buttons and
 * yes/no/agree/disagree labels. Every field is private, with a getter that returns it unchanged
 * and a setter that overwrites it. No method reads another field, so accessors share no state and
 * need no call order.
 */
package com.lantefen.Model.Academy_Dashboard.Dashboard;

import com.lantefen.Model.Academy_Dashboard.Academy_Language_Response;

import java.util.ArrayList;

/**
 * The class declares no constructor, so the implicit no-argument one lets an instance be created
 * empty and filled field by field; until a setter runs each field is null.
 */
public class Academy_DashboardResponse {

    private String success;

    /**
     * This progress block is separate from the certificate_achieved strings further down, so the
     * two may differ and nothing here keeps them in line.
     */
    private Academy_DashboardResponseUser_data user_data;

    /**
     * Each element is a full training entry with its own details, highlights and video list; the
     * list reference is stored and returned as is, so editing it through the getter changes this
     * response too.
     */
    private ArrayList<Academy_DashboardResponseAcademy_trainings> academy_trainings;

    private String response_msg;

    private String academy_start_title;

    private String academy_traning_title;

    private String academy_know_title;

    private String academy_about_video_url;

    private String academy_about_title;

    /**
     * The video id and the video url are stored side by side and independently; nothing here
     * derives one from the other or checks that they refer to the same video.
     */
    private String academy_about_video_id;

    private String academy_page_title;

    private String academy_readmore_title;

    private String academy_about_text;

    private String academy_agreement_text;

    private String academy_save_text;

    private String academy_save_btn_title;

    /**
     * The three logo fields, colour, link and name, are each kept as plain text; none is parsed or
     * validated here.
     */
    private String academy_about_logo_color;

    private String academy_about_logo_url;

    private String academy_about_logo;

    /**
     * The element type is declared in this same package, as no import is needed for it; its fields
     * are not read by any method here and the list is stored and returned as set.
     */
    private ArrayList<Academy_training_ButtonResponse> academy_training_types;

    /**
     * Language entries use a type from the parent package, which is why this file imports across
     * packages; the list stays null when never set.
     */
    private ArrayList<Academy_Language_Response> academy_lang;

    private String academy_lang_label;

    /**
     * The default language is a free string; nothing here checks that it matches an entry in
     * academy_lang, so callers looking it up must cope with no match.
     */
    private String academy_default_lang;

    /**
     * The no, yes, disagree and agree labels are kept as four separate strings, one per button, so
     * each can be set on its own.
     */
    private String academy_no_label;

    private String academy_yes_label;

    private String academy_disagree_label;

    private String academy_agree_label;

    /**
     * certificate_achieved, its readmore text and its label form a group of three display strings;
     * the class does not tie them together or require all three to be set.
     */
    private String certificate_achieved;

    private String certificate_achieved_readmore;

    private String certificate_achieved_label;

    /**
     * Accessors appear in a different order from the field declarations; the order has no effect,
     * since each pair touches only its own field.
     */
    public String getCertificate_achieved_label() {
        return certificate_achieved_label;
    }

    public void setCertificate_achieved_label(String certificate_achieved_label) {
        this.certificate_achieved_label = certificate_achieved_label;
    }

    public String getCertificate_achieved_readmore() {
        return certificate_achieved_readmore;
    }

    public void setCertificate_achieved_readmore(String certificate_achieved_readmore) {
        this.certificate_achieved_readmore = certificate_achieved_readmore;
    }

    public String getCertificate_achieved() {
        return certificate_achieved;
    }

    public void setCertificate_achieved(String certificate_achieved) {
        this.certificate_achieved = certificate_achieved;
    }

    public String getAcademy_agree_label() {
        return academy_agree_label;
    }

    public void setAcademy_agree_label(String academy_agree_label) {
        this.academy_agree_label = academy_agree_label;
    }

    public String getAcademy_disagree_label() {
        return academy_disagree_label;
    }

    public void setAcademy_disagree_label(String academy_disagree_label) {
        this.academy_disagree_label = academy_disagree_label;
    }

    public String getAcademy_yes_label() {
        return academy_yes_label;
    }

    public void setAcademy_yes_label(String academy_yes_label) {
        this.academy_yes_label = academy_yes_label;
    }

    public String getAcademy_no_label() {
        return academy_no_label;
    }

    public void setAcademy_no_label(String academy_no_label) {
        this.academy_no_label = academy_no_label;
    }

    public String getAcademy_default_lang() {
        return academy_default_lang;
    }

    public void setAcademy_default_lang(String academy_default_lang) {
        this.academy_default_lang = academy_default_lang;
    }

    public String getAcademy_lang_label() {
        return academy_lang_label;
    }

    public void setAcademy_lang_label(String academy_lang_label) {
        this.academy_lang_label = academy_lang_label;
    }

    public ArrayList<Academy_Language_Response> getAcademy_lang() {
        return academy_lang;
    }

    public void setAcademy_lang(ArrayList<Academy_Language_Response> academy_lang) {
        this.academy_lang = academy_lang;
    }

    public ArrayList<Academy_training_ButtonResponse> getAcademy_training_types() {
        return academy_training_types;
    }

    public void setAcademy_training_types(ArrayList<Academy_training_ButtonResponse> academy_training_types) {
        this.academy_training_types = academy_training_types;
    }

    public String getAcademy_about_logo() {
        return academy_about_logo;
    }

    public void setAcademy_about_logo(String academy_about_logo) {
        this.academy_about_logo = academy_about_logo;
    }

    public String getAcademy_about_logo_url() {
        return academy_about_logo_url;
    }

    public void setAcademy_about_logo_url(String academy_about_logo_url) {
        this.academy_about_logo_url = academy_about_logo_url;
    }

    public String getAcademy_about_logo_color() {
        return academy_about_logo_color;
    }

    public void setAcademy_about_logo_color(String academy_about_logo_color) {
        this.academy_about_logo_color = academy_about_logo_color;
    }

    public String getAcademy_save_btn_title() {
        return academy_save_btn_title;
    }

    public void setAcademy_save_btn_title(String academy_save_btn_title) {
        this.academy_save_btn_title = academy_save_btn_title;
    }

    public String getAcademy_save_text() {
        return academy_save_text;
    }

    public void setAcademy_save_text(String academy_save_text) {
        this.academy_save_text = academy_save_text;
    }

    public String getAcademy_agreement_text() {
        return academy_agreement_text;
    }

    public void setAcademy_agreement_text(String academy_agreement_text) {
        this.academy_agreement_text = academy_agreement_text;
    }

    public String getAcademy_about_text() {
        return academy_about_text;
    }

    public void setAcademy_about_text(String academy_about_text) {
        this.academy_about_text = academy_about_text;
    }

    public Academy_DashboardResponseUser_data getUser_data() {
        return user_data;
    }

    public void setUser_data(Academy_DashboardResponseUser_data user_data) {
        this.user_data = user_data;
    }

    public ArrayList<Academy_DashboardResponseAcademy_trainings> getAcademy_trainings() {
        return academy_trainings;
    }

    public void setAcademy_trainings(ArrayList<Academy_DashboardResponseAcademy_trainings> academy_trainings) {
        this.academy_trainings = academy_trainings;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getAcademy_start_title() {
        return academy_start_title;
    }

    public void setAcademy_start_title(String academy_start_title) {
        this.academy_start_title = academy_start_title;
    }

    public String getAcademy_traning_title() {
        return academy_traning_title;
    }

    public void setAcademy_traning_title(String academy_traning_title) {
        this.academy_traning_title = academy_traning_title;
    }

    public String getAcademy_know_title() {
        return academy_know_title;
    }

    public void setAcademy_know_title(String academy_know_title) {
        this.academy_know_title = academy_know_title;
    }

    public String getAcademy_about_video_url() {
        return academy_about_video_url;
    }

    public void setAcademy_about_video_url(String academy_about_video_url) {
        this.academy_about_video_url = academy_about_video_url;
    }

    /**
     * success is text rather than a boolean, so callers test its contents; the getter returns null
     * if it was never set.
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getAcademy_about_title() {
        return academy_about_title;
    }

    public void setAcademy_about_title(String academy_about_title) {
        this.academy_about_title = academy_about_title;
    }

    public String getAcademy_about_video_id() {
        return academy_about_video_id;
    }

    public void setAcademy_about_video_id(String academy_about_video_id) {
        this.academy_about_video_id = academy_about_video_id;
    }

    public String getAcademy_page_title() {
        return academy_page_title;
    }

    public void setAcademy_page_title(String academy_page_title) {
        this.academy_page_title = academy_page_title;
    }

    public String getAcademy_readmore_title() {
        return academy_readmore_title;
    }

    public void setAcademy_readmore_title(String academy_readmore_title) {
        this.academy_readmore_title = academy_readmore_title;
    }
}
