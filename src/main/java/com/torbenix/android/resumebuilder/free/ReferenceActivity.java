/*
 * Lists the references stored in reference_info for one resume and routes the user to
 * AddReferenceAtivity to add or edit one. loadReferences fills four parallel lists from a single
 * query, builds ExperienceItem rows from them and attaches the adapter and item listeners. A tap
 * re-reads the chosen row and passes its fields as extras. A long press opens a delete
 * confirmation. Every exit, whether back, add or edit, finishes this activity and forwards the
 * resume id.
 */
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

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ReferenceActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

	ImageButton addButton;
	ImageButton backButton;
	/**
	 * Parallel lists filled together in loadReferences, so index x in each list refers to the same
	 * database row and to list position x.
	 */
	ArrayList names, companies, jobDescs ,refIds;
	TextView emptyView;
	ListView referenceList;
	ReferenceListAdapter adapter;
	SQLiteDatabase database;
	Cursor cursor;
	Intent intent;
	ArrayList items;
	String resumeId;
	SqlEscaper escaper;
	final Context activityContext = this;
	private com.google.analytics.tracking.android.EasyTracker tracker = null;

	/**
	 * Combines the name, company and description at each index into one ExperienceItem, which
	 * relies on the three lists having equal length.
	 */
	private ArrayList buildItems() {
		ArrayList items = new ArrayList();
		for (int x = 0; x < names.size(); x++) {
			String name = (String) names.get(x);
			String company = (String) companies.get(x);
			String desc = (String) jobDescs.get(x);
			items.add(new ExperienceItem(name, company, desc));
		}
		return items;
	}

	public void initViews(){
		intent = getIntent();
		resumeId = intent.getStringExtra(" resume_id ");
		names = new ArrayList();
		companies = new ArrayList();
		jobDescs = new ArrayList();
		refIds = new ArrayList();
		referenceList = (ListView)this.findViewById(R.id.ref_lst);
		addButton = (ImageButton)this.findViewById(R.id.xibtn_add_reference);
		backButton = (ImageButton)this.findViewById(R.id.xibtn_back_to_menu);
		emptyView = (TextView)this.findViewById(R.id.info_title);
		emptyView.setTextSize(15);
		emptyView.setGravity(Gravity.CENTER);
		referenceList.setEmptyView(emptyView);
		database = this.openOrCreateDatabase("Resume_db.db", SQLiteDatabase.OPEN_READWRITE, null);
	}

	public void loadReferences(){
		cursor = database.rawQuery("select person_name, company_name ,job_desc,ref_id from reference_info where res_id = ?;", new String[]{resumeId});
		// On an empty result the cursor is already past the last row, so the loop is skipped and
		// the list shows emptyView.
		cursor.moveToFirst();

		while(!cursor.isAfterLast()){
			names.add(cursor.getString(0));
			companies.add(cursor.getString(1));
			jobDescs.add(cursor.getString(2));
			// ref_id is looked up by column name, while the other three values use their order in
			// the select.
			refIds.add(cursor.getInt(cursor.getColumnIndex("ref_id")));
			cursor.moveToNext();
		}
		cursor.close();
		// If building the adapter fails, the error is logged and neither item listener is
		// attached.
		try{
			items = buildItems();

			adapter = new ReferenceListAdapter(this, items);
			referenceList.setAdapter(adapter);
			referenceList.setOnItemLongClickListener(this);
			referenceList.setOnItemClickListener(this);
		}
		catch(Exception e){
				Log.v("Tag",e.toString());
		}

	}

	@Override
	public void onBackPressed() {
		intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.putExtra(" resume_id ", resumeId);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
		case R.id.xibtn_back_to_menu:
			intent = new Intent(getApplicationContext(), MainActivity.class);
			intent.putExtra(" resume_id ", resumeId);
			startActivity(intent);
			finish();	
			break;
		case R.id.xibtn_add_reference:
			intent = new Intent(getApplicationContext(), AddReferenceAtivity.class);
			// The clicktype "add_btn" marks this path apart from the "item" path in onItemClick,
			// which also sends the row's fields.
			intent.putExtra("clicktype", "add_btn");
			intent.putExtra(" resume_id ", resumeId);
			startActivity(intent);
			finish();
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_reference);
		escaper = new SqlEscaper();
		tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
		initViews();
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		loadReferences();

	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// The position is mapped to a ref_id through refIds, and the row is re-read by ref_id
			// and res_id. Columns 2 to 6 are read by position, so they depend on the table's
			// column order.
			cursor = database.rawQuery("select * from reference_info where ref_id = ? and res_id = ?;", new String[]{String.valueOf(refIds.get(position)), resumeId});
			cursor.moveToFirst();

			intent = new Intent(getApplicationContext(), AddReferenceAtivity.class);
			intent.putExtra("clicktype", "item");
			intent.putExtra(" resume_id ", resumeId);
			intent.putExtra(" ref_id ", cursor.getInt(cursor.getColumnIndex("ref_id")));
			intent.putExtra("ref_name", cursor.getString(2));
			intent.putExtra("contac_no", cursor.getString(3));
			intent.putExtra("emailid", cursor.getString(4));
			intent.putExtra("designation", cursor.getString(5));
			intent.putExtra("job_desc", cursor.getString(6));
			cursor.close();
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activityContext);
		alertDialogBuilder.setTitle(getString(R.string.delete)+((ExperienceItem) items.get(position)).getTitle());
		// The positive button is labelled no and only cancels. The negative button is labelled yes
		// and passes the list position to ReferenceDeleteListener.
		alertDialogBuilder.setMessage(getString(R.string.deleterec))
		.setCancelable(false)
		.setPositiveButton(getString(R.string.no), new ReferenceCancelListener(ReferenceActivity.this))
		.setNegativeButton(getString(R.string.yes), new ReferenceDeleteListener(ReferenceActivity.this, position));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();	
		// Returning true consumes the long press, so onItemClick is not also triggered.
		return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
			com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
			tracker.set("&cd", "Front : Resume Builder");
			tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);

	}

}
