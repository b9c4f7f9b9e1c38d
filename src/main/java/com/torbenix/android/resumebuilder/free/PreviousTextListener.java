/*
 * Button handler for the leave-date picker that moves the shared selected month back and shows its
 * name in the month field.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class PreviousTextListener implements View.OnClickListener {
    final LeaveDatePickerFocusListener owner;

    private final EditText monthText;
    private final String[] months;

    PreviousTextListener(LeaveDatePickerFocusListener owner, EditText monthText, String[] months) {
        this.owner = owner;
        this.monthText = monthText;
        this.months = months;
    }

    public void onClick(View view) {
        owner.org.selectedMonth--;
        // Going back from January (0) wraps to December (11), so months must hold at least 12
        // names.
        if (owner.org.selectedMonth < 0)
            owner.org.selectedMonth = 11;
        monthText.setText(months[owner.org.selectedMonth]);
    }

}
