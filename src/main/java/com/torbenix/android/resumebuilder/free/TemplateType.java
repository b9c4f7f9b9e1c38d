/*
 * Shows the resume template categories in a grid, with taps and the close button handled by
 * TemplateItemClickListener and FinishOnClickListener, each given this activity. The adapter is
 * set in onResume rather than onCreate, so every return to the screen builds a fresh
 * TemplateAdapter. onStart and onStop bracket the visible period for EasyTracker, and each start
 * sends one app-view hit.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Template categories (Default, Plain, Designer, Grid). A tap opens PagerView on that category;
 * the tick follows the "resume" prefs' resumeType, so the grid is rebuilt on every resume.
 */
public class TemplateType extends Activity
{
	GridView templateGrid;
	ImageButton closeButton;
	private EasyTracker mTracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.template_type);
		mTracker = EasyTracker.getInstance(this);
		templateGrid = (GridView)findViewById(R.id.template_grid);
		closeButton = (ImageButton)findViewById(R.id.template_close);
		templateGrid.setOnItemClickListener(new TemplateItemClickListener(this));
		closeButton.setOnClickListener(new FinishOnClickListener(this));
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		templateGrid.setAdapter(new TemplateAdapter(this, this));
	}
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		// The "&cd" field is the screen name; it must be set before send so that the app-view hit
		// carries it.
		mTracker.set("&cd", "Front : Resume Builder");
		mTracker.send(MapBuilder.createAppView().build());
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
