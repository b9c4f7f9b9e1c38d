/*
 * Raises the shared selectedYear by one and shows the new year in the picker. The code sets no
 * upper limit.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class JoinClickYearPlusListener implements View.OnClickListener {
	
		JoinClickYearPlusListener(JoinDatePickerClickListener owner, 
								  EditText yearText){
			this.owner = owner;
			this.yearText = yearText;
		}
		
		final JoinDatePickerClickListener owner;
		
		private final EditText yearText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear++;
			yearText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
