/*
 * Asks for confirmation on a long press of a description point and, if the user confirms, passes
 * that position to ExperienceDeleteListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ExperienceItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final ADD_Experience experience;
	
	ExperienceItemLongClickListener(ADD_Experience experience){
		this.experience = experience;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(experience);

			  // Setting Dialog Title
			  alertDialog.setTitle(experience.getString(R.string.delete));

			  // Setting Dialog Message
			  alertDialog.setMessage(experience.getString(R.string.deleterec));

			  // The positive slot carries the "no" label and has no listener, so it only closes
			  // the dialog. The delete runs from the negative slot, labelled "yes".
			  alertDialog.setPositiveButton(experience.getString(R.string.no),null);

			alertDialog.setNegativeButton(
		              experience.getString(R.string.yes),
		              new ExperienceDeleteListener(this,position)
		              );
			
			  // Back or an outside tap cannot close the dialog, so one of the two buttons must be
			  // chosen.
			  alertDialog.setCancelable(false);
			  
			  alertDialog.create().show();
			// Returning true consumes the long press, so the item's normal click listener does not
			// also fire.
			return true;
	
	}
	
}
