/*
 * Shows a short toast with the filentexists string; the context and the string both come from
 * backupRestore, reached through the DatabaseImportRunnable's own parent.
 */
package com.torbenix.android.resumebuilder.free;

import android.widget.Toast;

class ShowNoBackupFileToastRunnable implements Runnable {
	
	final DatabaseImportRunnable parent;

	ShowNoBackupFileToastRunnable(DatabaseImportRunnable databaseImportRunnable){
		this.parent = databaseImportRunnable;
	}

	@Override
	public void run() {
		Toast.makeText(parent.parent.backupRestore.getApplicationContext(), parent.parent.backupRestore.getString(R.string.filentexists), Toast.LENGTH_SHORT).show();

	}

}
