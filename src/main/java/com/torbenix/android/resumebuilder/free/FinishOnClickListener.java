/*
 * Click handler that closes the template screen that created it.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final TemplateType activity;

    FinishOnClickListener(TemplateType type) {
        this.activity = type;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
