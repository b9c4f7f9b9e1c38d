/*
 * Opens a month-and-year picker dialog when the join date field is clicked. The picker uses layout
 * dialog1 and is seeded with today's month and year. Its buttons get the JoinClick listeners,
 * which all work through the activity's selectedMonth, selectedYear and pendingText fields. The
 * step buttons change only the selection shown in the dialog. The None, Present and set buttons
 * write the result into joinDateEdit and dismiss the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.Calendar;

class JoinDatePickerClickListener implements View.OnClickListener{
	
	JoinDatePickerClickListener(Save_educationActivity org) {
		this.org = org;
	}
	
	final Save_educationActivity org;

	@Override
	public void onClick(View v) {
		// Ordered January first, because the 0-based Calendar.MONTH value stored in selectedMonth is
		// the array index.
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

		// The current year and month come from the default calendar. Calendar.MONTH is 0 for
		// January, which matches the months array.
		Calendar currentDate = Calendar.getInstance();
		int year = currentDate.get(Calendar.YEAR);
		int month = currentDate.get(Calendar.MONTH);

		final Dialog dialog = new Dialog(org);
		// The no-title feature must be requested before setContentView, which is also needed
		// before any findViewById on the dialog can find the buttons.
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

		// Resets the shared state to today on every open: selectedYear is the year, selectedMonth the
		// month index 0..11.
		org.selectedYear = year;
		org.selectedMonth = month;
		yearText.setText(String.valueOf(org.selectedYear));
		monthText.setText(months[org.selectedMonth]);

		// On large screens the dialog width is fixed at 400 pixels and the height wraps the
		// content. Other screens keep the default size.
		boolean largeScreen = ADD_Experience.isLargeScreen(org.getApplicationContext());
		if (largeScreen) {
			dialog.getWindow().setLayout(400, LayoutParams.WRAP_CONTENT);

		}

		present.setOnClickListener(new JoinClickNoneListener(this,dialog));
		dialog.show();

		none.setOnClickListener(new JoinClickPresentListener(this,dialog));
		dialog.show();

		// The set button gets the same months array that the month buttons display, so the
		// committed name matches the one shown.
		set.setOnClickListener(new JoinClickSetListener(this,months,dialog));
		dialog.show();

		// The month buttons share monthText and months, and they change only org.selectedMonth and
		// the text shown.
		next.setOnClickListener(new JoinClickMonthPlusListener(this,monthText,months));
		previous.setOnClickListener(new JoinClickMonthMinusListener(this,
				monthText,months));
		// The year buttons update yearText, while the value itself lives in org.selectedYear.
		increment.setOnClickListener(new JoinClickYearPlusListener(this,
				yearText));
		dialog.show();
		decrement.setOnClickListener(new JoinClickYearMinusListener(this,
				yearText));
		dialog.show();

		
	}

}
