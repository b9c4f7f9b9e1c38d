package com.torbenix.android.pdf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs PdfResumeBuilder.generate or ResumePdfBuilder.createPdf on a worker thread, as PdfTask2 does
 * for ResumePdfWriter3. Exactly one of the two generators is set, by the constructor used.
 */
class GeneratePdfTask extends AsyncTask<Void, Void, Void>{
	final PdfResumeBuilder first;
	final ResumePdfBuilder second;

	GeneratePdfTask(PdfResumeBuilder generator) {
		this.first = generator;
		this.second = null;
	}

	GeneratePdfTask(ResumePdfBuilder generator) {
		this.first = null;
		this.second = generator;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		if (first != null) {
			first.generate();
		} else {
			second.createPdf();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			ProgressDialog progressDialog = first != null ? first.progressDialog : second.progressDialog;
			if (progressDialog != null) {
				progressDialog.dismiss();
				if ((first != null ? first.sharedFlag : second.shareMode) == 0) {
					AlertDialog alert = (first != null ? first.dialogBuilder : second.openDialog).create();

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
