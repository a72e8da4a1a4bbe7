/*
 * Describes one training on the dashboard: id, name, titles and colours as text, paging values, a
 * joined value and a single video link, plus three nested lists for detail rows, highlight lines
 * and video entries. Each getter returns its field unchanged and each setter replaces it. No
 * method reads another field, so the lists are shared by reference and nothing is computed between
 * them.
 */
package com.lantefen.Model.Academy_Dashboard.Dashboard;

import java.util.ArrayList;

public class Academy_DashboardResponseAcademy_trainings {

    private String academy_know_title;

    /**
     * The access key is stored as opaque text and never read inside this class.
     */
    private String access_key;

    /**
     * Both colour strings are kept unparsed; whatever format they use is left to callers.
     */
    private String color;

    private String color_a;

    private String t_id;

    private String t_highlights_text;

    private String t_name;

    /**
     * Both page values are strings, not ints, so a caller doing arithmetic must parse them first
     * and handle null, which both hold until set.
     */
    private String total_pages;

    private String current_page;

    /**
     * Detail rows and highlight lines use this package's own row types, distinct from the
     * same-shaped certificate types, so the two cannot be mixed in one list.
     */
    private ArrayList<Academy_DashboardResponseAcademy_trainingsT_details> t_details;

    private ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> t_highlights;

    private String academy_start_title;

    /**
     * joined is a string rather than a boolean, so its meaning rests on whatever text is stored;
     * nothing here interprets it.
     */
    private String joined;

    /**
     * The single video name and link sit beside the training_videos list as independent fields;
     * nothing here requires the single link to appear in that list.
     */
    private String training_video;

    private String training_video_url;

    /**
     * Each element carries its own link, thumbnail and title; the list is null until set and may
     * be empty.
     */
    private ArrayList<Academy_DashboardResponseAcademy_trainingsVideos> training_videos;

    public ArrayList<Academy_DashboardResponseAcademy_trainingsVideos> getTraining_videos() {
        return training_videos;
    }

    public void setTraining_videos(ArrayList<Academy_DashboardResponseAcademy_trainingsVideos> training_videos) {
        this.training_videos = training_videos;
    }

    public String getTraining_video() {
        return training_video;
    }

    public void setTraining_video(String training_video) {
        this.training_video = training_video;
    }

    public String getTraining_video_url() {
        return training_video_url;
    }

    public void setTraining_video_url(String training_video_url) {
        this.training_video_url = training_video_url;
    }

    public String getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(String total_pages) {
        this.total_pages = total_pages;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getAcademy_start_title() {
        return academy_start_title;
    }

    public void setAcademy_start_title(String academy_start_title) {
        this.academy_start_title = academy_start_title;
    }

    public String getAcademy_know_title() {
        return academy_know_title;
    }

    public void setAcademy_know_title(String academy_know_title) {
        this.academy_know_title = academy_know_title;
    }

    public String getJoined() {
        return joined;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> getT_highlights() {
        return t_highlights;
    }

    public void setT_highlights(ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> t_highlights) {
        this.t_highlights = t_highlights;
    }

    public String getT_highlights_text() {
        return t_highlights_text;
    }

    public void setT_highlights_text(String t_highlights_text) {
        this.t_highlights_text = t_highlights_text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public ArrayList<Academy_DashboardResponseAcademy_trainingsT_details> getT_details() {
        return t_details;
    }

    public void setT_details(ArrayList<Academy_DashboardResponseAcademy_trainingsT_details> t_details) {
        this.t_details = t_details;
    }

    public String getColor_a() {
        return color_a;
    }

    public void setColor_a(String color_a) {
        this.color_a = color_a;
    }
}
