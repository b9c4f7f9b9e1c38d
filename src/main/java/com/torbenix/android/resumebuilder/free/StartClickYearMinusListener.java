/*
 * Lowers the activity's pickerYear by one on each year-minus click and shows the new value in the
 * dialog's year field. The shown code places no lower bound on the year.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class StartClickYearMinusListener implements View.OnClickListener{
    final StartDateClickListener owner;
    private final EditText yearField;

    StartClickYearMinusListener(StartDateClickListener owner, EditText yearField){
        this.owner=owner;
        this.yearField=yearField;
    }
    @Override
    public void onClick(View v) {
        owner.activity.pickerYear--;
        yearField.setText(String
                .valueOf(owner.activity.pickerYear));
    }
}
