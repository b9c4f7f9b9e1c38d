package com.torbenix.android.resumebuilder.free;

import android.view.View;

class BackupClickListener implements View.OnClickListener {
	
	final BackupRestore backupRestore;
	
	BackupClickListener(BackupRestore br){
		this.backupRestore = br;
	}

	@Override
	public void onClick(View v) {
		backupRestore.showExportDialog();

	}

}
