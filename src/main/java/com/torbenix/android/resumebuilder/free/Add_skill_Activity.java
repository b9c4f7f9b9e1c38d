/*
 * Shows a form for adding or editing one skill of a resume in the Skill_info table. The month and
 * year come from two spinners whose first entry is a placeholder. On save, the selected texts are
 * copied into monthEdt and yearEdt, and the statements read those fields. The "clicktype" extra
 * picks between UPDATE ("item", keyed by the parsed skill_id and res_id) and INSERT ("add_btn").
 * Afterwards, or on back, it opens SkillActivity for the same resume and finishes. A date-picker
 * path also exists: showDatePicker calls showDialog(1), onCreateDialog builds the dialog through
 * createDatePickerDialog, and the listener stores the picked date in the default* fields.
 */
package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi")
public class Add_skill_Activity extends Activity implements View.OnClickListener 
{
	EditText skillNameEdt,skillDescEdt;
	/**
	 * skillId is parsed only when the "skill_id" extra exists, otherwise it stays 0. Text that is
	 * not a number throws NumberFormatException during onCreate.
	 */
	String resumeId,skillIdExtra;
	SQLiteDatabase database;
	EditText monthEdt,yearEdt;
	SqlEscaper escaper;
	ListView skillView;
	ImageButton saveButton,backButton;
	Intent intent=null;
	public TextView title; 
	public TextView skillNameLabel,skillTimeLabel;
	/**
	 * Built as "Mon-YY"; for example, defaultMonth 5 and defaultYear 2013 give "Jun-13".
	 */
	public String dateText; 
	ArrayList skills;
	int skillId;
	
	/**
	 * Both spinners are looked up in onCreate, not in initViews, and must have adapters before
	 * populateFields runs.
	 */
	private Spinner monthsSpinner;
	
	private Spinner yearSpinner;
	public void initViews()
	{
		intent = getIntent();
		resumeId=intent.getStringExtra(" resume_id ");
		skillIdExtra=intent.getStringExtra("skill_id");
		Log.v("", "skilll id---from skil act=="+skillIdExtra);
		if(skillIdExtra!=null)
		{
			skillId=Integer.parseInt(skillIdExtra);
		} 
		skillNameEdt=(EditText)findViewById(R.id.xedt_skillname);
		title=(TextView)findViewById(R.id.addskill);
		skillDescEdt=(EditText)findViewById(R.id.xedt_desc);
		saveButton=(ImageButton)findViewById(R.id.xibtn_save_skill);
		backButton=(ImageButton)findViewById(R.id.xibtn_back_to_skill);
		database=openOrCreateDatabase("Resume_db.db",Context.MODE_PRIVATE,null);
		skillView=(ListView)findViewById(R.id.list1);
		monthEdt=(EditText)findViewById(R.id.edt_month);
		yearEdt=(EditText)findViewById(R.id.edt_year);
		skillNameLabel=(TextView)findViewById(R.id.textView1);
		skillTimeLabel=(TextView)findViewById(R.id.textView2);
		skillNameLabel.setText(skillNameLabel.getText().toString()+"*");
		skillTimeLabel.setText(skillTimeLabel.getText().toString()+"*");
	}
	
	
	
	public void populateFields()
	{
		// A missing "clicktype" extra makes toString throw a NullPointerException here.
		String clickType=intent.getStringExtra("clicktype").toString();
		if(clickType.equals("item"))
		{
			skillNameEdt.setText(intent.getStringExtra("skill_name").toString());
			// Cut to 10 characters plus "..." when longer; for example, "Programming" becomes
			// "Programmin...".
			if(intent.getStringExtra("skill_name").toString().length()>10)
			{
				String shortName=intent.getStringExtra("skill_name").toString();
				shortName=shortName.substring(0,10)+"...";
				title.setText(shortName);
			}
			else
			{
				title.setText(intent.getStringExtra("skill_name").toString());
			}
			monthEdt.setText(intent.getStringExtra("month"));
			yearEdt.setText(intent.getStringExtra("year"));
			
			// Matching compares exact text. A month extra of "3" selects index 4, because index 0
			// is the placeholder and "0" sits at index 1, while "03" matches nothing.
			String month=intent.getStringExtra("month");
			// The bound 12 is the last index of monthOptions (13 entries). If no item matches, the
			// "Month" placeholder stays selected. Keep the bound in step with the array, or
			// getItemAtPosition goes out of range.
			for(int index=0;index<=12;index++)
			{
				String item=monthsSpinner.getItemAtPosition(index).toString();
				if(item.equals(month))
				{
					monthsSpinner.setSelection(index);
					Log.e("getSkillData month", item);
					break;
				}
			}
			
			String year=intent.getStringExtra("year");
			// The bound 31 is the last index of yearOptions ("Year" plus 0–30).
			for(int index=0;index<=31;index++)
			{
				String item=yearSpinner.getItemAtPosition(index).toString();
				if(item.equals(year))
				{
					yearSpinner.setSelection(index);
					Log.e("getSkillData year", item);
					break;
				}
			}
			
			skillDescEdt.setText(intent.getStringExtra("skill_desc"));
		}
	}
    /**
     * Only stores the picked date. dateText is rebuilt from these fields by updateDisplay or
     * showDatePicker.
     */
    final DatePickerDialog.OnDateSetListener dateSetListener = new  DatePickerDialog.OnDateSetListener() 
     {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
		    defaultYear = year;
		    defaultMonth = monthOfYear;
		    defaultDay = dayOfMonth;
		   }
     };
     protected void showDatePicker()
 	{
 		int monthNumber = defaultMonth + 1;
         String month;
         if (monthNumber < 10)
         {
           month = "0" + monthNumber; 
         } 
         else
         {
         	month = Integer.toString(monthNumber);
         }

 		String yearStr=Integer.toString(defaultYear);
		// substring(2) keeps the last two digits of a four-digit year. It would throw for a year
		// string shorter than two characters.
		String lastTwo = yearStr.substring(2);
		dateText = monthNames[defaultMonth]+"-"+lastTwo;
         
         // The id 1 is the one case that onCreateDialog turns into a date picker.
         showDialog(1);
 	}
	// Rebuilds dateText from the default* fields, the same way showDatePicker does.
	void updateDisplay()
	{
		String yearStr=Integer.toString(defaultYear);
		dateText = monthNames[defaultMonth]+"-"+yearStr.substring(2);
	}
	private DatePickerDialog createDatePickerDialog() { // Hides the day field of the date picker
        DatePickerDialog dpd = new DatePickerDialog(Add_skill_Activity.this, dateSetListener, defaultYear, defaultMonth, defaultDay);
        try {
                // The lookup goes by the private field names mDatePicker and then mDayPicker or
                // mDaySpinner. If those names are not found, nothing is hidden. Any exception is
                // swallowed, so the dialog is still returned with the day visible.
                Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
                for (Field datePickerDialogField : datePickerDialogFields) {
                        if (datePickerDialogField.getName().equals("mDatePicker")) {
                                datePickerDialogField.setAccessible(true);
                                DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
                                Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();
                                for (Field datePickerField : datePickerFields) {
                                        if ("mDayPicker".equals(datePickerField.getName()) || "mDaySpinner".equals(datePickerField.getName())) {
                                                datePickerField.setAccessible(true);
                                                Object dayPicker = datePickerField.get(datePicker);
                                                ((View) dayPicker).setVisibility(View.GONE);
                                        }
                                 }
                        }
                }
        } catch(Exception ex) {
        }
        return dpd;
    }
		    
	public void updateSkill()
	{
		// The month text goes to to_date and the year text to from_date, the same mapping that
		// insertSkill uses.
		database.execSQL("update Skill_info set skill_name = ?, "
				+ "to_date = ?, from_date = ? , "
				+ "skill_desc = ? where "
				+ "skill_id = ? and res_id = ?;",
				new Object[] { skillNameEdt.getText().toString(), monthEdt.getText().toString(),
						yearEdt.getText().toString(), skillDescEdt.getText().toString(),
						skillId, resumeId });
		
		Toast.makeText(getApplicationContext(), getString(R.string.dataupdtsuc), Toast.LENGTH_SHORT).show();
		intent=new Intent(getApplicationContext(),SkillActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
	}
	public void insertSkill()
	{
		database.execSQL("insert into Skill_info ( res_id , skill_name,  to_date , from_date , skill_desc) "
				+ "values ( ? ,?,"
				+ "?,?,?);",
				new Object[] { resumeId, skillNameEdt.getText().toString(),
						monthEdt.getText().toString(), yearEdt.getText().toString(),
						skillDescEdt.getText().toString() });
		
		Toast.makeText(getApplicationContext(), getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
		intent=new Intent(getApplicationContext(),SkillActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
	}
	@Override
	public void onBackPressed() 
	{
		intent=new Intent(getApplicationContext(),SkillActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
	}
	/**
	 * Indexed by the zero-based month, so defaultMonth 0 gives "Jan".
	 */
	String monthNames[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
	
	int defaultYear = 2013;
	/**
	 * Picker months count from zero, as Calendar.MONTH does; this is June.
	 */
	int defaultMonth = Calendar.JUNE;
	int defaultDay = 30;
	
	/**
	 * Index 0 holds the placeholder text that the "Month" check in onClick looks for. The year
	 * array works the same way with "Year".
	 */
	String[] monthOptions = { "Month", "0", "1", "2", "3","4","5","6","7","8","9","10","11"};
	String[] yearOptions = { "Year", "0","1","2","3","4","5","6","7","8",
			"9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25",
			"26","27","28","29","30"};
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		
	
		case R.id.xibtn_save_skill:
				
					String error=""+getString(R.string.plzcorct)+" ";
					boolean invalid=false;
					// matches("") is true only for empty text, so a name made only of spaces
					// passes, unlike the trimmed checks in the reference form.
					if(skillNameEdt.getText().toString().matches(""))
					{
						invalid=true;
						error+="\n"+getString(R.string.skillnm)+" :- req*";
						
					}
					// Still showing the placeholder means nothing was chosen, so saving is
					// blocked.
					if(monthsSpinner.getSelectedItem().toString().contains("Month"))
					{
						invalid=true;
						error+="\n"+getString(R.string.month)+" :- req*";
					}
					if(yearSpinner.getSelectedItem().toString().contains("Year"))
					{
						invalid=true;
						error+="\n"+getString(R.string.year)+" :- req*";
					}
					if(invalid)
					{
						Toast.makeText(getBaseContext(), error, Toast.LENGTH_LONG).show();
					}
					else
					{
						try
						{
							String clickType=intent.getStringExtra("clicktype").toString();
							if(clickType.equals("item"))
							{
								// Copying comes first because updateSkill and insertSkill read the
								// edit fields, not the spinners.
								monthEdt.setText(monthsSpinner.getSelectedItem().toString());
								Log.e("skill_name", monthsSpinner.getSelectedItem().toString());
								yearEdt.setText(yearSpinner.getSelectedItem().toString());
								Log.e("skill_name", yearSpinner.getSelectedItem().toString());
								updateSkill();
							}
							else if(clickType.equals("add_btn"))
							{
								monthEdt.setText(monthsSpinner.getSelectedItem().toString());
								Log.e("skill_name", monthsSpinner.getSelectedItem().toString());
								yearEdt.setText(yearSpinner.getSelectedItem().toString());
								Log.e("skill_name", yearSpinner.getSelectedItem().toString());
								insertSkill();
							}
						}
						catch (Exception e) 
						{
							Log.e("Tag", e.toString());
						}
					}
				
			break;
		case R.id.xibtn_back_to_skill:
			intent=new Intent(getApplicationContext(),SkillActivity.class);
			intent.putExtra(" resume_id ",resumeId);
			startActivity(intent);
			finish();
			break;
				
			
		}
	}
	
	private com.google.analytics.tracking.android.EasyTracker tracker = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_skill);
		escaper=new SqlEscaper();
		tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
		initViews();
		
		skills=new ArrayList();
		monthsSpinner=(Spinner)findViewById(R.id.spinner_month);
		yearSpinner=(Spinner)findViewById(R.id.spinner_year);
		
		ArrayAdapter monthAdapter=new ArrayAdapter(Add_skill_Activity.this,R.layout.spinner_center_item, monthOptions);
		monthsSpinner.setAdapter(monthAdapter);
		
		
		// Adapters are set before populateFields, which reads spinner items by position.
		ArrayAdapter yearAdapter=new ArrayAdapter(Add_skill_Activity.this,R.layout.spinner_center_item, yearOptions);
		yearSpinner.setAdapter(yearAdapter);
		populateFields();
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	@Override
	public Dialog onCreateDialog(int id) {
	    DatePickerDialog dialog = null;
	    Calendar c = Calendar.getInstance();
	    // The current month and year replace the defaults each time a dialog is built, so the
	    // picker opens on today's month. defaultDay keeps its value.
	    defaultMonth = c.get(Calendar.MONTH); 
	    defaultYear = c.get(Calendar.YEAR);
	    switch (id) {
	
	    case 1:
	         dialog = createDatePickerDialog();
	         break;
	    // Any other id gets no dialog.
	    default:
	         dialog = null;
	         break;
	    }
	    return dialog;
	}
	@Override
	protected void onStart() 
	{
		super.onStart();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
		tracker.set("&cd", "Front : Resume Builder");
		tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the connection that initViews opened.
		database.close();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Pairs with activityStart in onStart.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
