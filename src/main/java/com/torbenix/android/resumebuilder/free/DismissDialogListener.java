/*
 * Dialog button handler whose click does nothing itself, so pressing its button only closes the
 * dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final BackupRestore backupRestore;
	
	DismissDialogListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//dismiss
	}

}
