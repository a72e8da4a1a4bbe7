package com.lantefen.Model.Academy_Dashboard.Dashboard;

/** One entry of the course_info list of Academy_Course_VideoResponse: a video of the course. */
public class Academy_Course_VideoResponseCourse_info {
    private String training_video_url;

    private String training_video_title;

    private String training_video_thumb;

    public String getTraining_video_url() {
        return training_video_url;
    }

    public String getTraining_video_title() {
        return training_video_title;
    }

    public String getTraining_video_thumb() {
        return training_video_thumb;
    }
}
