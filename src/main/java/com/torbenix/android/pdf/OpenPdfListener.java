/*
 * Opens the fixed file ResumeBuilder/Resume.pdf under external storage with an ACTION_VIEW intent
 * typed application/pdf. Each constructor only copies its generator's context, so the listener
 * keeps no reference to the generator itself. Clicking works the same whichever constructor built
 * the listener.
 */
package com.torbenix.android.pdf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * OK button of the open dialog every generator builds after writing Resume.pdf. It opens the
 * file just written in a PDF viewer, using the generator's context.
 */
class OpenPdfListener implements DialogInterface.OnClickListener {
	/**
	 * Used only to start the viewer activity; it is the sole state the listener keeps.
	 */
	final Context context;

	OpenPdfListener(PdfResumeBuilder generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdf generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdf2 generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdf3 generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfBuilder generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfBuilder2 generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfBuilder3 generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfExporter generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfGenerator generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfGenerator2 generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfWriter generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfWriter2 generator) {
		this.context = generator.context;
	}

	OpenPdfListener(ResumePdfWriter3 generator) {
		this.context = generator.context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The path does not depend on the generator, so the click opens whatever file is at that
		// location when it happens.
		File file = new File(Environment.getExternalStorageDirectory(), "ResumeBuilder/Resume.pdf");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Setting the MIME type together with the data lets the system pick an app registered for
		// PDFs.
		intent.setDataAndType(Uri.fromFile(file), "application/pdf");
		// If no installed app handles the intent, startActivity throws ActivityNotFoundException,
		// which this method does not catch.
		context.startActivity(intent);
	}
}
