package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

/**
 * Commits "month year" into joinDateEdit. For example, selectedMonth 11 gives months[11], a space,
 * then selectedYear's digits.
 */
class JoinClickSetListener implements View.OnClickListener {
	
		JoinClickSetListener(JoinDatePickerClickListener owner, 
								  String months[], Dialog dialog){
			this.owner = owner;
			this.months = months;
			this.dialog = dialog;
		}
		
		final JoinDatePickerClickListener owner;
		
		private final String months[];
		private final Dialog dialog;
		
		@Override
		public void onClick(View v) {
		    // pendingText is stored on the activity as well as shown.
		    owner.org.pendingText = months[owner.org.selectedMonth] + " " + owner.org.selectedYear;
			owner.org.joinDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
