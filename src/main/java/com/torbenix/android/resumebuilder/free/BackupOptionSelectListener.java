/*
 * Stores the tapped item of the backup option list in BackupRestore.selectedBackupIndex, where
 * BackupActionClickListener later reads it to choose between backup and backup-and-share.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class BackupOptionSelectListener implements DialogInterface.OnClickListener {

	final BackupRestore backupRestore;
	
	BackupOptionSelectListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		backupRestore.selectedBackupIndex = which;

	}

}
