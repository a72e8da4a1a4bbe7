package com.lantefen.Ui;

/**
 * Picks the payment date of a group event registration: the date goes into the host's view named
 * by the "id" argument (select_date), where submit reads it.
 */
public class DatepickerAniver extends FuelDatepickerFragment {
}
