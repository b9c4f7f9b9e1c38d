/*
 * Deletes every backup file named in the file list screen's fileNames array from its backup
 * directory once the user confirms.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import java.io.File;

class FileDeleteAllConfirmListener implements DialogInterface.OnClickListener {
    final FileListDeleteAllListener deleteAll;

    FileDeleteAllConfirmListener(FileListDeleteAllListener deleteAll) {
        this.deleteAll = deleteAll;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 0; i < deleteAll.fileList.fileNames.length; i++) {
            File file = new File(deleteAll.fileList.backupDir, deleteAll.fileList.fileNames[i]);
            // A file that cannot be deleted is passed over silently; after each deletion the list
            // view is reset to the directory's current listing.
            file.delete();
            String files[] = deleteAll.fileList.backupDir.list();
            deleteAll.fileList.fileListView.setAdapter(new ArrayAdapter<String>(
                    deleteAll.fileList, android.R.layout.simple_list_item_1,
                    android.R.id.text1, files));
            deleteAll.fileList.fileAdapter.notifyDataSetChanged();
        }
    }
}
