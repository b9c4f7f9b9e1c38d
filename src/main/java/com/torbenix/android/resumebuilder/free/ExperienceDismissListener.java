/*
 * Dialog button handler that dismisses the dialog and changes nothing else.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class ExperienceDismissListener implements DialogInterface.OnClickListener {
    final ExperienceActivity experienceActivity;

    ExperienceDismissListener(ExperienceActivity activity) {
        experienceActivity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
