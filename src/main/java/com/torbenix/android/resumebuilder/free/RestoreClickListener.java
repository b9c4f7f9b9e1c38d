/*
 * Opens the BackupRestore import dialog on click. Choosing a file and confirming there are handled
 * by the restore listeners.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class RestoreClickListener implements View.OnClickListener {

	final BackupRestore backupRestore;
	
	RestoreClickListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(View v) {
		backupRestore.showImportDialog();

	}

}
