/*
 * Negative-button handler for the description edit dialog; its body is empty, so the dialog's
 * default dismissal on click is all that happens.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class EditCancelListener implements DialogInterface.OnClickListener {
    final JobDescEditListener parent;

    EditCancelListener(JobDescEditListener listener) {
        this.parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
