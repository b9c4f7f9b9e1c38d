/*
 * Handles the confirm button of the dialog that adds one education description point. Blank input
 * only shows a required-field toast. Otherwise the text is appended to the activity's tempList and
 * saved through SaveTempList. Then items and itemFlags are rebuilt from tempList, a new
 * ArrayAdapter is set on the list and the dialog closes.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

class AddPointClickListener implements View.OnClickListener {
	
	private final EditText input;
	final Edu_desc activity;
	
	AddPointClickListener(Edu_desc activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	public void onClick(View v) {
		
		try{
			System.out.println("In promt----------cur_exp_id=====>"+activity.eductnIdCopy);
		// Trimming first means input made only of whitespace counts as empty and is rejected.
		if (input.getText().toString().trim().equals("")){
			String required=activity.getString(R.string.plzcorct)+"\n"+activity.getString(R.string.educ)+"  "
			+activity.getString(R.string.decription)+" :- req*";
			Toast.makeText(activity.getApplicationContext(), required, Toast.LENGTH_LONG).show();
		}else if(activity.resumeId!=null){	
			if (!input.getText().toString().trim().equals("")){
					// Both lists are cleared before the rebuild so they mirror tempList exactly,
					// with no copies of earlier entries.
					activity.items.clear();
								activity.itemFlags.clear();
								activity.tempList.add(input.getText().toString());		
							    activity.SaveTempList(activity.tempList,activity.resumeId,activity);
								for (int i = 0; i < activity.tempList.size(); i++) {
								activity.items.add(activity.tempList.get(i));
									activity.itemFlags.add(1);
										
								    }
							   activity.adapter = new ArrayAdapter<String>(activity,
										android.R.layout.simple_list_item_1, android.R.id.text1,
										activity.items); // Initialize the adapter with the main items
									activity.lv.setAdapter(activity.adapter);
								Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.point_added), Toast.LENGTH_SHORT).show();
							
								
							activity.dialog.dismiss();
							
						}else{

							String required=activity.getString(R.string.plzcorct)+"\n"+activity.getString(R.string.educ)+"  "
							+activity.getString(R.string.decription)+" :- req*";
							Toast.makeText(activity.getApplicationContext(), required, Toast.LENGTH_LONG).show();
						}
					}
		}catch(Exception e){
			e.printStackTrace();
		}											
		
						
	}

}
