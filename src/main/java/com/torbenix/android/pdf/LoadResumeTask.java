/*
 * Runs ResumePdfBuilder3 or ResumePdfWriter2 PDF generation off the UI thread. onPreExecute builds
 * a non-cancelable, indeterminate progress dialog and parks it on whichever generator is set.
 * After doInBackground calls generatePdf, onPostExecute fetches that dialog, dismisses it, and
 * creates and shows the generator's dialogBuilder alert when shareFlag is 0. Any exception there
 * is printed and otherwise ignored.
 */
package com.torbenix.android.pdf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs ResumePdfBuilder3.generatePdf or ResumePdfWriter2.generatePdf on a worker thread, as PdfTask2 does
 * for ResumePdfWriter3. Exactly one of the two generators is set, by the constructor used.
 */
class LoadResumeTask extends AsyncTask<Void, Void, Void>{
	/**
	 * builder is chosen whenever it is non-null; writer is used only when builder is null.
	 */
	final ResumePdfBuilder3 builder;
	final ResumePdfWriter2 writer;

	LoadResumeTask(ResumePdfBuilder3 generator) {
		this.builder = generator;
		this.writer = null;
	}

	LoadResumeTask(ResumePdfWriter2 generator) {
		this.builder = null;
		this.writer = generator;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (builder != null) {
			builder.generatePdf();
		} else {
			writer.generatePdf();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			ProgressDialog progressDialog = builder != null ? builder.progressDialog : writer.progressDialog;
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Only a shareFlag of exactly 0 leads to the follow-up alert; other values end the
				// task silently after dismissal.
				if ((builder != null ? builder.shareFlag : writer.shareFlag) == 0) {
					AlertDialog alert = (builder != null ? builder.dialogBuilder : writer.dialogBuilder).create();

					alert.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		ProgressDialog progressDialog = new ProgressDialog(builder != null ? builder.context : writer.context);
		if (builder != null) {
			builder.progressDialog = progressDialog;
		} else {
			writer.progressDialog = progressDialog;
		}
		progressDialog.setTitle("Creating PDF...");
		progressDialog.setMessage("Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}
}
