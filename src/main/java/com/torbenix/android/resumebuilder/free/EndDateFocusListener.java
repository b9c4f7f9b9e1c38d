/*
 * Opens a month/year picker dialog each time the end-date field gains focus, starting it at the
 * device's current month and year. The picker state lives in the activity's pickerMonth and
 * pickerYear fields, which the dialog's EndFocus* button listeners share through this instance.
 * The month and step listeners also receive the display fields and the month-name array. Losing
 * focus does nothing.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.Calendar;

class EndDateFocusListener implements View.OnFocusChangeListener {
    /**
     * The activity that holds the picker state and string resources; each EndFocus* listener
     * reaches it through this field.
     */
    final ADD_Experience activity;

    EndDateFocusListener(ADD_Experience activity) {
        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a gain of focus opens a dialog. The call made when focus leaves is ignored, so each
        // new focus entry builds a fresh dialog.
        if (hasFocus) {
            // The order must follow Calendar.MONTH, where January is 0, because pickerMonth
            // indexes this array.
            final String[] monthsArray = {activity.getString(R.string.jan), activity.getString(R.string.feb), activity.getString(R.string.march), activity.getString(R.string.april), activity.getString(R.string.may), activity.getString(R.string.june), activity.getString(R.string.july), activity.getString(R.string.aug), activity.getString(R.string.sep), activity.getString(R.string.oct), activity.getString(R.string.nov), activity.getString(R.string.dec)};
            final Calendar c = Calendar.getInstance();
            // Calendar.getInstance uses the device's default time zone, so the starting month and
            // year are the local date.
            int year = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            // A new Dialog is created on each focus gain. Listeners attached to an earlier dialog
            // stay bound to that dialog only.
            final Dialog dialog = new Dialog(activity);
            // Must run before setContentView, because Android rejects a window feature request
            // once content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog1);
            Button none = (Button) dialog.findViewById(R.id.present);
            Button present = (Button) dialog.findViewById(R.id.none);
            Button set = (Button) dialog.findViewById(R.id.set);
            Button mPlus = (Button) dialog.findViewById(R.id.monthplus);
            Button mMinus = (Button) dialog.findViewById(R.id.monthminus);
            Button yPlus = (Button) dialog.findViewById(R.id.yearplus);
            Button yMinus = (Button) dialog.findViewById(R.id.yearminus);
            final EditText monthField = (EditText) dialog.findViewById(R.id.monthdisplay);
            final EditText yearField = (EditText) dialog.findViewById(R.id.yeardisplay);
            // Each opening resets the picker to the current month and year, discarding earlier
            // steps. In March, pickerMonth becomes 2.
            activity.pickerYear=year;
            activity.pickerMonth=currentMonth;
            yearField.setText(String.valueOf(activity.pickerYear));
            monthField.setText(monthsArray[activity.pickerMonth]);
            // On large screens the window is fixed at 400 pixels wide and its height follows the
            // content. Other screens keep the layout's own size.
            if (ADD_Experience.isLargeScreen(activity.getApplicationContext())) {
                dialog.getWindow().setLayout(400, LayoutParams.WRAP_CONTENT);
            }

            // Each listener gets this instance as its owner, which gives it access to the shared
            // picker fields on the activity.
            none.setOnClickListener(new EndFocusNoneOptionListener(this, dialog));
            dialog.show();

            present.setOnClickListener(new EndFocusPresentOptionListener(this, dialog));
            dialog.show();
            // The set listener and the month step listeners receive the same monthsArray instance
            // that filled the month field.
            set.setOnClickListener(new EndFocusSetDateListener(this, monthsArray, dialog));
            dialog.show();
            mPlus.setOnClickListener(new EndFocusMonthPlusListener(this, monthField, monthsArray));
            mMinus.setOnClickListener(new EndFocusMonthMinusListener(this, monthField, monthsArray));
            yPlus.setOnClickListener(new EndFocusYearPlusListener(this, yearField));
            dialog.show();
            yMinus.setOnClickListener(new EndFocusYearMinusListener(this, yearField));
            dialog.show();
        } }
}
