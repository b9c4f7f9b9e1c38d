package com.torbenix.android.resumebuilder.free;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final Front front;

    DismissPopupListener(Front f) {
        this.front = f;
    }

    /**
     * Closes front.descriptionDialog without saving anything.
     */
    public void onClick(View v) {
        front.descriptionDialog.dismiss();
    }
}
