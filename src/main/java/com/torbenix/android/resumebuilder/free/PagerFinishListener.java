/*
 * Button handler that closes the PagerView activity by calling its finish method.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class PagerFinishListener implements View.OnClickListener {
    final PagerView pager;

    PagerFinishListener(PagerView pagerView) {
        this.pager = pagerView;
    }

    @Override
    public void onClick(View view) {
        this.pager.finish();
    }
}
