/*
 * Lowers the shared selectedYear by one and shows the new year in the picker. The code sets no
 * lower limit.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinClickYearMinusListener implements View.OnClickListener {
	
		JoinClickYearMinusListener(JoinDatePickerClickListener owner, 
								  EditText yearText){
			this.owner = owner;
			this.yearText = yearText;
		}
		
		final JoinDatePickerClickListener owner;
		
		private final EditText yearText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear--;
			yearText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
