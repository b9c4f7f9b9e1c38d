/*
 * Lists the names of the files in the app's backup folder on external storage, creating the folder
 * first if it does not exist. A folder that cannot be listed is treated as empty, and an empty
 * list also shows a toast. Item clicks, long clicks and the clear-all button are handled by
 * separate listener classes that each receive this activity.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;

public class FileList extends Activity
{
	ListView fileListView;
	Button clearAllButton;
	ArrayAdapter fileAdapter;
	File backupDir,selectedFile;
	String fileNames[];
	private EasyTracker mTracker = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filelist);
		
		fileListView = (ListView)findViewById(R.id.filelist);
		clearAllButton = (Button)findViewById(R.id.btnClearAll);
		mTracker = EasyTracker.getInstance(this);
   		File sdCard = Environment.getExternalStorageDirectory();
    	backupDir = new File (sdCard, "ResumeBuilder/Resume-Builder-Torbenix-BackupFolder");
        
        if(!backupDir.exists())
        {
        	backupDir.mkdirs();
        }
    	// File.list returns bare names rather than paths, and returns null when the directory
    	// cannot be listed.
    	fileNames = backupDir.list();
    	// the folder cannot be read, e.g. when storage is unavailable
    	if(fileNames==null)
    	{
    		fileNames = new String[0];
    	}
    
    	if(fileNames.length==0)
    	{
    		Toast.makeText(getApplicationContext(), this.getString(R.string.nobackfile), Toast.LENGTH_LONG).show();
    	}
    	// The adapter wraps the fileNames array, so the rows show exactly these names in the order
    	// list returned them.
    	fileAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,android.R.id.text1,fileNames);
		fileListView.setAdapter(fileAdapter);  
    
		fileListView.setOnItemClickListener(new FileClickListener(this));
		fileListView.setOnItemLongClickListener(new FileListLongClickListener(this));
		clearAllButton.setOnClickListener(new FileListDeleteAllListener(this));
	}
	/**
	 * Reports the screen to EasyTracker each time it starts, paired with activityStop in onStop.
	 */
	@Override
    protected void onStart() { 
        super.onStart(); 
        EasyTracker.getInstance(this).activityStart(this);
        mTracker.set("&cd", "Front : Resume Builder");
		mTracker.send(MapBuilder.createAppView().build());
		
    }
	@Override
	public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
