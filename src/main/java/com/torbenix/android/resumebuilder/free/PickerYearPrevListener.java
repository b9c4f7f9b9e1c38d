/*
 * Previous-year button of the month/year dialog. It lowers the activity's shared selectedYear,
 * which the Set button later joins with selectedMonth into the date text.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class PickerYearPrevListener implements View.OnClickListener {
    private final EditText yearField;
    final MonthYearPickerListener parent;

    PickerYearPrevListener(MonthYearPickerListener picker, EditText editText) {
        this.parent = picker;
        this.yearField = editText;
    }

    @Override
    public void onClick(View view) {
        // No lower bound. Each click subtracts one and redraws the field from selectedYear.
        this.parent.activity.selectedYear = this.parent.activity.selectedYear - 1;
        this.yearField.setText(String.valueOf(this.parent.activity.selectedYear));
    }
}
