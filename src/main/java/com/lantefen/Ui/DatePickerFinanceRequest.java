package com.lantefen.Ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Birth-date picker of the finance request form. The "id" argument names the TextView of the
 * activity that receives the date, written as yyyy-MM-dd like the older finance forms. No future
 * date can be picked.
 */
@SuppressLint("ValidFragment")
public class DatePickerFinanceRequest extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private final Activity activity;

    public DatePickerFinanceRequest(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        TextView target = activity.findViewById(getArguments().getInt("id"));
        target.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
    }
}
