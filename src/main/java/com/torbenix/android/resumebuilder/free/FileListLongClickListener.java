/*
 * Starts deleting one backup on long press: it records the pressed file in the screen's
 * selectedFile and asks for confirmation, whose yes button runs FileDeleteConfirmListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileListLongClickListener implements AdapterView.OnItemLongClickListener {
    final FileList fileList;

    FileListLongClickListener(FileList list) {
        fileList = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        String fileName = (String) fileList.fileListView.getItemAtPosition(position);
        // selectedFile is shared screen state that FileDeleteConfirmListener reads later, so it
        // must be set before the dialog is shown.
        fileList.selectedFile = new File(fileList.backupDir, fileName);

        AlertDialog.Builder deleteFileDialog = new AlertDialog.Builder(fileList);
        deleteFileDialog.setTitle(fileList.getString(R.string.confirmation));
        deleteFileDialog.setCancelable(false);
        deleteFileDialog.setMessage(fileList.getString(R.string.are_you_sure_for_delete_selected_item));
        deleteFileDialog.setPositiveButton(fileList.getString(R.string.yes),
                new FileDeleteConfirmListener(this));
        deleteFileDialog.setNegativeButton(fileList.getString(R.string.no),
                new FileDeleteCancelListener(this));
        deleteFileDialog.show();
        // Returning true consumes the long press.
        return true;
    }

}
