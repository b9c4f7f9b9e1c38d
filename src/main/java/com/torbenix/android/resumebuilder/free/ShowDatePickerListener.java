package com.torbenix.android.resumebuilder.free;

import android.view.View;

/**
 * A click on the leave-date field opens the same month/year picker as focusing it
 * (EndDateFocusListener), so a second tap on a focused field still opens the picker.
 */
class ShowDatePickerListener implements View.OnClickListener {
    final ADD_Experience activity;

    ShowDatePickerListener(ADD_Experience experience) {
        this.activity = experience;
    }

    @Override
    public void onClick(View v) {
        new EndDateFocusListener(activity).onFocusChange(v, true);
    }
}
