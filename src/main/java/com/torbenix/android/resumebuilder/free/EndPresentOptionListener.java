package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

/**
 * Records the localized "present" string, then closes the picker.
 */
class EndPresentOptionListener implements View.OnClickListener {
    final EndDateClickListener owner;

    private final Dialog dialog;

    EndPresentOptionListener(EndDateClickListener owner, Dialog d) {
        this.owner = owner;


        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        // pendingText and the field are kept identical.
        owner.activity.pendingText = owner.activity.getString(R.string.present);
        owner.activity.joinDateEdit.setText(owner.activity.pendingText);
        dialog.dismiss();

    }
}
