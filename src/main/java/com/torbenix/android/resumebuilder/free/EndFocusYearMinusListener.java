package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

/**
 * Minus button of the picker's year field. It decrements the activity's shared pickerYear with no
 * lower bound and shows the new value as plain digits.
 */
class EndFocusYearMinusListener implements View.OnClickListener {
    final EndDateFocusListener owner;
    private final EditText yearField;

    EndFocusYearMinusListener(EndDateFocusListener owner, EditText yearField) {
        this.owner = owner;
        this.yearField = yearField;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pickerYear--;
        yearField.setText(String.valueOf(owner.activity.pickerYear));
    }
}
