/*
 * No button of the single-backup delete confirmation; it dismisses the dialog and leaves the
 * selected file in place.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class FileDeleteCancelListener implements DialogInterface.OnClickListener {
    final FileListLongClickListener longClick;

    FileDeleteCancelListener(FileListLongClickListener longClick) {
        this.longClick = longClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
