/*
 * Shows the data-restored toast. DatabaseImportRunnable posts it to the UI thread after a
 * successful copy, and it reaches BackupRestore through the parent chain.
 */
package com.torbenix.android.resumebuilder.free;

import android.widget.Toast;

class ShowRestoredToastRunnable implements Runnable {
	
	final DatabaseImportRunnable parent;

	ShowRestoredToastRunnable(DatabaseImportRunnable databaseImportRunnable){
		this.parent = databaseImportRunnable;
	}

	@Override
	public void run() {
		Toast.makeText(parent.parent.backupRestore.getApplicationContext(), parent.parent.backupRestore.getString(R.string.datarest), Toast.LENGTH_SHORT).show();

	}

}
