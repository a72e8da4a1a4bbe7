package com.lantefen.Ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lantefen.Model.AddEvent.AddEventPojo;
import com.lantefen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker that opens on today. The "id" argument names the TextView of the host activity that
 * receives the picked date as dd-MM-yyyy; the pickers that extend it hand the date on elsewhere.
 */
public class FuelDatepickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based like Calendar.MONTH.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        dateSet(new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()));
    }

    /** Shows the date in the host's view named by the "id" argument. */
    protected void dateSet(String date) {
        ((TextView) getActivity().findViewById(getArguments().getInt("id"))).setText(date);
    }

    /** For the date-row pickers: the "id" argument et_to_date fills the row's to date, any other its from date. */
    void setRowDate(AddEventPojo row, String date) {
        if (getArguments().getInt("id") == R.id.et_to_date) {
            row.setToDate(date);
        } else {
            row.setFromDate(date);
        }
    }
}
