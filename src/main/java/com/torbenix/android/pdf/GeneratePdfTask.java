/*
 * Runs one of two resume PDF generators off the UI thread behind a modal, indeterminate progress
 * dialog. onPreExecute creates the dialog and stores it in the chosen generator's progressDialog
 * field, and doInBackground then runs that generator's build step. onPostExecute reads the same
 * field back, dismisses it, and shows an alert from the generator's dialogBuilder only when its
 * shareFlag is 0. Every step branches on which field is non-null, so no null check is needed
 * beyond that choice.
 */
package com.torbenix.android.pdf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs PdfResumeBuilder.generate or ResumePdfBuilder.createPdf on a worker thread, as PdfTask2 does
 * for ResumePdfWriter3. Exactly one of the two generators is set, by the constructor used.
 */
class GeneratePdfTask extends AsyncTask<Void, Void, Void>{
	/**
	 * Exactly one of these two is non-null for the task's lifetime; each branch below tests
	 * pdfResumeBuilder first and falls back to resumePdfBuilder.
	 */
	final PdfResumeBuilder pdfResumeBuilder;
	final ResumePdfBuilder resumePdfBuilder;

	GeneratePdfTask(PdfResumeBuilder generator) {
		this.pdfResumeBuilder = generator;
		this.resumePdfBuilder = null;
	}

	GeneratePdfTask(ResumePdfBuilder generator) {
		this.pdfResumeBuilder = null;
		this.resumePdfBuilder = generator;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (pdfResumeBuilder != null) {
			pdfResumeBuilder.generate();
		} else {
			resumePdfBuilder.createPdf();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			// The dialog is read from the generator, not from a task field, because onPreExecute
			// stored it there.
			ProgressDialog progressDialog = pdfResumeBuilder != null ? pdfResumeBuilder.progressDialog : resumePdfBuilder.progressDialog;
			if (progressDialog != null) {
				progressDialog.dismiss();
				// A shareFlag other than 0 skips the alert, so only the progress dialog is closed.
				if ((pdfResumeBuilder != null ? pdfResumeBuilder.shareFlag : resumePdfBuilder.shareFlag) == 0) {
					AlertDialog alert = (pdfResumeBuilder != null ? pdfResumeBuilder.dialogBuilder : resumePdfBuilder.dialogBuilder).create();

					alert.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		// The dialog must be assigned to the generator before show, so that onPostExecute can find
		// and dismiss it.
		ProgressDialog progressDialog = new ProgressDialog(pdfResumeBuilder != null ? pdfResumeBuilder.context : resumePdfBuilder.context);
		if (pdfResumeBuilder != null) {
			pdfResumeBuilder.progressDialog = progressDialog;
		} else {
			resumePdfBuilder.progressDialog = progressDialog;
		}
		progressDialog.setTitle("Creating PDF...");
		progressDialog.setMessage("Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}
}
