/*
 * Starts the delete flow for one resume. It closes the edit/delete dialog and shows a
 * non-cancelable confirmation titled with the resume's name, with CancelDeleteListener and
 * ConfirmDeleteListener wired to its buttons.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.view.View;

class DeleteResumeClickListener implements View.OnClickListener {
    final Front front;
    private final int position;

    DeleteResumeClickListener(Front front, int position) {
        this.front = front;
        this.position = position;
    }

    public void onClick(View v) {
        front.editDeleteDialog.dismiss();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(front.context);
        alertDialogBuilder.setTitle(front.getString(R.string.delete) + "  " + front.resumeItems.get(position).getName());
        // The positive button carries the "no" label and cancels, while the negative button
        // carries "yes" and deletes. Because setCancelable(false) stops the back key from closing
        // the dialog, the user must pick one of the two.
        alertDialogBuilder
                .setMessage(front.getString(R.string.deleterec))
                .setCancelable(false)
                .setPositiveButton(front.getString(R.string.no), new CancelDeleteListener(this))
                .setNegativeButton(front.getString(R.string.yes), new ConfirmDeleteListener(this, position));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
