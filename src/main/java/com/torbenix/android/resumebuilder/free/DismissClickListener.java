/*
 * Closes the activity's shared dialog when the bound view is clicked; nothing is saved.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final Edu_desc activity;
	
	DismissClickListener(Edu_desc activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
