/*
 * Removes the confirmed point from the description screen's list at the position captured on long
 * press, saves the remaining list, and updates the view in place.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.widget.Toast;

class ExpItemDeleteListener implements DialogInterface.OnClickListener {
    final ExpItemLongClickListener longClick;
    private final int position;

    ExpItemDeleteListener(ExpItemLongClickListener longClick, int position){
        this.longClick = longClick;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // tempList, items and flags are each shortened at the same index so they stay aligned; the
        // existing adapter is only notified, not replaced.
        longClick.expDesc.tempList.remove(position);
        longClick.expDesc.SaveTempList(longClick.expDesc.tempList, longClick.expDesc.resumeId, longClick.expDesc);
        longClick.expDesc.items.remove(position);
        longClick.expDesc.flags.remove(position);
        longClick.expDesc.adapter.notifyDataSetChanged();
        Toast.makeText(longClick.expDesc.getApplicationContext(), longClick.expDesc.getString(R.string.point_deleted),Toast.LENGTH_SHORT).show();
    }
}
