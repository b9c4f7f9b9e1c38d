/*
 * Opens the BackupRestore export dialog when the backup view is clicked. That dialog's own
 * listeners then record the chosen option and act on it.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class BackupClickListener implements View.OnClickListener {
	
	final BackupRestore backupRestore;
	
	BackupClickListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(View v) {
		backupRestore.showExportDialog();

	}

}
