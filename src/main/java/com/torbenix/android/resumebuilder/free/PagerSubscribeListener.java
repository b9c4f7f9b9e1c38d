/*
 * Dialog button handler that opens the SubscribeYearly activity from the pager's application
 * context and then cancels the dialog that was clicked.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;

class PagerSubscribeListener implements DialogInterface.OnClickListener {
    final PagerView pager;

    PagerSubscribeListener(PagerView pagerView) {
        this.pager = pagerView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        Intent intent = new Intent(this.pager.getApplicationContext(), SubscribeYearly.class);
        this.pager.startActivity(intent);
        dialogInterface.cancel();
    }
}
