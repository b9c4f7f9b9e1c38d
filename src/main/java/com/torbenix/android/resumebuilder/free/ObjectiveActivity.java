/*
 * Lets the user edit the single objective text stored for one resume in the Objective_info table
 * of the local SQLite database. onCreate reads the resume id from the launching intent, opens the
 * database and loads any existing row. The save button then deletes, updates or inserts, depending
 * on whether the text is empty and whether a row existed when the screen opened, and returns to
 * MainActivity with the same id. Back, from the button or the system key, returns without writing.
 */
package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

@SuppressLint("NewApi")
public class ObjectiveActivity extends Activity implements View.OnClickListener {

	EditText objectiveText;
	ImageButton saveButton;
	SQLiteDatabase database;
	Cursor cursor;
	/**
	 * Count of rows found for this resume at load time. onClick uses it to choose between delete,
	 * update and insert, and it is never re-read, because every save path finishes the activity.
	 */
	int rowCount;
	Intent intent;
	ImageButton backButton;
	String resumeId;
	SqlEscaper escaper;
	private com.google.analytics.tracking.android.EasyTracker tracker = null;

	public void initViews(){
		intent = getIntent();
		// The extra key includes the surrounding spaces, and every putExtra in these activities
		// uses the same spaced key, so the two must stay identical.
		resumeId = intent.getStringExtra(" resume_id ");
		objectiveText = (EditText)this.findViewById(R.id.Objective_text);
		database = this.openOrCreateDatabase("Resume_db.db", SQLiteDatabase.OPEN_READWRITE, null);
		backButton = (ImageButton)this.findViewById(R.id.xibtn_back_to_menu);
		saveButton = (ImageButton)this.findViewById(R.id.xibtn_save_objective);
	}

	public void loadObjective(){
		cursor = database.rawQuery("select * from Objective_info where res_id = ? ;", new String[]{resumeId});
		rowCount = cursor.getCount();
		cursor.moveToFirst();
		// Index 2 is the third column in the table's own order, because the query selects all
		// columns. On an empty result moveToFirst fails, this branch is skipped and the box stays
		// blank.
		if (rowCount == 1){
			objectiveText.setText(cursor.getString(2));
		}
	}

	public void updateObjective(){
		database.execSQL("update Objective_info set obj_desc = ? where res_id = ?;", new Object[]{objectiveText.getText().toString(), resumeId}); 
		Toast.makeText(getApplicationContext(), getString(R.string.dataupdtsuc), Toast.LENGTH_SHORT).show();
		intent= new Intent(getApplicationContext(), MainActivity.class);
		intent.putExtra(" resume_id ", resumeId);
		startActivity(intent);		
		finish();
	}

	public void insertObjective(){
		database.execSQL("insert into Objective_info( res_id , obj_desc ) values( ? , ? );", new Object[]{resumeId, objectiveText.getText().toString()}); 
		Toast.makeText(getApplicationContext(), getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
		intent= new Intent(getApplicationContext(), MainActivity.class);
		intent.putExtra(" resume_id ", resumeId);
		startActivity(intent);		
		finish();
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
			if (v.getId() == R.id.xibtn_save_objective){
				// matches("") is true only for zero-length text, so text made only of spaces
				// counts as content and is saved.
				if (objectiveText.getText().toString().matches("")){
					// Clearing the text removes the stored row rather than saving an empty string.
					// When no row existed, nothing is written, but the same success message is
					// still shown.
					if (rowCount == 1) database.delete("Objective_info", "res_id = ?", new String[]{resumeId});
					Toast.makeText(getApplicationContext(), getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
					intent= new Intent(getApplicationContext(), MainActivity.class);
					intent.putExtra(" resume_id ", resumeId);
					startActivity(intent);		
					finish();
				}else{
					// If the write throws, the error is printed and the screen stays open with the
					// text intact, because navigation happens only after the write inside
					// updateObjective and insertObjective.
					try{
							if (rowCount == 1){
								if (cursor.getString(0).equals(objectiveText.getText().toString()) || !(cursor.getString(0).equals(objectiveText.getText().toString()))){
									updateObjective();
								}
							}else if(rowCount<1){
								insertObjective();
							}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}

			}else if(v.getId() == R.id.xibtn_back_to_menu){
				intent= new Intent(getApplicationContext(), MainActivity.class);
				intent.putExtra(" resume_id ", resumeId);
				startActivity(intent);		
				finish();
			}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_objective);
		escaper = new SqlEscaper();
		tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
		initViews();
		loadObjective();
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

	}
	@Override
	protected void onStart() {
		super.onStart();
			com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
			// The screen name is set on the tracker before the app-view hit is sent, so the hit
			// carries it. activityStart here pairs with activityStop in onStop.
			tracker.set("&cd", "Front : Resume Builder");
			tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is assigned in loadObjective during onCreate and kept open for onClick, so
		// both handles opened at creation are released here.
		cursor.close();
		database.close();
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);

	}

}
