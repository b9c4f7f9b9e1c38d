/*
 * Lets the user add or edit the description points of one work-experience entry and returns that
 * entry to ADD_Experience. onCreate creates the shared Dialog, sets the layout and calls init,
 * which reads the entry's id, company, designation and dates from the Intent. It then restores
 * points saved in the "expTempPreferences" store and opens either the add dialog (execute) or the
 * update dialog (update), based on the "clicktype" extra. SaveTempList and loadSavedItems write
 * and read points under the same expTempArr keys. onBackPressed reads the stored count to set the
 * "delete" extra for the next screen.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
 * This is the Experience description Activity screen of the application where
 * we add description of experience of user
 * </p>
 */
public class Exp_desc extends Activity {

	/**
	 * items backs the list adapter, and flags holds one Integer per item in the same order;
	 * restored rows get 1.
	 */
	ArrayList items, flags, extralist;
	ArrayAdapter adapter;
	SqlEscaper helper;
	ListView lv;
	Dialog dialog;
	Intent in;
	SQLiteDatabase database;
	String resumeId, comp_exp_id, comp_exp_id_copy, comp_name, designation, jdate, lvdate;
	/**
	 * Row index of the point to edit, from the "arg" extra; it is 0 if the extra is missing.
	 */
	int position;
	ArrayList tempList;

	/**
	 * Must run after setContentView, because it looks up views, and before loadSavedItems, which
	 * needs lv, items and flags. It requires the clicktype and comp_name extras, whose toString
	 * calls throw on a missing value.
	 */
	public void init() {
		in = getIntent();
		helper = new SqlEscaper();
		backButton = (ImageButton) findViewById(R.id.xibtn_back_to_experience);
		saveButton = (ImageButton) findViewById(R.id.xibtn_save_experience);

		lv = (ListView) findViewById(R.id.lst_exp_desc);
		emptyText = (TextView) findViewById(R.id.info_title);
		emptyText.setTextSize(15);
		emptyText.setGravity(Gravity.CENTER);
		lv.setEmptyView(emptyText);
		database = openOrCreateDatabase("Resume_db.db",
				Context.MODE_PRIVATE, null);
		flags = new ArrayList();
		items = new ArrayList();
		extralist = new ArrayList();
		String clickType = in.getStringExtra("clicktype").toString();
		resumeId = in.getStringExtra(" resume_id ");
		comp_exp_id = in.getStringExtra("comp_exp_id");
		comp_name = in.getStringExtra("comp_name").toString();
		designation = in.getStringExtra("designation");
		jdate = in.getStringExtra("jdate");
		lvdate = in.getStringExtra("lvdate");
		comp_exp_id_copy = comp_exp_id;
		Log.e("d", comp_name + designation + jdate + lvdate);

	}

	// Load Saved Arraylist from sharedpreferences
	public void loadSavedItems(Context c) {
		// get our list from saved preferences
		SharedPreferences prefs = this.getSharedPreferences("expTempPreferences", Context.MODE_PRIVATE);
		// A missing count reads as 0, so nothing is appended. Rows are appended rather than
		// replaced, so a second call shows each point twice.
		int size = prefs.getInt("expTempArr_size", 0);

		for (int i = 0; i < size; i++)
			tempList.add(prefs.getString("expTempArr_" + i, null));

		for (int i = 0; i < tempList.size(); i++) {
			items.add(tempList.get(i));
			flags.add(1);
		}
		// initialize our list and the adapter

		this.adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, items);
        // The adapter wraps items directly, so later changes to items appear once it is notified.
        lv.setAdapter(adapter);

    }

	// To store ArrayList in shared preferences
	public boolean SaveTempList(ArrayList points, String key, Context c) {
		// Stores the count under expTempArr_size and each point under expTempArr_<index>; every
		// element must be a String or the cast throws. Keys above a smaller new count stay but are
		// never read, since loading stops at the stored count.
		SharedPreferences prefs = this.getSharedPreferences("expTempPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("expTempArr_size", points.size());

		for (int i = 0; i < points.size(); i++)
			editor.putString("expTempArr_" + i, ((String) points.get(i)));

		// commit writes synchronously and reports whether the write succeeded.
		return editor.commit();
	}

	// Adding new point method
	public void execute() {
		dialog.setContentView(R.layout.descr_dialog);
		TextView titleView = (TextView) dialog.findViewById(R.id.desc_text_title);
		titleView.setText("  " + getString(R.string.job) + "  " + getString(R.string.decription));
		Button ok = (Button) dialog.findViewById(R.id.btnok);
		ok.setText(getString(R.string.ok));
		Button cancel = (Button) dialog.findViewById(R.id.btncan);
		EditText pointEdit = (EditText) dialog.findViewById(R.id.edt_dec);
		// Non-cancelable, so only the buttons' listeners can close it.
		dialog.setCancelable(false);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		// The title width is the display width less 20 pixels, e.g. 1080 becomes 1060.
		titleView.setWidth(width - 20);

		ok.setOnClickListener(new ExpAddItemListener(this, pointEdit));
		cancel.setOnClickListener(new ExpDialogDismissListener(this));
		dialog.show();
	}

	// Update clicked item
	public void update() {
		// position must index an existing row, since the dialog opens pre-filled with that row's
		// text.
		String pointText = lv.getItemAtPosition(position).toString();
		dialog.setContentView(R.layout.descr_dialog);
		TextView titleView = (TextView) dialog.findViewById(R.id.desc_text_title);
		titleView.setText("  " + getString(R.string.updt) + "  " + getString(R.string.job) + "  " + getString(R.string.decription));
		Button ok = (Button) dialog.findViewById(R.id.btnok);
		ok.setText(getString(R.string.updt));
		Button cancel = (Button) dialog.findViewById(R.id.btncan);
		EditText pointEdit = (EditText) dialog.findViewById(R.id.edt_dec);
		pointEdit.setText(pointText);
		dialog.setCancelable(false);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		titleView.setWidth(width - 20);

		ok.setOnClickListener(new ExpEditSaveListener(this, pointEdit));
		cancel.setOnClickListener(new ExpDialogCloseListener(this));
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// The default handling runs first and finishes this activity; the code below still starts
		// ADD_Experience afterwards.
		super.onBackPressed();
		String itemStart = null;

		if (in.getStringExtra("update_itemstart") != null) {
			itemStart = in.getStringExtra("update_itemstart")
					.toString();
		} else {
			// With no mode from the caller, the entry is treated as a new insert.
			itemStart = "insert";
		}
		int size;
		Intent intent = new Intent(getApplicationContext(), ADD_Experience.class);
		intent.putExtra("update_itemstart", itemStart);
		SharedPreferences prefs = this.getSharedPreferences("expTempPreferences", Context.MODE_PRIVATE);
		size = prefs.getInt("expTempArr_size", 0);

		// Follows the stored point count, so it reflects only what SaveTempList last saved:
		// "update" for none, "insert" otherwise.
		if (size == 0) {
			intent.putExtra("delete", "update");
		} else {
			intent.putExtra("delete", "insert");

		}
		intent.putExtra("clicktype", "item");
		// The resume key includes its surrounding spaces and has to match the receiving screens
		// exactly.
		intent.putExtra(" resume_id ", resumeId);
		intent.putExtra("comp_exp_id", comp_exp_id);
		intent.putExtra("comp_name", comp_name);
		ExperienceActivity.compName = comp_name;
		// Carries the selection across screens through static fields on ExperienceActivity;
		// parseInt throws NumberFormatException unless comp_exp_id is a decimal integer.
		ExperienceActivity.currentExpId = Integer.parseInt(comp_exp_id);
		intent.putExtra("designation", designation);
		intent.putExtra("jdate", jdate);
		intent.putExtra("lvdate", lvdate);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Created before init and before either dialog method fills it; one instance is reused for
		// both.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exp_desc);
		// Assigned here because onStart uses tracker after onCreate.
		tracker = EasyTracker.getInstance(this);

		// Created before loadSavedItems, which appends to it.
		tempList = new ArrayList();
		init();
		in = getIntent();

		String clickType = in.getStringExtra("clicktype").toString();
		position = in.getIntExtra("arg", 0);
		resumeId = in.getStringExtra(" resume_id ");
		comp_exp_id = in.getStringExtra("comp_exp_id");
		comp_exp_id_copy = comp_exp_id;
		Log.e("onCreate", comp_exp_id_copy);
		SharedPreferences prefs = this.getSharedPreferences("expTempPreferences", Context.MODE_PRIVATE);
		int size = prefs.getInt("expTempArr_size", 0);

		// Points are restored only when a non-zero count is stored.
		if (size != 0) {
			loadSavedItems(Exp_desc.this);
		}

		// Any click type other than "update_item" opens the add dialog.
		boolean updateItem = clickType.equals("update_item");

		if (updateItem) {
			update();
		} else {
			execute();
		}
		backButton.setOnClickListener(new ExpItemEditListener(this));
		saveButton.setOnClickListener(new ExpDescSaveListener(this));
		lv.setOnItemClickListener(new ExpItemClickListener(this));
		lv.setOnItemLongClickListener(new ExpItemLongClickListener(this));

	}

	private EasyTracker tracker = null;

	@Override
	protected void onStart() {
		super.onStart();

		// Start tracking this activity and set the screen name.
		EasyTracker.getInstance(this).activityStart(this);
		// The &cd parameter names the screen before the view is sent.
		tracker.set("&cd", "Front : Resume Builder");

		// Send a screen view.
		tracker.send(MapBuilder.createAppView().build());
	}

	@Override
	public void onStop() {
		super.onStop();

		// Pairs with activityStart in onStart.
		EasyTracker.getInstance(this).activityStop(this);
	}
	ImageButton backButton, saveButton;
	private TextView emptyText;
}
