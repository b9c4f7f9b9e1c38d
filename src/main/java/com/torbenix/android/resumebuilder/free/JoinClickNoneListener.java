/*
 * Handles the button labelled "None" in the click-opened join picker. It stores R.string.none in
 * pendingText and joinDateEdit, then dismisses the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class JoinClickNoneListener	 implements View.OnClickListener {
	
	
		private final Dialog dialog;

		JoinClickNoneListener(JoinDatePickerClickListener owner, 
								  Dialog dialog){
			this.owner = owner;
			this.dialog = dialog;
		}
		
		final JoinDatePickerClickListener owner;

		@Override
		public void onClick(View v) {
			owner.org.pendingText = owner.org.getString(R.string.none);
			owner.org.joinDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
