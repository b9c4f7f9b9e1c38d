/*
 * Save button handler that runs the description screen's execute method, with no checks of its
 * own.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class ExpDescSaveListener implements View.OnClickListener {
    final Exp_desc expDesc;

    ExpDescSaveListener(Exp_desc expDesc) {
        this.expDesc = expDesc;
    }

    @Override
    public void onClick(View v) {
        expDesc.execute(); // add points
    }
}
