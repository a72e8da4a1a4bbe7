package com.lantefen.Model.Academy_Dashboard.Dashboard;

/** One entry of the course_info list of Academy_Course_VideoResponse. */
public class Academy_Course_VideoResponseCourse_info {

}
