package com.torbenix.android.resumebuilder.free;

import android.view.View;

class RestoreClickListener implements View.OnClickListener {

	final BackupRestore backupRestore;
	
	RestoreClickListener(BackupRestore br){
		this.backupRestore = br;
	}

	@Override
	public void onClick(View v) {
		backupRestore.showImportDialog();

	}

}
