package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens the month/year picker (layout dialog1) when the join-date field gains focus. The result is
 * written to joinDateEdit.
 */
class JoinDatePickerFocusListener implements View.OnFocusChangeListener{
	
	JoinDatePickerFocusListener(Save_educationActivity org) {
		this.org = org;
	}
	
	final Save_educationActivity org;

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Only gaining focus opens the picker. Losing focus does nothing.
		if (hasFocus) {
			// January must come first, because selectedMonth takes 0-based Calendar.MONTH values and
			// indexes this array directly.
			final String months[] = { 
					
						org.getString(R.string.jan),
						org.getString(R.string.feb),
						org.getString(R.string.march),
						org.getString(R.string.april),
						org.getString(R.string.may),
						org.getString(R.string.june),
						org.getString(R.string.july),
						org.getString(R.string.aug),
						org.getString(R.string.sep),
						org.getString(R.string.oct),
						org.getString(R.string.nov),
						org.getString(R.string.dec) 
					};

			Calendar currentDate = Calendar.getInstance();
			int year = currentDate.get(Calendar.YEAR);
			int month = currentDate.get(Calendar.MONTH);

			final Dialog dialog = new Dialog(org);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog1);
			// the "present" button is labelled "None" and the "none" button "Present"
			Button present = (Button) dialog.findViewById(R.id.present);
			present.setText("None");
			Button none = (Button) dialog.findViewById(R.id.none);
			none.setText("Present");
			Button set = (Button) dialog.findViewById(R.id.set);
			Button next = (Button) dialog.findViewById(R.id.monthplus);
			Button previous = (Button) dialog.findViewById(R.id.monthminus);
			Button increment = (Button) dialog.findViewById(R.id.yearplus);
			Button decrement = (Button) dialog.findViewById(R.id.yearminus);
			final EditText monthText = (EditText) dialog
					.findViewById(R.id.monthdisplay);
			final EditText yearText = (EditText) dialog
					.findViewById(R.id.yeardisplay);

			// Picker state lives on the activity: selectedYear is the year and selectedMonth the
			// month index 0..11. Both are reset to today each time the picker opens.
			org.selectedYear = year;
			org.selectedMonth = month;
			yearText.setText(String.valueOf(org.selectedYear));
			monthText.setText(months[org.selectedMonth]);

			// On large screens the dialog width is fixed at 400 pixels. Otherwise the layout's own
			// width is kept.
			boolean largeScreen = ADD_Experience.isLargeScreen(org.getApplicationContext());
			if (largeScreen) {
				dialog.getWindow().setLayout(400, LayoutParams.WRAP_CONTENT);

			}

			// Every button listener reads and writes org.selectedYear and org.selectedMonth, so the
			// displayed text and the committed value stay in step.
			present.setOnClickListener(new JoinNoneListener(this, dialog));
			dialog.show();

			none.setOnClickListener(new JoinPresentListener(this, dialog));
			dialog.show();

			set.setOnClickListener(new JoinSetListener(this, months, dialog));
			dialog.show();

			next.setOnClickListener(new JoinMonthPlusListener(this, monthText,
					months));
			previous.setOnClickListener(new JoinMonthMinusListener(this,
					monthText, months));
			increment.setOnClickListener(new JoinYearPlusListener(this,
					yearText));
			dialog.show();
			decrement.setOnClickListener(new JoinYearMinusListener(this,
					yearText));
			dialog.show();

			

		}
	}

}
