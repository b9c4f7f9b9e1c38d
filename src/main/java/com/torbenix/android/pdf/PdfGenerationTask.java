package com.torbenix.android.pdf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs ResumePdfExporter.writePdf on a worker thread, as PdfTask2 does for ResumePdfWriter3. The pre and
 * post steps run on the UI thread, so the progress dialog is created, shown and dismissed there.
 */
class PdfGenerationTask extends AsyncTask<Void, Void, Void>{
	final ResumePdfExporter generator;

	PdfGenerationTask(ResumePdfExporter generator) {
		this.generator = generator;
	}

	@Override
	protected Void doInBackground(Void... params) {
		generator.writePdf();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			if (generator.progressDialog != null) {
				generator.progressDialog.dismiss();
				if (generator.shareFlag == 0) {
					AlertDialog alert = generator.alertBuilder.create();

					alert.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		generator.progressDialog = new ProgressDialog(generator.context);
		generator.progressDialog.setTitle("Creating PDF...");
		generator.progressDialog.setMessage("Please wait.");
		generator.progressDialog.setCancelable(false);
		generator.progressDialog.setIndeterminate(true);
		generator.progressDialog.show();
	}
}
