/*
 * Handles the button labelled "Present" in the click-opened join picker. It stores
 * R.string.present in pendingText and joinDateEdit, then closes the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

class JoinClickPresentListener implements View.OnClickListener {
	
		JoinClickPresentListener(JoinDatePickerClickListener owner, 
								  Dialog dialog){
			this.owner = owner;
			this.dialog = dialog;
		}
		
		final JoinDatePickerClickListener owner;
		
		private final Dialog dialog;

		@Override
		public void onClick(View v) {
			owner.org.pendingText = owner.org.getString(R.string.present);
			owner.org.joinDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
