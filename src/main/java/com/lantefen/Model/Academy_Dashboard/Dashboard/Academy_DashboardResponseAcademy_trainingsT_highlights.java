/*
 * Wraps one highlight line of a dashboard training in a single string field, read and replaced
 * through plain accessors.
 */
package com.lantefen.Model.Academy_Dashboard.Dashboard;

public class Academy_DashboardResponseAcademy_trainingsT_highlights {
    private String highlight_text;

    public String getHighlight_text ()
    {
        return highlight_text;
    }

    public void setHighlight_text (String highlight_text)
    {
        this.highlight_text = highlight_text;
    }

}
