package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * A tap on a backup file only records it in selectedFile, as the long press does. Deleting goes
 * through the long press and the clear-all button.
 */
class FileClickListener implements AdapterView.OnItemClickListener {
    final FileList fileList;

    FileClickListener(FileList list) {
        fileList = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = (String) fileList.fileListView.getItemAtPosition(position);
        fileList.selectedFile = new File(fileList.backupDir, name);
    }
}
