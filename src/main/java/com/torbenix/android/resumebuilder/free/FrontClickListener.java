/*
 * Starts the Front activity from the BackupRestore screen on click. BackupRestore is not finished,
 * so it stays on the back stack.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.view.View;

class FrontClickListener implements View.OnClickListener {

	final BackupRestore backupRestore;
	
	FrontClickListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		
				intent.setClass(backupRestore,Front.class);
				backupRestore.startActivity(intent);
				
	}

}
