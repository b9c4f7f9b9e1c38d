/*
 * The set button for the join picker opened on focus. It builds the text from the shared
 * selection, writes it to joinDateEdit and dismisses the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;

/**
 * Commits "month year". For example, selectedMonth 0 gives months[0], a space, then selectedYear's
 * digits.
 */
class JoinSetListener implements View.OnClickListener {
	
		JoinSetListener(JoinDatePickerFocusListener owner, 
								  String months[], Dialog dialog){
			this.owner = owner;
			this.months = months;
			this.dialog = dialog;
		}
		
		final JoinDatePickerFocusListener owner;
		
		private final String months[];
		private final Dialog dialog;
		
		@Override
		public void onClick(View v) {
		    // Indexing months needs selectedMonth to be in 0..11. The picker seeds it from
		    // Calendar.MONTH, and the step listeners wrap it to stay in that range.
		    owner.org.pendingText = months[owner.org.selectedMonth] + " " + owner.org.selectedYear;
			owner.org.joinDateEdit.setText(owner.org.pendingText);
			dialog.dismiss();
		}

	}
