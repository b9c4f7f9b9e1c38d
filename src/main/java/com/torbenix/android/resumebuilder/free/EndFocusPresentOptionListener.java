package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

/**
 * Records the localized "present" string as the leave date, then closes the picker.
 */
class EndFocusPresentOptionListener implements View.OnClickListener {
    final EndDateFocusListener owner;
    private final Dialog dialog;

    EndFocusPresentOptionListener(EndDateFocusListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pendingText = owner.activity.getString(R.string.present);
        owner.activity.leaveDateEdit.setText(owner.activity.pendingText);
        dialog.dismiss();
    }
}
