package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class BackupFolderClickListener implements View.OnClickListener {
	
	final BackupRestore backupRestore;
	
	BackupFolderClickListener(BackupRestore br){
		this.backupRestore = br;
	}

	@Override
	public void onClick(View v) {
		
		try{
			
			File sd = Environment.getExternalStorageDirectory(); 
			File f = new File (sd ,"ResumeBuilder/Resume-Builder-Torbenix-BackupFolder");
			if(!f.exists()){
				f.mkdirs();
			}
			if(f.list().length==0){
				Toast.makeText(backupRestore.getApplicationContext(), backupRestore.getString(R.string.nobackfile), Toast.LENGTH_LONG).show();
				return;
			}else{
				Intent i=new Intent(backupRestore,FileList.class);
				backupRestore.startActivity(i);
			}
			
			} catch(Exception e){
				e.printStackTrace();
			}

	}

}
