package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class RestoreOptionSelectListener implements DialogInterface.OnClickListener {

	final BackupRestore backupRestore;
	
	RestoreOptionSelectListener(BackupRestore br){
		this.backupRestore = br;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		backupRestore.selectedBackupIndex = which;
	}

}
