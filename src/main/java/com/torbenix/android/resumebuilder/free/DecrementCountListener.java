/*
 * Button handler for the leave-date picker that lowers the shared selected year by one and shows
 * the new value in the year field.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class DecrementCountListener implements View.OnClickListener {

    private final EditText yearText;
    final LeaveDatePickerFocusListener owner;

    DecrementCountListener(LeaveDatePickerFocusListener owner, EditText yearText) {
        this.owner = owner;
        this.yearText = yearText;
    }

    public void onClick(View view) {
        owner.org.selectedYear--;
        yearText.setText(String.valueOf(owner.org.selectedYear));
    }

}
