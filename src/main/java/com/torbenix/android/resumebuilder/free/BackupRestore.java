/*
 * Gives the user three routes for the resume database: export to storage, export and share, and
 * import. showExportDialog and showImportDialog build single-choice dialogs whose selection and
 * button handling live in separate listener classes, each constructed with this activity.
 * backupDatabase and backupAndShareDatabase copy the app's SQLite file byte for byte into a fixed
 * folder on external storage under a timestamped name, and the share variant then offers that copy
 * to a send chooser. Analytics tracking uses the tracker obtained in onCreate; it starts in
 * onStart and stops in onStop.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BackupRestore extends Activity {
	static int backupMode = 2;
	String[] backupFileNames;
	int selectedBackupIndex;
	private EasyTracker tracker = null;
	/**
	 * Lists the backup folder and offers each entry as a choice. The folder is created first, so a
	 * fresh install reaches the empty-folder toast rather than a failed listing.
	 */
	public void showImportDialog(){
		
		File sdcard = Environment.getExternalStorageDirectory();
		File dirFile = new File(sdcard, "ResumeBuilder/Resume-Builder-Torbenix-BackupFolder");
		if(!dirFile.exists())
			dirFile.mkdirs();

		// list() returns bare names, not full paths, and returns null when the path is not a
		// readable directory, hence the null check below.
		backupFileNames =dirFile.list();
		
		if(backupFileNames == null || backupFileNames.length == 0)
		{
			Toast.makeText(getApplicationContext(),getString(R.string.filentexists), Toast.LENGTH_LONG).show();
			
		}
		else
	{  
        
        AlertDialog.Builder importDialog = new AlertDialog.Builder(this);
        importDialog.setIcon(R.drawable.samdn1);
        importDialog.setTitle(getString(R.string.imptback));

        // Passing -1 to setSingleChoiceItems means no entry starts checked, so selectedBackupIndex
        // stays -1 until the user taps one.
        selectedBackupIndex = -1; // select no option
        importDialog.setSingleChoiceItems(backupFileNames, selectedBackupIndex,
                new RestoreOptionSelectListener(this));
        
        importDialog.setPositiveButton(getString(R.string.ok),
                new ImportConfirmClickListener(this));

        importDialog.setNegativeButton(getString(R.string.cancel),
                new NoOpDialogListener(BackupRestore.this));

        importDialog.create().show();
	
	}
    }
	
	public void showExportDialog()
	{
		
		        // The position of each option in this array is the index a single-choice listener
		        // receives: 0 for the storage option and 1 for save-and-share.
		        CharSequence[] backupOptions = {getString(R.string.sdcard),getString(R.string.saveshare)};
		        
		        AlertDialog.Builder exportDialog = new AlertDialog.Builder(this);
		        exportDialog.setIcon(R.drawable.samup1);
		        exportDialog.setTitle(getString(R.string.exptback));

		        selectedBackupIndex = -1; // select no option
		        exportDialog.setSingleChoiceItems(backupOptions, selectedBackupIndex,
		                new BackupOptionSelectListener(this));
		        
		        exportDialog.setPositiveButton(getString(R.string.ok),
		                new BackupActionClickListener(this));

		        exportDialog.setNegativeButton(getString(R.string.cancel),
		                new DismissDialogListener(this));

		        exportDialog.create().show();
		
	}
	    
	public void runBackup() {
		
		backupDatabase();
	}


	/**
	 * Copies the database into the backup folder as "Resume_db " followed by a day, three-letter
	 * month and year stamp, then hours-minutes-seconds, then ".db". Nothing happens when external
	 * storage is not writable, and any exception is only printed, so the success toast appears
	 * only after the copy call returns.
	 */
	public void backupDatabase() {

		Calendar cal = Calendar.getInstance();
		String dateFormat = ("ddMMMyyyy HH-mm-ss");
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String backupName = "Resume_db ";
		backupName = backupName.concat(sdf.format(cal.getTime()));
		try {
			
			 File sd = Environment.getExternalStorageDirectory(); File data
			 = Environment.getDataDirectory();
			
			if (sd.canWrite()) {
				String sdCardDirectory = Environment
						.getExternalStorageDirectory().getAbsolutePath();

				String backupDirPath = sdCardDirectory
						+ "/ResumeBuilder/Resume-Builder-Torbenix-BackupFolder";

				File dirFile = new File(backupDirPath);
				// mkdirs also creates the missing parent folders, so the folder can be listed and
				// written below.
				if (!dirFile.exists()) {
					dirFile.mkdirs();
				}

				File[] files = new File(backupDirPath).listFiles();
				// Every branch of this loop only regenerates the same timestamped name, so the
				// final name depends only on the current time.
				for (File file : files) {

					if (file.exists()) {
						if (file.isFile()) {
							if (file.getName().contains("Resume_db")) {
								Calendar cal1 = Calendar.getInstance();
								SimpleDateFormat sdf1 = new SimpleDateFormat(
										"ddMMMyyyy HH-mm-ss");
								backupName = "Resume_db ";
								backupName = backupName.concat(sdf1.format(cal1.getTime()));
							}
						}
					} else {
						Calendar cal1 = Calendar.getInstance();
						SimpleDateFormat sdf1 = new SimpleDateFormat(
								"ddMMMyyyy HH-mm-ss");
						backupName = "Resume_db ";
						backupName = backupName.concat(sdf1.format(cal1.getTime()));
					}

				}
					
					// This path is resolved against Environment.getDataDirectory(). java.io.File
					// collapses the doubled separators, which yields this package's databases
					// folder and the same Resume_db.db that ContactActivity opens.
					String currentDBPath =
					 "//data//com.torbenix.android.resumebuilder.free//databases//Resume_db.db";
					String sdCardPath = Environment
					 .getExternalStorageDirectory().getAbsolutePath();
					String backupFolderPath = sdCardPath+
					 "/ResumeBuilder/Resume-Builder-Torbenix-BackupFolder";

				File currentDB = new File(data, currentDBPath);
				File backupDB = new File(backupFolderPath, backupName + ".db");
				
				FileChannel source = new FileInputStream(currentDB).getChannel();
				// FileOutputStream replaces any existing file with the same name, so two backups
				// started within the same second leave only one file.
				FileChannel destination = new FileOutputStream(backupDB).getChannel();
				try {
					// transferFrom copies source.size() bytes to destination position 0. The
					// finally block closes both channels even when the copy throws.
					destination.transferFrom(source, 0, source.size());
				} finally {
					source.close();
					destination.close();
				}

				Toast.makeText(getApplicationContext(),getString(R.string.databck),Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}
	
/**
 * Repeats the copy in backupDatabase step for step, then checks that the new file exists and hands
 * it to a send chooser. The success toast is shown right after the chooser is launched.
 */
public void backupAndShareDatabase() {
		

		Calendar cal = Calendar.getInstance();
		String dateFormat = ("ddMMMyyyy HH-mm-ss");
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String backupName = "Resume_db ";
		backupName = backupName.concat(sdf.format(cal.getTime()));
		try {
			
			 File sd = Environment.getExternalStorageDirectory(); File data
			 = Environment.getDataDirectory();
			
			if (sd.canWrite()) {
				String sdCardDirectory = Environment
						.getExternalStorageDirectory().getAbsolutePath();

				String backupDirPath = sdCardDirectory
						+ "/ResumeBuilder/Resume-Builder-Torbenix-BackupFolder";

				File dirFile = new File(backupDirPath);
				if (!dirFile.exists()) {
					dirFile.mkdirs();
				}

				File[] files = new File(backupDirPath).listFiles();
				for (File file : files) {

					if (file.exists()) {
						if (file.isFile()) {
							if (file.getName().contains("Resume_db")) {
								Calendar cal1 = Calendar.getInstance();
								SimpleDateFormat sdf1 = new SimpleDateFormat(
										"ddMMMyyyy HH-mm-ss");
								backupName = "Resume_db ";
								backupName = backupName.concat(sdf1.format(cal1.getTime()));
							}
						}
					} else {
						Calendar cal1 = Calendar.getInstance();
						SimpleDateFormat sdf1 = new SimpleDateFormat(
								"ddMMMyyyy HH-mm-ss");
						backupName = "Resume_db ";
						backupName = backupName.concat(sdf1.format(cal1.getTime()));
					}

				}
					
					String currentDBPath =
					 "//data//com.torbenix.android.resumebuilder.free//databases//Resume_db.db";
					String sdCardPath = Environment
					 .getExternalStorageDirectory().getAbsolutePath();
					String backupFolderPath = sdCardPath+
					 "/ResumeBuilder/Resume-Builder-Torbenix-BackupFolder";

				File currentDB = new File(data, currentDBPath);
				File backupDB = new File(backupFolderPath, backupName + ".db");
				
				FileChannel source = new FileInputStream(currentDB).getChannel();
				FileChannel destination = new FileOutputStream(backupDB).getChannel();
				try {
					destination.transferFrom(source, 0, source.size());
				} finally {
					source.close();
					destination.close();
				}

				// code to share the file
				String sdCardRoot = Environment.getExternalStorageDirectory()
						.getAbsolutePath();

				File shareDir = new File(sdCardRoot + "",
						"ResumeBuilder/Resume-Builder-Torbenix-BackupFolder");

				// Rebuilds the path the copy just wrote (folder plus backupName plus ".db"), so
				// exists() confirms that the copy produced a file.
				File sharedFile = new File(shareDir + "", backupName+ ".db");

				if (sharedFile.exists()) {

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					
					intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri
							.parse("file://" + sharedFile));

					startActivity(Intent.createChooser(intent, "Send File"));
				}

				Toast.makeText(getApplicationContext(),getString(R.string.databck),Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}
	
	 
	/**
	 * super.onBackPressed() finishes this activity. Front is then started explicitly, so back
	 * always leads to that screen.
	 */
	@Override
	public void onBackPressed() {
			super.onBackPressed();
			Intent intent = new Intent();
			intent.setClass(BackupRestore.this, Front.class);
			startActivity(intent);
	} 
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.backuprestore);
		
		 tracker = EasyTracker.getInstance(this);
		
		Button exportButton = (Button)findViewById(R.id.exp);
		Button importButton = (Button)findViewById(R.id.imp);
		// The layout must define all five ids. A missing one makes findViewById return null, and
		// the setOnClickListener call below then throws.
		Button backupFilesButton = (Button) findViewById(R.id.info);
		Button infoButton = (Button) findViewById(R.id.infobutton);
		ImageButton backButton = (ImageButton) findViewById(R.id.xibtn_back_to_menu);
		backupFilesButton.setOnClickListener(new BackupFolderClickListener(BackupRestore.this));
		exportButton.setOnClickListener(new BackupClickListener(this));
		importButton.setOnClickListener(new RestoreClickListener(this));
		infoButton.setOnClickListener(new InfoClickListener(this));
		backButton.setOnClickListener(new FrontClickListener(this));
    
    }
    @Override
	protected void onStart() {
		super.onStart();
		// This activityStart call must stay paired with the activityStop call in onStop across the
		// lifecycle.
		EasyTracker.getInstance(this).activityStart(this);
		//This should be the content screen name for this activity.    
		tracker.set("&cd", "Front : Resume Builder");
   
         /* Sends a screenview hit to Google Analytics. */
         tracker.send(MapBuilder.createAppView().build());}

	 
@Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
   }

}
