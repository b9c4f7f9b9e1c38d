/*
 * Set button of the leave-date picker: it turns the shared month index and year into text, writes
 * it to leaveDateEdit and closes the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

/**
 * Commits the stepped month and year as the leave date.
 */
class EndFocusSetDateListener implements View.OnClickListener {
    final EndDateFocusListener owner;
    private final Dialog dialog;
    private final String[] months;

    EndFocusSetDateListener(EndDateFocusListener owner, String[] months, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.months = months;
    }

    @Override
    public void onClick(View v) {
        // The month name and the year digits are joined by one space; pendingText keeps the same
        // string that the field shows.
        owner.activity.pendingText = months[owner.activity.pickerMonth] + " " + owner.activity.pickerYear;
        owner.activity.leaveDateEdit.setText(owner.activity.pendingText);
        dialog.dismiss();
    }
}
