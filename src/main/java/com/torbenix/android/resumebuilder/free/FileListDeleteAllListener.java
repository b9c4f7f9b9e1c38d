/*
 * Shows a confirmation before deleting all backups; yes runs FileDeleteAllConfirmListener and no
 * runs FileDeleteAllCancelListener, each given this listener to reach the file list screen.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.view.View;

class FileListDeleteAllListener implements View.OnClickListener {
    final FileList fileList;

    FileListDeleteAllListener(FileList list) {
        fileList = list;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder deleteAllDialog = new AlertDialog.Builder(fileList);
        deleteAllDialog.setTitle(fileList.getString(R.string.confirmation));
        // Being non-cancelable, the dialog closes only through one of its two buttons, not through
        // back or an outside tap.
        deleteAllDialog.setCancelable(false);
        deleteAllDialog.setMessage(fileList.getString(R.string.are_you_sure_you_want_to_delete_all_the_backup_from_list));
        deleteAllDialog.setPositiveButton(fileList.getString(R.string.yes),
                new FileDeleteAllConfirmListener(this));
        deleteAllDialog.setNegativeButton(fileList.getString(R.string.no),
                new FileDeleteAllCancelListener(this));
        deleteAllDialog.show();
    }
}
