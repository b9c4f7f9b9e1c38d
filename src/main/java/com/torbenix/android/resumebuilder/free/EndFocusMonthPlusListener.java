/*
 * Plus button of the picker's month field. It increments the activity's shared pickerMonth with
 * wrap-around and writes months[pickerMonth] into the field.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

/**
 * Steps the shared month index forward (December wraps to January) and shows the month name.
 */
class EndFocusMonthPlusListener implements View.OnClickListener {
    final EndDateFocusListener owner;
    private final EditText monthField;
    private final String[] months;

    EndFocusMonthPlusListener(EndDateFocusListener owner, EditText monthField, String[] months) {
        this.owner = owner;
        this.monthField = monthField;
        this.months = months;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pickerMonth++;
        // Example: 11 becomes 12 and is reset to 0; the exact == 12 test relies on the index
        // already being within 0 to 11.
        if (owner.activity.pickerMonth == 12) {
            owner.activity.pickerMonth = 0;
        }
        monthField.setText(months[owner.activity.pickerMonth]);
    }
}
