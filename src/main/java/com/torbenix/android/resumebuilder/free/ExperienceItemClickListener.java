/*
 * Opens the Exp_desc editor for a tapped description point. The position, the resume and
 * company-experience ids and the current form values are passed as extras, and then the experience
 * screen is finished. The four form fields are copied into ADD_Experience just before sending, so
 * the editor also gets edits that have not been saved.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ExperienceItemClickListener implements AdapterView.OnItemClickListener {
	
	final ADD_Experience experience;
	
	ExperienceItemClickListener(ADD_Experience experience){
		this.experience = experience;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		experience.descListView.getItemAtPosition(position).toString();
			String itemStart="";
			// Passes on the update_itemstart value from the intent that opened this screen, or
			// "insert" when that extra is absent.
			if(experience.intent.getStringExtra("update_itemstart")!=null){
				itemStart = experience.intent.getStringExtra("update_itemstart").toString();
			}
			else {
				itemStart ="insert";
			}
			Log.e("setOnItemClickListener", experience.expId+itemStart);
			Intent intent= new Intent(experience,Exp_desc.class);
			intent.putExtra("update_itemstart", itemStart);
			intent.putExtra("clicktype", "update_item");
			
			
			// expId is replaced by compExpId before it is sent below as comp_exp_id.
			experience.expId=experience.compExpId;
			
			Log.e("after setOnItemClickListener", experience.expId+itemStart);
			
			intent.putExtra("arg", position);	   
			// The key includes its surrounding spaces, so the receiving screen must read it with
			// the same spaced string.
			intent.putExtra(" resume_id ", experience.resumeId);
			intent.putExtra("comp_exp_id", experience.expId);
			experience.compName = experience.companyEdit.getText().toString();
			experience.designation = experience.designationEdit.getText().toString();
			experience.joinDate = experience.joinDateEdit.getText().toString();
			experience.leaveDate = experience.leaveDateEdit.getText().toString();
			
			intent.putExtra("comp_name", experience.compName);
			intent.putExtra("designation", experience.designation);
			intent.putExtra("jdate", experience.joinDate);
			intent.putExtra("lvdate",experience.leaveDate);
			
			experience.startActivity(intent);
			experience.finish();
	}
}
