/*
 * Closes the "name already exists" alert shown by SaveNewResumeListener. The stored saveListener
 * is never read, so dismissing changes no data.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class DismissAlertListener implements DialogInterface.OnClickListener {
    final SaveNewResumeListener saveListener;

    DismissAlertListener(SaveNewResumeListener saveListener) {
        this.saveListener = saveListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
