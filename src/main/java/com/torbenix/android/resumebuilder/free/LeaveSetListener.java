package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

/**
 * Commits "month year" into leaveDateEdit. For example, selectedMonth 11 gives months[11], a space,
 * then selectedYear's digits.
 */
class LeaveSetListener implements View.OnClickListener {
	
		LeaveSetListener(LeaveDatePickerFocusListener owner, 
								  String months[], Dialog dialog){
			this.owner = owner;
			this.months = months;
			this.dialog = dialog;
		}
		
		final LeaveDatePickerFocusListener owner;
		
		private final String months[];
		private final Dialog dialog;
		
		@Override
		public void onClick(View v) {

		    
		    owner.org.pendingText = months[owner.org.selectedMonth] + " " + owner.org.selectedYear;

			owner.org.leaveDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
