/*
 * Builds and shows the start-date month/year picker each time the start-date field is clicked,
 * with the two option buttons relabelled in code. Each click inflates R.layout.dialog1 into a
 * fresh dialog, resets the activity's pickerMonth and pickerYear to today, and attaches the
 * StartClick* listeners. The step listeners change that shared state. The none, present and set
 * listeners write pendingText and joinDateEdit on the activity and then dismiss the dialog.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens the month/year picker on every click of the start-date field. The picker state is stored on
 * the activity.
 */
class StartDateClickListener implements View.OnClickListener {
    /**
     * Holds pickerMonth, pickerYear, pendingText and joinDateEdit; every StartClick* listener
     * reaches them as owner.activity.
     */
    final ADD_Experience activity;

    StartDateClickListener(ADD_Experience activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The order must match Calendar.MONTH (January is 0), since pickerMonth indexes this
        // array.
        final String[] monthsArray = {activity.getString(R.string.jan), activity.getString(R.string.feb), activity.getString(R.string.march), activity.getString(R.string.april), activity.getString(R.string.may), activity.getString(R.string.june), activity.getString(R.string.july), activity.getString(R.string.aug), activity.getString(R.string.sep), activity.getString(R.string.oct), activity.getString(R.string.nov), activity.getString(R.string.dec)};
        // Calendar.getInstance uses the device's default time zone, so the starting month and year
        // are the local date.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        // A new dialog is made on every click, so listeners from an earlier dialog stay attached
        // to that dialog only.
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog1);
        // the "present" button is relabelled to offer "None" and the "none" button to offer "Present"
        Button none = (Button) dialog.findViewById(R.id.present);
        none.setText("None");
        Button present = (Button) dialog.findViewById(R.id.none);
        present.setText("Present");
        Button set = (Button) dialog.findViewById(R.id.set);
        Button mPlus = (Button) dialog.findViewById(R.id.monthplus);
        Button mMinus = (Button) dialog.findViewById(R.id.monthminus);
        Button yPlus = (Button) dialog.findViewById(R.id.yearplus);
        Button yMinus = (Button) dialog.findViewById(R.id.yearminus);
        final EditText monthField = (EditText) dialog.findViewById(R.id.monthdisplay);
        final EditText yearField = (EditText) dialog.findViewById(R.id.yeardisplay);
         // Every click resets the picker to the current month and year. In March, pickerMonth
         // becomes 2.
         activity.pickerYear=year;
        activity.pickerMonth=currentMonth;
        yearField.setText(String.valueOf(activity.pickerYear));
        monthField.setText(monthsArray[activity.pickerMonth]);
        // Large screens get a fixed window 400 pixels wide with height following the content.
        // Smaller screens keep the layout's own size.
        if (ADD_Experience.isLargeScreen(activity.getApplicationContext())) {
            dialog.getWindow().setLayout(400, LayoutParams.WRAP_CONTENT);
        }

        // Passing this as owner lets each listener read and update the shared picker fields
        // through owner.activity.
        none.setOnClickListener(new StartClickNoneOptionListener(this, dialog));
        dialog.show();

        present.setOnClickListener(new StartClickPresentOptionListener(this, dialog));
        dialog.show();
        // The set listener and the month step listeners share monthsArray, so the name shown while
        // stepping is the same string that gets written to the field.
        set.setOnClickListener(new StartClickSetDateListener(this, monthsArray, dialog));
        dialog.show();
        mPlus.setOnClickListener(new StartClickMonthPlusListener(this, monthField, monthsArray));
        mMinus.setOnClickListener(new StartClickMonthMinusListener(this, monthField, monthsArray));
        yPlus.setOnClickListener(new StartClickYearPlusListener(this, yearField));
        dialog.show();
        yMinus.setOnClickListener(new StartClickYearMinusListener(this, yearField));
        dialog.show();
    }
}
