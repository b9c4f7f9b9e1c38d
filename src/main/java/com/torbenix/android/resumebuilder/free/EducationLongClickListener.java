/*
 * Asks for confirmation when a description view is long-pressed. It passes that view and its id to
 * DeleteEducationConfirmListener, which deletes the stored row when "yes" is chosen.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

/**
 * Long-press handler for an education row. The view's id is its stored education_desc id.
 */
class EducationLongClickListener implements View.OnLongClickListener {

	EducationLongClickListener(Save_educationActivity org) {
			this.org = org;
	}

	final Save_educationActivity org;

	@Override
	public boolean onLongClick(final View view) {
		int descId = view.getId();
		Log.v("In Save Edu.-- list ", "In Delete text view uniedu id=>" + descId);

		AlertDialog.Builder builder = new AlertDialog.Builder(org.context);
		builder.setTitle(org.getString(R.string.delete));
		builder.setMessage(org.getString(R.string.deleterec));
		// The labels are swapped onto the buttons: "No" is the positive button with no action, and
		// "Yes" is the negative one.
		builder.setPositiveButton(org.getString(R.string.no), null);

		DeleteEducationConfirmListener deleteConfirmListener = new DeleteEducationConfirmListener(
				this, view, descId);
		builder.setNegativeButton(org.getString(R.string.yes),
				deleteConfirmListener);

		builder.setCancelable(false);
		builder.create().show();

		// The long press is consumed, so no regular click fires as well.
		return true;

	}
}
