package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.view.View;

class InfoClickListener implements View.OnClickListener {

	final BackupRestore backupRestore;
	
	InfoClickListener(BackupRestore br){
		this.backupRestore = br;
	}

	@Override
	public void onClick(View v) {
		Intent i= new Intent(backupRestore,Info.class);
		backupRestore.startActivity(i);
	}

}
