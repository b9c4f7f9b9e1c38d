/*
 * Button in the leave-date picker that puts the appear string in place of the chosen date. It sets
 * the owner's pending text, shows that text in the leave-date field and closes the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class ResetTextListener implements View.OnClickListener {

    private final Dialog dialog;
    final LeaveDatePickerFocusListener owner;

    ResetTextListener(LeaveDatePickerFocusListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        owner.org.pendingText = owner.org.getString(R.string.appear);
        owner.org.leaveDateEdit.setText(owner.org.pendingText);
        dialog.dismiss();
    }
}
