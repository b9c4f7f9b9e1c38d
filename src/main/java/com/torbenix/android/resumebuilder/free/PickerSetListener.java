package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class PickerSetListener implements View.OnClickListener {
    private final Dialog dialog;
    private final String[] monthNames;
    final MonthYearPickerListener parent;

    PickerSetListener(MonthYearPickerListener picker, String[] months, Dialog dialog) {
        this.parent = picker;
        this.monthNames = months;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Joins the month name and year with one space. selectedMonth 0 and selectedYear 2000 give
        // the first month name followed by " 2000".
        this.parent.activity.pendingText = this.monthNames[this.parent.activity.selectedMonth] + " " + this.parent.activity.selectedYear;
        this.parent.activity.leaveDateEdit.setText(this.parent.activity.pendingText);
        this.dialog.dismiss();
    }
}
