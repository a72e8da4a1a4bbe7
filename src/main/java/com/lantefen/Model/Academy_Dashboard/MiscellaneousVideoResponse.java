/*
 * Holds a listing of miscellaneous videos: a list of entries, a status string, a record count and
 * a message, each read and replaced through a plain getter and setter with no checks.
 */
package com.lantefen.Model.Academy_Dashboard;

import java.util.ArrayList;

public class MiscellaneousVideoResponse {
    private ArrayList<MiscellaneousVideoResponseCourse_tuturials> course_tuturials;
    private String success;
    /**
     * The count is an int defaulting to 0 and is stored apart from the list, so it may differ from
     * the list's size; nothing here compares them.
     */
    private int total_records;
    private String response_msg;

    public ArrayList<MiscellaneousVideoResponseCourse_tuturials> getCourse_tuturials ()
    {
        return course_tuturials;
    }

    public void setCourse_tuturials (ArrayList<MiscellaneousVideoResponseCourse_tuturials> course_tuturials)
    {
        this.course_tuturials = course_tuturials;
    }

    public String getSuccess ()
    {
        return success;
    }

    public void setSuccess (String success)
    {
        this.success = success;
    }

    public int getTotal_records ()
    {
        return total_records;
    }

    public void setTotal_records (int total_records)
    {
        this.total_records = total_records;
    }

    public String getResponse_msg ()
    {
        return response_msg;
    }

    public void setResponse_msg (String response_msg)
    {
        this.response_msg = response_msg;
    }

}
