/*
 * Saves an edit to the description point at activity.position. Blank text is rejected with a
 * toast. Otherwise the entry is replaced in tempList, the list is saved, and items and itemFlags
 * are rebuilt from it, each flag set to 1, before a fresh adapter is set.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

class EditPointClickListener implements View.OnClickListener {
	final Edu_desc activity;
	private final EditText input;
	
	EditPointClickListener(Edu_desc activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	public void onClick(View v) {
		try{
				
			if (input.getText().toString().trim().equals("")){
				String required=activity.getString(R.string.plzcorct)+"\n"+activity.getString(R.string.educ)+"  "
				+activity.getString(R.string.decription)+" :- req*";
				Toast.makeText(activity.getApplicationContext(), required, Toast.LENGTH_LONG).show();
	           
			}else{
				
				
				activity.items.clear();
				activity.itemFlags.clear();
				// Removing then inserting at the same index replaces the entry in place, e.g.
				// position 1 of [a, b, c] edited to x gives [a, x, c]; an index outside tempList
				// throws into the catch below.
				activity.tempList.remove(activity.position);
			    activity.tempList.add(activity.position, input.getText().toString());		
				activity.SaveTempList(activity.tempList,activity.resumeId,activity);
				for (int i = 0; i < activity.tempList.size(); i++) {
					activity.items.add(activity.tempList.get(i));
					activity.itemFlags.add(1);
   				
				   }
				
			 activity.adapter = new ArrayAdapter<String>(activity,
					android.R.layout.simple_list_item_1, android.R.id.text1,
					activity.items); // Initialize the adapter with the main items
   			activity.lv.setAdapter(activity.adapter);
				
				Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.point_edited), Toast.LENGTH_SHORT).show();
				
				activity.dialog.dismiss();
		}
		}catch(Exception e){
			// Any exception is only printed, so the dialog stays open.
			e.printStackTrace();
		}											
		
						
	}

}
