/*
 * Closes the description screen's shared dialog; it changes no list or stored data.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class ExpDialogDismissListener implements View.OnClickListener {
    final Exp_desc expDesc;

    ExpDialogDismissListener(Exp_desc expDesc){
        this.expDesc = expDesc;
    }

    public void onClick(View v) {
        expDesc.dialog.dismiss();
    }
}
