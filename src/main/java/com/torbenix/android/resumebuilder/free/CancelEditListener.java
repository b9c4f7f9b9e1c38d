/*
 * Handles the cancel button of the rename dialog. It closes both the edit/delete dialog and the
 * rename dialog on the screen reached through the edit listener, and saves nothing.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class CancelEditListener implements View.OnClickListener {
    final EditResumeClickListener editListener;

    CancelEditListener(EditResumeClickListener editListener) {
        this.editListener = editListener;
    }

    public void onClick(View view) {
        editListener.front.editDeleteDialog.dismiss();
        editListener.front.renameDialog.dismiss();
    }
}
