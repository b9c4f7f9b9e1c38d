/*
 * A month-down button for the focus-opened join picker. It decrements the shared selectedMonth,
 * wrapping around, and displays that month's name.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinMonthMinusListener implements View.OnClickListener {

		JoinMonthMinusListener(JoinDatePickerFocusListener owner, 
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
		    owner.org.selectedMonth--;
			// Keeps the index in 0..11. For example, stepping back from 0 gives -1, which becomes
			// 11.
			if (owner.org.selectedMonth < 0) {

				owner.org.selectedMonth = 11;

			}
			monthText.setText(months[owner.org.selectedMonth]);
		}

	}
