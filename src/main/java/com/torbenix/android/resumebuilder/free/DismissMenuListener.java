/*
 * Dialog button handler that only dismisses the dialog it belongs to; the stored screen reference
 * is not used.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class DismissMenuListener implements DialogInterface.OnClickListener {
    final Front front;

    DismissMenuListener(Front front) {
        this.front = front;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
