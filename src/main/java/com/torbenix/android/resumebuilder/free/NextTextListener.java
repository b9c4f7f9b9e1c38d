package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class NextTextListener implements View.OnClickListener {

    final LeaveDatePickerFocusListener owner;

    private final EditText text;
    private final String[] items;

    NextTextListener(LeaveDatePickerFocusListener owner, EditText mText, String[] items) {
        this.owner = owner;
        text = mText;
        this.items = items;
    }

    public void onClick(View view) {
        owner.org.selectedMonth++;
        if (owner.org.selectedMonth == 12)
            owner.org.selectedMonth = 0;
        text.setText(items[owner.org.selectedMonth]);
    }

}
