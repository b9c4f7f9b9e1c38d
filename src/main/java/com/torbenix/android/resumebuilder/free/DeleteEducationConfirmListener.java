package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Runs when "yes" is chosen. It deletes the education_desc row whose id is position, then hides the
 * view whose id equals position.
 */
class DeleteEducationConfirmListener implements DialogInterface.OnClickListener {
	
	DeleteEducationConfirmListener(EducationLongClickListener owner_ref, 
			 								View view_ref, int position_ref){
		this.owner = owner_ref;
		this.view = view_ref;
		this.position = position_ref;
	}
	
	final EducationLongClickListener owner;
	
	
	
		private final View view;
		private final int position;
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The view must carry a tag, or toString throws before anything is deleted.
			Object i = view.getTag();
			String u = i.toString();
			owner.org.database.execSQL(
					"delete from education_desc where education_desc_id="
							+ position);
			// Drop the text from the list and the staged list too, or a later save writes the row back.
			owner.org.descriptionValues.remove(u);
			owner.org.saveTempDescriptions(owner.org.descriptionValues, owner.org.resumeId, owner.org);

			Toast.makeText(owner.org.getApplicationContext(), owner.org.getString(R.string.deleted),
					Toast.LENGTH_SHORT).show();
			owner.org.listAdapter.notifyDataSetChanged();
			// This assumes the view id equals position, the value EducationLongClickListener read
			// from getId().
			TextView tp = (TextView) owner.org.findViewById(position);
			tp.setVisibility(View.GONE);
		}

	}
