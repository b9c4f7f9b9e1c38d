/*
 * Handles the education screen's add-description click. When the launching intent's "clicktype" is
 * "add_btn" or "item", it copies the course fields and ids into a new Intent, opens Edu_desc and
 * finishes this activity. In any other case it rebinds the description list to descriptionValues.
 * State is read from and written to the Save_educationActivity passed in, including its intent
 * field.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

class AddEducationClickListener implements View.OnClickListener {

	AddEducationClickListener(Save_educationActivity org) {
		this.org = org;
	}

	final Save_educationActivity org;

	@Override
	public void onClick(View v) {

		// Both branches below start from this state: the save button is hidden and the add button
		// is shown.
		org.descSaveButton.setVisibility(View.GONE);
		org.addDescButton.setVisibility(View.VISIBLE);

		String clickType = org.intent.getStringExtra("clicktype").toString();
		if (clickType.equals("add_btn") || clickType.equals("item")) {

			if (org.intent.getStringExtra("clicktype").toString()
					.equals("add_btn")) {
				Log.e("type.equals(add_btn)", "bb" + org.educationIdText);

				// Only on the add button path is educationIdText taken from educationId, so the
				// eductn_id extra below carries that value.
				org.educationIdText = org.educationId;
			}

			// The launching intent's update_itemstart is passed on unchanged, or "insert" is used
			// when it is absent.
			String from = "insert";
			if (org.intent.getStringExtra("update_itemstart") != null) {
				from = org.intent.getStringExtra("update_itemstart")
						.toString();
			}

			Log.e("intent", "ii" + org.educationIdText + from);

			// This replaces the activity's intent field, so any later read of org.intent sees this
			// Intent and not the launching one.
			org.intent = new Intent(
					org.getApplicationContext(), Edu_desc.class);
			org.intent.putExtra("update_itemstart", from);
			org.intent.putExtra("clicktype", "item");

			// The key has a space on each side, so the receiver must use exactly the same string.
			org.intent.putExtra(" resume_id ", org.resumeId);
			org.intent.putExtra("eductn_id", org.educationIdText + "");
			org.intent.putExtra("course_name", org.courseEdit
					.getText().toString());
			org.intent.putExtra("jdate",
					org.joinDateEdit.getText().toString());
			org.intent.putExtra("lvdate",
					org.leaveDateEdit.getText().toString());

			org.startActivity(org.intent);
			// Finishing after startActivity takes this screen off the back stack. Edu_desc gets
			// the course name and dates as extras.
			org.finish();

		}

		else {

			try {
				String type = org.intent.getStringExtra("clicktype")
						.toString();
				if (type.equals("item")) {
					org.updateEducation();

					Log.e("if (type.equals(item)) {", "aa" + org.educationIdText);

					org.cursor = org.database
							.rawQuery("select * from education_desc ;", null);
					org.cursor.moveToFirst();

					while (!org.cursor.isAfterLast()) {
						// Column 1 is compared with EducationActivity.dbCourseId. Matching
						// descriptions are appended to whatever descriptionValues already holds.
						if (org.cursor.getInt(1) == EducationActivity.dbCourseId) {
							org.descriptionValues.add(org.cursor.getString(org.cursor
									.getColumnIndex("educationdesc")));
						}
						org.cursor.moveToNext();
					}
					
					org.listAdapter = new ArrayAdapter<String>(org,
							android.R.layout.simple_list_item_1,
							android.R.id.text1, org.descriptionValues);
					org.descriptionList.setAdapter(org.listAdapter);

				} else if (type.equals("add_btn")) {
					org.insertEducationWithToast();
					Log.e("type.equals(add_btn)", "aa" + org.educationIdText);
					org.updateMode = true;

					org.cursor = org.database.rawQuery(
							"select eductn_id from education_info where course_name ='"
									+ org.sqlEscaper.escapeQuotes(org.courseEdit.getText().toString())
									+ "';", null);
					org.cursor.moveToFirst();
					while (!org.cursor.isAfterLast()) {

						org.educationIdText = org.cursor.getString(0);
						org.cursor.moveToNext();

					}
				}

				// A new adapter over the current descriptionValues replaces the list's adapter, so
				// the list shows whatever that list now holds.
				org.listAdapter = new ArrayAdapter<String>(org,
						android.R.layout.simple_list_item_1,
						android.R.id.text1, org.descriptionValues);
				org.descriptionList.setAdapter(org.listAdapter);

			}

			catch (Exception e) {
			}

		}
	}

}
