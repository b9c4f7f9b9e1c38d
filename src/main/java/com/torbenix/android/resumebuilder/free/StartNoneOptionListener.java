/*
 * When none is chosen, stores the localized none string in the activity's pendingText, shows the
 * same text in the start-date field, and dismisses the picker dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class StartNoneOptionListener implements View.OnClickListener{
    final StartDateFocusListener owner;
    private final Dialog dialog;
    StartNoneOptionListener(StartDateFocusListener owner, Dialog dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        owner.activity.pendingText = owner.activity.getString(R.string.none);
        owner.activity.joinDateEdit.setText(owner.activity.pendingText);
        dialog.dismiss();
    }
}
