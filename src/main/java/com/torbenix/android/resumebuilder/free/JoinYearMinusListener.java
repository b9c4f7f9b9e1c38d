package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

/**
 * Subtracts one from the year and redisplays it. Nothing here limits how low it can go.
 */
class JoinYearMinusListener implements View.OnClickListener {
	
		JoinYearMinusListener(JoinDatePickerFocusListener owner_ref, 
								  EditText countText_ref){
			this.owner = owner_ref;
			this.countText = countText_ref;
		}
		
		final JoinDatePickerFocusListener owner;
		
		private final EditText countText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear--;
			countText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
