/*
 * Runs the exporter's generatePdf on a background thread while a non-cancelable, indeterminate
 * progress dialog covers the screen. The exporter object holds all shared state: onPreExecute
 * stores the dialog in its progressDialog field, and onPostExecute dismisses it on the UI thread.
 */
package com.torbenix.android.pdf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

class PdfTask2 extends AsyncTask<Void, Void, Void>{
	final ResumePdfWriter3 exporter;

	PdfTask2(ResumePdfWriter3 exporter) {
		this.exporter = exporter;
	}

	@Override
	protected Void doInBackground(Void... params) {
		exporter.generatePdf();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			if (exporter.progressDialog != null) {
				exporter.progressDialog.dismiss();
				// A shareFlag of 0 shows the exporter's prepared alert after dismissal; any other
				// value shows nothing more.
				if (exporter.shareFlag == 0) {
					AlertDialog alert = exporter.alertBuilder.create();

					alert.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		exporter.progressDialog = new ProgressDialog(exporter.context);
		exporter.progressDialog.setTitle("Creating PDF...");
		exporter.progressDialog.setMessage("Please wait.");
		exporter.progressDialog.setCancelable(false);
		exporter.progressDialog.setIndeterminate(true);
		exporter.progressDialog.show();
	}
}
