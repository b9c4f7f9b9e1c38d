/*
 * Asks for confirmation before deleting a long-pressed point, handing the position to
 * ExpItemDeleteListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ExpItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final Exp_desc expDesc;

    ExpItemLongClickListener(Exp_desc expDesc) {
        this.expDesc = expDesc;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        Log.v("In Add Exp Act.-- list ", "In delete text view pos==>" + pos + "uniexp id=>" + expDesc.flags.get(pos));
        AlertDialog.Builder builder = new AlertDialog.Builder(expDesc);
        builder.setTitle(expDesc.getString(R.string.delete));
        builder.setMessage(expDesc.getString(R.string.deleterec));
        // The no label sits on the positive button with no listener, which just closes the dialog;
        // yes is on the negative button and performs the delete.
        builder.setPositiveButton(expDesc.getString(R.string.no), null);
        builder.setNegativeButton(expDesc.getString(R.string.yes), new ExpItemDeleteListener(this, pos));
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
        // Returning true consumes the long press so no ordinary item click follows.
        return true;
    }
}
