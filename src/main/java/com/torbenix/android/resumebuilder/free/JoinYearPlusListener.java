/*
 * Increments the shared selectedYear for the focus-opened join picker and shows the new value.
 * There is no upper bound.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinYearPlusListener implements View.OnClickListener {
	
		JoinYearPlusListener(JoinDatePickerFocusListener owner, 
								  EditText yearText){
			this.owner = owner;
			this.yearText = yearText;
		}
		
		final JoinDatePickerFocusListener owner;
		
		private final EditText yearText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear++;
			yearText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
