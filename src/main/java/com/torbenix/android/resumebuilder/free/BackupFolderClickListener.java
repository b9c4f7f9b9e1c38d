/*
 * Opens the FileList screen for the backup folder on external storage. It creates the folder
 * first, and shows a toast instead of opening the screen when the folder holds no files.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class BackupFolderClickListener implements View.OnClickListener {
	
	final BackupRestore backupRestore;
	
	BackupFolderClickListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(View v) {
		
		try{
			
			File sdCard = Environment.getExternalStorageDirectory(); 
			File backupDir = new File (sdCard ,"ResumeBuilder/Resume-Builder-Torbenix-BackupFolder");
			if(!backupDir.exists()){
				// Creating the folder here means list() below reads an existing directory rather
				// than a missing path.
				backupDir.mkdirs();
			}
			if(backupDir.list().length==0){
				Toast.makeText(backupRestore.getApplicationContext(), backupRestore.getString(R.string.nobackfile), Toast.LENGTH_LONG).show();
				return;
			}else{
				Intent intent=new Intent(backupRestore,FileList.class);
				backupRestore.startActivity(intent);
			}
			
			} catch(Exception e){
				// Any failure, such as list() returning null for an unreadable path, is only
				// printed, and the click then does nothing.
				e.printStackTrace();
			}

	}

}
