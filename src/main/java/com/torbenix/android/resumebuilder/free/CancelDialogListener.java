/*
 * Cancels the dialog whose button was pressed; the stored EducationActivity and the button id are
 * not used.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final EducationActivity activity;

	CancelDialogListener(EducationActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
