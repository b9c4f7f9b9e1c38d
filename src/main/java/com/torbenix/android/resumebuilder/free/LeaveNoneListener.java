/*
 * Handles the leave picker's none button. It writes R.string.none to pendingText and
 * leaveDateEdit, then dismisses the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class LeaveNoneListener implements View.OnClickListener {

		LeaveNoneListener(LeaveDatePickerFocusListener owner, 
								  Dialog dialog){
			this.owner = owner;
			this.dialog = dialog;
		}
		
		final LeaveDatePickerFocusListener owner;
		private final Dialog dialog;

		@Override
		public void onClick(View v) {
			
			owner.org.pendingText = owner.org.getString(R.string.none);
			owner.org.leaveDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
