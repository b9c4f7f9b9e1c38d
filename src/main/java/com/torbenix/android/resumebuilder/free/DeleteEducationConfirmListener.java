package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Runs when "yes" is chosen. It deletes the education_desc row whose id is descId, then hides the
 * view whose id equals descId.
 */
class DeleteEducationConfirmListener implements DialogInterface.OnClickListener {
	
	DeleteEducationConfirmListener(EducationLongClickListener owner, 
			 								View view, int descId){
		this.owner = owner;
		this.view = view;
		this.descId = descId;
	}
	
	final EducationLongClickListener owner;
	
	
	
		private final View view;
		private final int descId;
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The view must carry a tag, or toString throws before anything is deleted.
			String text = view.getTag().toString();
			owner.org.database.execSQL(
					"delete from education_desc where education_desc_id="
							+ descId);
			// Drop the text from the list and the staged list too, or a later save writes the row back.
			owner.org.descriptionValues.remove(text);
			owner.org.saveTempDescriptions(owner.org.descriptionValues, owner.org.resumeId, owner.org);

			Toast.makeText(owner.org.getApplicationContext(), owner.org.getString(R.string.deleted),
					Toast.LENGTH_SHORT).show();
			owner.org.listAdapter.notifyDataSetChanged();
			// This assumes the view id equals descId, the value EducationLongClickListener read
			// from getId().
			TextView line = (TextView) owner.org.findViewById(descId);
			line.setVisibility(View.GONE);
		}

	}
