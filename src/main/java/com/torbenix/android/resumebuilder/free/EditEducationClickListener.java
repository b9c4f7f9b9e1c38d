package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Opens Save_educationActivity for the current education entry and closes this screen.
 */
class EditEducationClickListener implements View.OnClickListener {
	final Edu_desc activity;
	EditEducationClickListener(Edu_desc activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		String update_education_item=null;
		update_education_item=activity.intent.getStringExtra("update_itemstart");
		// A missing "update_itemstart" extra is passed on as "insert".
		if (update_education_item!=null){
			update_education_item=activity.intent.getStringExtra("update_itemstart").toString();
		}else{
			update_education_item="insert";
		}	
		
		// The old intent must be read before it is replaced here, or its extra is lost.
		activity.intent = new Intent(activity.getApplicationContext(),Save_educationActivity.class);
		//carry the update item of education to edit
		activity.intent.putExtra("update_itemstart",update_education_item);
		
		SharedPreferences settings = activity.getSharedPreferences("tempPreferences", 0);
		String delete_item;
	    int tempoArr_size = settings.getInt("tempArr_size", 0);
	    // With zero saved temp points, "delete" is "update". Any other count gives "insert".
	    if (tempoArr_size==0){
			delete_item="update";
		    }else{
		    	delete_item="insert";
		    }
		activity.intent.putExtra("delete",delete_item);		
		// The key includes its spaces, so the receiver must use exactly this key.
		activity.intent.putExtra(" resume_id ", activity.resumeId);
		activity.intent.putExtra("eductn_id", ""+activity.eductnIdCopy);
		activity.intent.putExtra("clicktype", "item");
		activity.intent.putExtra("course_name", activity.courseName);
		activity.intent.putExtra("jdate", activity.jdate);
		activity.intent.putExtra("lvdate", activity.lvdate);
		
		EducationActivity.selectedCourseName=activity.courseName;
		// parseInt throws if eductnIdCopy is not an integer, and then the next activity is never
		// started.
		EducationActivity.lastEductnId=Integer.parseInt(activity.eductnIdCopy);
		activity.startActivity(activity.intent);
		activity.finish();		
	}
}
