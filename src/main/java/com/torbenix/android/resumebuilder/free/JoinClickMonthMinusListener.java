/*
 * A month-down button for the join-date picker opened by click. It steps the shared selectedMonth
 * back by one, wrapping around, and shows that month's name.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinClickMonthMinusListener implements View.OnClickListener {

		JoinClickMonthMinusListener(JoinDatePickerClickListener owner, 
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
		    owner.org.selectedMonth--;
			// Wraps backward past January. For example, 0 becomes -1, which is reset to 11 and
			// shows months[11].
			if (owner.org.selectedMonth < 0) {

				owner.org.selectedMonth = 11;

			}
			monthText.setText(months[owner.org.selectedMonth]);
		}

	}
