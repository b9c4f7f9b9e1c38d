/*
 * Next-month button of the month/year dialog. It steps the activity's shared selectedMonth forward
 * and shows the matching name from the array MonthYearPickerListener built.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class PickerMonthNextListener implements View.OnClickListener {
    private final EditText monthField;
    private final String[] monthNames;
    final MonthYearPickerListener parent;

    PickerMonthNextListener(MonthYearPickerListener picker, EditText editText, String[] months) {
        this.parent = picker;
        this.monthField = editText;
        this.monthNames = months;
    }

    @Override
    public void onClick(View view) {
        // Wraps from 11 back to 0. The year in selectedYear does not advance on the wrap.
        this.parent.activity.selectedMonth = this.parent.activity.selectedMonth + 1;
        // Each click adds exactly one to a value kept in 0 to 11, so 12 is the only overflow; for
        // example, 11 becomes 0 and shows the first name.
        if (this.parent.activity.selectedMonth == 12) {
            this.parent.activity.selectedMonth = 0;
        }
        this.monthField.setText(this.monthNames[this.parent.activity.selectedMonth]);
    }
}
