/*
 * Shows a custom dialog for choosing a month and year, or a fixed none or appear value, for the
 * education screen. Each open resets the activity's shared selectedMonth and selectedYear to the
 * current month and year. It then wires one listener per button, handing each the dialog, the
 * month-name array or the display field it needs. The step buttons change only the shared fields
 * and the displayed text. Nothing reaches the activity's leaveDateEdit until Set, None or Appear
 * is pressed.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.Calendar;

/**
 * Opens a custom month/year dialog. The activity's selectedYear holds the year and selectedMonth
 * holds the zero-based month; all button listeners share them.
 */
class MonthYearPickerListener implements View.OnClickListener {
    final Save_educationActivity activity;

    MonthYearPickerListener(Save_educationActivity educationActivity) {
        this.activity = educationActivity;
    }

    @Override
    public void onClick(View v) {
        // Positions 0 to 11 line up with Calendar.MONTH's zero-based values, so selectedMonth
        // indexes this array directly. The same array goes to the step and Set listeners.
        final String[] months=new String[]{activity.getString(R.string.jan),activity.getString(R.string.feb),activity.getString(R.string.march),activity.getString(R.string.april),activity.getString(R.string.may),activity.getString(R.string.june),activity.getString(R.string.july),activity.getString(R.string.aug),activity.getString(R.string.sep),activity.getString(R.string.oct),activity.getString(R.string.nov),activity.getString(R.string.dec)};
		/*Save Current date and month*/
        Calendar thisTime = Calendar.getInstance();
        int year = thisTime.get(Calendar.YEAR);
        int monthOfYear = thisTime.get(Calendar.MONTH);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog2);
        Button noneButton = (Button) dialog.findViewById(R.id.none);
        Button setButton = (Button) dialog.findViewById(R.id.set);
        Button appearButton = (Button) dialog.findViewById(R.id.appear);
        Button nextMonth = (Button) dialog.findViewById(R.id.monthplus);
        Button prevMonth = (Button) dialog.findViewById(R.id.monthminus);
        Button nextYear = (Button) dialog.findViewById(R.id.yearplus);
        Button prevYear = (Button) dialog.findViewById(R.id.yearminus);
        final EditText monthDisplay = (EditText) dialog.findViewById(R.id.monthdisplay);
        final EditText yearDisplay = (EditText) dialog.findViewById(R.id.yeardisplay);
        // Any stepping from an earlier opening is discarded here.
        activity.selectedYear = year;
        activity.selectedMonth = monthOfYear;
        yearDisplay.setText(String.valueOf(activity.selectedYear));
        monthDisplay.setText(months[activity.selectedMonth]);
        // On large screens the window is fixed at 400 pixels wide with content height; otherwise
        // the dialog keeps its default layout.
        boolean largeScreen = ADD_Experience.isLargeScreen(activity.getApplicationContext());
        if (largeScreen)
            dialog.getWindow().setLayout(400,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        // None, Appear and Set each write text into leaveDateEdit and dismiss the dialog. The four
        // step buttons below leave the dialog open.
        noneButton.setOnClickListener(new PickerNoneListener(this, dialog));
        dialog.show();
        appearButton.setOnClickListener(new PickerAppearListener(this, dialog));
        dialog.show();
        setButton.setOnClickListener(new PickerSetListener(this, months, dialog));
        dialog.show();
        nextMonth.setOnClickListener(new PickerMonthNextListener(this, monthDisplay, months));
        prevMonth.setOnClickListener(new PickerMonthPrevListener(this, monthDisplay, months));
        nextYear.setOnClickListener(new PickerYearNextListener(this, yearDisplay));
        dialog.show();

        prevYear.setOnClickListener(new PickerYearPrevListener(this, yearDisplay));
        dialog.show();
    }
}
