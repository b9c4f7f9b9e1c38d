/*
 * When a description row is tapped, opens Edu_desc in "update_item" mode for that row and passes
 * its position, the resume and education ids, and the course fields. It then finishes this
 * activity.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class EducationItemClickListener implements AdapterView.OnItemClickListener{

	EducationItemClickListener(Save_educationActivity org) {
			this.org = org;
	}

	final Save_educationActivity org;

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		final String descr = org.descriptionList
				.getItemAtPosition(position).toString();
		// Defaults to "insert" unless the launching intent carried update_itemstart, in which case
		// that value is forwarded.
		String from = "insert";
		if (org.intent.getStringExtra("update_itemstart") != null) {
			from = org.intent.getStringExtra("update_itemstart")
					.toString();
		}
		Log.e("setOnItemClickListener", org.educationIdText + from);
		Intent intent = new Intent(org,
				Edu_desc.class);
		intent.putExtra("update_itemstart", from);
		intent.putExtra("clicktype", "update_item"); // who called the desc page

		// educationIdText is refreshed from educationId before it is sent, so the extra matches
		// the current education.
		org.educationIdText = org.educationId;

		// arg carries the list position of the tapped row.
		intent.putExtra("arg", position);
		intent.putExtra(" resume_id ", org.resumeId);
		intent.putExtra("eductn_id", org.educationIdText + "");

		intent.putExtra("course_name", org.courseEdit
				.getText().toString());
		intent.putExtra("jdate",
				org.joinDateEdit.getText().toString());
		intent.putExtra("lvdate",
				org.leaveDateEdit.getText().toString());
		org.startActivity(intent);
		org.finish();
	}

}
