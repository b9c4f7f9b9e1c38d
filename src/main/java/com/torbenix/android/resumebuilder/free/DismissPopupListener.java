/*
 * Cancel handler for the new-resume popup; it keeps the screen so it can reach the shared
 * newResumeDialog when clicked.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final Front front;

    DismissPopupListener(Front front) {
        this.front = front;
    }

    /**
     * Closes front.newResumeDialog without saving anything.
     */
    public void onClick(View v) {
        front.newResumeDialog.dismiss();
    }
}
