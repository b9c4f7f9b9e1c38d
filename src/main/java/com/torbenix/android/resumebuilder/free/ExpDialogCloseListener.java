/*
 * Dismisses the description screen's shared dialog without saving anything typed into it.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class ExpDialogCloseListener implements View.OnClickListener {
    final Exp_desc expDesc;

    ExpDialogCloseListener(Exp_desc expDesc) {
        this.expDesc = expDesc;
    }

    public void onClick(View v) {
        expDesc.dialog.dismiss();
    }
}
