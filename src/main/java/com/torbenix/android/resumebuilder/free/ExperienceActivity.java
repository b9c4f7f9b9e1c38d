/*
 * Shows the work-experience entries of one resume, read from the experience_info table of the
 * app's SQLite database, and opens ADD_Experience to add or edit an entry, or goes back to
 * MainActivity. onCreate must call initViews before loadExperiences, because initViews opens the
 * database, reads the resume id from the intent and creates the name, designation and date lists
 * that the load appends to. List positions are mapped back to stored rows through expIds. The
 * resume id passes between screens under the extra key " resume_id ", spaces included, and every
 * sender and receiver here uses that key verbatim.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ExperienceActivity extends Activity implements OnClickListener,OnItemClickListener,OnItemLongClickListener
{

	SQLiteDatabase sqlDbExperience;
	Cursor localCursorExperience;
	ImageButton btnAdd,btnBack;
	ListView lstExperience;
	/**
	 * Kept as a final Context so the long-click handler can build its dialog from it.
	 */
	final Context context = this;
	String resumeId=null;
	Intent intent;
	/**
	 * These are parallel lists indexed by list position. expIds maps a row position back to its
	 * exp_id for the click handlers.
	 */
	ArrayList companyName,designation,dateRange,expIds;
	ArrayList items;
	ExpListAdapter expAdapter;
	TextView emptyText;
	/**
	 * Public and static, so it outlives this instance. It is set to null before the add screen
	 * opens and to the chosen row's company before the edit screen opens.
	 */
	public static String compName="";
    /**
     * Public and static. loadExperiences leaves it one above the last listed exp_id, and
     * onItemClick overwrites it with the clicked row's id.
     */
    public static int currentExpId=0;
	SqlEscaper resumeEscaper;
	String clickedExpId;
	public static int lastExpId;
    private EasyTracker mTracker = null;
	
	/**
	 * Pairs the three parallel lists index by index into ExperienceItem rows for the adapter.
	 * companyName sets the count, so designation and dateRange must be at least as long.
	 */
	private ArrayList buildItems() 
	{	        
	        ArrayList items = new ArrayList();
	        for(int i=0;i<companyName.size();i++)
	        {
	        	items.add(new ExperienceItem((String)companyName.get(i),(String)designation.get(i) , (String)dateRange.get(i)));
	        }
	        
	        return items;
	}
	
	/**
	 * The three display lists are created only here and are not reset by loadExperiences, so each
	 * load appends to whatever they already hold. expIds, by contrast, is recreated on every load.
	 */
	public void initViews()
	 {
		 intent=getIntent();
		 resumeId=intent.getStringExtra(" resume_id ");
		 companyName=new ArrayList();
		 designation=new ArrayList();
		 dateRange=new ArrayList();
		 lstExperience=(ListView)findViewById(R.id.xlst_exp);
		 emptyText=(TextView)findViewById(R.id.info_title);
		 sqlDbExperience=openOrCreateDatabase("Resume_db.db", MODE_PRIVATE , null);
		 emptyText.setTextSize(15); 
		 emptyText.setGravity(Gravity.CENTER);
		 // The title view emptyText is shown in place of the list when the list has no rows.
		 lstExperience.setEmptyView(emptyText);
		 
		 btnAdd=(ImageButton)findViewById(R.id.xibtn_add_experience);
		 btnBack=(ImageButton)findViewById(R.id.xibtn_back_to_menu);
	 }
	/**
	 * Reads every experience row of the current resume and fills the parallel lists. It turns the
	 * joining and leaving dates into one short range string per row, then installs the adapter and
	 * both click listeners.
	 */
	public void loadExperiences()
	{
			
	        // Column order is 0 designation, 1 comp_name, 2 jdate, 3 lvdate, 4 exp_id. A null resumeId
	        // is bound as the text "null".
	        localCursorExperience=sqlDbExperience.rawQuery("select designation, comp_name ,jdate , lvdate,exp_id from experience_info where res_id = ?;", new String[]{String.valueOf(resumeId)});
	        expIds=new ArrayList();
	        // On an empty result moveToFirst fails and isAfterLast reports true, so the loop body
	        // never runs and the empty view shows instead.
	        localCursorExperience.moveToFirst();
	        
	        while(localCursorExperience.isAfterLast()==false)
	        {
	        	companyName.add(localCursorExperience.getString(1));
	        	designation.add(localCursorExperience.getString(0));
	        	// build the date range text from joining and leaving dates ("None" and "Present" are special values)
	        	String joinParts[]=localCursorExperience.getString(2).trim().split(" +");
	        	String leaveParts[]=localCursorExperience.getString(3).trim().split(" +");
	        	
        		// The branches are tried in order and the first match wins, so the "None" and
        		// "Present" cases come before the generic two-word format. For example, jdate
        		// "None" with lvdate "March 2012" splits into "March" and "2012" and gives "Mar
        		// '12". The abbreviations need a first word of at least three characters and a
        		// year of at least four, or substring throws.
        		if(localCursorExperience.getString(2).contains("None") && leaveParts.length>1)
            	{
            		dateRange.add(leaveParts[0].substring(0, 3)+"" +" '"+leaveParts[1].substring(2, 4));
            	}
        		else if(localCursorExperience.getString(2).contains("Present") && localCursorExperience.getString(3).contains("None"))
            	{
            		dateRange.add(localCursorExperience.getString(2));
            	}
            	else if(!localCursorExperience.getString(2).contains("None") && localCursorExperience.getString(3).contains("None"))
            	{
            		// Only a joining date is shown here, and jdate must have two words because
            		// joinParts[1] is read without a length check.
            		dateRange.add(joinParts[0].substring(0, 3)+"" +" '"+joinParts[1].substring(2, 4));
            	}
            	else if(localCursorExperience.getString(2).contains("None") && localCursorExperience.getString(3).contains("None"))
            	{
            		dateRange.add("");
            	}
            	else if( localCursorExperience.getString(2).contains("None") && localCursorExperience.getString(3).contains("Present"))
            	{
            		dateRange.add(localCursorExperience.getString(3));
            	}
            	else if( localCursorExperience.getString(2).contains("Present") && localCursorExperience.getString(3).contains("Present"))
            	{
            		dateRange.add(localCursorExperience.getString(3));
            	}
            	else if( !localCursorExperience.getString(2).contains("None") && localCursorExperience.getString(3).contains("Present"))
            	{
            		// For example, jdate "June 2015" with lvdate "Present" gives "Jun '15 -
            		// Present".
            		dateRange.add(joinParts[0].substring(0, 3)+" "+"'"+joinParts[1].substring(2, 4)+" - "+localCursorExperience.getString(3));
            	}
	        	else if(  joinParts.length>1 && leaveParts.length>1)
	        	{
	        		// Both dates are two-word values here. For example, "January 2010" and "March
	        		// 2012" give "Jan '10 - Mar '12".
	        		dateRange.add(joinParts[0].substring(0, 3)+" " +"'"+joinParts[1].substring(2, 4)+" - "+leaveParts[0].substring(0, 3)+" " +"'"+leaveParts[1].substring(2, 4));
	        	}
	        	else
	        	{
	        		// Reached when a date has fewer than two words and matched no earlier case, so
	        		// both raw values are joined unchanged.
	        		dateRange.add(localCursorExperience.getString(2)+" - "+localCursorExperience.getString(3));
	        	}
	        	
	        	Log.v("unic Exp id", "==>"+localCursorExperience.getString(4));
	        	// Overwritten on each row, so after the loop it holds the last row's exp_id.
	        	currentExpId=localCursorExperience.getInt(localCursorExperience.getColumnIndex("exp_id"));
	        	// Stored at the same position as the row in the display lists, which lets the
	        	// click handlers turn a list position into an exp_id.
	        	expIds.add(localCursorExperience.getInt(localCursorExperience.getColumnIndex("exp_id")));
	        	Log.v("unic Exp id", "==>ids"+localCursorExperience.getInt(localCursorExperience.getColumnIndex("exp_id")));
	           localCursorExperience.moveToNext();
	        }
	        localCursorExperience.close();
	        // After the loop currentExpId is the last row's exp_id plus one. With no rows it is its
	        // previous static value plus one.
	        currentExpId = currentExpId+1;
	        Log.v("unic Exp id", "uniexp_id list==>"+expIds);
	        // Any exception while building or attaching the adapter is only logged, and the list
	        // is then left without the new adapter or listeners.
	        try
			{
		        items = buildItems();
		        expAdapter = new ExpListAdapter(this, items);
		        lstExperience.setAdapter(expAdapter);
		        
		        lstExperience.setOnItemLongClickListener(this);
		        lstExperience.setOnItemClickListener(this);
	        }
	        catch(Exception ex)
	        {
	        	Log.v("Tag",ex.toString());
	        }
	}
	/**
	 * Starts MainActivity with the same resume id and finishes this screen so it does not stay on
	 * the back stack.
	 */
	@Override
    public void onBackPressed()
    {
		intent=new Intent(getApplicationContext(), MainActivity.class);
	    intent.putExtra(" resume_id ", resumeId);
	    startActivity(intent);
	    finish();
          
    }
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.xibtn_back_to_menu:
			intent=new Intent(getApplicationContext(),MainActivity.class);
			intent.putExtra(" resume_id ", resumeId);
		    startActivity(intent);
		    finish();
			break;
		
		case R.id.xibtn_add_experience:
			
			// next exp_id after the last stored one
			localCursorExperience=sqlDbExperience.rawQuery("select * from experience_info",null);
			// Starting at "0" means an empty table yields "1". The query spans the rows of every
			// resume, and only column 0 of the last row returned is kept. For example, a last
			// value of "7" gives "8". A non-numeric value makes parseInt throw.
			String nextExpId="0";
			if(localCursorExperience!=null)
			{
				localCursorExperience.moveToFirst();
				while(localCursorExperience.isAfterLast()==false)
				{
					nextExpId=localCursorExperience.getString(0);
					localCursorExperience.moveToNext();
				}
				nextExpId=(Integer.parseInt(nextExpId)+1)+"";
			}
			Log.e("In experience---act--exp_idd==>",nextExpId);
			// Setting compName to null marks the add path, and the extras tell ADD_Experience it
			// was opened from the add button with the new id.
			compName=null;
			intent=new Intent(getApplicationContext(),ADD_Experience.class);
			intent.putExtra("clicktype", "add_btn");
			intent.putExtra(" resume_id ", resumeId);
			intent.putExtra("comp_exp_id",nextExpId);
			intent.putExtra("flag","frm_add_btn");
			startActivity(intent);
			finish();
			break;
		}
		
	}
	/**
	 * The window feature must be requested before setContentView. The views must exist before
	 * initViews looks them up, and the button listeners come last because initViews assigns the
	 * buttons.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_experience);
		resumeEscaper = new SqlEscaper();
		mTracker = EasyTracker.getInstance(this);
		initViews();
		loadExperiences();
		btnAdd.setOnClickListener(this);
		btnBack.setOnClickListener(this);
	}
	
	/**
	 * Looks up the clicked row by its exp_id and opens ADD_Experience in update mode with the
	 * stored values as extras. Columns are read by position from select *, so the extras follow
	 * the table's column order. If the lookup or a read throws, for example on an empty result,
	 * the trace is printed and this screen stays open.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) 
	{
           try
    	   { 
    		    // exp_id comes from expIds, which holds integers read from the database, and is
    		    // concatenated into the SQL. res_id is bound.
    		    localCursorExperience=sqlDbExperience.rawQuery("select * from experience_info where exp_id = "+expIds.get(pos)+" and res_id = ? ;", new String[]{String.valueOf(resumeId)});
		        localCursorExperience.moveToFirst();
    		   

	        	intent=new Intent(getApplicationContext(),ADD_Experience.class);
	        	intent.putExtra("clicktype", "item");
	        	intent.putExtra("update_itemstart", "update");
	        	intent.putExtra(" resume_id ", resumeId);
				intent.putExtra("comp_exp_id",localCursorExperience.getString(0));
				
				clickedExpId=localCursorExperience.getString(0).toString();
				// Column 0 must parse as an integer here, or the exception skips startActivity.
				currentExpId=Integer.parseInt( localCursorExperience.getString(0).toString());
				intent.putExtra("comp_name",localCursorExperience.getString(2));
				compName=localCursorExperience.getString(2);
				intent.putExtra("designation", localCursorExperience.getString(3));
				intent.putExtra("comp_address", localCursorExperience.getString(4));
				intent.putExtra("jdate", localCursorExperience.getString(5));
				intent.putExtra("lvdate", localCursorExperience.getString(6));
	            startActivity(intent);
	            finish();
	            
    	   } 
    	   catch (Exception e) 
    	   {
    		   e.printStackTrace();
		   }      
	}
	/**
	 * Asks for confirmation before deleting, and ExperienceDeleteListener2 receives the list
	 * position of the pressed row. The "no" label sits on the positive button and "yes" on the
	 * negative one. The dialog is not cancelable, so only its buttons close it. Returning true
	 * consumes the long press so onItemClick does not also fire.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int pos,long id) 
	{
		Log.v("In Exp-- list id", "==>"+pos);
		Log.v("In Exp Act.-- list ", "pos==>"+pos+"uniexp id=>"+expIds.get(pos));
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(getString(R.string.delete));
		alertDialogBuilder.setMessage(getString(R.string.deleterec));
		alertDialogBuilder
			.setCancelable(false)
			.setPositiveButton(getString(R.string.no),new ExperienceDismissListener(this))
			.setNegativeButton(getString(R.string.yes),new ExperienceDeleteListener2(this,pos));
		
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		return true;
	}
    /**
     * On every start this registers the screen with EasyTracker, sets the "&cd" screen name and
     * sends an app-view hit. The activityStop call in onStop is its counterpart.
     */
    @Override
    protected void onStart() { 
        super.onStart(); 
        EasyTracker.getInstance(this).activityStart(this);
        mTracker.set("&cd","Front : Resume Builder");
		mTracker.send(MapBuilder.createAppView().build());
    }
	@Override
	public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
