/*
 * Runs the backup action picked in a single-choice dialog when its confirm button is pressed,
 * using the index that BackupRestore keeps in selectedBackupIndex.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.widget.Toast;

class BackupActionClickListener implements DialogInterface.OnClickListener {

	final BackupRestore backupRestore;
	
	BackupActionClickListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// -1 means no option has been picked yet. Index 0 runs a plain backup, index 1 backs up
		// and shares, and any other index does nothing.
		if(backupRestore.selectedBackupIndex == -1)
		{
			Toast.makeText(backupRestore.getApplicationContext(), backupRestore.getString(R.string.nooptsel), Toast.LENGTH_SHORT).show();
		}
		else if(backupRestore.selectedBackupIndex == 0)
		{
			backupRestore.runBackup();
		}
		else if(backupRestore.selectedBackupIndex == 1)
		{
			backupRestore.backupAndShareDatabase();
		}

	}

}
