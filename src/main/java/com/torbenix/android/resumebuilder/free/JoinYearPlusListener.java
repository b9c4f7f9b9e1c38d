package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

/**
 * Adds one to the year and redisplays it. The value has no upper bound.
 */
class JoinYearPlusListener implements View.OnClickListener {
	
		JoinYearPlusListener(JoinDatePickerFocusListener owner_ref, 
								  EditText countText_ref){
			this.owner = owner_ref;
			this.countText = countText_ref;
		}
		
		final JoinDatePickerFocusListener owner;
		
		private final EditText countText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear++;
			countText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
