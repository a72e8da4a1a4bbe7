/*
 * Holds one page of course video entries together with a status string, a message, a total record
 * count and a page size. The class only stores these values; no paging is worked out here.
 */
package com.lantefen.Model.Academy_Dashboard.Dashboard;

import java.util.ArrayList;

public class Academy_Course_VideoResponse {

    private String success;
    /**
     * Both int fields default to 0 when never set, and nothing here ties total_records to the size
     * of course_info or to page_size.
     */
    private int total_records;
    private ArrayList<Academy_Course_VideoResponseCourse_info> course_info;
    private String response_msg;
    private int page_size;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getTotal_records() {
        return total_records;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }

    public ArrayList<Academy_Course_VideoResponseCourse_info> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(ArrayList<Academy_Course_VideoResponseCourse_info> course_info) {
        this.course_info = course_info;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

}
