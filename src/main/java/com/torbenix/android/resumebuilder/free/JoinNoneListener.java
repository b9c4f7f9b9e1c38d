/*
 * Handles the button labelled "None" in the focus-opened join picker. It writes R.string.none to
 * pendingText and joinDateEdit, then closes the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class JoinNoneListener implements View.OnClickListener {
	
	
		private final Dialog dialog;

		JoinNoneListener(JoinDatePickerFocusListener owner, 
								  Dialog dialog){
			this.owner = owner;
			this.dialog = dialog;
		}
		
		final JoinDatePickerFocusListener owner;

		@Override
		public void onClick(View v) {
			owner.org.pendingText = owner.org.getString(R.string.none);
			owner.org.joinDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
