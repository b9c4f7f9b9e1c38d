/*
 * Shows the resume template images of one group, chosen by the "position" extra, one page at a
 * time, with the stored selection drawn in its checked variant. onCreate first checks the trial
 * state, then marks the stored template in the static templateSelection array from the "resume"
 * preferences. It then builds pageImages for the group and shows the first page. Paging, saving
 * and closing are handed to separate listener classes that are constructed with this activity. The
 * buy and subscribe dialogs are built here for those callers.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PagerView extends Activity {

	/**
	 * Group index taken from the "position" extra. Only 0 to 3 are handled, and the value picks
	 * both the image list and maxPage.
	 */
	int pagerSelection;
	int currentPage = 0;
	/**
	 * Index of the last page, not the page count. Group 0 has two images and maxPage 1, group 2
	 * has five images and maxPage 4.
	 */
	int maxPage;
	ImageButton nextButton, prevButton;
	ImageButton backButton , saveTemplateButton;
	ImageView templateView;
	ArrayList<Integer> pageImages;
	/**
	 * Static, so the marks last for the whole process and are shared by every PagerView instance.
	 * Each of the 14 slots holds 1 for the selected template and 0 otherwise.
	 */
	public static int[] templateSelection = new int[14];
	SharedPreferences prefs;
	SharedPreferences resumePrefs;
	TextView templateNoView,pageNoView;
	boolean unlocked;
	SharedPreferences.Editor prefsEditor;
	String subscriptionUnlock;
	String date;
	private com.google.analytics.tracking.android.EasyTracker tracker = null;

	// Marks the stored template of the stored resume type as the selected one.
	public void loadTemplateSelection(){
		SharedPreferences templatePrefs = getSharedPreferences("resume", MODE_PRIVATE);
		int resumeIndex = templatePrefs.getInt("resumeIndex", 0);
		// The slot chosen for resume type t and index i is the slot whose image onCreate places at
		// position i of group t. For example, type 2 with index 1 marks slot 9, which is the
		// second image of group 2.
		switch (templatePrefs.getInt("resumeType", 0)) {
		case 0:
			if (resumeIndex==0)
			{
				// Each branch clears all 14 slots before setting one, so at most one slot is
				// marked. A type or index that matches no branch leaves the previous marks as they
				// were.
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[0] = 1;
			}if (resumeIndex==1)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[13] = 1;
			}
			break;
		case 1:
			if (resumeIndex==0)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[1] = 1;
			}if (resumeIndex==1)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[2] = 1;
			}if (resumeIndex==2)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[8] = 1;
			}
			break;
		case 2:
			if (resumeIndex==0)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[3] = 1;
			}if (resumeIndex==1)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[9] = 1;
			}if (resumeIndex==2)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[10] = 1;
			}if (resumeIndex==3)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[11] = 1;
			}if (resumeIndex==4)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[12] = 1;
			}
			break;
		case 3:
			if (resumeIndex==0)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[4] = 1;
			}if (resumeIndex==1)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[5] = 1;
			}if (resumeIndex==2)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[6] = 1;
			}if (resumeIndex==3)
			{
				for (int i=0; i<=13; i++){
					templateSelection[i] = 0;
				}
				templateSelection[7] = 1;
			}
			break;
		}


	}
	
	public void checkSubscription(){

		TrialPeriodChecker trial = new TrialPeriodChecker(this);
		// Runs once per onCreate, before the templates are loaded, and caches the trial result in
		// unlocked.
		unlocked = trial.isTrialValid();
		
	}

	public void showBuyDialog(){

		android.app.AlertDialog.Builder alert = new AlertDialog.Builder(PagerView.this);
		alert.setTitle(R.string.app_name);
		alert.setMessage(R.string.buytext);
		// Not cancelable, so the dialog closes only through its two buttons, each handled by a
		// listener that holds this activity.
		alert.setCancelable(false)
		.setPositiveButton(R.string.buy, new PagerSubscribeListener(PagerView.this))
		.setNegativeButton(R.string.cancel, new PagerCancelListener(PagerView.this));
		alert.show();	

	}
	
	/**
	 * Same structure as showBuyDialog, but with the save-to-buy message and subscribe and cancel
	 * listeners.
	 */
	public void showSubscribeDialog(){
		android.app.AlertDialog.Builder alert = new AlertDialog.Builder(PagerView.this);
		alert.setTitle(R.string.app_name);
		alert.setMessage(R.string.savetobuy);
		alert.setCancelable(false).setPositiveButton(R.string.subscribe, new PagerUpgradeListener(PagerView.this))
		.setNegativeButton(R.string.cancel, new CancelPagerDialogListener(PagerView.this));
		alert.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.template_type_adaptor);
		templateView = (ImageView)findViewById(R.id.infoscreenview);
		backButton = (ImageButton)findViewById(R.id.prev);
		saveTemplateButton = (ImageButton)findViewById(R.id.saveTemplate);
		prevButton = (ImageButton)findViewById(R.id.prevButton);
		tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
		nextButton = (ImageButton)findViewById(R.id.nextButton);
		int position = getIntent().getIntExtra("position", 0);
		pagerSelection = position;	
		templateNoView = (TextView)findViewById(R.id.templeteNo);
		pageNoView = (TextView)findViewById(R.id.pageno);	
		
		resumePrefs = this.getSharedPreferences("resumePreference",
				Context.MODE_WORLD_READABLE);
		prefsEditor = resumePrefs.edit();
		subscriptionUnlock = resumePrefs.getString("Resume_Subscription_unlock", "false");
		date = getApplicationContext().getSharedPreferences("com.torbenix.android.contacts2excel", MODE_PRIVATE ).getString("date1", "");
		checkSubscription();
		// Must run before the image lists below are built, because each image choice reads
		// templateSelection.
		loadTemplateSelection();		
		int id;
		pageImages = new ArrayList<Integer>();
		ArrayList titles = new ArrayList();
		// For each slot, the _check drawable is used when that slot is marked, so the stored
		// template appears checked within its group.
		if(pagerSelection == 0){
			pageImages.clear();
			titles.clear();
			maxPage = 1;	
			if (templateSelection[0] == 1){
				id = R.drawable.resume_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume;
				pageImages.add(id);
			}	
			if (templateSelection[13] == 1){
				id = R.drawable.resume6_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume6;
				pageImages.add(id);
			}	

			int colour0 = -15724528;

			titles.add(colour0);
		}
		
		if(pagerSelection == 1){
			pageImages.clear();
			titles.clear();
			maxPage = 2;		

			if (templateSelection[1] == 1){
				id = R.drawable.resume1_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume1;
				pageImages.add(id);
			}	

			if (templateSelection[2] == 1){
				id = R.drawable.resume2_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume2;
				pageImages.add(id);
			}	

			// Group 1 shows slots 1, 2 and 8 in that order, matching index 0, 1 and 2 of resume
			// type 1 in loadTemplateSelection.
			if (templateSelection[8] == 1){
				id = R.drawable.resume8_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume8;
				pageImages.add(id);
			}	

			int colour0 = -15724528;
			int colour1 = -14671840;
			int colour2 = -13619152;
			titles.add(colour0);
			titles.add(colour1);
			titles.add(colour2);
		}
		
		if(pagerSelection == 2){
			pageImages.clear();
			titles.clear();
			maxPage = 4;
			if (templateSelection[3] == 1){
				id = R.drawable.resume3_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume3;
				pageImages.add(id);
			}	


			if (templateSelection[9] == 1){
				id = R.drawable.resume9_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume9;
				pageImages.add(id);
			}

			if (templateSelection[10] == 1){
				id = R.drawable.resume10_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume10;
				pageImages.add(id);
			}

			if (templateSelection[11] == 1){
				id = R.drawable.resume11_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume11;
				pageImages.add(id);
			}
			
			if (templateSelection[12] == 1){
				id = R.drawable.resume12_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume12;
				pageImages.add(id);
			}

			int colour0 = -15724528;
			int colour1 = -14671840;
			int colour2 = -13619152;
			int colour3 = -12566464;
			int colour4 = -11513776;

			titles.add(colour0);
			titles.add(colour1);
			titles.add(colour2);
			titles.add(colour3);
			titles.add(colour4);
		}
		
		if(pagerSelection == 3){
			pageImages.clear();
			titles.clear();
			maxPage = 3;

			// Group 3 shows slots 4 to 7 in order, matching indexes 0 to 3 of resume type 3.
			if (templateSelection[4] == 1){
				id = R.drawable.resume4_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume4;
				pageImages.add(id);
			}	

			if (templateSelection[5] == 1){
				id = R.drawable.resume5_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume5;
				pageImages.add(id);
			}	

			if (templateSelection[6] == 1){
				id = R.drawable.resume6_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume6;
				pageImages.add(id);
			}	

			if (templateSelection[7] == 1){
				id = R.drawable.resume7_check;
				pageImages.add(id);
			}else{
				id = R.drawable.resume7;
				pageImages.add(id);
			}	
			int colour0 = -15724528;
			int colour1 = -14671840;
			int colour2 = -13619152;
			int colour3 = -12566464;
			titles.add(colour0);
			titles.add(colour1);
			titles.add(colour2);
			titles.add(colour3);
		}

		try{
			// With currentPage 0 and maxPage 1, the label reads 1/2. An unhandled pagerSelection
			// leaves pageImages empty and maxPage 0, so the label shows 1/1, then get(0) throws.
			// The exception is caught and printed, and the arrow visibility updates are skipped.
			pageNoView.setText(""+(currentPage+1)+"/"+(maxPage + 1));
			templateView.setBackgroundResource(pageImages.get(currentPage));
			// currentPage starts at 0, so the previous arrow is hidden on open. The next arrow is
			// hidden only when the group has a single page.
			if (currentPage == 0){
				prevButton.setVisibility(View.INVISIBLE);
			}
			if (currentPage == maxPage ){
				nextButton.setVisibility(View.INVISIBLE);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		// Page changes and saving are delegated to listener classes constructed with this
		// activity. The save listener also receives the group position.
		prevButton.setOnClickListener(new PreviousPageClickListener(PagerView.this));
		nextButton.setOnClickListener(new NextPageClickListener(PagerView.this));

		saveTemplateButton.setOnClickListener(new PagerResumeListener(PagerView.this, position));
		backButton.setOnClickListener(new PagerFinishListener(PagerView.this));
		
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	public void onStop(){
		super.onStop();
	}

}
