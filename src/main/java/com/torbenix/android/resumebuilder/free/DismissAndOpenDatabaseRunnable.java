/*
 * Runs on the UI thread after an import is refused. It closes the progress dialog, then opens the
 * app's private Resume_db.db, creating it if absent, and closes it at once.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;
import android.content.Context;

class DismissAndOpenDatabaseRunnable implements Runnable {

	final ImportDismissRunnable parent;
	private final ProgressDialog progressDialog;

	DismissAndOpenDatabaseRunnable(ImportDismissRunnable runnable,
			ProgressDialog progressDialog) {
		this.parent = runnable;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		progressDialog.dismiss();
		parent.parent.backupRestore.getApplication()
		    .openOrCreateDatabase("Resume_db.db",Context.MODE_PRIVATE,null).close();

	}

}
