package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

/**
 * Subtracts one from the shared year and shows it. No lower limit is applied.
 */
class JoinClickYearMinusListener implements View.OnClickListener {
	
		JoinClickYearMinusListener(JoinDatePickerClickListener owner_ref, 
								  EditText countText_ref){
			this.owner = owner_ref;
			this.countText = countText_ref;
		}
		
		final JoinDatePickerClickListener owner;
		
		private final EditText countText;
		
		@Override
		public void onClick(View v) {
			owner.org.selectedYear--;
			countText.setText(String.valueOf(owner.org.selectedYear));
		}

	}
