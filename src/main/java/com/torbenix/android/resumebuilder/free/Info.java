/*
 * Shows a static information layout without a title bar and reports the view to EasyTracker while
 * it is visible.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class Info extends Activity {
	private EasyTracker mTracker = null;

	/**
	 * The default handling finishes this screen, and BackupRestore is then started explicitly, so
	 * back leads there.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), BackupRestore.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info);
		mTracker = EasyTracker.getInstance(this);
	}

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
