/*
 * Lets the user add or edit one education entry (course, join and leave dates, descriptions) of a
 * resume stored in the shared SQLite file. Descriptions being edited live in the "tempPreferences"
 * store as tempArr_size plus tempArr_0..n-1 until a save copies them into education_desc. onCreate
 * reads that store's size, fills fields from the intent via loadCourseData, and reloads any
 * pending descriptions. The save button checks the required fields, then inserts or updates
 * education_info and reopens EducationActivity. The update path deletes the entry's education_desc
 * rows and writes the temp list back.
 */
package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi") public class Save_educationActivity extends Activity implements View.OnClickListener{
	
	/* Activity Component Variables
	 * As Button,Textview,listview,EditText
	 */
	TextView courseNameView,courseLabel,dateLabel;
	/**
	 * Course name and the two date fields; onClick requires all three to be non-blank.
	 */
	EditText courseEdit , joinDateEdit, leaveDateEdit  ;
	LinearLayout  descriptionLayout;
	ImageButton backButton , saveButton ;
	Button addDescButton,descSaveButton ;
	ListView descriptionList;
	public String dateText;
	
	/**
	 * Activity reference for listeners and dialogs that need a Context.
	 */
	final Context context = this;
	
	/* List Variables
	 * 
	 */
	
	ArrayList descriptions,descriptionValues,tempList,descriptionIds ;
	
	/*
	 * Intent Variables
	 */
	Intent intent;
	
	/*Database Variables
	 * 
	 */
	SQLiteDatabase database;
	Cursor cursor;
	SqlEscaper sqlEscaper;
	
	/*
	 * Temporary  Variables
	 * 
	 */
	String educationId,resumeId,educationIdText;
	/**
	 * Starts false; when true, onClick writes only for "item" clicks and just shows the saved
	 * toast otherwise.
	 */
	boolean updateMode = false ;
    ArrayAdapter listAdapter;
	int selectedMonth;
	int selectedYear;
	String pendingText;
	
   
  /*
   * Initialization of Views
   */
	public void initViews()
	{
		 intent =getIntent();
		 // The extra key includes the surrounding spaces and must match exactly what the calling
		 // screen puts.
		 resumeId = intent.getStringExtra(" resume_id ");
		 educationId = intent.getStringExtra("eductn_id");
		 Log.e("initeducation",educationId);

		 descriptionValues = new ArrayList() ;
		 tempList = new ArrayList() ;
		 descriptionIds = new ArrayList() ;
		 courseEdit= (EditText)findViewById(R.id.xedt_course);
		 courseNameView = (TextView)findViewById(R.id.addedu);        
		 addDescButton = (Button)findViewById(R.id.add_edu_desc);
		 saveButton = (ImageButton)findViewById(R.id.xibtn_save_education);
		 backButton = (ImageButton)findViewById(R.id.xibtn_back_to_education);
		 joinDateEdit = (EditText)findViewById(R.id.jdate);
		 leaveDateEdit = (EditText)findViewById(R.id.lvdate);
		 
		 descriptionList = (ListView)findViewById(R.id.lst_eductndesc);
		 descSaveButton = (Button)findViewById(R.id.btn_education_desc);
		 
		 database =null;
	     // One handle shared by every query, update and insert in this activity.
	     database =openOrCreateDatabase("Resume_db.db", SQLiteDatabase.OPEN_READWRITE , null);
	     courseLabel = (TextView)findViewById(R.id.textView2);
		 dateLabel = (TextView)findViewById(R.id.textView3);

		 // Appends "*" to mark the labels as required, matching the blank checks in onClick.
		 courseLabel.setText(courseLabel.getText().toString()+"*");
		 dateLabel.setText(dateLabel.getText().toString()+"*");
     
	}
	 
	/*
	 * Pre-Load the Editext  
	 */
	public void loadCourseData(int tempArrSize)
	{
		
		// The clicktype extra must be present, or toString on null throws; "item" means an
		// existing entry was opened, so its fields come from the extras.
		if(intent.getStringExtra("clicktype").toString().equals("item"))
		{ 
		
			//Loading For Education List 
			 courseEdit.setText(intent.getStringExtra("course_name").toString());
			 
			 if(intent.getStringExtra("course_name").toString().length()>10)
			 {
			    String courseName =intent.getStringExtra("course_name").toString();
			    // Long course names are cut for the header, for example "Bachelor of Science" (19
			    // chars) becomes "Bachelor o...".
			    String shortName = courseName.substring(0,10)+"...";
				 courseNameView.setText(shortName);
			 }
			 else
			 {
				 courseNameView.setText(intent.getStringExtra("course_name").toString());
			 }
			 joinDateEdit.setText(intent.getStringExtra("jdate").toString());
			 leaveDateEdit.setText(intent.getStringExtra("lvdate").toString());
			 Log.e("d",intent.getStringExtra("course_name").toString()+intent.getStringExtra("jdate").toString());
		} 
		
		//For Temp Desc 
		String deleteMode = "insert";
		if(intent.getStringExtra("delete")!=null)
		{
			deleteMode = intent.getStringExtra("delete").toString();
		}
		
			// The database copy is loaded only when the temp store is empty and the delete extra
			// is not "update", so descriptions already pending from an earlier visit are not
			// replaced.
			if(tempArrSize == 0 && !deleteMode.equals("update"))
			{
				if(EducationActivity.selectedCourseName!= null)
				{   System.out.println("In Education----"+" Course_Name===>"+EducationActivity.selectedCourseName);
					descSaveButton.setVisibility(View.GONE);
					addDescButton.setVisibility(View.VISIBLE);
					educationIdText = String.valueOf(EducationActivity.dbCourseId);
					Log.e("In Education----"+" Edu_id===>",educationIdText);
					
					// Every description row is fetched and filtered in Java by comparing column
					// index 1 with dbCourseId. This depends on that column's position in
					// education_desc.
					cursor = database.rawQuery("select * from education_desc ;",null);
					
					LinearLayout linearLayoutDesc = (LinearLayout)findViewById(R.id.jobdesc);
					cursor.moveToFirst();
					while(!cursor.isAfterLast()){
						
						if(cursor.getInt(1)==EducationActivity.dbCourseId){
							
						
						descriptions.add(cursor.getString(cursor.getColumnIndex("educationdesc")));
						descriptionIds.add(cursor.getInt(cursor.getColumnIndex("education_desc_id")));
						
						TextView jobDesc = new TextView(this);
						jobDesc.setTextColor(Color.BLACK);
						jobDesc.setTextSize(20);
						jobDesc.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,70));
						jobDesc.setGravity(Gravity.CENTER_VERTICAL);
						jobDesc.setPadding(7, 0, 0, 0);
						jobDesc.setText(cursor.getString(cursor.getColumnIndex("educationdesc")));
						
						View divider = new View(this);
						divider.setBackgroundColor(Color.BLACK);
						divider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,1));
						linearLayoutDesc.addView(jobDesc); 
						linearLayoutDesc.addView(divider);
						jobDesc.setOnClickListener(itemClickListener); 
						jobDesc.setOnLongClickListener(itemLongClickListener);
						jobDesc.setTag(jobDesc.getText());
					    // Each added row carries its own education_desc_id as its id.
					    jobDesc.setId(cursor.getInt(cursor.getColumnIndex("education_desc_id")));
						}
					cursor.moveToNext();
					}
					cursor.close();
					
					// Copies the loaded texts into the temp store so it becomes the working list
					// that saveEducation and updateEducation later write back; the id and context
					// arguments are not read by that method.
					saveTempDescriptions(descriptions, resumeId, this);
					for(int i=0; i<descriptions.size(); i++)
					{
						descriptionValues.add(descriptions.get(i));
					}
					listAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,android.R.id.text1,descriptionValues);
					descriptionList.setAdapter(listAdapter);
				}
				else
				{  
					// With no selected course there is nothing to load, so the visible list starts
					// empty.
					descSaveButton.setVisibility(View.GONE);
					addDescButton.setVisibility(View.VISIBLE);
					descriptionValues.clear();
				}
			}
	}
	
	/**
	 * Rebuilds the shown list from slots tempArr_0..tempArr_size-1 and gives each entry the
	 * placeholder id 1.
	 */
	public void loadTempDescriptions(Context context)
	{
		SharedPreferences preferences = getSharedPreferences("tempPreferences", Context.MODE_PRIVATE);
		
		int tempArrSize = preferences.getInt("tempArr_size", 0);
		
		for(int i=0; i<tempArrSize; i++){
			descriptionValues.add(preferences.getString("tempArr_"+i, null)); 
			descriptionIds.add(1);
		}
		listAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,android.R.id.text1,descriptionValues);
        descriptionList.setAdapter(listAdapter);
	}
	
	/**
	 * Inserts one education_desc row per pending entry, linked through eductn_id to the given id.
	 * The temp store is left as it is, so callers reset it afterwards to avoid inserting the same
	 * texts again.
	 */
	public void saveTempDescriptionsToDb(Context context, String id)
	{
		SharedPreferences preferences = getSharedPreferences("tempPreferences", Context.MODE_PRIVATE);
		
		int tempArrSize = preferences.getInt("tempArr_size", 0);
		ArrayList tempDesc = new ArrayList();
		for(int i=0; i<tempArrSize; i++){
			tempDesc.add(preferences.getString("tempArr_"+i, null));
			Log.e("sssssss", id+"");
			ContentValues cv = new ContentValues();
			cv.put("eductn_id", id);
			cv.put("educationdesc",(String)tempDesc.get(i));
			database.insert("education_desc", null, cv);
		}
	}
	
	/**
	 * Writes the count and slots 0..n-1 and returns commit's result. Slots beyond n from an
	 * earlier, longer list stay behind but are never read, because readers stop at tempArr_size.
	 */
	public boolean saveTempDescriptions(ArrayList descriptions, String id, Context context)
	{
		
		SharedPreferences preferences = getSharedPreferences("tempPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor myEdit= preferences.edit();
		myEdit.putInt("tempArr_size", descriptions.size());
		for(int i=0; i<descriptions.size(); i++){
		    myEdit.putString("tempArr_"+i, (String)descriptions.get(i));
		}
		return myEdit.commit();
		
	}
	
	/**
	 * Drops slot index by moving every later slot down one. descriptions supplies only the count
	 * before removal. Example: with 3 entries and index 1, size becomes 2, slot 0 is kept, and
	 * slot 1 takes the old slot 2.
	 */
	public boolean removeTempDescription(ArrayList descriptions, String id, Context context, int index)
	{
		SharedPreferences preferences = getSharedPreferences("tempPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor myEdit= preferences.edit();
		myEdit.putInt("tempArr_size", descriptions.size()-1);
		boolean removed = false;
		
		for(int i=0; i<descriptions.size(); i++)
		{
		    if(i<index)
		    	myEdit.putString("tempArr_"+i, preferences.getString("tempArr_"+i, null));
		    
		    if(i>=index)
		    { 
		    	if(removed == false)
		    	{
		    		myEdit.remove("tempArr_"+index);
		    		removed=true;
		    	}
		    	myEdit.putString("tempArr_"+i, preferences.getString("tempArr_"+(i+1), null));
		    }
		}
		return myEdit.commit();
		
	}
	
	/*
	 * update the education details..
	 */
	public void updateEducation()
	{
		Log.v("","update logic = "+courseEdit.getText().toString()+" edu id = "+educationId);
		
		// Both eductn_id and res_id must match, so only this resume's entry changes; values are
		// bound as parameters.
		database.execSQL("update education_info set course_name = ?, jdate = ?, "
					 		+ "lvdate = ? where "
					 		+ "eductn_id = ? and res_id = ? ;",
					 new Object[]{courseEdit.getText().toString(), joinDateEdit.getText().toString(),
					 		leaveDateEdit.getText().toString(), educationId, resumeId});
		
		// Reads every description row and picks this entry's rows in Java by comparing eductn_id
		// numerically.
		cursor = database.rawQuery("select * from education_desc ;",null);
		cursor.moveToFirst();
		
		while(! cursor.isAfterLast() ){

		
			Log.e("tag"," "+cursor.getInt(cursor.getColumnIndex("education_desc_id"))+cursor.getString(cursor.getColumnIndex("educationdesc"))+
							cursor.getString(cursor.getColumnIndex("eductn_id")));
				
			String eduId=cursor.getString(cursor.getColumnIndex("eductn_id"));
			Log.e("eddd",eduId+educationId);
			
		    // Trimming before parsing makes " 7" equal "7"; a non-numeric value throws
		    // NumberFormatException, which onClick's catch logs.
		    int descEduId = Integer.parseInt(eduId.trim());
		    int currentEduId = Integer.parseInt(educationId.trim());
			 
			Log.e("updateeducation",descEduId+"="+currentEduId);
			if(descEduId==currentEduId)
			{			
				
			    String where = "education_desc_id = "+cursor.getInt(cursor.getColumnIndex("education_desc_id"));
				// Each old row is removed by its own education_desc_id; the replacement set is
				// inserted next from the temp list.
				int deleted =database.delete("education_desc", where,null);
				Log.e("tag",deleted+" "+cursor.getInt(cursor.getColumnIndex("education_desc_id"))+cursor.getString(cursor.getColumnIndex("educationdesc"))+
						cursor.getString(cursor.getColumnIndex("eductn_id")));
			}
			
			cursor.moveToNext();
		}	
		cursor.close();
		
		// Reinserts the edited descriptions under the same entry id once the old ones are gone.
		saveTempDescriptionsToDb(this, educationId);
		
		SharedPreferences preferences = getSharedPreferences("tempPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor myEdit= preferences.edit();
		myEdit.putInt("tempArr_size", 0);
		// clear empties the whole tempPreferences file, so readers see tempArr_size as 0 and the
		// next screen starts with no pending descriptions.
		myEdit.clear();
		myEdit.commit();
		
		Toast.makeText(getApplicationContext(), getString(R.string.dataupdtsuc), Toast.LENGTH_SHORT).show();
		
		intent = new Intent(getApplicationContext(),EducationActivity.class);
		intent.putExtra(" resume_id ", resumeId);
		startActivity(intent); 
		finish();
	}

	/*
	 * Insert the basic education details..
	 */
	public void insertEducation()
	{
		
		// Adds the entry row only; no descriptions are written here.
		database.execSQL("insert into education_info (res_id , course_name,jdate,lvdate ) values ( ?, ?, ?, ? );",
				new Object[]{resumeId, courseEdit.getText().toString(),
				joinDateEdit.getText().toString(), leaveDateEdit.getText().toString()});
	}
	
	/**
	 * Same insert as insertEducation, followed by the saved toast.
	 */
	public void insertEducationWithToast()
	{
		
		database.execSQL("insert into education_info (res_id , course_name,jdate,lvdate ) values ( ?, ?, ?, ? );",
				new Object[]{resumeId, courseEdit.getText().toString(),
				joinDateEdit.getText().toString(), leaveDateEdit.getText().toString()});
		
		Toast.makeText(getApplicationContext(), getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Creates a new entry. With pending descriptions, it also finds the new row's id and attaches
	 * those descriptions to it; with none, it inserts just the entry row.
	 */
	public void saveEducation()
	{
		SharedPreferences preferences = getSharedPreferences("tempPreferences", Context.MODE_PRIVATE); 
		int tempArrSize = preferences.getInt("tempArr_size", 0);
		
		if(tempArrSize != 0)
		{
			database.execSQL("insert into education_info (res_id , course_name,jdate,lvdate ) values ( ?, ?, ?, ? );",
					new Object[]{resumeId, courseEdit.getText().toString(),
					joinDateEdit.getText().toString(), leaveDateEdit.getText().toString()});
			// The new id is looked up by course name. The loop keeps the last row the cursor
			// returns, so with two entries of the same name the later row in result order wins,
			// and with no row educationIdText keeps its earlier value.
			cursor = database.rawQuery("select eductn_id from education_info where course_name = ?;",
					new String[]{courseEdit.getText().toString()});
			
			cursor.moveToFirst();
			
			while(! cursor.isAfterLast() )
			{
				 educationIdText = cursor.getString(0);
				
				 cursor.moveToNext();
			}
			cursor.close();
			saveTempDescriptionsToDb(this,educationIdText);
			SharedPreferences.Editor myEdit= preferences.edit();
			// Only the count is reset; the old slot strings remain but are ignored.
			myEdit.putInt("tempArr_size", 0);
			myEdit.commit();
			
			Toast.makeText(getApplicationContext(), getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
		} 

		else
		{
			Log.e("saveTempToDB insert", ""+tempArrSize);
			insertEducation();
		}
		
	}
	
	/*
	 * Back button Event Listener
	 */
	@Override
	public void onBackPressed() {
		// Going back asks for confirmation instead of leaving at once.
		showExitDialog();
	}

	/*
	 * Asks before leaving without saving
	 */
	public void showExitDialog()
	{
		AlertDialog.Builder dialog=new AlertDialog.Builder(Save_educationActivity.this);
	    
		dialog.setTitle("Hold on!");
		LayoutInflater factory = LayoutInflater.from(this);
        View alert_layout = factory.inflate(R.layout.alert_without_save, null);
        dialog.setView(alert_layout);
        
	    // Add the button to the dialog
	    dialog.setPositiveButton("Yes", new SaveEducationDoneListener(this));
	    dialog.setNegativeButton("No", new SaveEducationDismissListener(this));
	    dialog.show();
	}
	
	/**
	 * Built at field initialization with this activity, before onCreate runs.
	 */
	View.OnClickListener itemClickListener = new JobDescEditListener(this); 
	 
	/*
     * Long click listener for the description views
     */
	
    View.OnLongClickListener itemLongClickListener = new EducationLongClickListener(this);
	
	
	 /*
     * Normal Click Event Listers
     */
	
	@Override
	public void onClick(View v) {
		
		
		// Every blank field adds its own line to the message, for example a blank course and a
		// blank leaving date give one toast with two lines.
		if (v.getId() == R.id.xibtn_save_education) {

			// The errorFlag becomes 1 if any field is blank. Every blank field is added to the message,
			// so one toast lists them all.
			int errorFlag = 0;

			// Error Exception String...
			String error = getString(R.string.plzcorct);
			error = error + " ";
			// Validation For Check All EditText are not Empty
			if (courseEdit.getText().toString().trim().equals("")) {
				errorFlag = 1;
				error = error + "\n" + getString(R.string.courcename) + " :- req*";
			}
			if (joinDateEdit.getText().toString().trim().equals("")) {
				errorFlag = 1;
				error = error + "\n" + getString(R.string.joiningdate) + " :- req*";
			}
			if (leaveDateEdit.getText().toString().trim().equals("")) {
				errorFlag = 1;
				error = error + "\n" + getString(R.string.leavingdate) + " :- req*";
			}
			if (errorFlag == 1) {
				Toast toast = Toast.makeText(getBaseContext(),
						error, Toast.LENGTH_LONG);
				toast.show();
			} else {
				try {

					String itemStart = "insert";
					// Throws if the clicktype extra is missing; the catch below then logs it and
					// the screen stays open.
					String clickType = intent.getStringExtra("clicktype")
							.toString();

					// For update
					if (intent.getStringExtra("update_itemstart") != null) {
						itemStart = intent.getStringExtra("update_itemstart")
								.toString();
					}
					if (updateMode) {

						if (clickType.equals("item")) {

							updateEducation();
						} else {
							Toast.makeText(getApplicationContext(),
									getString(R.string.datasavedsuc),
									Toast.LENGTH_SHORT).show();
						}
					} else {

						if (clickType.equals("item")) {
							Log.e("flag", "false");
							if (itemStart.equals("update")) {
								Log.e("flag", "update");

								updateEducation();
							} else {
								Log.e("flag", "saveTempToDB");

								saveEducation();
							}

						} else {

							// Opened from the add button, this saves a fresh entry without
							// descriptions.
							if (clickType.equals("add_btn")) {
								if (updateMode == false) {

									descSaveButton.setVisibility(View.GONE);
									addDescButton.setVisibility(View.VISIBLE);
									insertEducation();
									
									Log.e("falg", "insert");
								}

							}

						}

					}

					// Reached only if no step above threw, so a failed write leaves the user on
					// this screen.
					intent = new Intent(getApplicationContext(),
							EducationActivity.class);
					intent.putExtra(" resume_id ", resumeId);
					startActivity(intent);   
					finish();

				} catch (Exception e) {
					Log.e("Tag", e.toString());
				}

			}

		} else {
			
			if (v.getId() == R.id.xibtn_back_to_education) {
				showExitDialog();
			}
		}					
	}
	/*
	 * OnCreate Listener
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) { 

		super.onCreate(savedInstanceState);
    	// Window features must be requested before setContentView, which is why this comes first.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dateDialog = new Dialog(this);
        dateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				
		setContentView(R.layout.activity_save_education);
		// Must be set before onStart, which uses it.
		analyticsTracker = EasyTracker.getInstance(this);
		
		descriptions = new ArrayList();
		sqlEscaper = new SqlEscaper();
		
		initViews();
		
		descriptionLayout = (LinearLayout)findViewById(R.id.jobdesc);
		SharedPreferences preferences = getSharedPreferences("tempPreferences", Context.MODE_PRIVATE); 
		// Read before loadCourseData, so descriptions it copies into the store are not loaded a
		// second time by the check below.
		int tempArrSize = preferences.getInt("tempArr_size", 0);
		/*
		 * load Edit Values
		 */
	
		loadCourseData(tempArrSize);
		
		if(EducationActivity.selectedCourseName!= null)
		{   
			
			educationIdText = String.valueOf(EducationActivity.dbCourseId);
			Log.e("In Education----"+" Edu_id===>",educationIdText);
		
		}
		
		
		 Log.e("sss",tempArrSize+"");
         // Pending descriptions from an earlier visit are shown again.
         if(tempArrSize!=0){         	
 			loadTempDescriptions(this);
         }
		
		
		
		descriptionList.setOnItemLongClickListener(new EducationItemLongClickListener(this));
		descriptionList.setOnItemClickListener( new EducationItemClickListener(this));
		addDescButton.setOnClickListener(new AddEducationClickListener(this));
		
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		joinDateEdit.setOnFocusChangeListener(new JoinDatePickerFocusListener(this));
		joinDateEdit.setOnClickListener(new JoinDatePickerClickListener(this));
		
		joinDateEdit.setCursorVisible(false);
		// Keyboard entry is turned off and the caret hidden, leaving the attached focus and click
		// listeners to react to taps.
		joinDateEdit.setInputType(InputType.TYPE_NULL);
		
		leaveDateEdit.setOnFocusChangeListener(new LeaveDatePickerFocusListener(this));
		leaveDateEdit.setOnClickListener(new MonthYearPickerListener(this));
		leaveDateEdit.setCursorVisible(false);        
		leaveDateEdit.setInputType(InputType.TYPE_NULL);
		
	}

	Dialog dateDialog;
	
	private EasyTracker analyticsTracker = null;
	
	public DatePickerDialog.OnDateSetListener dateSetListener = new SaveEducationDateListener(this);
		            		

	
	                    
		/**
		 * Returns the same dialog for any id, opened on today's date; Calendar's zero-based month
		 * is the form DatePickerDialog takes.
		 */
		@Override
		public Dialog onCreateDialog(int id) {
		final Calendar calendar =Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);
		return new DatePickerDialog(this, dateSetListener, year,
		month, day);
		}
	

	

	/** Reports the screen view to analytics */
	@Override
    protected void onStart() {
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
