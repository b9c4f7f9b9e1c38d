/*
 * Decrements the shared selectedYear for the focus-opened join picker and shows the new value.
 * There is no lower bound.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinYearMinusListener implements View.OnClickListener {
	
		JoinYearMinusListener(JoinDatePickerFocusListener owner, 
								  EditText yearText){
			this.owner = owner;
			this.yearText = yearText;
		}
		
		final JoinDatePickerFocusListener owner;
		
		private final EditText yearText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear--;
			yearText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
