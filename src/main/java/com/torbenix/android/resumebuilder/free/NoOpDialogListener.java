/*
 * Dialog button handler that does nothing, so pressing its button only closes the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

	final BackupRestore backupRestore;
	
	NoOpDialogListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//No Operation
	}

}
