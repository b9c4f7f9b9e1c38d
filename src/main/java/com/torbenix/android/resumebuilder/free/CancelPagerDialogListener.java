/*
 * Dialog button handler that cancels its dialog when pressed; the PagerView it holds is not read
 * during the click.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class CancelPagerDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }

    CancelPagerDialogListener(PagerView pagerview)
    {
        pager = pagerview;
    }

    final PagerView pager;
}
