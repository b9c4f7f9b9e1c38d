/*
 * A month-up button for the focus-opened join picker. It increments the shared selectedMonth,
 * wrapping around, and displays that month's name.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinMonthPlusListener implements View.OnClickListener {
	
		JoinMonthPlusListener(JoinDatePickerFocusListener owner, 
								  EditText monthText, String months[]){
			this.owner = owner;
			this.monthText = monthText;
			this.months = months;
		}
		
		final JoinDatePickerFocusListener owner;
		private final EditText monthText;
		private final String months[];

		@Override
		public void onClick(View v) {
			owner.org.selectedMonth++;
			// Keeps the index in 0..11. For example, stepping on from 11 gives 12, which becomes
			// 0.
			if (owner.org.selectedMonth == 12) {

				owner.org.selectedMonth = 0;

			}
			monthText.setText(months[owner.org.selectedMonth]);
		}

	}
