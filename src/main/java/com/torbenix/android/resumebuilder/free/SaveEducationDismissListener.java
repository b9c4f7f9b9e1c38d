/*
 * Dialog button handler on the education screen that dismisses the dialog and does nothing else.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class SaveEducationDismissListener implements DialogInterface.OnClickListener {
    final Save_educationActivity activity;

    SaveEducationDismissListener(Save_educationActivity educationActivity) {
        this.activity = educationActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
