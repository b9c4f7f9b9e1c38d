package com.torbenix.android.resumebuilder.free;

import android.widget.Toast;

class ShowFileExistsToastRunnable implements Runnable {
	
	final DatabaseImportRunnable parent;

	ShowFileExistsToastRunnable(DatabaseImportRunnable databaseImportRunnable){
		this.parent = databaseImportRunnable;
	}

	@Override
	public void run() {
		Toast.makeText(parent.parent.backupRestore.getApplicationContext(), parent.parent.backupRestore.getString(R.string.filentexists), Toast.LENGTH_SHORT).show();

	}

}
