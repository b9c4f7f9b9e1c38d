/*
 * When the none option is picked, puts the localized none string into the activity's pendingText,
 * copies it into the start-date field, and closes the picker dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class StartClickNoneOptionListener implements View.OnClickListener {
    final StartDateClickListener owner;
    private final Dialog dialog;

    StartClickNoneOptionListener(StartDateClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pendingText =  owner.activity.getString(R.string.none);
        owner.activity.joinDateEdit.setText(owner.activity.pendingText);
        dialog.dismiss();
    }
}
