/*
 * Leaves the description screen for Save_educationActivity to edit the current education entry. It
 * passes the ids, course and dates as extras and sets the static selection fields on
 * EducationActivity.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class EditEducationClickListener implements View.OnClickListener {
	final Edu_desc activity;
	EditEducationClickListener(Edu_desc activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// update_itemstart is carried over from the incoming intent, defaulting to insert when
		// absent; it must be read before activity.in is replaced below.
		String itemStart=activity.in.getStringExtra("update_itemstart");
		if (itemStart!=null){
			itemStart=activity.in.getStringExtra("update_itemstart").toString();
		}else{
			itemStart="insert";
		}	
		
		activity.in = new Intent(activity.getApplicationContext(),Save_educationActivity.class);
		//carry the update item of education to edit
		activity.in.putExtra("update_itemstart",itemStart);
		
		SharedPreferences settings = activity.getSharedPreferences("tempPreferences", Context.MODE_PRIVATE);
		String deleteMode;
	    int tempArrSize = settings.getInt("tempArr_size", 0);
	    // A saved temp list size of 0 sends delete mode update; any other size sends insert.
	    if (tempArrSize==0){
			deleteMode="update";
		    }else{
		    	deleteMode="insert";
		    }
		activity.in.putExtra("delete",deleteMode);		
		activity.in.putExtra(" resume_id ", activity.resumeId);
		activity.in.putExtra("eductn_id", ""+activity.eductnIdCopy);
		activity.in.putExtra("clicktype", "item");
		activity.in.putExtra("course_name", activity.courseName);
		activity.in.putExtra("jdate", activity.jdate);
		activity.in.putExtra("lvdate", activity.lvdate);
		
		EducationActivity.selectedCourseName=activity.courseName;
		// eductnIdCopy must hold a plain integer, or parseInt throws before the new screen starts.
		EducationActivity.dbCourseId=Integer.parseInt(activity.eductnIdCopy);
		activity.startActivity(activity.in);
		activity.finish();		
	}
}
