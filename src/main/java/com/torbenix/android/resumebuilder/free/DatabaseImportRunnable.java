/*
 * Restores the app database from a backup file on a background thread. It copies the chosen file
 * from the backup folder on external storage over the app's database file, then posts a result
 * toast to the UI thread. The file name is taken from backupFileNames at selectedBackupIndex, both
 * held by the BackupRestore reached through the listener that started this runnable.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class DatabaseImportRunnable implements Runnable {
	
	final ImportConfirmClickListener parent;
	
	private final ProgressDialog progressDialog;

	DatabaseImportRunnable(ImportConfirmClickListener listener,
			ProgressDialog progressDialog) {
		this.parent = listener;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try
		{
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();
			
			// When external storage is not writable, nothing is copied and no toast is shown; only
			// the progress dialog is dismissed.
			if (sd.canWrite())
			{
				String filename = parent.backupRestore.backupFileNames[parent.backupRestore.selectedBackupIndex];
				String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();					
				File backupDir = new File (""+sdCardPath, "/ResumeBuilder/Resume-Builder-Torbenix-BackupFolder");
				if(!backupDir.exists())
				{
					backupDir.mkdirs();
				}

				String currentPath = "//data//com.torbenix.android.resumebuilder.free//databases//";
				File currentDir = new File(data, currentPath);
				
				if(!currentDir.exists())
				{
					currentDir.mkdirs();
				}	    			
					
				String databaseName = "Resume_db.db";
				File currentDB = new File(currentDir, databaseName);								
				File backupDB = new File(backupDir, filename);

				if(backupDB.exists())
				{	    	
					InputStream in = new FileInputStream(backupDB);
					OutputStream out = new FileOutputStream(currentDB);
					byte[] buf = new byte[1024]; int len;
					// Copies in 1024-byte chunks until read returns -1 at end of file, replacing
					// the current database contents.
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
					in.close(); out.close();
					
					parent.backupRestore.runOnUiThread(new ShowRestoredToastRunnable(this));
				}
				else
				{
					parent.backupRestore.runOnUiThread(new ShowNoBackupFileToastRunnable(this));
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Sits after the try so the dialog closes in every case: after a copy, when the backup
		// file is missing, and after any exception.
		progressDialog.dismiss();
	}

}
