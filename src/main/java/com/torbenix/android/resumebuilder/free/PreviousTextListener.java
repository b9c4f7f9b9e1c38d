package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class PreviousTextListener implements View.OnClickListener {
    final LeaveDatePickerFocusListener owner;

    private final EditText text;
    private final String[] items;

    PreviousTextListener(LeaveDatePickerFocusListener owner, EditText mText, String[] items) {
        this.owner = owner;
        text = mText;
        this.items = items;
    }

    public void onClick(View view) {
        owner.org.selectedMonth--;
        if (owner.org.selectedMonth < 0)
            owner.org.selectedMonth = 11;
        text.setText(items[owner.org.selectedMonth]);
    }

}
