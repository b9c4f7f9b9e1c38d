/*
 * Acts as the menu for one resume: it lists six fixed sections, counts each section's rows for the
 * resume id received in the intent, and lets the user preview, upload or share the resume as a
 * PDF. Those actions are guarded by some or all of these checks: a subscription gate built from
 * TrialPeriodChecker and the "Resume_Subscription_unlock" preference, a required contact-info row,
 * and mounted external storage. The chosen mode is stored in the "resume" preferences under
 * "share" before openEditor picks a PDF class from the stored template type and index. Section
 * taps go to MainMenuItemClickListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.draberex.adapter.ResumeAdapter;
import com.draberex.adapter.ResumeItem;
import com.torbenix.android.pdf.PdfResumeBuilder;
import com.torbenix.android.pdf.ResumePdf;
import com.torbenix.android.pdf.ResumePdf2;
import com.torbenix.android.pdf.ResumePdf3;
import com.torbenix.android.pdf.ResumePdfBuilder;
import com.torbenix.android.pdf.ResumePdfBuilder2;
import com.torbenix.android.pdf.ResumePdfBuilder3;
import com.torbenix.android.pdf.ResumePdfExporter;
import com.torbenix.android.pdf.ResumePdfGenerator;
import com.torbenix.android.pdf.ResumePdfGenerator2;
import com.torbenix.android.pdf.ResumePdfWriter;
import com.torbenix.android.pdf.ResumePdfWriter2;
import com.torbenix.android.pdf.ResumePdfWriter3;

import java.util.ArrayList;

public class MainActivity extends Activity implements OnClickListener 
{

	/**
	 * Holds one icon per section, in the same order as titles and descriptions. buildItems loops
	 * over this array, so the other two need at least as many entries.
	 */
	int[] iconIds = {R.drawable.cntactinfo,R.drawable.objective,R.drawable.erperience,R.drawable.education,R.drawable.skills,R.drawable.reference};
	String[] titles;
	String[] descriptions;
	ImageButton backButton,uploadButton,previewButton,shareButton;
	ResumeAdapter adapter;
	ArrayList items,pendingItems;
	SQLiteDatabase database=null;
	ListView listView;
	String lastDate;
	SharedPreferences prefs;
	Editor prefEditor;
	static String unlocked="false"; 
	Cursor cursor;
	/**
	 * Row counts for the current resume, filled once in onCreate. Only contactCount gates actions
	 * in this class.
	 */
	int contactCount,objectiveCount,experienceCount,educationCount,skillCount,referenceCount,experienceJoinCount;
	Intent intent;
	/**
	 * Static, so the width measured in onCreate can be read by other classes without an instance.
	 */
	static int screenWidth;
	/**
	 * Holds the result of TrialPeriodChecker.isTrialValid. A true value sends the export paths to
	 * the subscribe dialog, and for template type 0 only while unlockState is "false".
	 */
	boolean subscribed;
	String unlockState;
	String resumeId;
	/**
	 * Set to 0 for preview and upload and 1 for share. Each action writes it to the "resume"
	 * preferences under "share" before openEditor runs, except checkContactInfo, which sets only
	 * the field.
	 */
	int shareMode=0;
	
	final Context context = this;
    SqlEscaper sqlEscaper;
	private EasyTracker mTracker = null;
	
	/**
	 * Builds one ResumeItem per section from the icon, title and description at the same index.
	 */
	private ArrayList buildItems() 
	{	        
	        ArrayList<ResumeItem> items = new ArrayList<ResumeItem>();
	        for(int i=0;i<iconIds.length;i++)
	        {
	        	ResumeItem item = new ResumeItem();
	            item.setImageResId(iconIds[i]);
	            item.setTitle(titles[i]);
	            item.setDescription(descriptions[i]);
	            items.add(item);
	        }
	        return items;
	}
	
	

	
	/**
	 * Chooses the PDF class from "resumeType" and "resumeIndex" in the "resume" preferences, both
	 * defaulting to 0, and starts it for the current resume. For example, type 2 with index 3 runs
	 * ResumePdfBuilder2.startExport. A pair with no case, such as type 0 with index 2, does
	 * nothing. Type 0 shows the subscribe dialog only while subscribed and still locked, but types
	 * 1 to 3 show it whenever subscribed is true. resumeId must parse as an integer, or parseInt
	 * throws NumberFormatException.
	 */
	public void openEditor()
	{
		SharedPreferences preferences = getSharedPreferences("resume",MODE_PRIVATE);
		Editor editor=preferences.edit();
		int resumeType=preferences.getInt("resumeType", 0);
		int index=preferences.getInt("resumeIndex", 0);
		switch(resumeType)
		{
		case 0:
		{
			if(subscribed && unlockState.equals("false") )
			{
				showSubscribeDialog();	
			}
			else
			{
				switch(index)
				{
				case 0:
				{
					ResumePdfExporter pdfexporter = new ResumePdfExporter(context,Integer.parseInt(resumeId));
					pdfexporter.generateInBackground();
					break;
				}
				case 1:
				{
					ResumePdf pdf = new ResumePdf(context, Integer.parseInt(resumeId));
					pdf.startGeneration();
					break;
				}
				}
			}
			break;
		}
		case 1:
		{
			if(subscribed)
			{
				showSubscribeDialog();	
			}
			else
			{
				switch(index)
				{
				case 0:
				{
					ResumePdf2 resume=new ResumePdf2(this,Integer.parseInt(resumeId));
					resume.startGeneration();
					break;
				}
				case 1:
				{
					ResumePdfWriter2 pdfwriter=new ResumePdfWriter2(this,Integer.parseInt(resumeId));
					pdfwriter.startGeneration();
					break;
				}
				case 2:
				{
					PdfResumeBuilder pdfbuilder=new PdfResumeBuilder(this,Integer.parseInt(resumeId));
					pdfbuilder.generateInBackground();
					break;
				}
				}
			}
			break;
		}
		case 2:
		{
			if(subscribed)
			{
				showSubscribeDialog();	
			}
			else
			{

				switch(index)
				{
				case 0:
				{
					ResumePdf3 resume=new ResumePdf3(this,Integer.parseInt(resumeId));
					resume.generateInBackground();
					break;
				}
				case 1:
				{
					ResumePdfGenerator pdf = new ResumePdfGenerator(this, Integer.parseInt(resumeId));
					pdf.startGeneration();
					break;
				}
				case 2:
				{
					ResumePdfBuilder pdfbuilder=new ResumePdfBuilder(this,Integer.parseInt(resumeId));
					pdfbuilder.startPdfGeneration();
					break;
				}
				case 3:
				{
					ResumePdfBuilder2 pdfbuilder=new ResumePdfBuilder2(this,Integer.parseInt(resumeId));
					pdfbuilder.startExport();
					break;
				}
				case 4:
				{
					ResumePdfGenerator2 pdfgen = new ResumePdfGenerator2(this,Integer.parseInt(resumeId));
					pdfgen.generateInBackground();
					break;
				}
			 	}
			}	
			break;
		}
		case 3:
		{
			if(subscribed)
			{
				showSubscribeDialog();	
			}
			else
			{
				switch(index)
				{
				case 0:
				{
					ResumePdfWriter3 resume=new ResumePdfWriter3(context,Integer.parseInt(resumeId));
					resume.generateInBackground();
					break;
				}
				case 1:
				{
					ResumePdfBuilder3 builder=new ResumePdfBuilder3(context,Integer.parseInt(resumeId));
					builder.runLoadTask();
					break;
				}
				case 2:
				{
					ResumePdf pdf = new ResumePdf(context, Integer.parseInt(resumeId));
					pdf.startGeneration();
					break;
				}
				case 3:
				{
					ResumePdfWriter pdfwriter=new ResumePdfWriter(context,Integer.parseInt(resumeId));
				 	pdfwriter.runPdfTask();
					break;
				}
				 
				}
			}	
			break;
		}	
		}
		
	}
	/**
	 * Used by the options-menu preview. With no contact row it shows the required-field toast;
	 * otherwise it sets preview mode and calls openEditor, after the caller has already stored the
	 * mode in preferences.
	 */
	public void checkContactInfo()
	{
			if(contactCount==0)
			{
				// The toast text is the localized correction prompt followed by a line naming the
				// contact section as required.
				String missing="  "+"\n"+getString(R.string.contactinfo )+" :- req*";
				String message = getString(R.string.plzcorct) + missing;
				Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
			}
			else
			{
				shareMode = 0;
				openEditor();
			}
	}
	/**
	 * Must run before any gate is checked, since subscribed stays false until it does.
	 */
	public void checkSubscription()
	{
		TrialPeriodChecker trialChecker=new TrialPeriodChecker(this);
		subscribed=trialChecker.isTrialValid();
	}
	/**
	 * The dialog is not cancelable, so the user must choose subscribe or cancel, and each listener
	 * receives this activity.
	 */
	public void showSubscribeDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.buytext);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.subscribe,new SubscribeYearlyClickListener(this));
		builder.setNegativeButton(R.string.cancel,new CancelDialogClickListener(this));
		builder.show();
	}
		
	/**
	 * Goes to Front, and finishing removes this screen from the back stack.
	 */
	@Override
    public void onBackPressed()
    {
     finish();
	 intent =new Intent(getApplicationContext(), Front.class);
	 startActivity(intent);
	 finish();
    }
	/**
	 * Each button checks in this order: the subscription gate, then contact info, then external
	 * storage for upload and preview only, since share skips the storage check.
	 */
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.xibtn_upload:
			Boolean uploadSdPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
			Log.v("com.example.android.invoice_free", "mydtfg:"+subscribed+"  Resume_Subscription_unlock:"+unlockState);
			
			if(subscribed && unlockState.equals("false") )
			{
				showSubscribeDialog();
			}
			else
			{
			if(contactCount==0)
			{
				String missing="  "+"\n"+getString(R.string.contactinfo )+" :- req*";
				String message = getString(R.string.plzcorct) + missing;
				Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
			}
			else if(uploadSdPresent)
			{
				shareMode = 0;
				// commit writes synchronously, so the stored mode is in place before openEditor
				// starts a generator.
				SharedPreferences preferences = getSharedPreferences("resume",MODE_PRIVATE);
				Editor editor=preferences.edit();
				editor.putInt("share", shareMode);
				editor.commit();
				openEditor();
			}
			else
			{
				Toast.makeText(getApplicationContext(), R.string.sdCardMassage, Toast.LENGTH_LONG).show();
			}
			}
			break;
		case R.id.xibtn_back:
			intent =new Intent(getApplicationContext(), Front.class);
			startActivity(intent);
			finish();
			break;
		case R.id.previewbttn:
			Boolean previewSdPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
			Log.v("com.example.android.invoice_free", "mydtfg:"+subscribed+"  Resume_Subscription_unlock:"+unlockState);
			
			if(subscribed && unlockState.equals("false") )
			{
				showSubscribeDialog();
			}
			else
			{
				if(contactCount==0)
				{
					String missing="  "+"\n"+getString(R.string.contactinfo )+" :- req*";
					String message = getString(R.string.plzcorct) + missing;
					Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
				}
				else if(previewSdPresent)
				{
					shareMode = 0;
					SharedPreferences preferences = getSharedPreferences("resume",MODE_PRIVATE);
					Editor editor=preferences.edit();
					editor.putInt("share", shareMode);
					editor.commit();
					openEditor();
				}
				else
				{
					Toast.makeText(getApplicationContext(), R.string.sdCardMassage, Toast.LENGTH_LONG).show();
				}
			}
			break;
		// Uses the same gate and contact check as preview, but with mode 1 and no storage check.
		case R.id.xibtn_share_resume:
			if(subscribed && unlockState.equals("false") )
			{
				showSubscribeDialog();
			}
			else
			{
				if(contactCount==0)
				{
					String missing="  "+"\n"+getString(R.string.contactinfo )+" :- req*";
					String message = getString(R.string.plzcorct) + missing;
					Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
				}
				else
				{
					shareMode = 1;
					SharedPreferences preferences = getSharedPreferences("resume",MODE_PRIVATE);
					Editor editor=preferences.edit();
					editor.putInt("share", shareMode);
					editor.commit();
					openEditor();
				}
			}
			
			break;
		}
	}
	/**
	 * Order matters here. subscribed and unlockState are set before the screen can take clicks,
	 * titles and descriptions are filled before buildItems reads them, and resumeId is read from
	 * the intent before the count queries bind it. lastDate comes from a separate preference file
	 * under "date1".
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		mTracker = EasyTracker.getInstance(this);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("com.torbenix.android.contacts2excel", Context.MODE_PRIVATE);
		lastDate	=	sharedpreferences.getString("date1", "");
		checkSubscription();
		prefs = this.getSharedPreferences("resumePreference", Context.MODE_PRIVATE);
        prefEditor = prefs.edit();
        unlockState = prefs.getString("Resume_Subscription_unlock","false");
   
		sqlEscaper = new SqlEscaper();
		titles=new String[6];
        descriptions=new String[6];
        
        titles[0]=getString(R.string.contactinfo);
        titles[1]=getString(R.string.Objectiv);
        titles[2]=getString(R.string.experience);
        titles[3]=getString(R.string.educ);
        titles[4]=getString(R.string.skills);
        titles[5]=getString(R.string.refr);
        
        descriptions[0]=getString(R.string.conctdesc);
        descriptions[1]=getString(R.string.objdesc);
        descriptions[2]=getString(R.string.expdesc);
        descriptions[3]=getString(R.string.educdesc);
        descriptions[4]=getString(R.string.skilldesc);
        descriptions[5]=getString(R.string.refdesc);
        
    	intent=getIntent();
		resumeId = intent.getStringExtra(" resume_id ");
    	
        listView =(ListView)findViewById(R.id.lstvwresume);
        backButton =(ImageButton)findViewById(R.id.xibtn_back);
        uploadButton =(ImageButton)findViewById(R.id.xibtn_upload);
        previewButton =(ImageButton)findViewById(R.id.previewbttn);
       
        shareButton =(ImageButton)findViewById(R.id.xibtn_share_resume);
        
        
        items = buildItems();
        adapter = new ResumeAdapter(this, items);
        pendingItems = new ArrayList();
        listView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        
        // If opening fails, the stack trace is printed and database stays null, so the first
        // rawQuery below throws.
        try
        {
        	database = openOrCreateDatabase("Resume_db.db",SQLiteDatabase.OPEN_READWRITE , null);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
        
            // Only the row counts are used. Each cursor is closed once counted.
            cursor=database.rawQuery("select * from contact_info where res_id=?;",new String[]{String.valueOf(resumeId)});
            // getCount runs the query and returns how many rows matched this resume id.
            contactCount=cursor.getCount();
            cursor.close();
            
            
            cursor=database.rawQuery("select * from Objective_info where res_id=?;",new String[]{String.valueOf(resumeId)});
            objectiveCount=cursor.getCount();
            cursor.close();
            
            cursor=database.rawQuery("select * from experience_info where res_id=?;",new String[]{String.valueOf(resumeId)});
            experienceCount=cursor.getCount();
            cursor.close();
            
            cursor=database.rawQuery("select * from education_info where res_id=?;",new String[]{String.valueOf(resumeId)});
            educationCount=cursor.getCount();
            cursor.close();
            
            cursor=database.rawQuery("select * from Skill_info where res_id=?;",new String[]{String.valueOf(resumeId)});
            skillCount=cursor.getCount();
            cursor.close();
            
            cursor=database.rawQuery("select * from reference_info where res_id=?;",new String[]{String.valueOf(resumeId)});
            referenceCount=cursor.getCount();
            cursor.close();
            
            // Counts distinct combinations of company, dates and job description. The left join
            // keeps an experience that has no expdesc row, and an experience with several distinct
            // descriptions counts once per description.
            cursor=database.rawQuery("select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id=? order by e.comp_name",new String[]{String.valueOf(resumeId)});
            experienceJoinCount=cursor.getCount();
            cursor.close();
            
            
            // Section taps are handled by MainMenuItemClickListener, which receives this activity.
            listView.setOnItemClickListener(new MainMenuItemClickListener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		 getMenuInflater().inflate(R.menu.main, menu);
		 return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	
	/**
	 * The menu paths differ from the buttons. Preview checks storage, stores the mode and then
	 * leaves the contact check to checkContactInfo, while share checks storage but not contact
	 * info. Returning true marks the item as handled, and other items go to the default handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    // Handle item selection
	    switch (item.getItemId()) 
	    {
	        
	    	// R.id.previewbttn serves as both the button id and this menu item id.
	    	case R.id.previewbttn:
	    		Boolean previewSdPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	    		Log.v("com.example.android.invoice_free", "mydtfg:"+subscribed+"  Resume_Subscription_unlock:"+unlockState);
	    		if(subscribed && unlockState.equals("false") )
	    		{
	    			showSubscribeDialog();
	    		}
	    		else if(previewSdPresent)
	    		{
	    			shareMode = 0;
	    			SharedPreferences preferences = getSharedPreferences("resume",MODE_PRIVATE);
	    			Editor editor=preferences.edit();
	    			editor.putInt("share", shareMode);
					editor.commit();
	    			checkContactInfo();
	    		}
	    		else
	    		{
	    			Toast.makeText(getApplicationContext(), R.string.sdCardMassage, Toast.LENGTH_LONG).show();
	    		}
	    		return true;
	    	case R.id.share_resume:
	    	
	    		Boolean shareSdPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	    		if(subscribed && unlockState.equals("false") )
	    		{
	    			showSubscribeDialog();
	    		}
	    		else if(shareSdPresent)
	    		{
	    			shareMode = 1;
	    			SharedPreferences preferences = getSharedPreferences("resume",MODE_PRIVATE);
	    			Editor editor=preferences.edit();
	    			editor.putInt("share", shareMode);
					editor.commit();
	    			openEditor();
	    			
	    		}
	    		else
	    		{
	    			Toast.makeText(getApplicationContext(), R.string.sdCardMassage, Toast.LENGTH_LONG).show();
	    		}
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}



	/**
	 * The screen name and app-view hit are sent on every start, not once per creation.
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
