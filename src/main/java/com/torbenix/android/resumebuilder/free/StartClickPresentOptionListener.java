/*
 * When the present option is picked, puts the localized present string into the activity's
 * pendingText, shows the same text in the start-date field, then dismisses the picker dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class StartClickPresentOptionListener implements View.OnClickListener {
    final StartDateClickListener owner;

    private final Dialog dialog;

    StartClickPresentOptionListener(StartDateClickListener owner, Dialog dialog) {
        this.owner = owner;


        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pendingText = owner.activity.getString(R.string.present);
        owner.activity.joinDateEdit.setText(owner.activity.pendingText);
        dialog.dismiss();

    }
}
