/*
 * Previous-month button of the month/year dialog. It steps the activity's shared selectedMonth
 * back and shows the matching name from the month array it was given.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class PickerMonthPrevListener implements View.OnClickListener {
    private final EditText monthField;
    private final String[] monthNames;
    final MonthYearPickerListener parent;

    PickerMonthPrevListener(MonthYearPickerListener picker, EditText editText, String[] months) {
        this.parent = picker;
        this.monthField = editText;
        this.monthNames = months;
    }

    @Override
    public void onClick(View view) {
        // Wraps from 0 back to 11. The year in selectedYear is not decremented on the wrap.
        this.parent.activity.selectedMonth = this.parent.activity.selectedMonth - 1;
        // Each click removes exactly one from 0 to 11, so only -1 can occur; for example, 0
        // becomes 11 and shows the last name.
        if (this.parent.activity.selectedMonth < 0) {
            this.parent.activity.selectedMonth = 11;
        }
        this.monthField.setText(this.monthNames[this.parent.activity.selectedMonth]);
    }
}
