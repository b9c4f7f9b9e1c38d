/*
 * Lists the skills stored in Skill_info for one resume and links to the add/edit screen and the
 * delete prompt. loadSkills fills skillNames and skillIds as parallel lists in cursor order, so a
 * list position picks the matching id. A tap re-reads that row and opens Add_skill_Activity with
 * its columns as extras; a long press asks before deleting. Both navigation buttons finish this
 * screen after starting the next.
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
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

@SuppressLint("NewApi") 

public class SkillActivity extends Activity implements View.OnClickListener , AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	
	
	/* Activity Component Variables
	 * As Button,Textview,listview
	 */
	ImageButton backToMenuButton,addSkillButton;
	ListView skillList;
	String resumeId;
	final Context context = this;
	/*
	 * Intent Variables
	 */
	Intent intent;
	
	/*List
	 * 
	 */
	ArrayAdapter listAdapter;
	/**
	 * Parallel lists: index i of skillIds is the id of the name at index i, which is also list
	 * position i.
	 */
	ArrayList skillNames ,skillIds ;
	SqlEscaper sqlEscaper;
	TextView infoTitle;
	
	/*Database Variables and Getting Resume Id
	* 
	*/
	SQLiteDatabase database;
	Cursor cursor;
	private EasyTracker analyticsTracker = null;
	
	
	/*
	 * Initialization of Views
	 */
	public void initViews()
	{
		intent =getIntent();
		resumeId = intent.getStringExtra(" resume_id ");
		skillNames = new ArrayList();
		
		skillList = (ListView)findViewById(R.id.skill_list);
		
		
		addSkillButton = (ImageButton)findViewById(R.id.xibtn_add_skills);
		backToMenuButton = (ImageButton)findViewById(R.id.xibtn_back_to_menu);
		
		infoTitle = (TextView)findViewById(R.id.info_title);
		
		infoTitle.setTextSize(15);
		infoTitle.setGravity(Gravity.CENTER); 

        // The info text shows while the list has no adapter or no rows, which covers the zero-row
        // case where loadSkills never sets an adapter.
        skillList.setEmptyView(infoTitle); 
		
        skillIds = new ArrayList();
		//Initialization of Database
		database =openOrCreateDatabase("Resume_db.db", SQLiteDatabase.OPEN_READWRITE , null);
	}
	
	/*
	 * Load All List 
	 */
	public void loadSkills()
	{
		// Column 0 is the name; the id is read by column name.
		cursor= database.rawQuery("select skill_name,skill_id from Skill_info where res_id = ?;",new String[]{resumeId});
		
		int count = cursor.getCount();
		cursor.moveToFirst();
		
		if(count >0)
		{
			cursor.moveToFirst();
			while(! cursor.isAfterLast()){
				
				skillNames.add(cursor.getString(0));
				skillIds.add(cursor.getInt(cursor.getColumnIndex("skill_id")));
				
				cursor.moveToNext();
			}
			cursor.close();
			
			try{
				listAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,android.R.id.text1, skillNames);
				skillList.setAdapter(listAdapter);
				// Item listeners are attached only when there is at least one row.
				skillList.setOnItemLongClickListener(this);
				skillList.setOnItemClickListener(this);
			}catch(Exception e){
				
				e.printStackTrace();
			}
		}
		
	}
	
	
	
	/*
	 * Back button Event Listener
	 */
	@Override
	public void onBackPressed() {
		intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.putExtra(" resume_id ", resumeId);
		startActivity(intent); 
		
		finish();
	}

	/*
	 * Normal Click Event Listers
	 */
	@Override
	public void onClick(View v) {
		
	      switch (v.getId()) {
	      case R.id.xibtn_back_to_menu:
	    	  
	    	  
	    	  	intent = new Intent(getApplicationContext(), MainActivity.class);
	    	  	intent.putExtra(" resume_id ", resumeId);
				startActivity(intent); 
				
				finish();
				
	         break;
	      case R.id.xibtn_add_skills:
	    	  
	    	  	// Passing "add_btn" tells the next screen to start a new skill rather than edit
	    	  	// one.
	    	  	intent = new Intent(getApplicationContext(), Add_skill_Activity.class);
		    	intent.putExtra("clicktype", "add_btn");
		    	intent.putExtra(" resume_id ", resumeId);
		    	startActivity(intent);
	           
	    	  	finish();
	         break;
	         
	        default:
	         break;
	      }
	    }

	/*
	 * OnCreate Listener
	 */
	
	@Override
	@SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_skill);
		
		sqlEscaper = new SqlEscaper();
		analyticsTracker = EasyTracker.getInstance(this);
		initViews();
		
		loadSkills();
		
		addSkillButton.setOnClickListener(this);
		backToMenuButton.setOnClickListener(this);
	}

  /* (non-Javadoc)
  * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.
  * widget.AdapterView, android.view.View, int, long)
  */

@Override
public void onItemClick(AdapterView listview, View v, int position, long id) {
		
	
		try{
			
			// Re-reads the full row for the tapped position. Its columns are then read by index (0
			// id, 2 name, 3 month, 4 year, 5 description), so this depends on Skill_info's column
			// order. Any failure, such as a missing row, is printed and the screen stays.
			cursor=database.rawQuery("select * from Skill_info where skill_id = ? and res_id = ?;",
					new String[]{String.valueOf(skillIds.get(position)), resumeId});
			cursor.moveToFirst();
		
			intent = new Intent(getApplicationContext(), Add_skill_Activity.class);
			intent.putExtra("clicktype", "item");
			intent.putExtra(" resume_id ", resumeId);
			intent.putExtra("skill_id", cursor.getString(0));
			Log.v("", "Skilllll---id=>"+cursor.getString(0));
			intent.putExtra("skill_name", cursor.getString(2));
			intent.putExtra("month", cursor.getString(3));
			intent.putExtra("year", cursor.getString(4));
			intent.putExtra("skill_desc", cursor.getString(5));
			cursor.close();
			startActivity(intent);
			finish();
		}catch(Exception e){
			
			e.printStackTrace();
			
		}
		
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long id)
  {
	  AlertDialog.Builder builder = new   AlertDialog.Builder(context);
	    builder.setTitle( getString(R.string.delete) + skillNames.get(position));

	    // The "no" label is on the positive slot and "yes" on the negative slot; deletion is wired
	    // to "yes" with the tapped position.
	    builder.setMessage(getString(R.string.deleterec))
	           .setCancelable(false)
	           .setPositiveButton(getString(R.string.no), new CancelDialogListener2(this))
	           .setNegativeButton(getString(R.string.yes), new DeleteSkillListener(this,position));

	    // Create the AlertDialog object and show it
	    builder.create().show();
	    // Returning true consumes the long press, so onItemClick does not also run for it.
	    return true;
  }
   
  
  /** Reports the screen view to analytics */
	@Override
   protected void onStart() {
       // Tags the screen name on the tracker and sends a screen-view hit on each start.
       super.onStart();
       // Get tracker.
       EasyTracker.getInstance(this).activityStart(this);
       // Set screen name.
       analyticsTracker.set("&cd","Front : Resume Builder");

       // Send a screen view.
       analyticsTracker.send(MapBuilder.createAppView().build());

   }
	
	    @Override
	    public void onStop() {
	       super.onStop();
	       EasyTracker.getInstance(this).activityStop(this);
	  }
}
