package com.torbenix.android.resumebuilder.free;

import android.app.ProgressDialog;

class ImportDismissRunnable implements Runnable {
	
	final ImportConfirmClickListener parent;
	
	private final ProgressDialog progressDialog;

	ImportDismissRunnable(ImportConfirmClickListener icc,
			ProgressDialog progressDialog2) {
		this.parent = icc;
		this.progressDialog = progressDialog2;
	}

	@Override
	public void run() {
		parent.backupRestore.runOnUiThread(new DismissAndOpenDatabaseRunnable(this,progressDialog));
	}

}
