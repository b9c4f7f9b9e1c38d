/*
 * Dialog button handler for the reference screen that only cancels the dialog it belongs to.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class ReferenceCancelListener implements DialogInterface.OnClickListener {
    final ReferenceActivity activity;

    ReferenceCancelListener(ReferenceActivity referenceActivity) {
        this.activity = referenceActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
