/*
 * Handles confirmation of a restore. It checks the backup file picked in the import dialog and
 * starts a background thread behind a progress dialog. A name that passes the check is copied over
 * the database by DatabaseImportRunnable; any other name only closes the dialog again through
 * ImportDismissRunnable.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

class ImportConfirmClickListener implements DialogInterface.OnClickListener {

	final BackupRestore backupRestore;
	
	ImportConfirmClickListener(BackupRestore backupRestore){
		this.backupRestore = backupRestore;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if(backupRestore.selectedBackupIndex == -1)
		{
			Toast.makeText(backupRestore.getApplicationContext(), backupRestore.getString(R.string.filesel), Toast.LENGTH_SHORT).show();
		}
		else if(!(backupRestore.backupFileNames[backupRestore.selectedBackupIndex].contains("Resume_db")&&backupRestore.backupFileNames[backupRestore.selectedBackupIndex].contains(".db")&&backupRestore.backupFileNames[backupRestore.selectedBackupIndex].contains("-")))
		{
			// A name passes only if it contains all of "Resume_db", ".db" and "-". A name missing
			// any of them arrives here, where the error toast is shown and nothing is copied.
			final ProgressDialog progressDialog = ProgressDialog.show(backupRestore, " Import ", "Importing Data may take sometime...", true, true);
			final Runnable runnable = new ImportDismissRunnable(this,progressDialog);
			Thread importThread = new Thread(runnable);
			importThread.start();
			
			Toast.makeText(backupRestore.getApplicationContext(), backupRestore.getString(R.string.db_error), Toast.LENGTH_LONG).show();
			// Runs after show(), so the dialog, created cancelable, becomes non-cancelable until
			// the thread's runnable dismisses it.
			progressDialog.setCancelable(false);
		}
		else
		{
			final ProgressDialog progressDialog = ProgressDialog.show(backupRestore, " Import ", "Importing Data may take sometime...", true, true);
			final Runnable runnable = new DatabaseImportRunnable(this,progressDialog);
			Thread importThread = new Thread(runnable);
			importThread.start();
			}
	}

}
