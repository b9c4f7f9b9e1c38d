/*
 * Stores the index of the tapped item in a single-choice list in the screen's selectedChoice
 * field, which FacebookLinkListener later switches on.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class ChoiceSelectListener implements DialogInterface.OnClickListener {
    final Front front;

    ChoiceSelectListener(Front front) {
        this.front = front;
    }

    public void onClick(DialogInterface dialog, int which) {
        front.selectedChoice = which;
    }
}
