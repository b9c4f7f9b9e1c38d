package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final BackupRestore backupRestore;
	
	DismissDialogListener(BackupRestore br){
		this.backupRestore = br;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//dismiss
	}

}
