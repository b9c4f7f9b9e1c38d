/*
 * Dismisses the shared description dialog, reached through the ExpItemClickListener that opened
 * it, without saving the edit.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class ExpDialogCancelListener implements View.OnClickListener {
    final ExpItemClickListener itemClick;

    ExpDialogCancelListener(ExpItemClickListener itemClickListener){
        itemClick = itemClickListener;
    }

    public void onClick(View v) {
        itemClick.expDesc.dialog.dismiss();
    }
}
