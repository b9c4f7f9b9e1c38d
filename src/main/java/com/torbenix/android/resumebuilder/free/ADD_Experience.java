/*
 * Adds or edits one work-experience entry of a resume, stored as comp_name, designation, jdate and
 * lvdate in the experience_info table of the local Resume_db.db database, with its job
 * descriptions as jobdesc rows in expdesc. The launching intent's clicktype extra picks the mode:
 * "item" prefills the fields from extras for an existing entry, while "add_btn" starts blank.
 * Pending descriptions live in the expTempPreferences file as expTempArr_size plus expTempArr_0 up
 * to n-1. onCreate either loads them from there or seeds them from expdesc rows, and the save
 * paths write them back to expdesc under the entry's exp_id and then wipe the file. The static
 * ExperienceActivity fields compName and currentExpId choose which stored entry's descriptions are
 * shown, and each successful save ends by starting ExperienceActivity with the resume id.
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
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements View.OnClickListener itself so the save, back and add-description buttons all reach
 * onClick, which tells them apart by view id.
 */
@SuppressLint("NewApi")
public class ADD_Experience extends Activity implements View.OnClickListener {

	TextView titleView, companyLabel, lastDescView, dateLabel;
	Button descButton;
	EditText companyEdit, designationEdit;
	EditText joinDateEdit, leaveDateEdit;
	ImageButton backButton, saveButton;
	ListView descListView;
	Dialog dialog;

	/**
	 * dbDescriptions collects jobdesc strings read from expdesc in loadExpData; it is created in
	 * onCreate, not in initViews, and must exist before loadExpData runs.
	 */
	ArrayList pendingList, dbDescriptions;
	/**
	 * Kept in the same order as descTexts: the expdesc_id of each description read from the
	 * database, or 1 for each one restored from preferences.
	 */
	ArrayList descFlags;

	int pickerYear, pickerMonth;
	ArrayAdapter descAdapter;
	Intent intent;
	final Context activityContext = this;
	public String pickedDate;
	Cursor cursor, spareCursor;

	String pendingText, resumeId, compName, designation, joinDate, leaveDate,compExpId,expId, currentClickType;
	Button addDescButton;
	/**
	 * Set to 1 after an insert into experience_info and to 2 after an update.
	 */
	int saveState = 0;
	/**
	 * When true, a later save press does not insert again: an "item" entry is updated, and any
	 * other click type only shows the saved toast.
	 */
	boolean hasInserted = false;
	private com.google.analytics.tracking.android.EasyTracker tracker = null;
	SQLiteDatabase database;
	LinearLayout descContainer;
	SqlEscaper escaper;
	/**
	 * Backing list of descAdapter; the ListView shows these strings in this order.
	 */
	ArrayList descTexts;

	/**
	 * Masks the size bits of screenLayout before comparing, so large and xlarge screens give true,
	 * while small, normal or undefined sizes give false.
	 */
	public static boolean isLargeScreen(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Handed to every DatePickerDialog built in onCreateDialog, so each picked date goes through
	 * ExperienceDateListener with this activity.
	 */
	public DatePickerDialog.OnDateSetListener dateSetListener = new ExperienceDateListener(
			ADD_Experience.this);

	/**
	 * Must run before loadExpData and any click, because it sets intent, resumeId, compExpId,
	 * every view field and the database handle those methods use. The resume id is read under the
	 * key " resume_id " including its spaces, so senders must use exactly that key.
	 */
	public void initViews() {
		intent = getIntent();
		resumeId = intent.getStringExtra(" resume_id ");

		compExpId = intent.getStringExtra("comp_exp_id");
		Log.e("In initexphands ------exp_id=========>"," "+ compExpId);
		
		descTexts = new ArrayList();
		pendingList = new ArrayList();
		descFlags = new ArrayList();

		descButton = (Button) findViewById(R.id.xbtn_desc);
		titleView = (TextView) findViewById(R.id.addexper);
		companyEdit = (EditText) findViewById(R.id.xedt_cname);
		designationEdit = (EditText) findViewById(R.id.xedt_desg);
		joinDateEdit = (EditText) findViewById(R.id.xedt_jdate);
		leaveDateEdit = (EditText) findViewById(R.id.xedt_lv_date);
		backButton = (ImageButton) findViewById(R.id.xibtn_back_to_experience);
		saveButton = (ImageButton) findViewById(R.id.xibtn_save_experience);
		addDescButton = (Button) findViewById(R.id.xibtn_add_desc);
		descListView = (ListView) findViewById(R.id.lst_jobdesc);
		cursor = null;
		spareCursor = null;

		// Opened private to the app and kept for the activity's whole life; onDestroy closes it.
		database = openOrCreateDatabase("Resume_db.db", MODE_PRIVATE, null);

		companyLabel = (TextView) findViewById(R.id.textView1);
		dateLabel = (TextView) findViewById(R.id.textView4);

		// Appends an asterisk to both labels once per call, so calling initViews a second time
		// would add a second asterisk.
		companyLabel.setText(companyLabel.getText().toString() + "*");
		dateLabel.setText(dateLabel.getText().toString() + "*");
	}

	/**
	 * mode is the count of pending descriptions stored in preferences; only when it is 0 are
	 * descriptions read from the database, so stored pending ones never mix with database rows.
	 * The clicktype extra must be present, since calling toString on a missing extra throws.
	 */
	public void loadExpData(int mode) {

		String clickType = intent.getStringExtra("clicktype").toString();
		currentClickType = intent.getStringExtra("clicktype").toString();
		if (clickType.equals("item")) {
			companyEdit.setText(intent.getStringExtra("comp_name").toString());
			// Titles longer than 10 characters are cut to their first 10 plus an ellipsis:
			// "Abcdefghijklm" (13 characters) shows as "Abcdefghij...".
			if (intent.getStringExtra("comp_name").toString().length() > 10) {
				String title = intent.getStringExtra("comp_name").toString();
				title = title.substring(0, 10) + "...";
				titleView.setText(title);
			} else {
				titleView.setText(intent.getStringExtra("comp_name").toString());
			}
			compName = intent.getStringExtra("comp_name").toString();

			designationEdit
					.setText(intent.getStringExtra("designation"));
			designation = intent.getStringExtra("designation");
			joinDateEdit.setText(intent.getStringExtra("jdate"));
			joinDate = intent.getStringExtra("jdate");
			leaveDateEdit.setText(intent.getStringExtra("lvdate"));
			leaveDate = intent.getStringExtra("lvdate");
		}
		System.out.println("In getExpData----compnay name===>"
				+ ExperienceActivity.compName);
		System.out.println("In getExpData----exp_id===>"
				+ ExperienceActivity.currentExpId);
		System.out.println("In getExpData----last_exp_id===>"
				+ ExperienceActivity.lastExpId);

		
		// Without a delete extra this defaults to "insert", so only an explicit "update" value
		// skips the database load below.
		String deleteExtra = "insert";
		if (intent.getStringExtra("delete") != null) {
			deleteExtra = intent.getStringExtra("delete").toString();
		}
		if (mode == 0 && !deleteExtra.equals("update")) {
			// A non-null ExperienceActivity.compName selects loading the descriptions of entry
			// ExperienceActivity.currentExpId; otherwise both lists start empty.
			if(ExperienceActivity.compName!=null){
			System.out.println("compnay name===>"
					+ ExperienceActivity.compName);
			descButton.setVisibility(View.GONE);
			addDescButton.setVisibility(View.VISIBLE);
			
				
					String cur_exp_id = String
							.valueOf(ExperienceActivity.currentExpId);
					expId = cur_exp_id;
					// Reads every expdesc row and filters them in Java, comparing the second
					// column with the current id parsed back from its string form; rows that
					// belong to other entries are skipped.
					cursor = database.rawQuery("select * from expdesc ;",
						null);
				LinearLayout jobDescLayout = (LinearLayout) findViewById(R.id.jobdesc);
				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {
					Log.e("tag---------------------------------------------", "cur_exp_id="+cur_exp_id+" and expid="+cursor.getString(1));
					if (cursor.getInt(1) == Integer.parseInt(cur_exp_id)) {
						dbDescriptions.add(cursor.getString(cursor
								.getColumnIndex("jobdesc")));
						descFlags.add(cursor.getInt(cursor.getColumnIndex("expdesc_id")));
						lastDescView = new TextView(this);
						lastDescView.setTextColor(Color.BLACK);
						lastDescView.setTextSize(20);
						lastDescView.setText(cursor
								.getString(cursor.getColumnIndex("jobdesc")));
						// Each matching row becomes a 70-pixel-high TextView followed by a 1-pixel
						// black divider in the jobdesc layout, added in cursor order.
						View border = new View(this);
						border.setBackgroundColor(Color.BLACK);
						LayoutParams borderParams = new LayoutParams(
								LayoutParams.MATCH_PARENT, 1);
						border.setLayoutParams(borderParams);
						lastDescView.setLayoutParams(new LayoutParams(
								LayoutParams.MATCH_PARENT, 70));
						lastDescView.setGravity(Gravity.CENTER_VERTICAL);
						lastDescView.setPadding(7, 0, 0, 0);

						// Every row shares the same tap and long-press listeners; the tag holds
						// the row's text for them.
						lastDescView.setOnClickListener(descClickListener);
						lastDescView.setOnLongClickListener(descLongClickListener);
						lastDescView.setTag(lastDescView.getText());
						// Each added view carries its own expdesc_id as its id.
						lastDescView.setId(cursor.getInt(cursor.getColumnIndex("expdesc_id")));
						Log.v("", "databse v id = " + lastDescView.getId());
						jobDescLayout.addView(lastDescView);
						jobDescLayout.addView(border);
						Log.v("",
								"dtata ff = "
										+ cursor.getString(cursor
												.getColumnIndex("jobdesc")));

					}
					cursor.moveToNext();
				}
				cursor.close();
				// Copies the database descriptions into preferences so that a later save can
				// rewrite them to expdesc through persistTempDescriptions. onCreate read the size
				// before this call, so it does not load them a second time with loadTempArray.
				saveTempArray(dbDescriptions, resumeId, ADD_Experience.this);
				for (int i = 0; i < dbDescriptions.size(); i++) {
					descTexts.add(dbDescriptions.get(i));
				}
				Log.v("In Add Exp Act.-- list ",
						"text view pos==> uniexp id=>" + descFlags);
				descAdapter = new ArrayAdapter<Object>(ADD_Experience.this,
						android.R.layout.simple_list_item_1, android.R.id.text1, descTexts);
				descListView.setAdapter(descAdapter);
			} else {
				descButton.setVisibility(View.GONE);
				addDescButton.setVisibility(View.VISIBLE);
				descTexts.clear();
				descFlags.clear();
			}

		}

	}

	/**
	 * One instance is shared by every description TextView built in loadExpData.
	 */
	View.OnClickListener descClickListener = new EditExperienceClickListener(
			this);
	
	View.OnLongClickListener descLongClickListener = new DeleteExperienceLongClickListener(
			this);

	/**
	 * Inserts one expdesc row per stored pending description, in index order, with exp_id set to
	 * expid and jobdesc to the stored string; a stored size of 0 inserts nothing. It leaves
	 * preferences unchanged, so the callers here wipe them afterwards, or the same rows would be
	 * inserted again on the next save.
	 */
	public void persistTempDescriptions(Context context, String expid) {
		SharedPreferences prefs = getSharedPreferences("expTempPreferences", MODE_PRIVATE);

		int size = prefs.getInt("expTempArr_size", 0);
		ArrayList tempList = new ArrayList();
		for (int i = 0; i < size; i++) {
			tempList.add(prefs.getString("expTempArr_" + i, null));
			ContentValues values = new ContentValues();
			values.put("exp_id", expid);
			values.put("jobdesc", (String) tempList.get(i));
			database.insert("expdesc", null, values);
		}
	}

	/**
	 * Writes the size and entries expTempArr_0 up to n-1 in one commit and returns whether that
	 * commit succeeded. Keys past the new size left by an earlier, longer list stay in the file,
	 * but readers stop at expTempArr_size, so those keys are ignored.
	 */
	public boolean saveTempArray(ArrayList descList, String resumeId,
			Context context) {

		SharedPreferences.Editor editor = getSharedPreferences("expTempPreferences", MODE_PRIVATE).edit();
		editor.putInt("expTempArr_size", descList.size());

		for (int i = 0; i < descList.size(); i++)
			editor.putString("expTempArr_" + i, (String) descList.get(i));
		return editor.commit();
	}

	// Drops the stored entry at position and shifts the following entries down by one
	public boolean removeTempItem(ArrayList descList, String resumeId,
			Context context, int position) {

		SharedPreferences prefs = getSharedPreferences("expTempPreferences", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The reads below see the preferences as they were before this edit, because editor
		// changes only apply at commit; this is what lets the shift work in place. With [a, b, c]
		// and position 1: size becomes 2, key 0 keeps a, key 1 gets c, and key 2 gets the missing
		// key 3, so null, which lies beyond the new size. descList supplies only the old count.
		editor.putInt("expTempArr_size", descList.size() - 1);
		boolean removed = false;
		for (int i = 0; i < descList.size(); i++) {

			if (i < position) {
				editor.putString("expTempArr_" + i,
						prefs.getString("expTempArr_" + i, null));

			}
			if (i >= position) {
				if (!removed) {
					editor.remove("expTempArr_" + position);
					removed = true;
				}
				editor.putString("expTempArr_" + i,
						prefs.getString("expTempArr_" + (i + 1), null));
			}

		}

		return editor.commit();

	}

	
	/**
	 * Overwrites the entry whose exp_id is compExpId and res_id is resumeId with the four field
	 * values. It then replaces all of that entry's expdesc rows with the pending list from
	 * preferences, wipes that list, returns to ExperienceActivity and finishes this screen;
	 * onClick checks isFinishing so it does not navigate a second time.
	 */
	public void updateExperience() {

		Log.v("", "experience id = " + compExpId);
		database.execSQL("update experience_info set"
				+ " comp_name = ?, designation = ?, jdate = ?, lvdate = ?"
				+ " where exp_id = ? and res_id = ?;",
				new Object[] { companyEdit.getText().toString(),
						designationEdit.getText().toString(),
						joinDateEdit.getText().toString(),
						leaveDateEdit.getText().toString(), compExpId,
						resumeId });

		saveState = 2;

		// Deletes first and inserts after: if persistTempDescriptions ran first, this scan would
		// also delete the rows it just added, since they share the same exp_id.
		cursor = database.rawQuery("select * from expdesc ;", null);

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			Log.e("tag",
					" "
							+ cursor.getInt(cursor.getColumnIndex("expdesc_id"))
							+ cursor.getString(cursor
									.getColumnIndex("jobdesc"))
							+ cursor.getString(cursor.getColumnIndex("exp_id")));
			String rowExpId = cursor.getString(cursor.getColumnIndex("exp_id"));
			Log.e("eddd", rowExpId+compExpId);
			// Both ids are trimmed and parsed as integers, so a stored " 5" still matches a
			// compExpId of "5". A non-numeric or null value throws and aborts the method; the
			// onClick callers catch that.
			int rowId = Integer.parseInt(rowExpId.trim());
			int editedId = Integer.parseInt(compExpId.trim());
			Log.e("udateexpinfo", rowId+"="+editedId);
			if (rowId == editedId) {
				String where = "expdesc_id = "
						+ cursor.getInt(cursor.getColumnIndex("expdesc_id"));
				int deletedRows = database.delete("expdesc", where, null);
				Log.e("tag", deletedRows+" "
						+ cursor.getInt(cursor.getColumnIndex("expdesc_id"))
						+ cursor.getString(cursor
								.getColumnIndex("jobdesc"))
						+ cursor.getString(cursor.getColumnIndex("exp_id")));
			}
			cursor.moveToNext();
		}
		cursor.close();

		persistTempDescriptions(ADD_Experience.this, compExpId);

		
		SharedPreferences.Editor editor = getSharedPreferences(
				"expTempPreferences", MODE_PRIVATE).edit();
		// At commit, clear is applied before the puts, so the file ends up empty apart from
		// expTempArr_size = 0. That zero is what makes the next onCreate load descriptions from
		// the database again.
		editor.putInt("expTempArr_size", 0);
		editor.clear();
		editor.commit();
		Toast.makeText(getApplicationContext(),
				getString(R.string.dataupdtsuc), Toast.LENGTH_SHORT).show();
		intent = new Intent(getApplicationContext(), ExperienceActivity.class);
		intent.putExtra(" resume_id ", resumeId);
		startActivity(intent);
		finish();

	}

	/**
	 * Appends the stored pending descriptions to descTexts, with a placeholder 1 per entry in
	 * descFlags because preferences keep no expdesc_id, then shows them. It does not clear the
	 * lists first; onCreate calls it only when loadExpData skipped its database load, so the lists
	 * are empty at that point.
	 */
	public void loadTempArray(final Context c) {
		SharedPreferences prefs = getSharedPreferences("expTempPreferences", MODE_PRIVATE);

		int size = prefs.getInt("expTempArr_size", 0);
		Log.e("loadArray", size + "");
		for (int i = 0; i < size; i++) {

			descTexts.add(prefs.getString("expTempArr_" + i, null));
			descFlags.add(1);

		}
		descAdapter = new ArrayAdapter<Object>(ADD_Experience.this,
				android.R.layout.simple_list_item_1, android.R.id.text1, descTexts);
		descListView.setAdapter(descAdapter);
		descAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds a new experience_info row for resumeId from the current field values without giving an
	 * exp_id, and shows the saved toast; insertExperienceQuietly does the same without the toast.
	 */
	public void insertExperience() {
		database.execSQL("insert into experience_info "
				+ "( res_id , comp_name,  designation , jdate ,lvdate ) values ( ?, ?, ?, ?, ? );",
				new Object[] { resumeId, companyEdit.getText().toString(),
						designationEdit.getText().toString(),
						joinDateEdit.getText().toString(),
						leaveDateEdit.getText().toString() });
		saveState = 1;
		Toast.makeText(getApplicationContext(),
				getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
	}

	public void insertExperienceQuietly() {
		database.execSQL("insert into experience_info "
				+ "( res_id , comp_name,  designation , jdate ,lvdate ) values ( ?, ?, ?, ?, ? );",
				new Object[] { resumeId, companyEdit.getText().toString(),
						designationEdit.getText().toString(),
						joinDateEdit.getText().toString(),
						leaveDateEdit.getText().toString() });
		saveState = 1;
	}
	

	/**
	 * With pending descriptions, inserts the entry, looks up its exp_id by company name, stores
	 * the descriptions under that id and wipes preferences; with none, it only inserts. The lookup
	 * loop keeps the last row the cursor returns, so if several entries share a company name the
	 * descriptions go to the last one, and with no match expId keeps its earlier value.
	 */
	public void saveNewExperience() {
		SharedPreferences prefs = getSharedPreferences("expTempPreferences", MODE_PRIVATE);
		int size = prefs.getInt("expTempArr_size", 0);
		if (size != 0) {

			database.execSQL("insert into experience_info "
					+ "( res_id , comp_name,  designation , jdate ,lvdate ) values ( ?, ?, ?, ?, ? );",
					new Object[] { resumeId, companyEdit.getText().toString(),
							designationEdit.getText().toString(),
							joinDateEdit.getText().toString(),
							leaveDateEdit.getText().toString() });

			cursor = database.rawQuery("select exp_id from experience_info where comp_name = ?;",
							new String[] { companyEdit.getText().toString() });
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				expId = cursor.getString(0);
				cursor.moveToNext();
			}
			cursor.close();
			persistTempDescriptions(ADD_Experience.this, expId);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("expTempArr_size", 0);
			editor.clear();
			editor.commit();
			Toast.makeText(getApplicationContext(),
					getString(R.string.datasavedsuc), Toast.LENGTH_SHORT).show();
		} else {
			Log.e("saveTempToDB insert", size + "");
			insertExperience();
		}
	}

	/**
	 * Asks for confirmation before leaving and uses the alert_without_save layout as the dialog
	 * body; the Yes and No actions belong to ClearExperienceDialogListener and
	 * ExperienceDismissListener2.
	 */
	public void showDiscardDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(ADD_Experience.this);
		alert.setTitle("Hold on!");
		LayoutInflater factory = LayoutInflater.from(ADD_Experience.this);
		final View alertDialogView = factory.inflate( R.layout.alert_without_save, null);
		alert.setView(alertDialogView);
		alert.setPositiveButton("Yes",new ClearExperienceDialogListener(this));
		alert.setNegativeButton("No", new ExperienceDismissListener2(this));
		alert.show();
	}

	/**
	 * Does not call super, so Back never closes the screen directly; it only shows the dialog.
	 */
	@Override
	public void onBackPressed() {
		showDiscardDialog();
	}

	@Override
	public void onClick(final View v) {
		// Save needs a non-blank company, join date and leave date, checked after trimming. Each
		// blank one adds a line to a single long toast, and nothing is saved. For example, an
		// empty company and leave date give the plzcorct text followed by two req* lines.
		if (v.getId() == R.id.xibtn_save_experience) {
			boolean missingField = false;

			String errmsg = getString(R.string.plzcorct) + " ";
			if (companyEdit.getText().toString().trim().equals("")) {
				errmsg += "\n" + getString(R.string.companynm) + " :- req*";
				missingField = true;
			}
			if (joinDateEdit.getText().toString().trim().equals("")) {
				errmsg += "\n" + getString(R.string.joiningdate) + " :- req*";
				missingField = true;
			}
			if (leaveDateEdit.getText().toString().trim().equals("")) {
				errmsg += "\n" + getString(R.string.leavingdate) + " :- req*";
				missingField = true;
			}

			if (missingField == true) {
				Toast.makeText(getBaseContext(), errmsg, Toast.LENGTH_LONG)
						.show();
			} else {
				descButton.setVisibility(View.GONE);
				addDescButton.setVisibility(View.VISIBLE);
				try {

					// update_itemstart defaults to "insert", so an "item" entry is updated only
					// when the value is explicitly "update"; otherwise saveNewExperience inserts a
					// new row.
					String itemStart = "insert";
					String clickType = intent.getStringExtra("clicktype")
							.toString();
					if (intent.getStringExtra("update_itemstart") != null) {
						itemStart = intent
								.getStringExtra("update_itemstart").toString();
					}
					if (hasInserted) {
						if (clickType.equals("item")) {
							updateExperience();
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
								updateExperience();
							} else {
								Log.e("flag", "saveTempToDB");
								saveNewExperience();
							}
						} else if (clickType.equals("add_btn") && !hasInserted) {
							descButton.setVisibility(View.GONE);
							addDescButton.setVisibility(View.VISIBLE);

							insertExperience();
							cursor = database
									.rawQuery(
											"select exp_id from experience_info where comp_name = ?;",
											new String[] { companyEdit
													.getText()
													.toString() });
							cursor.moveToFirst();
							while (cursor.isAfterLast() == false) {
								expId = cursor.getString(0);
								cursor.moveToNext();
							 }
							cursor.close();
						

						}
					}

					// Every save path that does not throw returns to ExperienceActivity and closes
					// this screen; updateExperience has done so itself.
					if (isFinishing()) return;
					intent = new Intent(getApplicationContext(),
							ExperienceActivity.class);
					intent.putExtra(" resume_id ", resumeId);
					startActivity(intent);
					finish();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (v.getId() == R.id.xibtn_back_to_experience){
			showDiscardDialog();
		}else if (v.getId() == R.id.xibtn_add_desc) {

			// Hands the current, unsaved field values to Exp_desc together with the resume id,
			// comp_exp_id and update_itemstart, then finishes. Nothing is written to the database
			// here, and the new screen always receives clicktype "item".
			String clickType = intent.getStringExtra("clicktype").toString();
			if (clickType.equals("add_btn") || clickType.equals("item")) {

				String itemStart = "insert";
				if (intent.getStringExtra("update_itemstart") != null) {
					itemStart = intent.getStringExtra("update_itemstart")
							.toString();
				}
				Intent nextpage = new Intent(this, Exp_desc.class);
				if (intent.getStringExtra("clicktype").toString()
						.equals("item")) {
					compName = companyEdit.getText().toString();
					designation = designationEdit.getText().toString();
					joinDate = joinDateEdit.getText().toString();
					leaveDate = leaveDateEdit.getText().toString();
					nextpage.putExtra("update_itemstart", itemStart);
					nextpage.putExtra("clicktype", "item");
					nextpage.putExtra(" resume_id ", resumeId);
					nextpage.putExtra("comp_exp_id", compExpId);

					nextpage.putExtra("comp_name", compName);
					nextpage.putExtra("designation", designation);
					nextpage.putExtra("jdate", joinDate);
					nextpage.putExtra("lvdate", leaveDate);
					Log.e("in", compName+designation+joinDate+leaveDate);
				} else {
					nextpage.putExtra("clicktype", "item");
					nextpage.putExtra(" resume_id ", resumeId);
					nextpage.putExtra("update_itemstart", itemStart);
					// In the add_btn case, comp_exp_id is the id this screen was started with,
					// copied into expId.
					expId = compExpId;
					Log.e("else{ add_btn",""+expId);
					nextpage.putExtra("comp_exp_id", expId);
					compName = companyEdit.getText().toString();
					designation = designationEdit.getText().toString();
					joinDate = joinDateEdit.getText().toString();
					leaveDate = leaveDateEdit.getText().toString();

					nextpage.putExtra("comp_name", compName);
					nextpage.putExtra("designation", designation);
					nextpage.putExtra("jdate", joinDate);
					nextpage.putExtra("lvdate", leaveDate);
				}
				startActivity(nextpage);
				finish();

			}
			else {
				descButton.setVisibility(View.GONE);
				addDescButton.setVisibility(View.VISIBLE);
				try {
					String itemDecision = intent.getStringExtra("clicktype")
							.toString();
					if (itemDecision.equals("item")) {
						updateExperience();
						cursor = database.rawQuery(
								"select * from expdesc where exp_id="
										+ ExperienceActivity.currentExpId + ";",
								null);
						cursor.moveToFirst();
						while (cursor.isAfterLast() == false) {
							if (cursor.getInt(1) == ExperienceActivity.currentExpId) {

								descTexts.add(cursor.getString(2));

							}
							cursor.moveToNext();
						}
						descAdapter = new ArrayAdapter<Object>(
								ADD_Experience.this,
								android.R.layout.simple_list_item_1, android.R.id.text1, descTexts);
						descListView.setAdapter(descAdapter);
					} else if (itemDecision.equals("add_btn")) {
						Log.e("add_btn", "add_btn");
						insertExperienceQuietly();
						hasInserted = true;
						
						cursor = database
								.rawQuery(
										"select exp_id from experience_info where comp_name = ?;",
										new String[] { companyEdit
												.getText().toString() });
						cursor.moveToFirst();
						while (cursor.isAfterLast() == false) {
							expId = cursor.getString(0);
							cursor.moveToNext();
						}
					}
					descAdapter = new ArrayAdapter<Object>(ADD_Experience.this,
							android.R.layout.simple_list_item_1, android.R.id.text1, descTexts);
					descListView.setAdapter(descAdapter);

				} catch (Exception e) {
				}

			}

		}
	}
	
	
	/**
	 * requestWindowFeature has to come before setContentView, because Android throws if a window
	 * feature is requested after the content is set.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_add__experience);

		// Created before initViews and loadExpData because loadExpData adds to it.
		dbDescriptions = new ArrayList();
		tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(ADD_Experience.this);

		// Everything below runs inside one catch, so an error such as a missing clicktype extra is
		// only printed, and the listeners after that point stay unset.
		try {

			escaper = new SqlEscaper();
			initViews();
			descContainer = (LinearLayout) findViewById(R.id.jobdesc);
			SharedPreferences prefs = getSharedPreferences(
					"expTempPreferences", MODE_PRIVATE);

			// The pending count is read once, before loadExpData may copy database descriptions
			// into preferences, and the same count decides whether loadTempArray runs below.
			int size = prefs.getInt("expTempArr_size", 0);
			loadExpData(size);

			// Matches loadExpData: when an entry is selected, expId takes its id in string form.
			if (ExperienceActivity.compName != null) {
				expId = String
						.valueOf(ExperienceActivity.currentExpId);
				Log.e("In Experience----" + " exp_id" + "===>", expId);
			}

			if (size != 0) {
				loadTempArray(ADD_Experience.this);
			}

			joinDateEdit
					.setOnFocusChangeListener(new StartDateFocusListener(this));
			joinDateEdit.setOnClickListener(new StartDateClickListener(this));
			// With the cursor hidden and the input type NULL, text input is disabled, so the
			// field's value comes through the focus and click listeners set here.
			joinDateEdit.setCursorVisible(false);
			joinDateEdit.setInputType(InputType.TYPE_NULL);

			leaveDateEdit
					.setOnFocusChangeListener(new EndDateFocusListener(this));
			leaveDateEdit.setOnClickListener(new ShowDatePickerListener(
					ADD_Experience.this));
			leaveDateEdit.setCursorVisible(false);

			leaveDateEdit.setInputType(InputType.TYPE_NULL);

			descListView.setOnItemClickListener(new ExperienceItemClickListener(ADD_Experience.this));
			descListView.setOnItemLongClickListener(new ExperienceItemLongClickListener(ADD_Experience.this));
		
			addDescButton.setOnClickListener(new ExperienceSaveClickListener(this));
			saveButton.setOnClickListener(this);
			backButton.setOnClickListener(this);
			// A view keeps a single click listener, so this call replaces the
			// ExperienceSaveClickListener set above, and add-description clicks reach onClick.
			addDescButton.setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Every dialog id gets a date picker opened on today's date. Calendar.MONTH is zero-based, as
	 * DatePickerDialog also expects, so January passes through unchanged as 0.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		final Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_MONTH);
		int month = c.get(Calendar.MONTH);
		int year = c.get(Calendar.YEAR);

		return new DatePickerDialog(this, dateSetListener, year, month, day);
	}

	/**
	 * Reports the start to EasyTracker, sets "&cd" to "Front : Resume Builder" and sends an
	 * app-view hit; onStop reports the matching stop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
		tracker.set("&cd", "Front : Resume Builder");
		tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());
	}

	/**
	 * Closes the handle opened in initViews, so no database call may run after this point.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		database.close();
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
