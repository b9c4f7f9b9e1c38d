/*
 * Closes the activity's shared dialog, reached through the item-click listener that built it,
 * without saving the edit.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class CancelDescriptionClickListener implements View.OnClickListener {
	final DescriptionItemClickListener listener;

	CancelDescriptionClickListener(DescriptionItemClickListener listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		listener.activity.dialog.dismiss();
		}

}
