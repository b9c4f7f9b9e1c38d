package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

/**
 * <p>
 * This is the Education Activity screen of the application where we add
 * Education lists of the user.
 * </p>
 */
@SuppressLint("NewApi")
public class EducationActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	final Context context = this;
	SqlEscaper helper;
	/**
	 * Shared across screens: loadETable(), onItemClick() and Edu_desc.onBackPressed() all
	 * overwrite it.
	 */
	public static int dbCourseId;
	public static String selectedCourseName = "";
	Intent in;
	ListView lv;
	ArrayList items, ids, dbDates, dbCourseName, dbPrefixes;
	ImageButton add_btn, btnBackToMenu;
	EducationListAdapter educationAdapter;
	String resumeId;
	TextView tvNoEdu;
	Cursor cursor;

	SQLiteDatabase database;

	/**
	 * dbCourseName, dbPrefixes and dbDates are parallel lists and must have the same length; the
	 * prefix added in loadETable() is always "".
	 */
	private ArrayList prepareData() {
		ArrayList educationItems = new ArrayList();
		for (int i = 0; i < dbCourseName.size(); i++) {
			EducationItem item = new EducationItem((String) dbCourseName.get(i), dbPrefixes.get(i) + (String) dbDates.get(i));
			educationItems.add(item);
		}
		return educationItems;
	}

	/**
	 * This method is used to initialization of activity's views.
	 */
	public void init() {

		in = getIntent();
		// The key has surrounding spaces and must match the sender's key exactly.
		resumeId = in.getStringExtra(" resume_id ");
		dbCourseName = new ArrayList();
		ids = new ArrayList();
		dbPrefixes = new ArrayList();
		dbDates = new ArrayList();
		lv = (ListView) findViewById(R.id.Education_list);
		add_btn = (ImageButton) findViewById(R.id.xibtn_add_education);
		btnBackToMenu = (ImageButton) findViewById(R.id.xibtn_back_to_menu);

		tvNoEdu = (TextView) findViewById(R.id.info_title);
		tvNoEdu.setTextSize(15);
		tvNoEdu.setGravity(Gravity.CENTER);
		lv.setEmptyView(tvNoEdu);

		database = null;
		database = openOrCreateDatabase("Resume_db.db",
				Context.MODE_PRIVATE, null);
	}

	/**
	 * This method loads the education entries of the resume from the database
	 * into the education list.
	 */
	public void loadETable() {
		// Making the query string to get data from database
		String getEdu = "select course_name, jdate,lvdate,eductn_id from education_info where res_id = ?;";
		// Executing the queryString
		cursor = database.rawQuery(getEdu, new String[] { resumeId });
		// Each row adds one entry to each of dbCourseName, dbPrefixes, dbDates and ids, so list
		// positions line up with ids.
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			dbCourseName.add(cursor.getString(0));
			dbPrefixes.add("");
			// Dates are split on runs of spaces. Shortened forms take the first three letters of
			// the month and the last two digits of the year, e.g. "January 2015" gives "Jan '15".
			// Shortened dates need a month of at least three characters and a four-digit year, or
			// substring() throws.
			String[] jdateArr = cursor.getString(1).trim().split(" +");
			String[] lvDateArr = cursor.getString(2).trim().split(" +");

			// Branch order matters: this first case catches a "None" join date with a two-part
			// leave date, e.g. "None" and "May 2018" give "May '18", before the later "None" cases
			// are tested.
			if (cursor.getString(1).contains("None")
					&& lvDateArr.length > 1) {
				dbDates.add(lvDateArr[0].substring(0, 3) + " '"
						+ lvDateArr[1].substring(2, 4));
			} else if (cursor.getString(1).contains("Present")
					&& cursor.getString(2).contains("Present")) {
				dbDates.add(cursor.getString(1) + " - " + cursor.getString(2));
			} else if (cursor.getString(1).contains("Present")
					&& cursor.getString(2).contains("None")) {
				dbDates.add("" + cursor.getString(1));
			} else if (cursor.getString(1).contains("Present")
					&& !cursor.getString(2).contains("Present")
					&& !cursor.getString(2).contains("None") && lvDateArr.length > 1) {
				dbDates.add(cursor.getString(1) + " - "
						+ lvDateArr[0].substring(0, 3) + " '"
						+ lvDateArr[1].substring(2, 4));

			} else if (!cursor.getString(1).contains("None")
					&& cursor.getString(2).contains("None")) {
				dbDates.add(jdateArr[0].substring(0, 3) + " '"
						+ jdateArr[1].substring(2, 4));
			} else if (cursor.getString(1).contains("None")
					&& cursor.getString(2).contains("None")) {
				dbDates.add("");
			} else if (cursor.getString(1).contains("None")
					&& cursor.getString(2).contains("Present")) {
				dbDates.add(cursor.getString(2));
			} else if (!cursor.getString(1).contains("None")
					&& cursor.getString(2).contains("Present")) {
				// e.g. "Sep 2014" and "Present" give "Sep '14 - Present".
				dbDates.add(jdateArr[0].substring(0, 3) + " '" + jdateArr[1].substring(2, 4) + " - " + cursor.getString(2));

			} else if (jdateArr.length > 1 && lvDateArr.length > 1) {
				dbDates.add(jdateArr[0].substring(0, 3) + " '"
						+ jdateArr[1].substring(2, 4) + " - "
						+ lvDateArr[0].substring(0, 3) + " '"
						+ lvDateArr[1].substring(2, 4));

			} else {
				dbDates.add(cursor.getString(1) + " - " + cursor.getString(2));
			}
			ids.add(cursor.getInt(cursor.getColumnIndex("eductn_id")));
			// Ends as the id of the last row read.
			EducationActivity.dbCourseId = cursor.getInt(cursor
					.getColumnIndex("eductn_id"));
			Log.v("unic Edu id", "==>ids" + cursor.getInt(cursor.getColumnIndex("eductn_id")));
			// move the cursor's pointer to next row
			cursor.moveToNext();
		}

		// After loading, this is the last row's id plus one; with no rows it is the previous value
		// plus one.
		dbCourseId++;
		Log.v("unic Edu id", "uniedu_id list==>" + ids);
		// Adapter setup failures are only logged, which leaves the list empty.
		try {
			// getting the data from list

			items = prepareData();

			educationAdapter = new EducationListAdapter(EducationActivity.this,
					items);
			// Set the adapter for the perticular Listview
			lv.setAdapter(educationAdapter);
			// Set the LongItemClickLister for lv
			lv.setOnItemLongClickListener(this);
			lv.setOnItemClickListener(this);

		} catch (Exception e) {
			Log.v("Tag", e.toString());

		}
	}

	/**
	 * This method overrides the hardware back button and returns to
	 * MainActivity.
	 */
	@Override
	public void onBackPressed() {
		// Goes to MainActivity to show all menu items
		in = new Intent(getApplicationContext(), MainActivity.class);
		in.putExtra(" resume_id ", resumeId);
		startActivity(in);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xibtn_back_to_menu:
			// Goes to MainActivity to show all menu items
			in = new Intent(getApplicationContext(), MainActivity.class);
			in.putExtra(" resume_id ", resumeId);
			startActivity(in);
			finish();
			break;
		case R.id.xibtn_add_education:
			// Goes to Save_educationActivity to add educatoion data
			String query = null;
			String educationId = "0";
			int lastEducationId = 0;
			// Making the query string to get data from database
			query = "select * from education_info";
			// Executing the query string
			cursor = database.rawQuery(query, null);
			if (cursor != null) {
				cursor.moveToFirst();
				// Loop through Educationinformation database table to get
				// educatn_id from each rows.
				while (cursor.isAfterLast() == false) {
					educationId = cursor.getString(0);
					Log.e("In Education---act--edu_idd==>",
							cursor.getString(0));
					// move the cursor's pointer to next row
					cursor.moveToNext();
				}
				// An empty table leaves "0", so the new id becomes "1". A non-numeric id throws
				// NumberFormatException.
				lastEducationId = Integer.parseInt(educationId);
				// Increment edu_id with respect to the last stored edu_id
				educationId = "" + (lastEducationId + 1);
			}

			// Cleared before adding; otherwise it would still hold the last edited course.
			selectedCourseName = null;
			in = new Intent(getApplicationContext(),
					Save_educationActivity.class);
			in.putExtra("clicktype", "add_btn");
			in.putExtra(" resume_id ", resumeId);
			in.putExtra("eductn_id", educationId);
			startActivity(in);
			finish();
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_education);
		helper = new SqlEscaper();
		tracker = EasyTracker.getInstance(this);
		init();
		add_btn.setOnClickListener(this);
		btnBackToMenu.setOnClickListener(this);
		loadETable();
	}

	/**
	 * This method takes us to another class for editing the data.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String query;
		try {

			// ids holds integers read from the database, so the concatenated value is numeric.
			query = "select * from education_info where eductn_id =  "
					+ ids.get(position) + ";";
			cursor = database.rawQuery(query, null);
			cursor.moveToFirst();

			in = new Intent(getApplicationContext(),
					Save_educationActivity.class);
			in.putExtra("clicktype", "item");
			in.putExtra("update_itemstart", "update");
			in.putExtra(" resume_id ", resumeId);
			// Columns are read by index: 0 is eductn_id, 2 course_name, 3 jdate and 4 lvdate. This
			// depends on the table's column order.
			in.putExtra("eductn_id", cursor.getString(0));
			EducationActivity.dbCourseId = Integer
					.parseInt(cursor.getString(0));
			in.putExtra("course_name", cursor.getString(2));
			EducationActivity.selectedCourseName = cursor.getString(2);
			in.putExtra("jdate", cursor.getString(3));
			in.putExtra("lvdate", cursor.getString(4));
			startActivity(in);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * This method is to show the dialog box when doing longClick on each item.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {

			Log.v("In Edu-- list id", "==>" + position);
			Log.v("In Edu Act.-- list ", "pos==>" + position + "uniexp id=>" + ids.get(position));
			AlertDialog.Builder adb = new AlertDialog.Builder(this.context);
			adb.setTitle(context.getString(R.string.delete) + ((EducationItem) items.get(position)).getTitle());
			adb.setMessage(context.getString(R.string.deleterec))
					.setCancelable(false)
					.setPositiveButton(context.getString(R.string.no),
							new CancelDialogListener(this))
					.setNegativeButton(context.getString(R.string.yes),
							new EducationDeleteListener(this, position));
			AlertDialog alertDialog = adb.create();
			alertDialog.show();
		} catch (Exception e) {
			// Failures while showing the dialog are ignored
		}
		// Returning true consumes the long click, so onItemClick() does not also fire.
		return true;
	}
	
	// Analytics tracker for this screen
    private EasyTracker tracker = null;

    @Override
    protected void onStart() {
      super.onStart();

      // Start tracking this activity and set the screen name.
      EasyTracker.getInstance(this).activityStart(this);
      tracker.set("&cd", "Front : Resume Builder");
      
      // Send a screen view.
      tracker.send(MapBuilder.createAppView()
          .build());
    }

    @Override
    protected void onDestroy() {
      super.onDestroy();
      database.close();
    }

    @Override
    public void onStop() {
      super.onStop();

      EasyTracker.getInstance(this).activityStop(this);
    }
}
