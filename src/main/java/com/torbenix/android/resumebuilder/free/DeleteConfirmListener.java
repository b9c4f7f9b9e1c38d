/*
 * Runs when the user confirms deleting the description point at the captured list position.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteItemLongClickListener listener;
	private final int position;

    DeleteConfirmListener(DeleteItemLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
           // The same index is removed from tempList, items and itemFlags, which must stay
           // aligned. tempList is saved before the view lists change, and notifyDataSetChanged
           // redraws the current adapter over items.
           listener.activity.tempList.remove(position);
	   	    listener.activity.SaveTempList(listener.activity.tempList,listener.activity.resumeId,listener.activity);
	   	 listener.activity.items.remove(position);
	   	 listener.activity.itemFlags.remove(position);
	   	 listener.activity.adapter.notifyDataSetChanged();
	   	    Toast.makeText(listener.activity.getApplicationContext(),listener.activity.getString(R.string.point_deleted), Toast.LENGTH_SHORT).show();
	
    }
}
