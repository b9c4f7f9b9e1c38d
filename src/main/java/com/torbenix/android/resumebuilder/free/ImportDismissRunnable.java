/*
 * Background step for a rejected import that only posts DismissAndOpenDatabaseRunnable to the UI
 * thread, so the dismissal and database open both run there.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;

class ImportDismissRunnable implements Runnable {
	
	final ImportConfirmClickListener parent;
	
	private final ProgressDialog progressDialog;

	ImportDismissRunnable(ImportConfirmClickListener listener,
			ProgressDialog progressDialog) {
		this.parent = listener;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		parent.backupRestore.runOnUiThread(new DismissAndOpenDatabaseRunnable(this,progressDialog));
	}

}
