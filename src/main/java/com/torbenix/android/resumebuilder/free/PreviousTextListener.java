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
        owner.org.savedCount--;
        if (owner.org.savedCount < 0)
            owner.org.savedCount = 11;
        text.setText(items[owner.org.savedCount]);
    }

}
