/*
 * Shows a confirmation dialog when a description row is long-pressed. Choosing "yes" runs
 * DeletePointConfirmListener with the pressed position.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class EducationItemLongClickListener implements
		AdapterView.OnItemLongClickListener {

	EducationItemLongClickListener(Save_educationActivity org) {
		this.org = org;
	}

	final Save_educationActivity org;

	@Override
	public boolean onItemLongClick(AdapterView parent, final View view,
			final int position, long id) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				org.context);
		builder.setTitle(org.getString(R.string.delete));
		builder.setMessage(org.getString(R.string.deleterec));
		// The "No" text sits on the positive button with no listener, so it only closes the
		// dialog. "Yes" is the negative button and deletes the point.
		builder.setPositiveButton(org.getString(R.string.no), null);
		DeletePointConfirmListener deleteConfirmListener = new DeletePointConfirmListener(
				this, position);
		builder.setNegativeButton(org.getString(R.string.yes),
				deleteConfirmListener);
		builder.setCancelable(false);
		builder.create().show();

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
