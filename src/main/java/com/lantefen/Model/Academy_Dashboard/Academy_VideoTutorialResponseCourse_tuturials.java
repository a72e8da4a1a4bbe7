/*
 * Carries one tutorial video entry as three strings, a link, a title and a thumbnail, each read
 * and replaced through a plain getter and setter pair with no validation.
 */
package com.lantefen.Model.Academy_Dashboard;

public class Academy_VideoTutorialResponseCourse_tuturials {
    /**
     * All three fields start as null and stay so until their setter runs; nothing here checks that
     * the link is well formed.
     */
    private String training_video_url;

    private String training_video_title;

    private String training_video_thumb;

    public String getTraining_video_url() {
        return training_video_url;
    }

    public void setTraining_video_url(String training_video_url) {
        this.training_video_url = training_video_url;
    }

    public String getTraining_video_title() {
        return training_video_title;
    }

    public void setTraining_video_title(String training_video_title) {
        this.training_video_title = training_video_title;
    }

    public String getTraining_video_thumb() {
        return training_video_thumb;
    }

    public void setTraining_video_thumb(String training_video_thumb) {
        this.training_video_thumb = training_video_thumb;
    }

}
