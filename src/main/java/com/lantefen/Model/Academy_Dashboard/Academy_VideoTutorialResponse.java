/*
 * Holds a tutorial listing as plain state: a list of tutorial entries plus a status string, a
 * record count and a message. Each getter returns the stored field and each setter replaces it,
 * with no checks, copying or derived values. Anything not set stays null, or 0 for the count.
 */
package com.lantefen.Model.Academy_Dashboard;

import java.util.ArrayList;

public class Academy_VideoTutorialResponse {

    private ArrayList<Academy_VideoTutorialResponseCourse_tuturials> course_tuturials;
    private String success;
    /**
     * The count is an int kept apart from the list, and nothing here compares it with the list's
     * size, so the two may differ.
     */
    private int total_records;
    private String response_msg;

    public ArrayList<Academy_VideoTutorialResponseCourse_tuturials> getCourse_tuturials ()
    {
        return course_tuturials;
    }

    public void setCourse_tuturials (ArrayList<Academy_VideoTutorialResponseCourse_tuturials> course_tuturials)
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
