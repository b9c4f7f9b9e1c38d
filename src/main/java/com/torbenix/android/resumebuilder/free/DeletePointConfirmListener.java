/*
 * Confirms the deletion of one description point by its list position. It shows a toast, removes
 * the entry from the staged descriptions, drops the same index from both in-memory lists, and then
 * refreshes the adapter.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.widget.Toast;

class DeletePointConfirmListener implements DialogInterface.OnClickListener {
	
	DeletePointConfirmListener(EducationItemLongClickListener owner, 
			 								int position) {
		this.owner = owner;
		this.position = position;
	}
	
	private final int position;
	final EducationItemLongClickListener owner;
	
	
		@Override
		public void onClick(DialogInterface dialog, int which) {

			Toast.makeText(owner.org.getApplicationContext(),
					owner.org.getString(R.string.point_deleted),
					Toast.LENGTH_SHORT).show();
			
			// This runs before the in-memory removals below, so it receives descriptionValues
			// while the item at position is still there.
			owner.org.removeTempDescription(owner.org.descriptionValues,
					owner.org.resumeId, owner.org, position);
			// descriptionValues and descriptionIds lose the same index. The adapter is notified after
			// both removals.
			owner.org.descriptionValues.remove(position);
			owner.org.descriptionIds.remove(position);
			owner.org.listAdapter.notifyDataSetChanged();
		}

	}
