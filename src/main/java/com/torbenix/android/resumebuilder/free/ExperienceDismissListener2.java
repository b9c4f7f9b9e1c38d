/*
 * Button handler for a dialog on the ADD_Experience screen that only dismisses the dialog; the
 * held screen reference is never read.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class ExperienceDismissListener2 implements DialogInterface.OnClickListener {
    final ADD_Experience experience;
    ExperienceDismissListener2(ADD_Experience experience)
    {
        this.experience =experience;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
