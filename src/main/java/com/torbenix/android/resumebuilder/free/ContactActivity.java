/*
 * Edits the contact block of one resume, which is identified by the " resume_id " string extra.
 * onCreate opens Resume_db.db, loads any existing contact_info row into the form and records the
 * number of matches in rowCount. On save, onClick validates every field and gathers all messages
 * into one toast; rowCount then picks updateContact or insertContact. Both of those, like the back
 * actions, return to MainActivity with the same id and finish. The database handle opened in
 * initViews is closed in onDestroy.
 */
package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class ContactActivity extends Activity implements View.OnClickListener
{
	
	/*
	 * ********** Database **************
	 */
	SQLiteDatabase db;
	ImageButton backButton,saveButton;
	
	
	/*
	 * ********** Intent **************
	 */
	
	Intent intent;
	
	
	/*
	 * ********** Cursor **************
	 */
	
	Cursor cursor;
	static int rowCountUnused = 0;
	/**
	 * Set by loadContact: 1 means save updates, 0 means save inserts, and any other value makes
	 * save do nothing.
	 */
	int rowCount;
	
	/*
	 * ********** String **************
	 */

	String resumeId,gender;
	
	/*
	 * ********** EditText **************
	 */
	EditText nameField,emailField,phoneField,street1Field,street2Field,cityField,stateField,pinField;
	
	
	/*
	 * ********** TextView **************
	 */
	
	TextView nameLabel,nameLabelView,emailLabelView,phoneLabelView; 
	
	
	/*
	 * ********** Class **************
	 */
	SqlEscaper sqlEscaper;
	
	
	private EasyTracker tracker = null;
	
	
	/**
	 * Must run after setContentView, since every lookup targets the activity_contact1 layout, and
	 * before loadContact, which needs resumeId and db.
	 */
	public void initViews()
	{
		intent = getIntent();
		// The key includes its leading and trailing spaces. It must match exactly the key this
		// class writes when returning to MainActivity.
		resumeId = intent.getStringExtra(" resume_id ");
		nameField = (EditText)findViewById(R.id.xedt_name);
		nameLabel = (TextView)findViewById(R.id.cont);
		emailField = (EditText)findViewById(R.id.xedt_email);
		phoneField = (EditText)findViewById(R.id.xedt_ph_no);
		street1Field = (EditText)findViewById(R.id.xedt_street1);
		street2Field = (EditText)findViewById(R.id.xedt_street2);
		cityField = (EditText)findViewById(R.id.xedt_city);
		stateField = (EditText)findViewById(R.id.xedt_state);
		pinField = (EditText)findViewById(R.id.xedt_pin);
		backButton = (ImageButton)findViewById(R.id.xibtn_back_to_menu);
		saveButton = (ImageButton)findViewById(R.id.xibtn_savecontact);
		// open or create the database
		db = null;
		// MODE_PRIVATE opens the file in this app's own databases folder, the same file
		// BackupRestore copies from.
		db = openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
		nameLabelView = (TextView)findViewById(R.id.textView1);
		emailLabelView =(TextView)findViewById(R.id.textView2);
		phoneLabelView =(TextView)findViewById(R.id.textView3);
		// Appends an asterisk to the name, email and phone labels, three of the fields onClick
		// rejects when blank.
		nameLabelView.setText(nameLabelView.getText().toString()+"*");
		emailLabelView.setText(emailLabelView.getText().toString()+"*");
		phoneLabelView.setText(phoneLabelView.getText().toString()+"*");
	}
	
	
	public void loadContact()
	{
		// The resume id is bound as a query parameter rather than spliced into the SQL text.
		cursor = db.rawQuery("select * from contact_info where res_id = ?;", new String[] { resumeId });
		// moveToFirst returns false on an empty result. The row is read only when the count is
		// exactly 1.
		cursor.moveToFirst();
		rowCount = cursor.getCount();
		
		if(rowCount == 1)
		{
			// Positions 2 and 4 to 10 follow the table's column order, so changing contact_info's
			// columns shifts which value lands in which field.
			nameField.setText(cursor.getString(2));
			//setting name in the label
			if(cursor.getString(2).length() > 10)
			{
				String cName = cursor.getString(2);
				String shortName = cName.substring(0, 10)+"...";
				nameLabel.setText(shortName);
			}
			else
			{
				nameLabel.setText(cursor.getString(2));
			}
			//end of setting name in the label
			cursor.getString(3);
			emailField.setText(cursor.getString(4));
			phoneField.setText(cursor.getString(5));
			street1Field.setText(cursor.getString(6));
			street2Field.setText(cursor.getString(7));
			cityField.setText(cursor.getString(8));
			stateField.setText(cursor.getString(9));
			pinField.setText(cursor.getString(10));
		}
		cursor.close();
	}
	
	public void insertContact()
	{
		// Gender is always stored as "Male", whatever the form holds.
		gender = "Male";
		Log.v("tag",resumeId.toString());
		// Only res_id is a bound parameter. Every text value goes through sqlEscaper.escapeQuotes
		// and is wrapped in single quotes, so the column list and the value order must change
		// together.
		db.execSQL("insert into contact_info(res_id ,name,gender,email,ph_no,street1,street2,city,state,pincode) values (? ,'"+sqlEscaper.escapeQuotes(nameField.getText().toString())+"','"
				                                                                       + gender + "','"+sqlEscaper.escapeQuotes(emailField.getText().toString())+"','"+sqlEscaper.escapeQuotes(phoneField.getText().toString())+"','"
				                                                                       + sqlEscaper.escapeQuotes(street1Field.getText().toString()) + "','"+sqlEscaper.escapeQuotes(street2Field.getText().toString())+"','"+sqlEscaper.escapeQuotes(cityField.getText().toString())+"','"
				                                                                       + sqlEscaper.escapeQuotes(stateField.getText().toString()) + "','"+sqlEscaper.escapeQuotes(pinField.getText().toString())+"');",
				new Object[] { resumeId });

		// If execSQL throws, this toast and the navigation are skipped; onClick's catch prints the
		// error and the activity stays open.
		Toast.makeText(getApplicationContext(), getString(R.string.datasavedsuc), Toast.LENGTH_LONG).show();
		
		intent = new Intent(getApplicationContext(),MainActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
		
	}
	
	/**
	 * Rewrites every contact column of the rows matching resumeId from the current form values.
	 */
	public void updateContact()
	{
		gender = "Male";
		db.execSQL("update contact_info set name = '"+sqlEscaper.escapeQuotes(nameField.getText().toString())+"',gender = '"+gender+"' , "
				+ "email = '"+sqlEscaper.escapeQuotes(emailField.getText().toString())+"' , ph_no = '"+sqlEscaper.escapeQuotes(phoneField.getText().toString())+"' , "
				+ "street1 = '"+sqlEscaper.escapeQuotes(street1Field.getText().toString())+"' , street2 = '"+sqlEscaper.escapeQuotes(street2Field.getText().toString())+"' , "
				+ "city = '"+sqlEscaper.escapeQuotes(cityField.getText().toString())+"' ,state = '"+sqlEscaper.escapeQuotes(stateField.getText().toString())+"' , "
				+ "pincode = '"+sqlEscaper.escapeQuotes(pinField.getText().toString())+"' where res_id = ?;",
				new Object[] { resumeId });
				
		Toast.makeText(getApplicationContext(), getString(R.string.dataupdtsuc), Toast.LENGTH_LONG).show();
		
		intent = new Intent(getApplicationContext(),MainActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
		finish();
	}

	/**
	 * Does not call super. Like the toolbar back button, it starts MainActivity with the id and
	 * then finishes.
	 */
	@Override
 	public void onBackPressed() {
 		intent = new Intent(getApplicationContext(),MainActivity.class);
		intent.putExtra(" resume_id ",resumeId);
		startActivity(intent);
 		finish();
 	} 
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.xibtn_savecontact)
		{
			Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+\\-\\_]+(\\.[_A-Za-z0-9-\\+\\-\\_]+)*@[A-Za-z0-9\\-\\_]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
			boolean hasError = false;
			// Each failure appends a line to errmsg, so one toast lists every problem instead of
			// stopping at the first.
			String errmsg = getString(R.string.plzcorct)+" ";

			// All four tests reduce to one rule: the name is empty after trimming.
			if(nameField.getText().toString().trim().equals("")|| nameField.getText().toString().matches("")|| nameField.getText().toString().length()<1
					|| nameField.getText().toString().trim().equals(""))
			{
				hasError = true;
				errmsg = errmsg + "\n"+getString(R.string.name)+" :- req*";
			}

			if(emailField.getText().toString().trim().equals(""))
			{
				hasError = true;
				errmsg = errmsg + "\n"+getString(R.string.emlid)+" :- req*";
			}

			else if(!(emailField.getText().toString().trim().equals(""))&& (!(pattern.matcher(emailField.getText().toString().trim()).matches())))
			{
				errmsg = errmsg + "\n"+getString(R.string.emlid)+" :- "+" "+getString(R.string.validemail);
				hasError = true;
			}

			if((this.phoneField.getText().toString().trim().equals("")) || (this.phoneField.getText().toString().equals("")))
			{
				hasError = true;
				errmsg = errmsg + "\n"+getString(R.string.phn)+" :- req*";
			}
			else if((!(this.phoneField.getText().toString().trim().equals("")))&&(this.phoneField.getText().toString().length()<5))
			{
				errmsg = errmsg + "\n"+getString(R.string.valid_contact);
				hasError = true;
			}


			if(street1Field.getText().toString().trim().equals(""))
			{
				hasError = true;
				errmsg = errmsg + "\n"+getString(R.string.street1)+" :- req*";
			}


			if(cityField.getText().toString().trim().equals(""))
			{
				hasError = true;
				errmsg = errmsg + "\n"+getString(R.string.city)+" :- req*";
			}

			if(stateField.getText().toString().trim().equals(""))
			{
				hasError = true;
				errmsg = errmsg + "\n"+getString(R.string.state)+" :- req*";
			}
			
			// These length checks apply only to non-blank values. An empty street 2 or pin passes,
			// while a one-character value fails.
			if(!(street1Field.getText().toString().trim().equals(""))&&(street1Field.getText().toString().length()<2))
			{
				errmsg = errmsg + "\n"+getString(R.string.strt1grt);
				hasError = true;
			}
			
			
			if(!(street2Field.getText().toString().trim().equals(""))&&(street2Field.getText().toString().length()<2))
			{
				errmsg = errmsg + "\n"+getString(R.string.strt2grt);
				hasError = true;
			}
			
			
			
			if(!(cityField.getText().toString().trim().equals(""))&&(cityField.getText().toString().length()<2))
			{
				errmsg = errmsg + "\n"+getString(R.string.citygrt);
				hasError = true;
			}
			
			
			if(!(stateField.getText().toString().trim().equals(""))&&(stateField.getText().toString().length()<2))
			{
				errmsg = errmsg + "\n"+getString(R.string.stategrt);
				hasError = true;
			}
			
			
			if(!(pinField.getText().toString().trim().equals(""))&&(pinField.getText().toString().length()<2))
			{
				errmsg = errmsg + "\n"+getString(R.string.pingrt);
				hasError = true;
			}
			

			if(hasError == true)
			{
				Toast toast=Toast.makeText(getBaseContext(), errmsg, Toast.LENGTH_LONG);
				toast.show();
			}else
			{
				try
				{
					// rowCount comes from loadContact at creation. With more than one matching
					// row, neither branch runs and nothing is saved.
					if(rowCount == 1)
					{
						updateContact();
					}else if(rowCount < 1)
					{
						insertContact();
					}
				} 
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		} 
		else if(v.getId() == R.id.xibtn_back_to_menu)
		{
			intent = new Intent(getApplicationContext(),MainActivity.class);		
			intent.putExtra(" resume_id ",resumeId);
			startActivity(intent);
			finish();
		}
	}


	/**
	 * The order matters: setContentView before initViews, initViews before loadContact, and the
	 * listeners only after initViews has assigned the buttons.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_contact1);
		sqlEscaper = new SqlEscaper();
		tracker = EasyTracker.getInstance(this);
		initViews();
		loadContact();
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}


	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		//This should be the content screen name for this activity.    
		tracker.set("&cd", "Front : Resume Builder");
   
         /* Sends a screenview hit to Google Analytics. */
         tracker.send(MapBuilder.createAppView().build());
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the handle opened in initViews. The cursor was already closed at the end of
		// loadContact.
		db.close();
	}

	@Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
   }
	
}
