package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.torbenix.android.licence.LicenceServer;
import com.torbenix.android.resumebuilder.free.billing.util.BillingCallback;
import com.torbenix.android.resumebuilder.free.billing.util.IabHelper;
import com.torbenix.android.resumebuilder.free.billing.util.Purchase;
import com.torbenix.android.resumebuilder.free.billing.util.PurchaseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Launcher screen: the list of resumes (open, rename, delete, search, sort), new resume,
 * templates, backup and restore, share, subscription, exit. It also creates the database tables
 * that every other screen uses, and starts the billing checks.
 */
public class Front extends Activity implements OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	static final String SUBSCRIPTION_SKU = "resume_builder_yearly";

	// billing
	IabHelper iabHelper;
	BillingCallback inventoryListener;
	BillingCallback queryListener;
	PurchaseCallback purchaseFinishedListener;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String Resume_Subscription_unlock = "false";
	String subscriptionUnlocked = "false";
	/** Seconds; 0 = not checked yet (the keys they would be kept under are not known). */
	long subscription_start_time = 0;
	long subscriptionExp_time = 0;
	long startupTimeMillis;
	boolean timeBlocked = true;
	ProgressDialog progressDialog;
	int selectedChoice = 0;

	// resume list
	final Context context = this;
	SQLiteDatabase database = null;
	Cursor cursor;
	SqlEscaper sqlEscaper;
	ArrayList<ResumeItem> resumeItems;
	ResumeListAdapter resumeAdapter;
	ListView resumeList;
	EditText searchText;
	TextView infoTitle;
	int searchLength;
	String[] resumeNames = new String[0];
	String[] resumeDates = new String[0];
	String[] resumeDisplayDateArray = new String[0];
	ArrayList<String> resumeNameList = new ArrayList<String>();
	ArrayList<String> resumeDateList = new ArrayList<String>();
	ArrayList<String> resumeDisplayDates = new ArrayList<String>();
	ArrayList<String> sortedNames = new ArrayList<String>();
	ArrayList<String> sortedDates = new ArrayList<String>();
	ArrayList<String> sortedDisplayDates = new ArrayList<String>();
	RadioGroup sortGroup;
	RadioGroup orderGroup;
	TextView orderText;
	SortOrderListener sortOrderListener;
	Dialog newResumeDialog;
	Dialog renameDialog;
	Dialog editDeleteDialog;
	Intent resumeIntent;
	Button subscribeButton;
	int screenWidth;
	private EasyTracker mTracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.front);
		mTracker = EasyTracker.getInstance(this);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		sqlEscaper = new SqlEscaper();
		database = openOrCreateDatabase("Resume_db.db", MODE_PRIVATE, null);
		createTables();

		newResumeDialog = new Dialog(this);
		newResumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		renameDialog = new Dialog(this);
		renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		editDeleteDialog = new Dialog(this);
		editDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		resumeList = (ListView) findViewById(R.id.front_resume_list);
		infoTitle = (TextView) findViewById(R.id.info_title);
		searchText = (EditText) findViewById(R.id.front_search);
		sortGroup = (RadioGroup) findViewById(R.id.front_sort_group);
		orderGroup = (RadioGroup) findViewById(R.id.front_order_group);
		orderText = (TextView) findViewById(R.id.front_order_text);
		subscribeButton = (Button) findViewById(R.id.front_btn_subscribe);

		loadResumes();
		resumeItems = buildResumeItems();
		resumeAdapter = new ResumeListAdapter(context, resumeItems);
		resumeList.setEmptyView(infoTitle);
		resumeList.setAdapter(resumeAdapter);
		resumeList.setOnItemClickListener(this);
		resumeList.setOnItemLongClickListener(this);

		searchText.addTextChangedListener(new SearchTextWatcher(this));
		sortGroup.setOnCheckedChangeListener(new SortRadioListener(this));
		sortOrderListener = new SortOrderListener(this);
		orderGroup.setOnCheckedChangeListener(sortOrderListener);

		((Button) findViewById(R.id.front_btn_new_resume)).setOnClickListener(this);
		((Button) findViewById(R.id.front_btn_templates)).setOnClickListener(new OpenTemplateClickListener(this));
		((Button) findViewById(R.id.front_btn_backup_restore)).setOnClickListener(new BackupRestoreClickListener(this));
		((Button) findViewById(R.id.front_btn_share)).setOnClickListener(new FrontClickListener2(this));
		subscribeButton.setOnClickListener(this);

		// Billing: the listeners read and write these fields.
		prefs = getSharedPreferences("resumePreference", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		Resume_Subscription_unlock = prefs.getString("Resume_Subscription_unlock", "false");
		subscriptionUnlocked = Resume_Subscription_unlock;
		inventoryListener = new InventoryQueryListener(this);
		queryListener = new SubscriptionCheckListener(this);
		purchaseFinishedListener = new PurchaseFinishedListener(this);
		iabHelper = new IabHelper(this);
		iabHelper.startSetup(new SetupFinishedListener(this));
	}

	/**
	 * Creates the tables every screen uses (columns in the order the code reads them) and seeds
	 * the section order that every PDF reads from resumefields.
	 */
	private void createTables()
	{
		database.execSQL("CREATE TABLE IF NOT EXISTS resumes (res_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, resume_date TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS contact_info (contact_id INTEGER PRIMARY KEY AUTOINCREMENT, res_id INTEGER, name TEXT, gender TEXT, email TEXT, ph_no TEXT, street1 TEXT, street2 TEXT, city TEXT, state TEXT, pincode TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS Objective_info (obj_id INTEGER PRIMARY KEY AUTOINCREMENT, res_id INTEGER, obj_desc TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS experience_info (exp_id INTEGER PRIMARY KEY AUTOINCREMENT, res_id INTEGER, comp_name TEXT, designation TEXT, comp_address TEXT, jdate TEXT, lvdate TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS expdesc (expdesc_id INTEGER PRIMARY KEY AUTOINCREMENT, exp_id INTEGER, jobdesc TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS education_info (eductn_id INTEGER PRIMARY KEY AUTOINCREMENT, res_id INTEGER, course_name TEXT, jdate TEXT, lvdate TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS education_desc (education_desc_id INTEGER PRIMARY KEY AUTOINCREMENT, eductn_id INTEGER, educationdesc TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS Skill_info (skill_id INTEGER PRIMARY KEY AUTOINCREMENT, res_id INTEGER, skill_name TEXT, to_date TEXT, from_date TEXT, skill_desc TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS reference_info (ref_id INTEGER PRIMARY KEY AUTOINCREMENT, res_id INTEGER, person_name TEXT, contact_no TEXT, email TEXT, company_name TEXT, job_desc TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS resumefields (indexno INTEGER);");
		database.execSQL("CREATE TABLE IF NOT EXISTS mescellaneous (status INTEGER);");
		// 1 contact, 2 objective, 3 education, 4 experience, 5 skills, 6 references
		cursor = database.rawQuery("select indexno from resumefields;", null);
		if (cursor.getCount() == 0)
		{
			for (int i = 1; i <= 6; i++)
				database.execSQL("insert into resumefields (indexno) values (?);", new Object[]{Integer.valueOf(i)});
		}
		cursor.close();
	}

	/** Reads every resume into the arrays the search filters and the lists the items are built from. */
	private void loadResumes()
	{
		cursor = database.rawQuery("select name,resume_date from resumes;", null);
		int count = cursor.getCount();
		resumeNames = new String[count];
		resumeDates = new String[count];
		resumeDisplayDateArray = new String[count];
		cursor.moveToFirst();
		for (int i = 0; !cursor.isAfterLast(); i++)
		{
			resumeNames[i] = cursor.getString(0);
			resumeDates[i] = cursor.getString(1);
			resumeDisplayDateArray[i] = displayDate(resumeDates[i]);
			resumeNameList.add(resumeNames[i]);
			resumeDateList.add(resumeDates[i]);
			resumeDisplayDates.add(resumeDisplayDateArray[i]);
			cursor.moveToNext();
		}
	}

	/** yyyy-MM-dd to the list's "7 Mar '13", built as in SortOrderListener. */
	private String displayDate(String storedDate)
	{
		String[] dateParts = storedDate.split("-");
		Calendar calendar = Calendar.getInstance();
		calendar.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));
		String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
		String year = String.format("%d", calendar.get(Calendar.YEAR));
		return calendar.get(Calendar.DAY_OF_MONTH) + " " + month.substring(0, Math.min(3, month.length())) + " " + "'" + year.substring(2, 4);
	}

	/**
	 * Gives back the stored resume_date (yyyy-MM-dd) of a display date. Every display date was
	 * built from a stored one, so it is looked up rather than parsed (month names differ by locale
	 * and the year is cut to two digits).
	 */
	String formatDate(String displayDate)
	{
		for (int i = 0; i < resumeDisplayDateArray.length; i++)
		{
			if (resumeDisplayDateArray[i].equals(displayDate))
				return resumeDates[i];
		}
		return displayDate;
	}

	ArrayList<ResumeItem> buildResumeItems()
	{
		ArrayList<ResumeItem> items = new ArrayList<ResumeItem>();
		for (int i = 0; i < resumeNameList.size(); i++)
		{
			ResumeItem item = new ResumeItem();
			item.setName(resumeNameList.get(i));
			item.setDate(resumeDisplayDates.get(i));
			items.add(item);
		}
		return items;
	}

	ArrayList<ResumeItem> buildSortedItems()
	{
		ArrayList<ResumeItem> items = new ArrayList<ResumeItem>();
		for (int i = 0; i < sortedNames.size(); i++)
		{
			ResumeItem item = new ResumeItem();
			item.setName(sortedNames.get(i));
			item.setDate(sortedDisplayDates.get(i));
			items.add(item);
		}
		return items;
	}

	/**
	 * The order listener reads the by-name / by-date choice from sortGroup itself, so both sorts
	 * run it with the current ascending / descending choice (ascending is checked at start).
	 */
	void sortByName()
	{
		sortOrderListener.onCheckedChanged(orderGroup, orderGroup.getCheckedRadioButtonId());
	}

	void sortByDate()
	{
		sortOrderListener.onCheckedChanged(orderGroup, orderGroup.getCheckedRadioButtonId());
	}

	/** The new-resume title dialog. */
	void showNewResumeDialog()
	{
		newResumeDialog.setContentView(R.layout.descr_dialog);
		TextView title = (TextView) newResumeDialog.findViewById(R.id.desc_text_title);
		title.setText("  " + getString(R.string.restitle));
		Button saveButton = (Button) newResumeDialog.findViewById(R.id.btnok);
		saveButton.setText(getString(R.string.ok));
		Button cancelButton = (Button) newResumeDialog.findViewById(R.id.btncan);
		EditText titleField = (EditText) newResumeDialog.findViewById(R.id.edt_dec);
		newResumeDialog.setCancelable(false);
		title.setWidth(screenWidth - 20);
		saveButton.setOnClickListener(new SaveNewResumeListener(this, titleField));
		cancelButton.setOnClickListener(new DismissPopupListener(this));
		newResumeDialog.show();
	}

	/** Share dialog: the pick is recorded by ChoiceSelectListener, item 0 opens the Facebook page. */
	void showShareDialog()
	{
		selectedChoice = 0;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.front_share_title));
		builder.setSingleChoiceItems(new String[]{getString(R.string.front_facebook)}, selectedChoice, new ChoiceSelectListener(this));
		builder.setPositiveButton(getString(R.string.ok), new FacebookLinkListener(this));
		builder.setNegativeButton(getString(R.string.cancel), new DismissMenuListener(this));
		builder.show();
	}

	void showExitDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(getString(R.string.front_exit));
		builder.setPositiveButton(getString(R.string.yes), new ExitAppListener(this));
		builder.setNegativeButton(getString(R.string.no), new DismissMenuListener(this));
		builder.show();
	}

	@Override
	public void onBackPressed()
	{
		showExitDialog();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.front_btn_new_resume:
			showNewResumeDialog();
			break;
		case R.id.front_btn_subscribe:
			// Checks the device clock first; checkCurrentTime2 starts the purchase only if it is right.
			new CheckTimeTask(this).execute(new Void[0]);
			break;
		}
	}

	/** Opens the section menu of the tapped resume. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		ResumeItem item = resumeItems.get(pos);
		cursor = database.rawQuery("select res_id from resumes where name = ? and resume_date = ?;", new String[]{item.getName(), formatDate(item.getDate())});
		if (cursor.moveToFirst())
		{
			resumeIntent = new Intent(getApplicationContext(), MainActivity.class);
			resumeIntent.putExtra(" resume_id ", cursor.getString(0));
			startActivity(resumeIntent);
			finish();
		}
	}

	/** Long press: the edit / delete chooser for that resume. */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id)
	{
		editDeleteDialog.setContentView(R.layout.front_edit_delete);
		TextView title = (TextView) editDeleteDialog.findViewById(R.id.front_edit_delete_title);
		title.setText(resumeItems.get(pos).getName());
		title.setWidth(screenWidth - 20);
		((Button) editDeleteDialog.findViewById(R.id.front_btn_edit)).setOnClickListener(new EditResumeClickListener(this, pos, screenWidth));
		((Button) editDeleteDialog.findViewById(R.id.front_btn_delete)).setOnClickListener(new DeleteResumeClickListener(this, pos));
		editDeleteDialog.show();
		return true;
	}

	/** Reads the unlock state again; the subscribe button shows only while it is locked. */
	@Override
	public void onResume()
	{
		super.onResume();
		Resume_Subscription_unlock = prefs.getString("Resume_Subscription_unlock", "false");
		subscriptionUnlocked = Resume_Subscription_unlock;
		subscribeButton.setVisibility(Resume_Subscription_unlock.equals("true") ? View.GONE : View.VISIBLE);
	}

	void startSubscription()
	{
		if (iabHelper != null)
			iabHelper.launchSubscriptionPurchaseFlow(this, SUBSCRIPTION_SKU, purchaseFinishedListener, SubscribeYearly.developerPayload);
	}

	/** A purchase counts only if it carries the payload sent with it (the same as SubscribeYearly's). */
	boolean processPurchase(Purchase purchase)
	{
		return SubscribeYearly.developerPayload.equals(purchase.getDeveloperPayload());
	}

	/** Server check of a purchase {time, order id, payload, token}; runs in FetchDataTask's background. */
	boolean verifyPurchase(String purchaseTime, String[] data)
	{
		return LicenceServer.verifyPurchase(purchaseTime, data);
	}

	/** Server check of the device clock; runs in CheckSubscriptionTask's background. */
	boolean isCurrentTimeValid()
	{
		return LicenceServer.isDeviceTimeValid(System.currentTimeMillis());
	}

	/**
	 * Device clock check of the subscribe action (CheckTimeTask's background). A wrong clock sets
	 * timeBlocked, which CheckTimeTask reports; a right one starts the purchase on the UI thread.
	 */
	void checkCurrentTime2()
	{
		timeBlocked = !LicenceServer.isDeviceTimeValid(System.currentTimeMillis());
		if (!timeBlocked)
		{
			runOnUiThread(new Runnable() {
				public void run() {
					startSubscription();
				}
			});
		}
	}

	boolean isNetworkAvailable()
	{
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		mTracker.set("&cd", "Front : Resume Builder");
		mTracker.send(MapBuilder.createAppView().build());
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (iabHelper != null)
			iabHelper.dispose();
		iabHelper = null;
	}
}
