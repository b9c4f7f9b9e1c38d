/*
 * Handles the button labelled "Present" in the focus-opened join picker. It writes
 * R.string.present to pendingText and joinDateEdit, then closes the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class JoinPresentListener implements View.OnClickListener {
	
		JoinPresentListener(JoinDatePickerFocusListener owner, 
								  Dialog dialog){
			this.owner = owner;
			this.dialog = dialog;
		}
		
		final JoinDatePickerFocusListener owner;
		
		private final Dialog dialog;

		@Override
		public void onClick(View v) {
			owner.org.pendingText = owner.org.getString(R.string.present);
			owner.org.joinDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
