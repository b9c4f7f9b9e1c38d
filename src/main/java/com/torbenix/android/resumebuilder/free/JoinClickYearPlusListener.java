package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

/**
 * Adds one to the shared year and shows it. No upper limit is applied.
 */
class JoinClickYearPlusListener implements View.OnClickListener {
	
		JoinClickYearPlusListener(JoinDatePickerClickListener owner_ref, 
								  EditText countText_ref){
			this.owner = owner_ref;
			this.countText = countText_ref;
		}
		
		final JoinDatePickerClickListener owner;
		
		private final EditText countText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear++;
			countText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
