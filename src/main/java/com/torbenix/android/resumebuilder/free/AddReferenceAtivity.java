/*
 * Shows a form for adding or editing one reference of a resume and writes it to the reference_info
 * table of the local SQLite database. The "clicktype" extra picks the mode: "item" fills the
 * fields from intent extras and saves with an UPDATE keyed by ref_id and res_id, and "add_btn"
 * saves with an INSERT. Saving first checks that the name, company and email are filled in and
 * that the email is well formed. After a write, or on either back action, it opens
 * ReferenceActivity for the same resume and finishes. initViews must run before populateFields
 * because populateFields writes into the views it looks up.
 */
package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class AddReferenceAtivity extends Activity implements View.OnClickListener 
{
	EditText nameEdt,emailEdt;
	EditText compNameEdt,jobDescEdt;
	/**
	 * Read from the " resume_id " extra, spaces included, so senders must use the same key. It is
	 * bound as res_id in both statements and passed back to ReferenceActivity.
	 */
	String resumeId;
	SQLiteDatabase database;
	SqlEscaper escaper;
	ImageButton saveButton,backButton;
	public TextView title;
	public TextView personNameLabel,emailLabel,companyNameLabel;
	/**
	 * Holds the launching intent until a navigation step replaces it. The save path reads
	 * "clicktype" from it before any replacement happens.
	 */
	Intent intent=null;
	public void initViews()
	{
		intent = getIntent();
		resumeId=intent.getStringExtra(" resume_id ");
		nameEdt=(EditText)findViewById(R.id.xedt_cw_name);
		title=(TextView)findViewById(R.id.addref);
		emailEdt=(EditText)findViewById(R.id.xedt_cw_email);
		compNameEdt=(EditText)findViewById(R.id.xedt_cw_compname);
		jobDescEdt=(EditText)findViewById(R.id.xedt_howuwork);
		saveButton=(ImageButton)findViewById(R.id.xibtn_save_reference);
		backButton=(ImageButton)findViewById(R.id.xibtn_back_to_ref);
		// This opens the same database file the other screens use.
		database=openOrCreateDatabase("Resume_db.db",Context.MODE_PRIVATE,null);
		personNameLabel=(TextView)findViewById(R.id.textView1);
		emailLabel=(TextView)findViewById(R.id.textView5);
		companyNameLabel=(TextView)findViewById(R.id.textView4);
		// The "*" marks the three fields that onClick requires.
		personNameLabel.setText(personNameLabel.getText().toString()+"*");
		emailLabel.setText(emailLabel.getText().toString()+"*");
		companyNameLabel.setText(companyNameLabel.getText().toString()+"*");
	}
	public void populateFields()
	{
		intent=getIntent();
		// If the "clicktype" extra is absent, getStringExtra returns null and toString throws a
		// NullPointerException during onCreate.
		String clickType=intent.getStringExtra("clicktype").toString();
		if(clickType.equals("item"))
		{
			nameEdt.setText(intent.getStringExtra("ref_name").toString());
			// Titles longer than 10 characters are cut to 10 and get "..." added. For example,
			// "Programming" becomes "Programmin...", while a name of exactly 10 characters is
			// shown whole.
			if(intent.getStringExtra("ref_name").toString().length()>10)
			{
				String shortName=intent.getStringExtra("ref_name").toString();
				shortName= shortName.substring(0,10)+"...";
				title.setText(shortName);
			}
			else
			{
				title.setText(intent.getStringExtra("ref_name").toString());
			}
			emailEdt.setText(intent.getStringExtra("emailid"));
			compNameEdt.setText(intent.getStringExtra("designation"));
			jobDescEdt.setText(intent.getStringExtra("job_desc"));
		}
	}
	public void updateReference()
	{
		// The row must match both the " ref_id " int extra (0 is bound if it is absent) and the
		// resume id. contact_no gets a fixed literal because the form has no field for it.
		database.execSQL("update reference_info set person_name = ? ,"
				+ "contact_no = '1234567890' , email = ? ,"
				+ "company_name = ? , "
				+ "job_desc = ? where "
				+ "ref_id = ? and res_id = ?;",
				new Object[] { nameEdt.getText().toString(), emailEdt.getText().toString(),
						compNameEdt.getText().toString(), jobDescEdt.getText().toString(),
						intent.getIntExtra(" ref_id ",0), resumeId });
		
		Toast.makeText(getApplicationContext(), getString(R.string.dataupdtsuc), Toast.LENGTH_SHORT).show();
		// finish removes this form from the back stack, so back from the list does not return to
		// it.
		intent=new Intent(getApplicationContext(),ReferenceActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
	}
	public void insertReference()
	{
		database.execSQL("insert into reference_info ( res_id , person_name, contact_no ,"
				+ "email ,company_name ,job_desc) "
				+ "values (?,?,"
				+ "'1234567890',?,?,?);",
				new Object[] { resumeId, nameEdt.getText().toString(),
						emailEdt.getText().toString(), compNameEdt.getText().toString(),
						jobDescEdt.getText().toString() });
		
		Toast.makeText(getApplicationContext(), getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
		intent=new Intent(getApplicationContext(),ReferenceActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
	}
	@Override
	public void onBackPressed() 
	{
		intent=new Intent(getApplicationContext(),ReferenceActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
	}
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.xibtn_save_reference:
				Pattern pattern = Pattern
				.compile("^[_A-Za-z0-9-\\+\\-\\_]+(\\.[_A-Za-z0-9-\\+\\-\\_]+)*@"
						+ "[A-Za-z0-9\\-\\_]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
				String error=""+getString(R.string.plzcorct)+" ";
				// invalid turns true when any check fails, and true blocks saving. Every failing
				// field is listed in one toast.
				boolean invalid=false;
				if(nameEdt.getText().toString().trim().equals(""))
				{
					invalid=true;
					error+="\n"+getString(R.string.personm)+" :- req*";
				}
				
				if(compNameEdt.getText().toString().trim().equals(""))
				{
					invalid=true;
					error+="\n"+getString(R.string.companynm)+" :- req*";
				}
				
				if(emailEdt.getText().toString().trim().equals(""))
				{
					invalid=true;
					error+="\n"+getString(R.string.emlid)+" :- req*";
				}
				else if(!emailEdt.getText().toString().trim().equals(""))
				{
					Matcher matcher = pattern.matcher(emailEdt.getText().toString().trim());
					if (!matcher.matches()) { // test email
						invalid=true;
						error+="\n"+getString(R.string.emlid)+" :- "+" "+getString(R.string.validemail)+"";
					}
				}
				if(invalid)
				{
					Toast.makeText(getBaseContext(), error, Toast.LENGTH_LONG).show();
				}
				else
				{
					try
					{
						// A clicktype other than "item" or "add_btn" saves nothing. A failed
						// statement is only logged, and the form stays open with no toast.
						String clickType=intent.getStringExtra("clicktype").toString();
						if(clickType.equals("item"))
						{
							updateReference();
						}
						else if(clickType.equals("add_btn"))
						{
							insertReference();
						}
					}
					catch (Exception e) 
					{
						Log.e("Tag", e.toString());
					}
				}
				
			break;
		case R.id.xibtn_back_to_ref:
			intent=new Intent(getApplicationContext(),ReferenceActivity.class);
			intent.putExtra(" resume_id ",resumeId);
			startActivity(intent);
			finish();
		break;	
		}
	}
	
	private com.google.analytics.tracking.android.EasyTracker tracker = null;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_reference_ativity);
		escaper=new SqlEscaper();
		tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
		initViews();
		populateFields();
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	@Override
	protected void onStart() 
	{
		super.onStart();
		// activityStart here pairs with activityStop in onStop. The "&cd" value sets the screen
		// name sent with the app-view hit.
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
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
