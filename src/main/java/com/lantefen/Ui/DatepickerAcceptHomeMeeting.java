package com.lantefen.Ui;

import com.lantefen.ActivityAcceptHomeMeeting;

/**
 * Picks the date of a home meeting: shows it in the view named by the "id" argument (date_picker)
 * and loads that day's time slots.
 */
public class DatepickerAcceptHomeMeeting extends FuelDatepickerFragment {
    ActivityAcceptHomeMeeting activity;

    public DatepickerAcceptHomeMeeting(ActivityAcceptHomeMeeting activity) {
        this.activity = activity;
    }

    @Override
    protected void dateSet(String date) {
        super.dateSet(date);
        activity.hitApiforTimeSlot(date);
    }
}
