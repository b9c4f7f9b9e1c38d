/*
 * Increments the activity's pickerYear on each year-plus click and redisplays it in the dialog's
 * year field. The shown code places no upper limit on the year.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class StartYearPlusListener implements View.OnClickListener {
    final StartDateFocusListener owner;
    private final EditText yearField;
    StartYearPlusListener(StartDateFocusListener owner, EditText yearField){
        this.owner=owner;
        this.yearField=yearField;
    }
    @Override
    public void onClick(View v) {
        owner.activity.pickerYear++;
        yearField.setText(String.valueOf(owner.activity.pickerYear));
    }
}
