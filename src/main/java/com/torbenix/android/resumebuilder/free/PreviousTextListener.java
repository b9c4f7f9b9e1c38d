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
        owner.org.savedCount--;
        if (owner.org.savedCount < 0)
            owner.org.savedCount = 11;
        monthText.setText(months[owner.org.savedCount]);
    }

}
