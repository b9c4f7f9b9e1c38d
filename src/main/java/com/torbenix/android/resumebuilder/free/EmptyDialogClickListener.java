/*
 * A dialog button handler whose onClick does nothing, so choosing that button has no effect beyond
 * the dialog's own handling.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	EmptyDialogClickListener(EditExperienceClickListener owner){
		this.owner = owner;
	}
	
	final EditExperienceClickListener owner;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
