package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

/**
 * Commits the stepped month and year as the start date.
 */
class StartSetDateListener implements View.OnClickListener{
    final StartDateFocusListener owner;
    private final Dialog dialog;
    private final String[] months;
    StartSetDateListener(StartDateFocusListener owner, String[] months, Dialog dialog){
        this.owner=owner;
        this.dialog=dialog;
        this.months=months;
    }
    @Override
    public void onClick(View v) {
        // The text is the month name, a space, then the year. With pickerMonth 2 it is the March
        // string followed by " " and the year.
        owner.activity.pendingText = months[owner.activity.pickerMonth] + " " + owner.activity.pickerYear;
        owner.activity.joinDateEdit.setText(owner.activity.pendingText);
        dialog.dismiss();
    }
}
