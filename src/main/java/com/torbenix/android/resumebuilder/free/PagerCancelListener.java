/*
 * Dialog button handler on the pager screen that cancels the dialog it belongs to, with no other
 * effect.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class PagerCancelListener implements DialogInterface.OnClickListener {
    final PagerView pager;

    PagerCancelListener(PagerView pagerView) {
        this.pager = pagerView;
    }

    @Override
    public void onClick(DialogInterface dialog, int n) {
        dialog.cancel();
    }
}
