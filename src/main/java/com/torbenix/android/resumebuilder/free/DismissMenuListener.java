package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class DismissMenuListener implements DialogInterface.OnClickListener {
    final Front front;

    DismissMenuListener(Front f) {
        this.front = f;
    }

    /**
     * Closes the menu dialog and does nothing else.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
