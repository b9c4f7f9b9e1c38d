package com.torbenix.android.pdf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs ResumePdfBuilder3.generatePdf or ResumePdfWriter2.generatePdf on a worker thread, as PdfTask2 does
 * for ResumePdfWriter3. Exactly one of the two generators is set, by the constructor used.
 */
class LoadResumeTask extends AsyncTask<Void, Void, Void>{
	final ResumePdfBuilder3 first;
	final ResumePdfWriter2 second;

	LoadResumeTask(ResumePdfBuilder3 generator) {
		this.first = generator;
		this.second = null;
	}

	LoadResumeTask(ResumePdfWriter2 generator) {
		this.first = null;
		this.second = generator;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		if (first != null) {
			first.generatePdf();
		} else {
			second.generatePdf();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			ProgressDialog progressDialog = first != null ? first.progressDialog : second.progressDialog;
			if (progressDialog != null) {
				progressDialog.dismiss();
				if ((first != null ? first.shareEnabled : second.shareFlag) == 0) {
					AlertDialog alert = (first != null ? first.dialogBuilder : second.dialogBuilder).create();

					alert.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		ProgressDialog progressDialog = new ProgressDialog(first != null ? first.context : second.context);
		if (first != null) {
			first.progressDialog = progressDialog;
		} else {
			second.progressDialog = progressDialog;
		}
		progressDialog.setTitle("Creating PDF...");
		progressDialog.setMessage("Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}
}
