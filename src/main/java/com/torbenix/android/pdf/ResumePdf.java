/*
 * Renders one stored resume from the local SQLite database into a Letter-size PDF named Resume.pdf
 * in a ResumeBuilder folder on external storage, then either shares the file or prepares an
 * open-file dialog. The constructor opens the database and initCounts records per-table row
 * counts. createPdf then loads contact and objective text into sectionData, creates the fonts and
 * first page, and calls drawSection once for each indexno row of resumefields. All draw methods
 * share the fields page, yPos and cursor: each advances yPos and swaps in a fresh page when text
 * would pass y 755.
 */
package com.torbenix.android.pdf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.pdfjet.Align;
import com.pdfjet.Box;
import com.pdfjet.CoreFont;
import com.pdfjet.Font;
import com.pdfjet.Letter;
import com.pdfjet.PDF;
import com.pdfjet.Page;
import com.pdfjet.Paragraph;
import com.pdfjet.TextColumn;
import com.pdfjet.TextLine;
import com.torbenix.android.resumebuilder.free.LineWrapper;
import com.torbenix.android.resumebuilder.free.R;
import com.torbenix.android.resumebuilder.free.SqlEscaper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One instance serves one resume id. The draw methods need createPdf to have set document, page
 * and the fonts, and need initCounts to have set the counts and resumeIdText.
 */
public class ResumePdf {
	public ProgressDialog progressDialog;
	public AlertDialog.Builder alertBuilder; 
	static String defaultFlag="false";
	Color colorHelper;
	static int screenWidth;
	int wordCount,topMargin,bottomMargin,shareFlag=0,maxWidth;
	/**
	 * yPos is the vertical position shared by every draw method, so each section starts where the
	 * previous one stopped. Most of the *Count fields come from initCounts and decide whether a
	 * section draws anything at all.
	 */
	int objectiveRows,yPos,contactCount,objectiveCount,experienceCount,educationCount, skillCount,referenceCount;
	int  contactRows, experienceRows,educationRows,skillRows,referenceRows, experienceGroupCount;
	PDF document;
	Page page;
	Font sectionFont;
	Font smallFont,timesFont;
	Font textFont,boldTextFont,titleFont,initialFont,bodyFont,boldBodyFont; 
	Font bulletFont;
	/**
	 * One cursor field is reused by almost every query, and each rawQuery call replaces it. A
	 * method must finish reading its rows before it calls another method that queries.
	 */
	Cursor cursor;
	SQLiteDatabase database = null;
	/**
	 * Positional list: indexes 0 to 4 are added by loadContactInfo and index 5 by loadObjective.
	 * The contact load must run first for drawObjectiveSection's get(5) to reach the objective.
	 */
	ArrayList sectionData;
	int resumeId;
	String resumeIdText;
	Context context;
	String[] headings, descriptions;
	Intent intent;
	String language;
	LineWrapper wordWrapper;
	SqlEscaper sqlEscaper;
	/**
	 * The context must be an Activity because initCounts casts it to read the display width. If
	 * opening the database throws, database stays null and initCounts fails on its first query.
	 */
	public ResumePdf(Context context, int resumeId) {
		this.context = context;
		colorHelper = new Color();
		this.resumeId = resumeId;
		try{
			database = context.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// initCounts runs before the heading and description assignments below because it is what
		// allocates both six-slot arrays.
		initCounts();
		headings[0] = context.getString(R.string.contactinfo); headings[1] = context.getString(R.string.Objectiv);
		headings[2] = context.getString(R.string.experience);headings[3] = context.getString(R.string.educ);
		headings[4] = context.getString(R.string.skills); headings[5] = context.getString(R.string.refr);
		descriptions[0] = context.getString(R.string.conctdesc);
		descriptions[1] = context.getString(R.string.objdesc); descriptions[2] = context.getString(R.string.expdesc);
		descriptions[3] = context.getString(R.string.educdesc); descriptions[4] = context.getString(R.string.skilldesc);
		descriptions[5] = context.getString(R.string.refdesc);
	}
	
	public ArrayList loadContactInfo(ArrayList sectionData2) {
		// Entries are added only when exactly one contact row matches; with zero or several rows
		// the list comes back unchanged. Order is column 2, then "Gender: " plus column 3, then
		// columns 6 to 9 joined with commas (for example "a","b","c","d" gives "a,b,c,d"), then
		// column 4 and column 5.
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeIdText+"' ;",null);
		cursor.moveToFirst();
		contactRows = cursor.getCount();
		if(contactRows==1){
			
			sectionData2.add(cursor.getString(2));
			sectionData2.add("Gender: "+cursor.getString(3));
			sectionData2.add(cursor.getString(6) + ","+cursor.getString(7)+","+cursor.getString(8)+","+cursor.getString(9))	;
			sectionData2.add(cursor.getString(4));
			sectionData2.add(cursor.getString(5));
		}
		return sectionData2;
	}
	


	public void initCounts() {
		// Every query in this class compares res_id against this text form of the id inside
		// quotes.
		resumeIdText = resumeId+"";
		sqlEscaper = new SqlEscaper();
		headings = new String[6];
		descriptions = new String[6];
		sectionData= new ArrayList();
		// screenWidth is static, so creating any instance overwrites it for all instances.
		screenWidth =((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		// Each count is a row count for this resume only. The draw methods later test these counts
		// rather than their own fresh queries to decide whether to draw a heading.
		cursor =database.rawQuery("select * from contact_info where res_id='"+resumeIdText+"';", null);
		contactCount   = cursor.getCount();
		cursor=database.rawQuery("select * from Objective_info where res_id='"+resumeIdText+"';" , null);
		objectiveCount = cursor.getCount();
		cursor=database.rawQuery("select * from experience_info where res_id='"+resumeIdText+"';" ,null);
		experienceCount= cursor.getCount();
		cursor=database.rawQuery("select * from education_info where res_id='"+resumeIdText+"';" ,null);
		educationCount = cursor.getCount();
		cursor=database.rawQuery("select * from Skill_info where res_id='"+resumeIdText+"';" , null);
		skillCount     = cursor.getCount();
		cursor=database.rawQuery("select * from reference_info where res_id='"+resumeIdText+"';" ,null);
		referenceCount = cursor.getCount();
		
		// Counts distinct combinations of company, dates and description from the left join. A
		// company with no expdesc rows still counts once, paired with a null description.
		cursor = database.rawQuery("select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='" + resumeIdText  
				+ "' order by e.comp_name",null);
		experienceGroupCount = cursor.getCount();
	}
	
	/**
	 * Maps a stored index to a section: 1 contact, 2 objective, 3 education, 4 experience, 5
	 * skills, 6 references, 7 the empty placeholder. Any other value draws nothing and leaves yPos
	 * unchanged.
	 */
	public void drawSection(int section) {
		switch (section) {
		case 1:  
			drawContactSection();
			break;
		case 2 : 
			drawObjectiveSection();
			break;
		case 3 : 
			drawEducationSection();	
			break;
		case 4 : 
			drawExperienceSection();	
			break;
		case 5 : 
			drawSkillsSection();	
			break;
		case 6:   
			drawReferencesSection();
			break;
		case 7: drawPlaceholder();	
			break;
				
		}
	}
	
	// draws the date label right-aligned on the line at yPos
	public void drawTextAt(TextLine chunk, int yPos){
		// Callers pass a chunk that already has its text and colour. Wrapping it in a
		// right-aligned paragraph inside a fixed column lines its right edge up whatever the label
		// length, unlike the left-anchored TextLine used for names on the same line.
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(chunk);
		TextColumn column = new TextColumn( boldTextFont);
		column.addParagraph(paragraph);
		// The box is 200 wide and starts 230 before page.getWidth(), so its right edge ends 30
		// short of that value. This mirrors the left margin of 30 used for text.
		column.setPosition(page.getWidth()-230, yPos-12);
		column.setSize( 200, 16);
		try {
			column.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
		public ArrayList loadObjective(ArrayList sectionData2) {
			// Adds column 2 only when exactly one objective row exists. It lands at index 5 only
			// if loadContactInfo added its five entries first.
			cursor = database.rawQuery("select * from Objective_info where res_id='"+resumeIdText+"';" , null);
			cursor.moveToFirst();
			objectiveRows = cursor.getCount();
			if(objectiveRows==1){
				sectionData2.add(cursor.getString(2));
			}
			return sectionData2;
		}

	public void startGeneration(){
		// Hands this instance to a ResumePdfTask and executes it with a null parameter array.
		new ResumePdfTask(this).execute((Void[]) null);
	}
	
	public void createPdf() {
		{
			// Contact data is loaded before the file is opened, so its five entries occupy indexes
			// 0 to 4 before loadObjective appends.
			sectionData=loadContactInfo(sectionData);
			// FileOutputStream truncates an existing file, so each run replaces the previous
			// Resume.pdf at this path; mkdirs creates the folder the first time.
			String sdCardPath=Environment.getExternalStorageDirectory().getAbsolutePath();
			String pdfFolderPath=sdCardPath + "/" + "ResumeBuilder" + "/";
			FileOutputStream fOut = null;
			try {
				File pdfFolder=new File(pdfFolderPath);
				pdfFolder.mkdirs();
				File pdfFile=new File(pdfFolder,"Resume.pdf");
				language= Locale.getDefault().getLanguage();
				fOut = new FileOutputStream(pdfFile);
				document = new PDF(fOut);
				// The first page must exist before any section draws. Later pages are created by
				// the draw methods whenever yPos passes 755.
				page = new Page(document, Letter.PORTRAIT);
					
					// The fonts belong to this document, so they are rebuilt on every run. Sizes
					// set here: title 22, initial 70, body and bold body 13, section headings 15,
					// text and bold text 12, bullet 28, small 9, Times 8.
					smallFont = new Font(document, CoreFont.HELVETICA);
					timesFont = new Font(document, CoreFont.TIMES_ROMAN);
					titleFont = new Font(document, CoreFont.HELVETICA);
					titleFont.setSize(22);
					initialFont = new Font(document, CoreFont.HELVETICA);
					initialFont.setSize(70);
					bodyFont = new Font(document, CoreFont.HELVETICA);
					bodyFont.setSize(13);
					boldBodyFont = new Font(document, CoreFont.HELVETICA_BOLD);
					boldBodyFont.setSize(13);
					sectionFont = new Font(document, CoreFont.HELVETICA);
					sectionFont.setSize(15);
					textFont = new Font(document, CoreFont.HELVETICA);
					textFont.setSize(12);
					boldTextFont = new Font(document, CoreFont.HELVETICA_BOLD);
					boldTextFont.setSize(12);
					bulletFont = new Font(document, CoreFont.HELVETICA_BOLD);
					bulletFont.setSize(28);
				smallFont.setSize(9); timesFont.setSize(8);
				
				// Sets yPos to 15 before any section; drawContactSection replaces that with its
				// own starting value of 20.
				resetLayout();
				sectionData=loadObjective(sectionData);
				
				ArrayList indexList= new ArrayList();
				// indexno values are collected in the order the query returns them, and each
				// becomes one drawSection call. A value that appears twice draws its section
				// twice.
				cursor = database.rawQuery("select indexno from resumefields;",null);
				cursor.moveToFirst();
				int i=0;
				while(!cursor.isAfterLast()){
					indexList.add(i, cursor.getInt(cursor.getColumnIndex("indexno")));
					cursor.moveToNext();
					i++;
				}
				// With an empty resumefields table no section is drawn, not even the contact
				// header, and the file is closed with the single blank first page.
				for(int j=0; j!=indexList.size();j++){
					drawSection((Integer) indexList.get(j));
				}
				// fOut is closed here only after document.close(). Any exception before this point
				// skips sharing and the open dialog, and the catch closes fOut.
				document.close();
				fOut.close();
				SharedPreferences settings = context.getSharedPreferences("resume", Context.MODE_PRIVATE);
				settings.edit();
				// A stored "share" value of 1 sends the finished file through sharePdf and returns
				// before any dialog is built. Any other value, including a missing key (default
				// 0), leads to the dialog setup below.
				shareFlag=settings.getInt("share", 0);
				if(shareFlag==1){
					sharePdf();
					return ;
				}

				// The dialog is only configured and left in the public alertBuilder field. Its
				// positive button gets an OpenPdfListener built on this instance; the negative
				// button has no listener and just dismisses.
				alertBuilder = new AlertDialog.Builder(context);
				alertBuilder.setTitle(context.getString(R.string.open));
				alertBuilder.setMessage(context.getString(R.string.opentext));
				alertBuilder.setPositiveButton(context.getString(R.string.ok), new OpenPdfListener(this));
				alertBuilder.setNegativeButton(context.getString(R.string.cancel), null);			
				alertBuilder.setCancelable(true);
			} catch (Exception e) {
				e.printStackTrace();
				try {
					if (fOut != null) fOut.close();
				} catch (Exception closeError) {
					closeError.printStackTrace();
				}
			}
		}	
	}
	
	
	public void drawContactSection() {
		
		// Re-queries contact_info because columns 6 to 10 are read directly from the cursor, while
		// the name, phone and email come from sectionData. With no contact row, sectionData.get(0)
		// throws and the exception ends the document in createPdf's catch.
		cursor =database.rawQuery("select * from contact_info where res_id='"+resumeIdText+"';" , 
				
				null);
		cursor.moveToFirst();
		// The filled band spans from 0 to page.getWidth() and is 100 high. The white name and
		// contact text below is drawn on top of it.
		Box headerBand = new Box(0, 0, page.getWidth(),  100);
		headerBand.setColor(colorHelper.rgb(252,138,101));	
		headerBand.setFillShape(true);
		try {
			headerBand.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Draws the coloured bar for the first page; later pages get it from the overflow checks
		// in each section.
		drawHeaderBar() ;
		
		//name line
		TextColumn column = new TextColumn( titleFont); 
		// The name column starts at x 90 and is 470 wide, so the centred name sits around x 325.
		column.setLineBetweenParagraphs(true);column.setLineSpacing(1f);
		TextLine chunk=new TextLine(titleFont, sectionData.get(0).toString().trim());
		chunk.setColor(Color.WHITE);
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.CENTER);
		paragraph.add(chunk);
		column.addParagraph(paragraph);
		yPos=20;
		column.setPosition(90, yPos);
		column.setSize( 470, 10);
			
		try {
			column.drawOn(page);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// 20 + 55 = 75 is the line shared by the right-aligned email and the left-hand column 6/7
		// text.
		yPos+=55;
		
		String dob = "" + sectionData.get(1).toString();
		String[] addressParts = ("" + sectionData.get(2).toString()).split(",");
	
		int i=0; 
		for (String part : addressParts){
			addressParts[i] = part;
			i++;
		}
		String email=sectionData.get(4).toString().trim();
		
		// The email is right-aligned in a column running from x 0 to 582, which is 30 short of the
		// 612-wide Letter page. The column is shifted up 13 so the email sits on the same line as
		// the TextLine drawn at yPos.
		chunk=new TextLine(bodyFont, " " + email );
		chunk.setColor(Color.WHITE);
		
		paragraph = new Paragraph();
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(chunk);
		column = new TextColumn( bodyFont);
		column.addParagraph(paragraph);
		column.setPosition(0, yPos-13);
		column.setSize( 582, 0);
		try {
			column.drawOn(page);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// Columns 6 and 7 are combined by emptiness: both filled gives "a, b", only 6 gives "a",
		// and only 7 gives ", b". Each drawn case moves yPos down 16.
		if(cursor.getString(6).length()>0 && cursor.getString(7).length()==0){
			chunk=new TextLine(bodyFont, "" +  cursor.getString(6).trim());
			chunk.setColor(Color.WHITE);
			chunk.setPosition(30,yPos);
			try {
				chunk.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			yPos+=16;
		}
		
		
		if(cursor.getString(6).length()==0 && cursor.getString(7).length()>0){
			chunk=new TextLine(bodyFont, ", " +  cursor.getString(7).trim());
			chunk.setColor(Color.WHITE); 
			chunk.setPosition(30,yPos);
			try {
				chunk.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			yPos+=16;
		}
		
		if(cursor.getString(6).length()>0 &&cursor.getString(7).length()>0){ 
			chunk=new TextLine(bodyFont, cursor.getString(6).trim() +", " +  cursor.getString(7).trim());
			chunk.setColor(Color.WHITE);
			chunk.setPosition(30,yPos);
			try {
				chunk.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			yPos+=16;
		}
	// An empty column 6 adds another 16 whatever column 7 holds. With only column 7 filled yPos
	// grows by 32, with both empty by 16, so the phone line always lands at least 16 below the
	// email.
	if(cursor.getString(6).length()==0){
			yPos+=16;
		}
		
		 // The phone is right-aligned the same way as the email and shares its line with the
		 // column 8 text on the left.
		 String phoneNo = sectionData.get(3).toString().trim();
			chunk=new TextLine(bodyFont, " " +phoneNo);
			chunk.setColor(Color.WHITE);
			
			paragraph = new Paragraph();
			paragraph.setAlignment(Align.RIGHT);
			paragraph.add(chunk);
			column = new TextColumn( bodyFont);
			column.addParagraph(paragraph);
			column.setPosition(0, yPos-13);
			column.setSize( 582, 0);
			try {
				column.drawOn(page);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		 
			// Drawn only when column 8 is non-empty, as "c8, c9 c10"; when column 8 is empty,
			// columns 9 and 10 are not shown. yPos is not advanced here, so the text sits on the
			// phone's line.
			if(cursor.getString(8).length()>0){
				chunk=new TextLine(bodyFont,  cursor.getString(8).trim() +", "+cursor.getString(9).trim() +" " + cursor.getString(10).trim());
				chunk.setColor(Color.WHITE);
				chunk.setPosition(30,yPos);
				try {
					chunk.drawOn(page);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			// With both columns 6 and 7 filled, yPos goes 75, 91, then 146, which leaves a clear
			// gap below the 100-high band before the next section.
			yPos+=55;
		}
		
	
	
		
	public void drawObjectiveSection() {
			
				
		// The count comes from initCounts; a zero count draws neither the heading nor any text.
		if(objectiveCount==0){
			
		}else{
			// Index 5 exists only when both loads added their entries. Otherwise get(5) throws out
			// of this method into createPdf's catch.
			String objectiveText=sectionData.get(5).toString();
			TextLine chunk=new TextLine(sectionFont,context.getString(R.string.Objectiv).toUpperCase()+" ");
			chunk.setPosition(30,yPos);
			chunk.setColor(Color.rgb(128,128,128));
			try {
				chunk.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			// The text is split by LineWrapper using the limit 96. The heading is followed by a 20
			// gap, lines are 16 apart, and 9 is added after the last line.
			wordWrapper =new LineWrapper(objectiveText,96);
			yPos+=20;
			// Checked once before the first line and again after each line, so no wrapped line is
			// drawn below 755.
			if(yPos>755){
				try {
					page = new Page(document,Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPos=30;
				drawHeaderBar();
			}
			while(wordWrapper.hasMore()) {
				String nextLine =  wordWrapper.nextLine();
				chunk=new TextLine(textFont, nextLine);
				chunk.setPosition(30,yPos);
				try {
					chunk.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPos+=16;
				if(yPos>755){
					try {
						page = new Page(document,Letter.PORTRAIT);
					} catch (Exception e) {
						e.printStackTrace();
					}
					yPos=30;	
					drawHeaderBar();
				}
			}
			yPos+=9;
		}
		
		
	}

	public void drawEducationSection() {
		if(educationCount==0){
		}else{

			// Section headings share one style: sectionFont in grey at x 30, with the text
			// upper-cased from the string resource.
			TextLine chunk=new TextLine(sectionFont,context.getString(R.string.educ).toUpperCase()+ " ");
			chunk.setPosition(30,yPos);
			chunk.setColor(Color.rgb(128,128,128));
			
			try {
				chunk.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPos+=20;
			try {
				// Only four columns are selected, so indexes 0 to 3 are course_name, jdate, lvdate
				// and eductn_id.
				cursor = database.rawQuery("select course_name,jdate,lvdate,eductn_id from education_info where res_id='"+resumeIdText+"';" , null);
				
				educationRows = cursor.getCount();
				cursor.moveToFirst();
				int i=0;
				while(!cursor.isAfterLast()){
					// 755 is the lowest y used for text. Past it, page is replaced, yPos
					// restarts at 30 and the header bar is redrawn.
					if(yPos>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
						drawHeaderBar();
					}
					try{
						// Dates are "None", "Present" or two space-separated words shortened to
						// the first three letters and the last two digits. For example, "March
						// 2012" with "Present" gives "Mar '12 - Present", "June 2010" with "None"
						// gives "Jun '10", and "None" with "None" gives an empty label. A value
						// with no space throws here and skips only the date.
						String[] jDateArr = cursor.getString(1).split(" ");
						String[] levDateArr =cursor.getString(2).split(" ");
						if(cursor.getString(1).contains("None") && cursor.getString(2).contains("None")){
							chunk = new TextLine(boldTextFont,"");
						}
						else if(cursor.getString(1).contains("Present") && cursor.getString(2).contains("Present")){
							chunk = new TextLine(boldTextFont, cursor.getString(1) +" - "+cursor.getString(2));
						}
						else if(cursor.getString(1).contains("Present") && cursor.getString(2).contains("None")){
							chunk = new TextLine(boldTextFont, cursor.getString(1));
						}
						else if(cursor.getString(1).contains("Present") && !cursor.getString(2).contains("Present") && !cursor.getString(2).contains("None")){
							chunk = new TextLine(boldTextFont, cursor.getString(1) +" - "+ levDateArr[0].substring(0, 3) +" '" +levDateArr[1].substring(2, 4));
						}
						else if(cursor.getString(1).contains("None") && cursor.getString(2).contains("Present")){            
							chunk = new TextLine(boldTextFont, cursor.getString(2));
						}
						else if(!cursor.getString(1).contains("None") && cursor.getString(2).contains("Present")){     
							chunk = new TextLine(boldTextFont, jDateArr[0].substring(0, 3) +" '" +jDateArr[1].substring(2, 4) +" - "+cursor.getString(2));
						}
						else if(cursor.getString(1).contains("None") && !cursor.getString(2).contains("Present") && !cursor.getString(2).contains("None")){     
							chunk = new TextLine(boldTextFont, levDateArr[0].substring(0, 3) +" '" +levDateArr[1].substring(2, 4));
						}
						else if(!cursor.getString(1).contains("None") && cursor.getString(2).contains("None")){     
							chunk = new TextLine(boldTextFont, jDateArr[0].substring(0, 3) +" '" +jDateArr[1].substring(2, 4));
						}
						else if(!cursor.getString(1).contains("None") && !cursor.getString(2).contains("Present") && !cursor.getString(2).contains("None")){
							chunk = new TextLine(boldTextFont, jDateArr[0].substring(0, 3) +" '" +jDateArr[1].substring(2, 4) +" - "+ levDateArr[0].substring(0, 3) +" '" +levDateArr[1].substring(2, 4));
						}
						chunk.setColor(Color.rgb(254,184,159));	
						// Moves to a new page when the next 16-high line would cross 755, so the
						// date and course name start together at the top.
						if((yPos+16)>755){
							page = new Page(document,Letter.PORTRAIT);
							yPos=30;
						}
						drawTextAt(chunk, yPos);
					}catch(Exception e){
						e.printStackTrace();
					}
					// The course name is drawn left at x 30 on the same line as the right-aligned
					// date.
					chunk = new TextLine(boldTextFont, cursor.getString(0));
					chunk.setPosition(30, yPos);
					try {
						chunk.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try{
						yPos+=16;
						// The id is read by column name and used to filter the description rows
						// below.
						int educationId=cursor.getInt(cursor.getColumnIndex("eductn_id"));
						database.rawQuery("select eductn_id from education_info where course_name='"+sqlEscaper.escapeQuotes(cursor.getString(0))+"'",null);
						String[] educationArgs = new String[]{""+educationId};
						// Reads every education_desc row and keeps, in cursor order, those whose
						// eductn_id matches. A read failure stops the scan but keeps the entries
						// already collected.
						Cursor educationLogCursor = database.rawQuery("SELECT * FROM education_desc ;",null);
						ArrayList descList=new ArrayList();
						int logCount= educationLogCursor.getCount();
						educationLogCursor.moveToFirst();
						for(int k=0; k<logCount; k++){
							try{
							if(educationLogCursor.getInt(educationLogCursor.getColumnIndex("eductn_id"))==educationId){
								descList.add(educationLogCursor.getString(educationLogCursor.getColumnIndex("educationdesc")));
							}
							educationLogCursor.moveToNext();
							}catch(Exception ex){
								ex.printStackTrace();
								break;
							}
						}
						// Each entry is wrapped at 95, with a dot in bulletFont at x 30 before its
						// first line and the text indented to x 40. Every line advances 16.
						int descIndex=0;
						for(descIndex=0; descIndex<descList.size(); descIndex++){
							wordWrapper =new LineWrapper((String) descList.get(descIndex),95);
							int firstLine=1;
							// bullet only before the first wrapped line of each entry
							while(wordWrapper.hasMore()) {
								String line =  wordWrapper.nextLine();
								if(yPos>755){
									page = new Page(document,Letter.PORTRAIT);
									yPos=30;
									drawHeaderBar();
								}
								if(firstLine==1){
									chunk=new TextLine(bulletFont, ".");
									chunk.setPosition(30, yPos);
									chunk.drawOn(page);
									firstLine--;
								}
								chunk=new TextLine(textFont, line);
								chunk.setPosition(40, yPos);
								chunk.drawOn(page);
								yPos+=16;
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				// Adds 9 between course entries, on top of the 16 after the last line.
				yPos+=9;
				cursor.moveToNext();
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		}
		
	}

	public void drawSkillsSection() {
		try{
			// Runs before the skillCount check; a failure here is ignored silently. Columns are 0
			// skill_name, 1 to_date, 2 from_date and 3 skill_desc.
			cursor = database.rawQuery("select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"+resumeIdText+"';" , null);
			skillRows= cursor.getCount();
		}catch(Exception e){}
		if(skillCount==0){
	
		}else{
			if(yPos>755){
				try {
					page = new Page(document,Letter.PORTRAIT);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				yPos=30;
				drawHeaderBar();
			}
			TextLine chunk=new TextLine(sectionFont, context.getString(R.string.skills).toUpperCase() +" ");
			chunk.setPosition(30,yPos);
			chunk.setColor(Color.rgb(128,128,128));
			try {
				chunk.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			yPos+=20;
			try {
				cursor.moveToFirst();
				int k=0;
				while(!cursor.isAfterLast()){
					// Puts a 25 gap before every skill except the first. The gap after the last
					// one comes from the 25 added once the loop ends.
					if(k>0){
						yPos+=25;
					}
					if(yPos>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
						drawHeaderBar();
					}
					// Builds a duration label that pairs column 2 with the yr/yrs strings and
					// column 1 with mo/mos. A value of exactly "1" takes the singular form. For
					// example, "2","0" gives "2 yrs", "1","1" gives "1 yr & 1 mo", and "3","1"
					// gives "3 yrs & 1 mo"; both "0" gives an empty label. Values are compared as
					// strings, so "01" is neither "0" nor "1".
					if((cursor.getString(2)).equals("0")&& (cursor.getString(1)).equals("0")){
						chunk = new TextLine(boldTextFont,"");
					}
					else if((cursor.getString(2)).equals("0") && !(cursor.getString(1)).equals("0")){
						if((cursor.getString(1)).equals("1")){
							chunk = new TextLine(boldTextFont, cursor.getString(1) +" "+context.getString(R.string.mo));
						}else{
							chunk = new TextLine(boldTextFont, cursor.getString(1) +" "+context.getString(R.string.mos));
						}
					}
					else if(!(cursor.getString(2)).equals("0") && (cursor.getString(1)).equals("0")){
						if((cursor.getString(2)).equals("1")){
							chunk = new TextLine(boldTextFont, cursor.getString(2) +" "+context.getString(R.string.yr));
						}else{
							chunk = new TextLine(boldTextFont, cursor.getString(2) +" "+context.getString(R.string.yrs));
						}
					}
					else if((cursor.getString(2)).equals("1") && (cursor.getString(1)).equals("1")){            
						chunk = new TextLine(boldTextFont, cursor.getString(2) +" "+context.getString(R.string.yr)+" & "+cursor.getString(1)+ " "+context.getString(R.string.mo));

					}
					else if((cursor.getString(2)).equals("1")){
						chunk = new TextLine(boldTextFont,cursor.getString(2) +" "+context.getString(R.string.yr)+" & "+ cursor.getString(1) +" "+ context.getString(R.string.mos));
					}
					else if((cursor.getString(1)).equals("1")){
						chunk = new TextLine(boldTextFont,cursor.getString(2)+" "+ context.getString(R.string.yrs)+" & "+ cursor.getString(1) +" "+ context.getString(R.string.mo));
					}else{
						chunk = new TextLine(boldTextFont,cursor.getString(2)+" "+ context.getString(R.string.yrs)+" & "+ cursor.getString(1) +" "+ context.getString(R.string.mos));
					}
					chunk.setColor(Color.rgb(254,184,159));	
					if((yPos+16)>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
					}
					// The label goes right-aligned and the skill name left-aligned on the same
					// line.
					drawTextAt(chunk, yPos);
					chunk = new TextLine(boldTextFont, cursor.getString(0));
					chunk.setPosition(30, yPos);
					chunk.drawOn(page);
					// Each wrapped description line is placed 16 lower, the first one 16 below the
					// skill name.
					wordWrapper =new LineWrapper(cursor.getString(3),96);
					while(wordWrapper.hasMore()) {
						yPos+=16;
						String line =  wordWrapper.nextLine();
						if(yPos>755){
							page = new Page(document,Letter.PORTRAIT);
							yPos=30;
							drawHeaderBar();
						}
						chunk=new TextLine(textFont, line);
						chunk.setPosition(30, yPos);
						chunk.drawOn(page);
					}
					cursor.moveToNext();
				k++;
				}
				yPos+=25;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	public void drawExperienceSection() {
		if(experienceCount==0){

		}else{
			if(yPos>755){
				try {
					page = new Page(document,Letter.PORTRAIT);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				yPos=30;
				drawHeaderBar();
			}
			TextLine chunk=new TextLine(sectionFont,context.getString(R.string.experience).toUpperCase()+ " ");
			chunk.setPosition(30,yPos);
			chunk.setColor(Color.rgb(128,128,128));
			
			try {
				chunk.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			yPos+=20;
			try {
				// Uses select *, so columns are read by position: 2 is drawn as the company name,
				// 3 as the line below it, and 5 and 6 as the dates. exp_id is read by name.
				cursor = database.rawQuery("select * from experience_info where res_id='"+resumeIdText+"';", null);
				experienceRows = cursor.getCount();
				cursor.moveToFirst();
				int i=0, j=0;
				while(!cursor.isAfterLast()){
					if(yPos>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
						drawHeaderBar();
					}
					ArrayList sbtr = new ArrayList();
					if((yPos+16)>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
					}
						// Uses the same date format as education but on columns 5 and 6. Unlike
						// there, a malformed date throws to the outer catch, which ends the rest
						// of this section.
						String[] jDateArr = cursor.getString(5).split(" ");
						String[] levDateArr =cursor.getString(6).split(" ");
				    	if(cursor.getString(5).contains("None") && cursor.getString(6).contains("None")){
				    	     chunk = new TextLine(boldTextFont,"");
				    	}
				    	else if(cursor.getString(5).contains("None") && cursor.getString(6).contains("Present")){
				    		chunk = new TextLine(boldTextFont, cursor.getString(6));
				    	}
				    	else if(cursor.getString(5).contains("Present") && cursor.getString(6).contains("Present")){
				    		chunk = new TextLine(boldTextFont, cursor.getString(5) +" - "+cursor.getString(6));
				    	}
				    	else if(cursor.getString(5).contains("Present") && cursor.getString(6).contains("None")){
							chunk = new TextLine(boldTextFont, cursor.getString(5));
						}
				    	else if(cursor.getString(5).contains("Present") && !cursor.getString(6).contains("Present") && !cursor.getString(6).contains("None")){
				    		chunk = new TextLine(boldTextFont, cursor.getString(5) +" - "+ levDateArr[0].substring(0, 3) +" '" +levDateArr[1].substring(2, 4));
				    	}
				    	else if(!cursor.getString(5).contains("None") && cursor.getString(6).contains("Present")){     
				    		chunk = new TextLine(boldTextFont, jDateArr[0].substring(0, 3) +" '" +jDateArr[1].substring(2, 4) +" - "+ cursor.getString(6));
				    	}
				    	else if(cursor.getString(5).contains("None") && !cursor.getString(6).contains("Present") && !cursor.getString(6).contains("None")){     
							chunk = new TextLine(boldTextFont,levDateArr[0].substring(0, 3) +" '" +levDateArr[1].substring(2, 4));
						}
				    	else if(!cursor.getString(5).contains("None") && cursor.getString(6).contains("None")){     
							chunk = new TextLine(boldTextFont, jDateArr[0].substring(0, 3) +" '" +jDateArr[1].substring(2, 4));
						}
				    	else if(!cursor.getString(5).contains("None") && !cursor.getString(6).contains("Present") && !cursor.getString(6).contains("None")){
							chunk = new TextLine(boldTextFont, jDateArr[0].substring(0, 3) +" '" +jDateArr[1].substring(2, 4) +" - "+ levDateArr[0].substring(0, 3) +" '" +levDateArr[1].substring(2, 4));
						}
						chunk.setColor(Color.rgb(254,184,159));	
						drawTextAt(chunk, yPos);
						i++;
					chunk = new TextLine(boldTextFont,cursor.getString(2));//company name
					chunk.setPosition(30, yPos);
					try {
						chunk.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					j++;			
					// A non-empty column 3 moves down 16 before it is drawn. An empty one is drawn
					// as empty text on the company line, leaving yPos unchanged.
					if(!cursor.getString(3).toString().equals("")){
						yPos+=16;	
						if(yPos>755){
							page = new Page(document,Letter.PORTRAIT);
							yPos=30;
							drawHeaderBar();
						}
					}
					chunk= new TextLine(textFont,cursor.getString(3));
					chunk.setPosition(30, yPos);
					try{
						chunk.drawOn(page);
					}catch(Exception e){
						e.printStackTrace();
					}
					j++;	
					try{
						int experienceId=cursor.getInt(cursor.getColumnIndex("exp_id"));
						database.rawQuery("select exp_id from experience_info where comp_name='" +sqlEscaper.escapeQuotes(cursor.getString(2)) +"'",null);
						// Collects the matching jobdesc values from expdesc in the same full-scan
						// way as the education descriptions.
						Cursor expLogCursor = database.rawQuery("SELECT * FROM expdesc ;",null);
						ArrayList descList=new ArrayList();
						int logCount= expLogCursor.getCount();
						expLogCursor.moveToFirst();
						for(int k=0; k<logCount; k++){
							try{
							if(expLogCursor.getInt(expLogCursor.getColumnIndex("exp_id"))==experienceId){
								descList.add(expLogCursor.getString(expLogCursor.getColumnIndex("jobdesc")));
							}
							expLogCursor.moveToNext();
							}catch(Exception ex){
								ex.printStackTrace();
								break;
							}
						}
						wordCount=descList.size()+1;
						int descIndex=0;
						// Each entry first moves down 16, then the bullet and its wrapped lines
						// are drawn, and the closing -16 undoes the last line's advance. Starting
						// at Y, a two-line entry draws at Y+16 and Y+32 and leaves yPos at Y+32.
						for(descIndex=0; descIndex<descList.size(); descIndex++){
							wordWrapper =new LineWrapper((String) descList.get(descIndex),95);
							yPos+=16;	
							if(yPos>755){
								page = new Page(document,Letter.PORTRAIT);
								yPos=30;
								drawHeaderBar();
							}
							chunk=new TextLine(bulletFont,".");
							chunk.setPosition(30,yPos);
							chunk.drawOn(page);
							while(wordWrapper.hasMore()) {
								String line =  wordWrapper.nextLine();
								if(yPos>755){
									page = new Page(document,Letter.PORTRAIT);
									yPos=30;
									drawHeaderBar();
								}
								chunk=new TextLine(textFont,line);
								chunk.setPosition(40, yPos);
								chunk.drawOn(page);
								yPos+=16;
							}
							yPos-=16;
						}
					}catch(Exception e) {
						e.printStackTrace();
					}
					j=0;
					j++;	
					// Gap of 25 between company entries.
					yPos+=25;
					cursor.moveToNext();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		} 
	}

	public void drawReferencesSection() {
		int j=0;
		try{
			// Queried before the referenceCount check. Columns are 0 person_name, 1 company_name,
			// 2 email and 3 job_desc.
			cursor = database.rawQuery("select person_name,company_name,email,job_desc from reference_info where res_id='"+resumeIdText+"';" , null);
			referenceRows = cursor.getCount();
		}catch(Exception e){}
		if(referenceCount==0){

		}else{
			if(yPos>755){
				try {
					page = new Page(document,Letter.PORTRAIT);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				yPos=30;
				drawHeaderBar();
			}
			TextLine chunk=new TextLine(sectionFont,context.getString(R.string.refr).toUpperCase()+ " ");
			chunk.setPosition(30,yPos);
			chunk.setColor(Color.rgb(128,128,128));
			try {
				chunk.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			yPos+=20;
			try {
				cursor.moveToFirst();
				while(!cursor.isAfterLast()){
					if(yPos>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
						drawHeaderBar();
					}
					chunk = new TextLine(boldTextFont, cursor.getString(0));
					// A second check on yPos+16 repeats the one above for the line about to be
					// drawn, so the name never starts within 16 of the limit.
					if((yPos+16)>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
						drawHeaderBar();
					}
					chunk.setPosition(30, yPos);
					chunk.drawOn(page);
					
					String companyName = cursor.getString(1);
					// The company name is capped at 51 characters so it stays within the 315-wide
					// box that starts 40 left of half of page.getWidth().
					if(companyName.length()>51){
						companyName = companyName.substring(0,51);
					}
					chunk=new TextLine(textFont, companyName);
					chunk.setColor(Color.rgb(254,184,159));
					Paragraph paragraph = new Paragraph();
					paragraph.setAlignment(Align.RIGHT);
					paragraph.add(chunk);
					TextColumn column = new TextColumn(textFont);
					column.addParagraph(paragraph);
					// On a 612-wide Letter page the column starts at 306 - 40 = 266 and ends at
					// 581, so the company's right edge aligns with the dates in the other
					// sections. It is shifted up 10 to sit on the name's line.
					column.setPosition(page.getWidth()/2-40, yPos-10);
					column.setSize(315, 16);
					try {
						column.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					yPos+=16;
					
					if(yPos>755){
						page = new Page(document,Letter.PORTRAIT);
						yPos=30;
						drawHeaderBar();
					}
					// Column 2 is drawn on the next line. The wrapped job_desc lines then follow,
					// each 16 lower, and 25 separates references.
					chunk=new TextLine(textFont, cursor.getString(2));
					chunk.setPosition(30, yPos);
					chunk.drawOn(page); 
					wordWrapper =new LineWrapper(cursor.getString(3),96);
					while(wordWrapper.hasMore()) {
						String line =  wordWrapper.nextLine();
						yPos+=16;
						if(yPos>755){
							page = new Page(document,Letter.PORTRAIT);
							yPos=30;
							drawHeaderBar();
						}
						chunk=new TextLine(textFont, line);
						chunk.setPosition(30, yPos);
						chunk.drawOn(page);
					}
					yPos+=25;
					cursor.moveToNext();
					j++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}  
		} 
	}
	/**
	 * Target of index 7 in drawSection; it draws nothing and leaves yPos unchanged.
	 */
	public void drawPlaceholder(){

	}
	
	public void resetLayout() {
		// Only yPos is read by the shown draw methods; the margin and width fields are set here
		// alongside it.
		yPos=15;
		topMargin=90;
		maxWidth=200;
		bottomMargin = 50;
	}
	
	public void sharePdf(){
		try{
			intent = ((Activity)context).getIntent();
			// The extra key includes the surrounding spaces and must match exactly. Its value
			// replaces resumeIdText for this instance.
			resumeIdText = intent.getStringExtra(" resume_id ");
			// The id is bound as an argument. If no contact row matches, getString throws and the
			// catch shows a toast built from the plzcorct and contactinfo strings followed by
			// "req*".
			cursor =database.rawQuery("select * from contact_info where res_id=? ;" ,new String[]{resumeIdText});
			cursor.moveToFirst();
			String name=cursor.getString(2);
			Log.e("name",name+"  count"+cursor.getCount());
			File sdCard = Environment.getExternalStorageDirectory(); 
			File pdfFolder = new File(sdCard, "ResumeBuilder" );
			String filePath = pdfFolder.getPath();
		    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		    shareIntent.setType("application/pdf");
		    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + filePath + "/Resume.pdf"));
		    
		    context.startActivity(Intent.createChooser(shareIntent, "Share Pdf File"));
		}catch(Exception ex){
			String message=context.getString(R.string.plzcorct) +"  "+"\n" + context.getString(R.string.contactinfo)+" :- " +"req*";
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
	public void drawHeaderBar() {		
		// The bar is inset by 30 on each side (getWidth()-60 wide) and is 15 high. It is redrawn after
		// each page change in most sections.
		Box bar = new Box(30, page.getHeight()-15, page.getWidth()-60, 15);
		// Uses the same RGB values as the contact header band so the two match.
		bar.setColor(colorHelper.rgb(252,138,101));	
		bar.setFillShape(true);
		try {
			bar.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
