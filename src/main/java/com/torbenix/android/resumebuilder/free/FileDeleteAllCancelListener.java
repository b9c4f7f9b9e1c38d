/*
 * No button of the delete-all backups confirmation; it dismisses the dialog and deletes no files.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class FileDeleteAllCancelListener implements DialogInterface.OnClickListener {
    final FileListDeleteAllListener deleteAll;
    FileDeleteAllCancelListener(FileListDeleteAllListener deleteAll){
        this.deleteAll = deleteAll;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
