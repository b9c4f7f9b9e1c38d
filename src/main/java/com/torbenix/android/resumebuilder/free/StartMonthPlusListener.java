/*
 * Steps the activity's picker month forward by one when month-plus is pressed in the focus-opened
 * start-date dialog, and shows that month's name taken from the dialog's array.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class StartMonthPlusListener implements View.OnClickListener {
    final StartDateFocusListener owner;
    private final EditText monthField;
    private final String[] months;

    StartMonthPlusListener(StartDateFocusListener owner,EditText monthField, String[] months){
        this.owner=owner;
        this.monthField=monthField;
        this.months=months;
    }
    @Override
    public void onClick(View v) {
        owner.activity.pickerMonth++;
        // From December, 11 plus 1 gives 12, which wraps to 0. Checking only for 12 holds while
        // each click adds exactly one to a value within 0 to 11.
        if (owner.activity.pickerMonth == 12) {
            owner.activity.pickerMonth = 0;
        }
        monthField.setText(months[owner.activity.pickerMonth]);
    }
}
