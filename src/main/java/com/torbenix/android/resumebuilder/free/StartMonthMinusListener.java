/*
 * Steps the activity's picker month back by one when month-minus is pressed in the focus-opened
 * start-date dialog, and shows that month's name taken from the dialog's array.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class StartMonthMinusListener implements View.OnClickListener {
    final StartDateFocusListener owner;
    private final EditText monthField;
    private final String[] months;

    StartMonthMinusListener(StartDateFocusListener owner, EditText monthField, String[] months){
        this.owner=owner;
        this.monthField=monthField;
        this.months=months;
    }
    @Override
    public void onClick(View v) {
        owner.activity.pickerMonth--;
        // From January, 0 minus 1 gives -1, which wraps to 11 so the index stays within the twelve
        // names.
        if (owner.activity.pickerMonth < 0) {
            owner.activity.pickerMonth = 11;
        }
        monthField.setText(months[owner.activity.pickerMonth]);
    }
}
