/*
 * Starts the Info activity from BackupRestore on click, leaving BackupRestore on the back stack.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.view.View;

class InfoClickListener implements View.OnClickListener {

	final BackupRestore backupRestore;
	
	InfoClickListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(View v) {
		Intent intent= new Intent(backupRestore,Info.class);
		backupRestore.startActivity(intent);
	}

}
