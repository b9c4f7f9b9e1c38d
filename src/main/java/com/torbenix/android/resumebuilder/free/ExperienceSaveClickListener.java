/*
 * Validates the experience form and saves it when the save button is pressed. Company, joining
 * date and leaving date must be non-blank after trimming, and each blank one adds its own line to
 * a single error toast. When all three are filled, the two buttons are swapped and the action
 * depends on the clicktype extra of the screen's intent. "item" saves the record and reloads its
 * description points from the expdesc table, while "add_btn" only copies compExpId into expId.
 */
package com.torbenix.android.resumebuilder.free;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

class ExperienceSaveClickListener implements View.OnClickListener {
	
	final ADD_Experience experience;
	
	ExperienceSaveClickListener(ADD_Experience experience){
		this.experience = experience;
	}

	@Override
	public void onClick(View v) {
		String errmsg = experience.getString(R.string.plzcorct)+" ";
			int missingField = 0;

			if(experience.companyEdit.getText().toString().trim().equals("")){
				errmsg = errmsg +"\n"+ experience.getString(R.string.companynm)+" :- req*";
				missingField = 1;
			}
			if(experience.joinDateEdit.getText().toString().trim().equals("")){
				errmsg = errmsg +"\n"+ experience.getString(R.string.joiningdate)+" :- req*";
				missingField = 1;
			}
			if(experience.leaveDateEdit.getText().toString().trim().equals("")){
				errmsg = errmsg +"\n"+ experience.getString(R.string.leavingdate)+" :- req*";
				missingField = 1;
			}
			// Example: a blank company and a blank leaving date give one toast with two "req*"
			// lines, and nothing is saved.
			if(missingField==1)
			{
				Toast.makeText(experience.getBaseContext(), errmsg, Toast.LENGTH_LONG).show();
			}			
			else{
				experience.descButton.setVisibility(View.GONE);
				experience.addDescButton.setVisibility(View.VISIBLE);
				// A missing clicktype extra makes toString throw, and the empty catch swallows
				// that and any other failure, skipping the adapter rebuild below.
				try {
				 String clickType = experience.intent.getStringExtra("clicktype").toString();
				  if(clickType.equals("item")){
					experience.updateExperience();
					experience.descTexts.clear();
					// Rows are selected by ExperienceActivity.currentExpId, a static value shared
					// with that activity, not by expId.
					experience.cursor = experience.database.rawQuery("select * from expdesc where exp_id="+ExperienceActivity.currentExpId +";",null);
					experience.cursor.moveToFirst();
					while (!experience.cursor.isAfterLast()) {
						// column 1 holds exp_id, column 2 the description text
						if(experience.cursor.getInt(1) == ExperienceActivity.currentExpId){					
							experience.descTexts.add(experience.cursor.getString(2));				
						}
						experience.cursor.moveToNext();
					}
					experience.cursor.close();
					experience.descAdapter = new ArrayAdapter<String>(experience, android.R.layout.simple_list_item_1, android.R.id.text1, experience.descTexts);
					experience.descListView.setAdapter(experience.descAdapter);
				  }
					else if(clickType.equals("add_btn")){
						Log.e("type.equals(add_btn)", "bb"+experience.expId);
						experience.expId=experience.compExpId;
						
						
					}

				// Runs for every clicktype, even after the "item" branch has already set an
				// adapter, so the list view always shows descTexts as they now stand.
				experience.descAdapter = new ArrayAdapter<String>(experience, android.R.layout.simple_list_item_1, android.R.id.text1, experience.descTexts);
				experience.descListView.setAdapter(experience.descAdapter);
			}
			catch (Exception e) {

			} 
		}

	}

}
