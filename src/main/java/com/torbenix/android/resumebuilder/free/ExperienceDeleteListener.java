/*
 * Deletes one description point on the experience screen after the user confirms. The point is
 * removed from storage through removeTempItem and from the two parallel lists behind the list
 * view.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.widget.Toast;

class ExperienceDeleteListener implements DialogInterface.OnClickListener {

	final ExperienceItemLongClickListener parent;
	
	private final int position;

	ExperienceDeleteListener(ExperienceItemLongClickListener experienceItemLongClickListener,
			int position) {
		this.parent = experienceItemLongClickListener;
		this.position=position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(parent.experience.getApplicationContext(), parent.experience.getString(R.string.point_deleted), Toast.LENGTH_SHORT).show();
		// Runs before the removals below, so removeTempItem still sees the item at this position
		// in descTexts.
		parent.experience.removeTempItem(parent.experience.descTexts, parent.experience.resumeId, parent.experience, position);
		
		parent.experience.descTexts.remove(position);
		// Both lists share the same positions, so removing the same index from each keeps every
		// text paired with its flag.
		parent.experience.descFlags.remove(position);
		parent.experience.descAdapter.notifyDataSetChanged();
	
	}

}
