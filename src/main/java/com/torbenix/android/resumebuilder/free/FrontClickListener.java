package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.view.View;

class FrontClickListener implements View.OnClickListener {

	final BackupRestore backupRestore;
	
	FrontClickListener(BackupRestore br){
		this.backupRestore = br;
	}

	@Override
	public void onClick(View v) {
		Intent intnt = new Intent();
		
				intnt.setClass(backupRestore,Front.class);
				backupRestore.startActivity(intnt);
				
	}

}
