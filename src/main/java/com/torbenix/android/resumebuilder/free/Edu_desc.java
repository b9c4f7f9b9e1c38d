/*
 * Lets the user add or edit the description points of one education entry, then hands that entry
 * back to Save_educationActivity. onCreate reads the entry's id, course name and dates from the
 * launching Intent. It restores any points kept in the "tempPreferences" store and at once opens
 * either the add dialog or the update dialog, chosen by the "clicktype" extra. SaveTempList writes
 * points and loadSavedItems reads them back under the same tempArr keys. onBackPressed uses the
 * stored count to set the "delete" extra for the next screen.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

/**
 * <p>
 * This is a Education description Activity which belongs to the Education list
 * of one user.
 * </p>
 */
public class Edu_desc extends Activity {
	/**
	 * Row index of the point being edited, taken from the "arg" extra; it is 0 when the extra is
	 * missing.
	 */
	int position;
	SqlEscaper helper;
	Intent in;
	/**
	 * eductnIdCopy keeps the incoming education id; onBackPressed forwards it and parses it into
	 * EducationActivity.dbCourseId, so it must hold a decimal integer.
	 */
	String eductnId, eductnIdCopy, jdate, lvdate, courseName;
	ImageButton savebtn, btnBackToEdu;
	Context context;
	ListView lv;
	/**
	 * items backs the list adapter; tempList collects the raw strings read from preferences before
	 * they are copied into items.
	 */
	ArrayList items, tempList;
	ArrayAdapter adapter;
	ArrayList itemFlags;
	String resumeId;
	Dialog dialog;
	/**
	 * Opened in onCreate and closed in onDestroy.
	 */
	SQLiteDatabase database;

	/**
	 * Masks the size bits of screenLayout and accepts both large and xlarge; for example a normal
	 * screen (size 2) is below large (3) and returns false.
	 */
	public static boolean isLargeScreen(Context context) {
		return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	/**
	 * This method shows dialog box while adding new description.
	 */
	public void dialog() {

		// Inflating the dialog box layout
		dialog.setContentView(R.layout.descr_dialog);
		TextView tv_title = (TextView) dialog.findViewById(R.id.desc_text_title);

		tv_title.setText("  " + context.getString(R.string.educ) + "  "
				+ context.getString(R.string.decription));
		Button ok = (Button) dialog.findViewById(R.id.btnok);
		ok.setText(context.getString(R.string.ok));
		Button cancel = (Button) dialog.findViewById(R.id.btncan);
		EditText edt = (EditText) dialog.findViewById(R.id.edt_dec);
		// Non-cancelable, so the back key and outside touches do not close it, and only the
		// buttons' listeners can.
		dialog.setCancelable(false);
		// Fit the title to the screen width
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		// The title width is the display width less 20 pixels, e.g. 720 becomes 700.
		tv_title.setWidth(width - 20);

		ok.setOnClickListener(new AddPointClickListener(this, edt));
		cancel.setOnClickListener(new DismissClickListener(this));
		dialog.show();
	}

	/**
	 * Stores the count under tempArr_size and each point under tempArr_<index>; every element must
	 * be a String or the cast throws. Keys above a smaller new count stay in place but are never
	 * read, because loading stops at the stored count.
	 */
	public boolean SaveTempList(ArrayList list, String key, Context c) {
		SharedPreferences mprefs = this.getSharedPreferences("tempPreferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mprefs.edit();
		editor.putInt("tempArr" + "_size", list.size());

		for (int i = 0; i < list.size(); i++)
			editor.putString("tempArr" + "_" + i, ((String) list.get(i)));

		// commit writes synchronously and returns false if the write fails.
		return editor.commit();
	}

	/**
	 * This method shows dialog box while upditation description.
	 */
	public void dialog_update() {
		// To get the current clicked item from the list view.
		String contains = lv.getItemAtPosition(position).toString();
		// Inflating the dialog_box_layout
		dialog.setContentView(R.layout.descr_dialog);
		TextView tv_title = (TextView) dialog.findViewById(R.id.desc_text_title);
		// Large screens get the whole title on one line; smaller screens move the description word
		// to a second line.
		if (Edu_desc.isLargeScreen(Edu_desc.this.getApplicationContext())) {
			tv_title.setText("  " + context.getString(R.string.updt) + "  " + context.getString(R.string.educ)
					+ " " + context.getString(R.string.decription));
		} else {
			tv_title.setText("  " + context.getString(R.string.updt) + "  " + context.getString(R.string.educ) + "\n  "
					+ context.getString(R.string.decription));
		}
		Button ok = (Button) dialog.findViewById(R.id.btnok);
		ok.setText(context.getString(R.string.updt));

		Button cancel = (Button) dialog.findViewById(R.id.btncan);
		EditText edt = (EditText) dialog.findViewById(R.id.edt_dec);
		// The editor opens pre-filled with the text of the row at position, so position must index
		// an existing row of the list.
		edt.setText(contains);
		dialog.setCancelable(false);

		// Fit the title to the screen width
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		tv_title.setWidth(width - 20);

		ok.setOnClickListener(new EditPointClickListener(this, edt));
		cancel.setOnClickListener(new CloseDialogClickListener(this));
		dialog.show();
	}

	/**
	 * Appends to tempList and items rather than replacing them, so calling this twice shows every
	 * saved point twice. Every restored point gets flag 1 in itemFlags, which stays parallel to
	 * items.
	 */
	public void loadSavedItems(Context c) {
		// get our list from saved preferences
		SharedPreferences mprefs = this.getSharedPreferences("tempPreferences",
				Context.MODE_PRIVATE);
		// A missing count reads as 0, which adds no rows but still installs an empty adapter.
		int size = mprefs.getInt("tempArr" + "_size", 0);

		for (int i = 0; i < size; i++)
			tempList.add(mprefs.getString("tempArr" + "_" + i, null));

		for (int i = 0; i < tempList.size(); i++) {
			items.add(tempList.get(i));
			itemFlags.add(1);
		}

		// The adapter is built over items itself, so later changes to items show up once the
		// adapter is notified.
		this.adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, android.R.id.text1, items);
		lv.setAdapter(adapter);

	}

	/**
	 * This method overrides the hardware back button and returns to
	 * Save_educationActivity with the current education entry.
	 */
	@Override
	public void onBackPressed() {
		String itemStart = null;

		// Keeps the mode passed in by the caller; when no mode came in, the entry is treated as a
		// new insert.
		if (in.getStringExtra("update_itemstart") != null) {
			itemStart = in.getStringExtra("update_itemstart")
					.toString();
		} else {

			itemStart = "insert";
		}

		in = new Intent(getApplicationContext(), Save_educationActivity.class);
		in.putExtra("update_itemstart", itemStart);
		SharedPreferences mprefs = this.getSharedPreferences("tempPreferences",
				Context.MODE_PRIVATE);
		int size = mprefs.getInt("tempArr" + "_size", 0);
		// Decided by the stored point count rather than by items, so it reflects only what
		// SaveTempList last saved.
		if (size == 0) {
			in.putExtra("delete", "update");
		} else {
			in.putExtra("delete", "insert");
		}
		// The resume key includes the surrounding spaces and must match exactly what the receiving
		// screens read.
		in.putExtra(" resume_id ", resumeId);
		in.putExtra("eductn_id", eductnIdCopy);
		in.putExtra("clicktype", "item");
		in.putExtra("course_name", courseName);
		in.putExtra("jdate", jdate);
		in.putExtra("lvdate", lvdate);

		EducationActivity.selectedCourseName = courseName;
		// The static fields on EducationActivity carry the course selection across screens;
		// parseInt throws NumberFormatException if the id is not numeric.
		EducationActivity.dbCourseId = Integer.parseInt(eductnIdCopy);
		startActivity(in);
		// Finishing replaces this screen instead of leaving it on the back stack;
		// super.onBackPressed is not called.
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edu_desc);
		// Assigned here because onStart, which runs after onCreate, dereferences tracker.
		tracker = EasyTracker.getInstance(this);
		// The three lists are created before loadSavedItems, which appends to them.
		items = new ArrayList();
		itemFlags = new ArrayList();
		tempList = new ArrayList();
		context = this;
		helper = new SqlEscaper();
		in = getIntent();
		resumeId = in.getStringExtra(" resume_id ");
		eductnId = in.getStringExtra("eductn_id");
		Log.e("id", eductnId);
		jdate = in.getStringExtra("jdate");
		lvdate = in.getStringExtra("lvdate");
		courseName = in.getStringExtra("course_name");
		eductnIdCopy = eductnId;
		Log.e("onCreate", eductnIdCopy);
		lv = (ListView) findViewById(R.id.lst_edu_desc);
		btnBackToEdu = (ImageButton) findViewById(R.id.xibtn_back_to_education);
		tvLiEduDesc = (TextView) findViewById(R.id.info_title);
		tvLiEduDesc.setTextSize(15);
		tvLiEduDesc.setGravity(Gravity.CENTER);
		// The info text is shown in place of the list while the list has no rows.
		lv.setEmptyView(tvLiEduDesc);
		database = null;
		database = openOrCreateDatabase("Resume_db.db",
				Context.MODE_PRIVATE, null);
		savebtn = (ImageButton) findViewById(R.id.xibtn_save_education);
		// One Dialog is created per activity and reused; dialog() and dialog_update() replace its
		// content each time it is shown.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The clicktype extra is required, because toString on a missing value throws.
		String clickType = in.getStringExtra("clicktype").toString();
		position = in.getIntExtra("arg", 0);

		SharedPreferences mprefs = this.getSharedPreferences("tempPreferences",
				Context.MODE_PRIVATE);
		int size = mprefs.getInt("tempArr" + "_size", 0);
		// Points are restored only when a non-zero count is stored.
		if (size != 0) {
			loadSavedItems(Edu_desc.this);
		}

		btnBackToEdu.setOnClickListener(new EditEducationClickListener(this));
		lv.setOnItemLongClickListener(new DeleteItemLongClickListener(this));
		lv.setOnItemClickListener(new DescriptionItemClickListener(this));

		boolean update_item = false;
		// Only the exact value "update_item" opens the update dialog; any other click type opens
		// the add dialog.
		update_item = clickType.equals("update_item");

		if (update_item) {
			dialog_update();
		} else {
			dialog();
		}
		savebtn.setOnClickListener(new DescriptionClickListener(this));

	}

	// Analytics tracker for this screen
	private EasyTracker tracker = null;

	@Override
	protected void onStart() {
		super.onStart();

		// Start tracking this activity and set the screen name.
		EasyTracker.getInstance(this).activityStart(this);
		// The &cd parameter sets the screen name on the tracker before the view is sent.
		tracker.set("&cd", "Front : Resume Builder");

		// Send a screen view.
		tracker.send(MapBuilder.createAppView().build());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the connection opened in onCreate.
		database.close();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Pairs with activityStart in onStart.
		EasyTracker.getInstance(this).activityStop(this);
	}

	private TextView tvLiEduDesc;
}
