/*
 * Describes one video of a training as three strings, link, thumbnail and title, each read and
 * replaced through a plain getter and setter.
 */
package com.lantefen.Model.Academy_Dashboard.Dashboard;

public class Academy_DashboardResponseAcademy_trainingsVideos {

    /**
     * The fields are independent and unchecked, so an entry may hold a title with no link or the
     * reverse; callers rendering it must handle nulls.
     */
    private String training_video_url;
    private String training_video_thumb;
    private String training_video_title;

    public String getTraining_video_url() {
        return training_video_url;
    }

    public void setTraining_video_url(String training_video_url) {
        this.training_video_url = training_video_url;
    }

    public String getTraining_video_thumb() {
        return training_video_thumb;
    }

    public void setTraining_video_thumb(String training_video_thumb) {
        this.training_video_thumb = training_video_thumb;
    }

    public String getTraining_video_title() {
        return training_video_title;
    }

    public void setTraining_video_title(String training_video_title) {
        this.training_video_title = training_video_title;
    }

}
