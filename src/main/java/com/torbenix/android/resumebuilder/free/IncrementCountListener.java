package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.EditText;

class IncrementCountListener implements View.OnClickListener {

    private final EditText text;
    final LeaveDatePickerFocusListener owner;

    IncrementCountListener(LeaveDatePickerFocusListener owner, EditText mText) {
        this.owner = owner;
        text = mText;
    }

    public void onClick(View view) {
        owner.org.selectedYear++;
        text.setText(String.valueOf(owner.org.selectedYear));
    }

}
