/*
 * Dialog button handler that cancels the dialog whose button was pressed, whatever button index it
 * receives.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final SkillActivity activity;

    CancelDialogListener2(SkillActivity skillActivity) {
        activity = skillActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
