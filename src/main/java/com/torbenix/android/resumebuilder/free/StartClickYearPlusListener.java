/*
 * Raises the activity's pickerYear by one on each year-plus click and shows the new value in the
 * dialog's year field. The shown code places no upper bound on the year.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class StartClickYearPlusListener implements View.OnClickListener{
    final StartDateClickListener owner;
    private final EditText yearField;

    StartClickYearPlusListener(StartDateClickListener owner, EditText yearField){
        this.owner=owner;
        this.yearField=yearField;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pickerYear++;
        yearField.setText(String
                .valueOf(owner.activity.pickerYear));
    }
}
