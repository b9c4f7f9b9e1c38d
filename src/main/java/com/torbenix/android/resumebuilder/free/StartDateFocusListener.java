/*
 * Opens the start-date month/year picker each time the start-date field gains focus, with the two
 * option buttons relabelled in code. Each focus gain inflates R.layout.dialog1 into a new dialog,
 * resets the activity's pickerMonth and pickerYear to today, and attaches the Start* listeners.
 * The step listeners change that shared state. The none, present and set listeners write
 * pendingText and joinDateEdit on the activity and dismiss the dialog. Losing focus does nothing.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.Calendar;

class StartDateFocusListener implements View.OnFocusChangeListener {
    /**
     * Holds the picker fields, pendingText and joinDateEdit; every Start* listener reaches them as
     * owner.activity.
     */
    final ADD_Experience activity;

    StartDateFocusListener(ADD_Experience activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a gain of focus opens the dialog. The callback made when focus leaves is ignored.
        if (hasFocus) {
            // The order must follow Calendar.MONTH, which counts January as 0, because pickerMonth
            // indexes this array directly.
            final String[] monthsArray = {activity.getString(R.string.jan), activity.getString(R.string.feb), activity.getString(R.string.march), activity.getString(R.string.april), activity.getString(R.string.may), activity.getString(R.string.june), activity.getString(R.string.july), activity.getString(R.string.aug), activity.getString(R.string.sep), activity.getString(R.string.oct), activity.getString(R.string.nov), activity.getString(R.string.dec)};
            // Calendar.getInstance uses the device's default time zone, so the picker opens on the
            // local month and year.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            // A new Dialog is created on every focus gain, and listeners stay bound to the dialog
            // they were attached to.
            final Dialog dialog = new Dialog(activity);
            // Has to precede setContentView, because Android refuses a window feature request once
            // content exists.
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
            // Each opening resets the picker to the current month and year, so earlier stepping is
            // lost. In March, for example, pickerMonth becomes 2.
            activity.pickerYear=year;
            activity.pickerMonth=currentMonth;
            yearField.setText(String.valueOf(activity.pickerYear));
            monthField.setText(monthsArray[activity.pickerMonth]);
            // On large screens the window is set to 400 pixels wide and content height. Other
            // screens keep the layout's size.
            if (ADD_Experience.isLargeScreen(activity.getApplicationContext())) {
                dialog.getWindow().setLayout(400, LayoutParams.WRAP_CONTENT);
            }

            // Passing this as owner lets each listener update the shared picker fields through
            // owner.activity.
            none.setOnClickListener(new StartNoneOptionListener(this, dialog));
            dialog.show();

            present.setOnClickListener(new StartPresentOptionListener(this, dialog));
            dialog.show();
            // The set listener uses the same monthsArray as the month step listeners, so the
            // written name matches the one displayed.
            set.setOnClickListener(new StartSetDateListener(this, monthsArray, dialog));
            dialog.show();
            mPlus.setOnClickListener(new StartMonthPlusListener(this, monthField, monthsArray));
            mMinus.setOnClickListener(new StartMonthMinusListener(this, monthField, monthsArray));
            yPlus.setOnClickListener(new StartYearPlusListener(this, yearField));
            dialog.show();
            yMinus.setOnClickListener(new StartYearMinusListener(this, yearField));
            dialog.show();
        }
    }
}
