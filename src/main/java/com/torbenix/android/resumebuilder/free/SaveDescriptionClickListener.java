/*
 * Saves the edit made in the dialog opened by DescriptionItemClickListener. Blank or
 * whitespace-only text shows a required-field toast and leaves the dialog open. Otherwise the
 * entry at the captured position is replaced in tempList and saved via SaveTempList. items and
 * itemFlags are then rebuilt with every flag at 1, a new adapter is set and the dialog closes.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

class SaveDescriptionClickListener implements View.OnClickListener {
	final DescriptionItemClickListener parent;
	private final EditText input;
	private final int position;

	SaveDescriptionClickListener(DescriptionItemClickListener descriptionItemClickListener,
			EditText input, int position) {
		this.parent = descriptionItemClickListener;
		this.input = input;
		this.position = position;
	}

	public void onClick(View v) {
		try{
			
			if (input.getText().toString().trim().equals("")){
				String required=parent.activity.getString(R.string.plzcorct)+"\n"+parent.activity.getString(R.string.educ)+"  "
				+parent.activity.getString(R.string.decription)+" :- req*";
				Toast.makeText(parent.activity.getApplicationContext(), required, Toast.LENGTH_LONG).show();
			}else{
				
				parent.activity.items.clear();
				parent.activity.itemFlags.clear();
				 // Removing then inserting at the same index replaces in place, e.g. editing index
				 // 0 of [a, b] to z gives [z, b].
				 parent.activity.tempList.remove(position);
					parent.activity.tempList.add(position, input.getText().toString());		
				    parent.activity.SaveTempList(parent.activity.tempList,parent.activity.resumeId,parent.activity);
   				for (int i = 0; i < parent.activity.tempList.size(); i++) {
   					parent.activity.items.add(parent.activity.tempList.get(i));
   					parent.activity.itemFlags.add(1);
					}
				    // A new ArrayAdapter over items is set rather than notifying the old one.
				    parent.activity.adapter = new ArrayAdapter<String>(parent.activity,
							android.R.layout.simple_list_item_1, android.R.id.text1,
							parent.activity.items); // Initialize the adapter with the main items
   					parent.activity.lv.setAdapter(parent.activity.adapter);
   				Toast.makeText(parent.activity.getApplicationContext(),parent.activity.getString(R.string.point_edited), Toast.LENGTH_SHORT).show();
	
				 parent.activity.dialog.dismiss();
			
			}
		}catch(Exception e){
			// Exceptions are only printed, and the dialog then stays open.
			e.printStackTrace();
		}											
		
	}

}
