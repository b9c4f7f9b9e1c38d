/*
 * Shows one resume template image from a fixed set of five and hands next, previous and save
 * handling to listener classes built with this activity. The starting image is chosen by
 * resumeIndex in the "resume" preferences file, the same file PagerView reads its selection from.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

public class ResumeTemplate extends Activity{

	ImageButton nextTemplateButton, prevTemplateButton , saveTemplateButton;
	ImageView templateView; 
	int resumeIndex;
	private com.google.analytics.tracking.android.EasyTracker tracker = null;
	
	public void initViews(){
		
		nextTemplateButton = (ImageButton)findViewById(R.id.next);
		prevTemplateButton = (ImageButton)findViewById(R.id.prev);
		templateView = (ImageView)findViewById(R.id.imageView1);
		saveTemplateButton = (ImageButton)findViewById(R.id.saveTemplate);

		final int[] templates = { R.drawable.resume1 , R.drawable.resume2
				, R.drawable.resume3, R.drawable.resume4, R.drawable.resume5 }; 
		final SharedPreferences prefs = getSharedPreferences("resume", Context.MODE_PRIVATE);
		resumeIndex = prefs.getInt("resumeIndex", 0);
		// resumeIndex must be 0 to 4 to index the templates array. A stored value outside that
		// range throws here during onCreate.
		templateView.setImageResource(templates[resumeIndex]);
		
		saveTemplateButton.setOnClickListener(new ResumeTemplateSaveListener(ResumeTemplate.this));
	
		// The next and previous listeners receive the same templates array, so this array's order
		// is the sequence they page through.
		nextTemplateButton.setOnClickListener(new ResumeTemplateNextListener(ResumeTemplate.this, templates));
	
		prevTemplateButton.setOnClickListener(new ResumeTemplatePrevListener(ResumeTemplate.this, templates));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.templateformate);
		tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
		initViews();

	}
	
	@Override
	protected void onStart() {
		super.onStart();
			com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
			tracker.set("&cd", "Front : Resume Builder");
			tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);

	}
	
}
