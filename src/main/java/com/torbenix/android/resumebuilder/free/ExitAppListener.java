/*
 * Dialog button that dismisses the dialog and then ends the whole process through System.exit with
 * status 0, not just this activity.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {
    final Front front;

    ExitAppListener(Front front) {
        this.front = front;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(0);
    }
}
