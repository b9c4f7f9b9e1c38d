/*
 * Deletes the backup file chosen by a long press, held in the file list screen's selectedFile,
 * after the user confirms.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Toast;

class FileDeleteConfirmListener implements DialogInterface.OnClickListener {
    final FileListLongClickListener longClick;

    FileDeleteConfirmListener(FileListLongClickListener longClick) {
        this.longClick = longClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a successful delete shows the toast and reloads the view from the backup
        // directory's listing; on failure nothing visible happens.
        if (longClick.fileList.selectedFile.delete()) {
            Toast.makeText(longClick.fileList.getApplicationContext(),"delete",Toast.LENGTH_SHORT).show();
            String files[] = longClick.fileList.backupDir.list();
            longClick.fileList.fileListView.setAdapter(new ArrayAdapter<String>(
                    longClick.fileList, android.R.layout.simple_list_item_1,
                    android.R.id.text1, files));
            longClick.fileList.fileAdapter.notifyDataSetChanged();

        }
    }
}
