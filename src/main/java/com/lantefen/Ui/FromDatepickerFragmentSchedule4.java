package com.lantefen.Ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.lantefen.LeadFormLLMActivity;

import java.util.Calendar;

/**
 * Date picker for LeadFormLLMActivity's callback date. Opens on today and hands the picked date to
 * LeadFormLLMActivity.dateValue as dd-MM-yyyy.
 */
public class FromDatepickerFragmentSchedule4 extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    Context context;
    LeadFormLLMActivity activity;

    public FromDatepickerFragmentSchedule4(Context context, LeadFormLLMActivity activity) {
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
