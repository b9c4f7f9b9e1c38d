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
        Save_educationActivity save_educationActivity = this.parent.activity;
        // Wraps from 0 back to 11. The year in pendingCount is not decremented on the wrap.
        save_educationActivity.savedCount = save_educationActivity.savedCount - 1;
        if (this.parent.activity.savedCount < 0) {
            this.parent.activity.savedCount = 11;
        }
        this.monthField.setText(this.monthNames[this.parent.activity.savedCount]);
    }
}
