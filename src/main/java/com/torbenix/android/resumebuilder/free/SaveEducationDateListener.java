/*
 * Date picker callback that stores the chosen date in the activity's dateText as day/month/year.
 * It adds one to the zero-based month and applies no zero padding.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SaveEducationDateListener implements DatePickerDialog.OnDateSetListener {
    final Save_educationActivity activity;

    SaveEducationDateListener(Save_educationActivity educationActivity) {
        this.activity = educationActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        this.activity.dateText = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
    }
}
