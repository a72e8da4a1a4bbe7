package com.lantefen.Ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.lantefen.DGTLeadActivity;

import java.util.Calendar;

/**
 * Date picker for DGTLeadActivity's callback date. Opens on today and hands the picked date to
 * DGTLeadActivity.dateValue as dd-MM-yyyy.
 */
public class FromDatepickerFragmentSchedule3 extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    Context context;
    DGTLeadActivity activity;

    public FromDatepickerFragmentSchedule3(Context context, DGTLeadActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        return new DatePickerDialog(context, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.dateValue(String.format("%02d-%02d-%04d", day, month + 1, year));
    }
}
