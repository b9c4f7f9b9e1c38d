/*
 * None button of the month/year dialog. It stores the localized none string in the activity's
 * pendingText, shows it in leaveDateEdit and dismisses the dialog, discarding the stepped month
 * and year.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class PickerNoneListener implements View.OnClickListener {
    private final Dialog dialog;
    final MonthYearPickerListener parent;

    PickerNoneListener(MonthYearPickerListener picker, Dialog dialog) {
        this.parent = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.pendingText = this.parent.activity.getString(R.string.none);
        this.parent.activity.leaveDateEdit.setText(this.parent.activity.pendingText);
        this.dialog.dismiss();
    }
}
