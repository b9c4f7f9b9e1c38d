/*
 * Forwards a click to the activity's dialog() method; the stored activity is its only state.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class DescriptionClickListener implements View.OnClickListener {
	final Edu_desc activity;
	DescriptionClickListener(Edu_desc activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dialog();
	}

}
