/*
 * Opens a month-and-year picker with layout dialog2 when the leave date field gains focus. The
 * picker is seeded with today's month and year. Its none and set buttons get LeaveNoneListener and
 * LeaveSetListener, which write into leaveDateEdit and dismiss the dialog. The appear and step
 * buttons get other listeners that are built with this owner and the dialog or display fields. The
 * selection is held in the activity's selectedMonth and selectedYear, the same fields the join
 * pickers use.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.Calendar;

class LeaveDatePickerFocusListener implements View.OnFocusChangeListener{

	LeaveDatePickerFocusListener(Save_educationActivity org) {
		this.org = org;
	}
	
	final Save_educationActivity org;
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {

		// Only gaining focus opens the picker. Losing focus does nothing.
		if (hasFocus) {
			// The order must follow Calendar.MONTH, with 0 for January, since selectedMonth indexes
			// this array directly.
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
					org.getString(R.string.dec) };

			Calendar currentDate = Calendar.getInstance();
			int year = currentDate.get(Calendar.YEAR);
			int month = currentDate.get(Calendar.MONTH);

			final Dialog dialog = new Dialog(org);
			// The title feature is dropped before setContentView, as the dialog requires, and the
			// views are then looked up from dialog2.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog2);

			Button none = (Button) dialog.findViewById(R.id.none);
			Button set = (Button) dialog.findViewById(R.id.set);
			Button appear = (Button) dialog.findViewById(R.id.appear);
			Button next = (Button) dialog.findViewById(R.id.monthplus);
			Button previous = (Button) dialog.findViewById(R.id.monthminus);
			Button increment = (Button) dialog.findViewById(R.id.yearplus);
			Button decrement = (Button) dialog.findViewById(R.id.yearminus);
			final EditText monthText = (EditText) dialog
					.findViewById(R.id.monthdisplay);
			final EditText yearText = (EditText) dialog
					.findViewById(R.id.yeardisplay);

			// These activity fields are shared with the join pickers, so opening this picker
			// overwrites any selection left there.
			org.selectedYear = year;
			org.selectedMonth = month;
			yearText.setText(String.valueOf(org.selectedYear));
			monthText.setText(months[org.selectedMonth]);

			boolean largeScreen = ADD_Experience.isLargeScreen(org.getApplicationContext());
			// On large screens the width is fixed at 400 pixels and the height wraps the content.
			if (largeScreen) {
				dialog.getWindow().setLayout(400, LayoutParams.WRAP_CONTENT);

			}

			none.setOnClickListener(new LeaveNoneListener(this, dialog));
			dialog.show();

			set.setOnClickListener(new LeaveSetListener(this, months, dialog));
			dialog.show();

			appear.setOnClickListener(new ResetTextListener(this, dialog));
			dialog.show();

			// The month buttons share monthText and months, and the year buttons share yearText,
			// with the views the seeding above filled in.
			next.setOnClickListener(new NextTextListener(this, monthText,
					months));
			previous.setOnClickListener(new PreviousTextListener(this,
					monthText, months));
			increment.setOnClickListener(new IncrementCountListener(this,
					yearText));
			dialog.show();
			decrement.setOnClickListener(new DecrementCountListener(this,
					yearText));
			dialog.show();

		

		}
	}


}
