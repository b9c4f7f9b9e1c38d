/*
 * A month-up button for the join-date picker opened by click. It steps the shared selectedMonth
 * forward, wrapping around, and shows that month's name.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinClickMonthPlusListener implements View.OnClickListener {
	
		JoinClickMonthPlusListener(JoinDatePickerClickListener owner, 
								  EditText monthText, String months[]){
			this.owner = owner;
			this.monthText = monthText;
			this.months = months;
		}
		
		final JoinDatePickerClickListener owner;
		private final EditText monthText;
		private final String months[];

		@Override
		public void onClick(View v) {
			owner.org.selectedMonth++;
			// Wraps forward past December. For example, 11 becomes 12, which is reset to 0 and
			// shows months[0].
			if (owner.org.selectedMonth == 12) {

				owner.org.selectedMonth = 0;

			}
			monthText.setText(months[owner.org.selectedMonth]);
		}

	}
