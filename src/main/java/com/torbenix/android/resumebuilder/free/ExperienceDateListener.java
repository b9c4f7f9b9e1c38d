package com.torbenix.android.resumebuilder.free;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Receives the date chosen in a DatePickerDialog and stores it as text in pickedDate on the
 * ADD_Experience activity. Day and month are not zero-padded, and no view is updated here.
 */
class ExperienceDateListener implements DatePickerDialog.OnDateSetListener {
    final ADD_Experience activity;

    ExperienceDateListener(ADD_Experience experience) {
        this.activity = experience;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1, e.g. "5/3/2014".
        this.activity.pickedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
    }
}
