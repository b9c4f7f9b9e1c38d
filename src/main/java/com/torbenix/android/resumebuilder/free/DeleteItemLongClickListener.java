/*
 * Asks for confirmation before a long-pressed description point is deleted.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DeleteItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final Edu_desc activity;
	
	DeleteItemLongClickListener(Edu_desc activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
			long id) {				

    	   AlertDialog.Builder alert = new AlertDialog.Builder(activity.context);
    	   alert.setTitle(activity.getString(R.string.delete));
    	   alert.setMessage(activity.getString(R.string.deleterec));

    	   // Button roles are swapped: the positive button, labelled no, just dismisses, while the
    	   // negative button, labelled yes, carries DeleteConfirmListener with this position.
    	   alert.setPositiveButton(activity.getString(R.string.no), null);
    	   alert.setNegativeButton(activity.getString(R.string.yes), new DeleteConfirmListener(this,position));
    	   // Not cancelable, so the dialog closes only through one of its two buttons.
    	   alert.setCancelable(false);
    	   AlertDialog alertD = alert.create();
    	   alertD.show();
    	   // Returning true consumes the long press so no normal item click follows.
    	   return true;
	}

}
