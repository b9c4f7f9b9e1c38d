/*
 * Handles the cancel button of the delete confirmation. It closes the screen's shared edit/delete
 * dialog, then the confirmation dialog itself, and leaves the database untouched.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteResumeClickListener deleteListener;

    CancelDeleteListener(DeleteResumeClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        deleteListener.front.editDeleteDialog.dismiss();
        dialog.dismiss();
    }
}
