/*
 * Minus button of the picker's month field. It decrements pickerMonth, which lives on the owner's
 * activity so the other picker buttons read the same value, then shows the matching name.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

/**
 * Steps the shared month index back (January wraps to December) and shows the month name.
 */
class EndFocusMonthMinusListener implements View.OnClickListener {
    final EndDateFocusListener owner;
    private final EditText monthField;
    private final String[] months;

    EndFocusMonthMinusListener(EndDateFocusListener owner, EditText monthField, String[] months) {
        this.owner = owner;
        this.monthField = monthField;
        this.months = months;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pickerMonth--;
        // Example: index 0 becomes -1 and is reset to 11, so months must hold at least 12 names.
        if (owner.activity.pickerMonth < 0) {
            owner.activity.pickerMonth = 11;
        }
        monthField.setText(months[owner.activity.pickerMonth]);
    }
}
