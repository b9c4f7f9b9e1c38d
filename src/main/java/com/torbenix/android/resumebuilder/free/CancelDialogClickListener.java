/*
 * Dialog button handler that cancels the dialog it belongs to; the MainActivity it stores is not
 * used by the click.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class CancelDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }

    CancelDialogClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    final MainActivity activity;
}
