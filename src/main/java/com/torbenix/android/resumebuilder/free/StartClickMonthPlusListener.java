/*
 * Moves the activity's picker month forward one step when the month-plus button in the
 * click-opened start-date dialog is pressed, then shows that month's name from the shared array.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class StartClickMonthPlusListener implements View.OnClickListener {
    final StartDateClickListener owner;
    private final EditText monthField;
    private final String[] months;

    StartClickMonthPlusListener(StartDateClickListener owner, EditText monthField, String[] months){
        this.owner=owner;
        this.monthField=monthField;
        this.months=months;
    }
    @Override
    public void onClick(View v) {
        owner.activity.pickerMonth++;
        // From December, 11 plus 1 gives 12, which wraps to 0. Checking only for 12 is enough
        // while the month starts within 0 to 11 and each click adds one.
        if (owner.activity.pickerMonth == 12) {
            owner.activity.pickerMonth = 0;
        }
        monthField.setText(months[owner.activity.pickerMonth]);
    }
}
