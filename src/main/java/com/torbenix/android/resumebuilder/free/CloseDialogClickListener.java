package com.torbenix.android.resumebuilder.free;

import android.view.View;

/**
 * Closes the activity's dialog without changing any list.
 */
class CloseDialogClickListener implements View.OnClickListener {
	
	final Edu_desc activity;
	
	CloseDialogClickListener(Edu_desc activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
