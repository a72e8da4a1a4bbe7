package com.lantefen.Ui;

import com.lantefen.HomeMeetingAddActivity;

/**
 * Picks the date of a home meeting: shows it in the view named by the "id" argument (date_picker)
 * and loads that day's time slots.
 */
public class DatepickerHomeMeeting extends FuelDatepickerFragment {
    HomeMeetingAddActivity activity;

    public DatepickerHomeMeeting(HomeMeetingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void dateSet(String date) {
        super.dateSet(date);
        activity.hitApiforTimeSlot(date);
    }
}
