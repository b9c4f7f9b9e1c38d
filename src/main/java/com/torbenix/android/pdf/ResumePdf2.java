/*
 * Renders one resume, chosen by the id given to the constructor, as a Letter-size PDF built with
 * PDFjet from rows of the local SQLite database Resume_db.db, and saves it as
 * ResumeBuilder/Resume.pdf on external storage. The constructor opens the database and calls
 * loadCounts, which sets resumeIdText, allocates the heading arrays and contactLines, and stores
 * per-table row counts. createPdf fills contactLines with contact and objective strings, creates
 * the fonts and the first page, then calls writeSection once for each indexno read from
 * resumefields. The section writers share page and yPosition: each draws at yPosition and moves it
 * down, and all but the contact and blank writers start a new page once it passes 775, so they
 * must run one after another. Depending on a stored preference, the finished file then goes to a
 * share chooser or an open dialog is prepared.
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
import com.pdfjet.CoreFont;
import com.pdfjet.Font;
import com.pdfjet.Letter;
import com.pdfjet.Line;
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

public class ResumePdf2 {

	/**
	 * Reassigned by each query in loadCounts, addContactInfo, addObjective and the section
	 * writers; a section writer reads its rows from this field while looping, so calling another
	 * query method mid-loop would replace the rows being read.
	 */
	Cursor cursor;
	SQLiteDatabase database = null;
	Page page;
	PDF pdfDocument;
	Font titleFont;
	Font bodyFont;
	Font boldFont;
	Font sectionFont;
	Font detailFont;
	Font boldDetailFont;
	Font initialsFont;
	Font bulletFont;
	Font tinyFont;
	Font timesFont;
	Context context;
	Intent intent;
	int contactRows;
	int objectiveRows;
	int experienceRows;
	int educationRows;
	int skillRows;
	/**
	 * Holds the "share" value read from the "resume" preferences after the file is written; 1
	 * selects sharePdf, any other value the open dialog.
	 */
	int shareFlag = 0;
	int resumeId;
	int objectiveCount;
	int experienceCount;
	int educationCount;
	int skillCount;
	int contactCount;
	int referenceCount;
	int referenceRowCount;
	/**
	 * Row count of a distinct join of experience_info with expdesc, so one company with two
	 * different description rows counts twice.
	 */
	int companyCount;
	int itemCount;
	
	Color colorHelper;
	/**
	 * Decimal text of resumeId, set by loadCounts and spliced into the res_id comparisons;
	 * sharePdf overwrites it with the id taken from the launching intent.
	 */
	String resumeIdText;
	
	/**
	 * Vertical drawing position on the current page; it grows downward, and after a page break
	 * writers restart it at 30.
	 */
	int yPosition;
	
	int headerHeight;
	int contentWidth;
	int indentWidth;
	
	public ProgressDialog progressDialog;
	public AlertDialog.Builder dialogBuilder;
	
	String language;
	SqlEscaper escaper;
	
	String[]  descriptions;
	String[] headings;
	LineWrapper wrapper;
	/**
	 * Filled in this order: 0 the name, 1 "Gender: " plus the gender column, 2 the comma-joined
	 * address, 3 and 4 contact columns 4 and 5, then 5 the objective; the writers read these fixed
	 * indexes.
	 */
	ArrayList contactLines;
	
	/**
	 * Static, so the width read by the latest instance is the value every instance sees.
	 */
	static int screenWidth;
	static String defaultFlag = "false";
	
	/**
	 * If opening the database throws, the exception is only printed and database stays null.
	 */
	public ResumePdf2(Context context, int id) {

		this.context = context;
		
		this.resumeId = id;

		colorHelper = new Color();
		
	
		try {

			database = context.openOrCreateDatabase("Resume_db.db",
					Context.MODE_PRIVATE, null);

		} catch (Exception e) {

			e.printStackTrace();
		}

		loadCounts();
		
		// loadCounts must run first because it allocates headings and descriptions and sets
		// resumeIdText. Moved above it, these assignments would hit null arrays.
		headings[0] = context.getString(R.string.contactinfo);
		// Index order here is contact, objective, experience, education, skills, references, which
		// differs from the writeSection codes, where education is 3 and experience 4.
		headings[1] = context.getString(R.string.Objectiv);
		headings[2] = context.getString(R.string.experience);
		headings[3] = context.getString(R.string.educ);
		headings[4] = context.getString(R.string.skills);
		headings[5] = context.getString(R.string.refr);
		
		
		
		descriptions[0] = context.getString(R.string.conctdesc);
		descriptions[1] = context.getString(R.string.objdesc);
		descriptions[2] = context.getString(R.string.expdesc);
		descriptions[3] = context.getString(R.string.educdesc);
		descriptions[4] = context.getString(R.string.skilldesc);
		descriptions[5] = context.getString(R.string.refdesc);
		
		
		
	}
	/**
	 * Removes only leading whitespace through the pattern ^\s+, so "  Ann Lee " becomes "Ann Lee "
	 * with the trailing space kept; a null argument throws NullPointerException.
	 */
	public String trimLeading(String text){
		
		return text.replaceAll("^\\s+","");
		
	}
	/**
	 * Appends five strings to the list it receives and returns that same list, but only when
	 * exactly one contact_info row matches resumeIdText; with zero or several rows the list comes
	 * back unchanged, leaving fewer entries for the fixed-index reads later.
	 */
	public ArrayList  addContactInfo(ArrayList contactLines){
		
		String  address  ;
		
		cursor = database.rawQuery("select * from contact_info where res_id='"+ resumeIdText+ "' ;", null);
		
		cursor.moveToFirst();
		
		contactRows = cursor.getCount();
		
		if (contactRows == 1) {			
			contactLines.add(cursor.getString(2));
			contactLines.add("Gender: "+cursor.getString(3));
			
			// Columns 6 to 9 are joined with bare commas, so an empty column leaves adjacent
			// commas, for example "12 Oak St,,Springfield,IL".
			address =cursor.getString(6)+","+cursor.getString(7)+","+cursor.getString(8)+","+cursor.getString(9);
			
			contactLines.add(address);
			contactLines.add(cursor.getString(4));
			contactLines.add(cursor.getString(5));
			
		}

		return contactLines;

	}
	/**
	 * Has to run before any writer: it creates the arrays the constructor fills, the SqlEscaper,
	 * contactLines and resumeIdText, and stores the counts that the objective, experience,
	 * education, skills and reference writers test before drawing. Each query replaces cursor, so
	 * only the final join query's cursor remains.
	 */
	public void loadCounts() {

		resumeIdText = resumeId + ""; 
		
		escaper = new SqlEscaper();
		headings = new String [6];
		descriptions = new String[6];
		contactLines = new ArrayList();
		// The cast means this class needs an Activity as its context; any other Context throws
		// ClassCastException here.
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeIdText +"';",null);
		contactCount= cursor.getCount();
	    cursor = database.rawQuery("select * from Objective_info where res_id='"+ resumeIdText+ "';" ,null);
	    objectiveCount = cursor.getCount();
		cursor = database.rawQuery("select * from experience_info where res_id='"+ resumeIdText+ "';" ,null);
		experienceCount= cursor.getCount();
	    cursor = database.rawQuery("select * from education_info where res_id='"+ resumeIdText + "';",null);
	    educationCount = cursor.getCount();
	    cursor = database.rawQuery("select * from Skill_info where res_id='"+ resumeIdText+ "';", null);
	    skillCount = cursor.getCount();
	   
	    cursor = database.rawQuery("select * from reference_info where res_id='"+resumeIdText+"';", null);
	    referenceCount = cursor.getCount();
	    
	    // distinct applies to the whole selected row, not only comp_name, so differing dates or
	    // descriptions for one company yield separate rows.
	    cursor = database.rawQuery("select distinct(e.comp_name), e.jdate," +
				"e.lvdate, d.jobdesc from experience_info e left join expdesc d on " +
				"e.exp_id=d.exp_id where " +
				"res_id='" + resumeIdText +
				"' order by e.comp_name",
										null);
	    companyCount = cursor.getCount();

	}
	
	/**
	 * Codes 1 to 7 select contact, objective, education, experience, skills, references and blank
	 * in that order; any other code draws nothing and leaves yPosition unchanged.
	 */
	public void writeSection(int section) {
		switch (section) {
		case 1:
			writeContactSection();
			break;
		case 2:
			writeObjectiveSection();
			break;
		case 3:
			writeEducationSection();
			break;
		case 4:
			writeExperienceSection();
			break;
		case 5:
			writeSkillsSection();
			break;
		case 6:
			writeReferencesSection();
			break;
		case 7:
			writeBlankSection();
			break;
		}


	}
	public void writeShadedLine(TextLine text , int yPos)
	{
		Paragraph paragraph = new Paragraph();
		// Right alignment makes the text end 30 short of the page edge, where drawDivider's line
		// also ends; on a 612-point Letter page the box spans 382 to 582.
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(text);
		TextColumn cell = new TextColumn(boldDetailFont);
		// The cell sits 230 left of page.getWidth() and 12 above yPos, sized 200 by 16. Callers draw
		// the entry title at the same yPos afterwards, so both share one row.
		cell.addParagraph(paragraph);
		// x,y,trueWidth,trueHeight
		cell.setPosition(page.getWidth() -230, yPos-12);
		cell.setSize(200, 16);
		
		try {
			// A drawing error is printed and swallowed, so the caller still draws the entry title
			// on this row.
			cell.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Adds the objective as one entry only when exactly one Objective_info row matches; it lands
	 * at index 5 only if addContactInfo already added its five lines, which writeObjectiveSection
	 * relies on.
	 */
	public ArrayList addObjective(ArrayList contactLines){
		
		cursor = database.rawQuery("select * from Objective_info where res_id='"+resumeIdText+"';",null);
		
		cursor.moveToFirst();
		objectiveRows =cursor.getCount();
		
		if (objectiveRows == 1) {
			contactLines.add(cursor.getString(2));			
			
		} 
			
		return contactLines;
	}
	


	/**
	 * Builds a ResumeTask around this instance and executes it with a null parameter array.
	 */
	public void startGeneration() {

		
		ResumeTask task = new ResumeTask(this);
		task.execute((Void[]) null);
		

	}
	/**
	 * Both ends share y, running from x 30 to 30 short of page.getWidth(), coloured rgb(203, 117,
	 * 132).
	 */
	public void drawDivider(int y) {

		Line divider = new Line(30, y,
				page.getWidth() - 30, y);
		divider.setColor(Color.rgb(203, 117, 132));
		divider.setWidth(0.5f);
			
		try {			
			divider.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void createPdf() {
		// Contact lines have to be gathered before drawing because writeContactSection reads
		// indexes 0 to 4, and addObjective appends index 5 after them.
		contactLines = addContactInfo(contactLines);
		
		FileOutputStream fOut = null;
		try {

			String pdfFolderPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/" + "ResumeBuilder" + "/";

			File pdfFolder = new File(pdfFolderPath);
			// mkdirs returns false when the folder already exists; the code goes on either way,
			// and if the folder could not be made the FileOutputStream constructor throws into the
			// catch below.
			pdfFolder.mkdirs();

			// Every run uses the same name, and FileOutputStream truncates an existing file, so
			// the previous resume is replaced.
			File pdfFile = new File(pdfFolder, "Resume.pdf");
			
			// Read before any section runs; writeContactSection compares it with
			// Locale.ENGLISH.toString(), which is "en", so the address, phone and email rows
			// appear only for an English default locale: en_US yields "en", fr_FR yields "fr".
			language = Locale.getDefault().getLanguage();

            fOut = new FileOutputStream(pdfFile);
			
			pdfDocument = new PDF(fOut);
			
			// First page; the section writers later replace this field with new pages on the same
			// pdfDocument.
			page = new Page(pdfDocument,
					Letter.PORTRAIT);

			// The font block runs whatever the default locale's language.

				tinyFont = new Font(pdfDocument,
						CoreFont.HELVETICA);

				timesFont = new Font(pdfDocument,
						CoreFont.TIMES_ROMAN);

				titleFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
								
				titleFont.setSize(22);
			
				initialsFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
								
				initialsFont.setSize(70);
				
				bodyFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				
				bodyFont.setSize(13);

				boldFont = new Font(pdfDocument,
						CoreFont.HELVETICA_BOLD);

				boldFont.setSize(13);

				sectionFont = new Font(pdfDocument,
						CoreFont.HELVETICA);

				sectionFont.setSize(15);
				
				detailFont = new Font(pdfDocument,
						CoreFont.HELVETICA);

				detailFont.setSize(12);
				
				boldDetailFont = new Font(pdfDocument,
						CoreFont.HELVETICA_BOLD);

				boldDetailFont.setSize(12);
				
				bulletFont = new Font(pdfDocument,
						CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28);
				
				

			
			// These two fonts are sized here rather than next to their creation; no section writer
			// in this class draws with them.
			tinyFont.setSize(9);
			timesFont.setSize(8);			
			
			// Record Starting Coordinates
			
			resetLayout();

			contactLines = addObjective(contactLines);			
			
			ArrayList sectionIndexes = new ArrayList();	
			
			// With no where clause or order by, every resumefields row is read, whatever the
			// resume id, in the order SQLite returns them; that order sets the section order, and
			// a repeated code draws its section twice.
			cursor = database.rawQuery("select indexno from resumefields;", null);
			
			cursor.moveToFirst();
			
			int count = 0;
			
			while (!cursor.isAfterLast()) {
				
				// count equals the list size at each step, so add(count, ...) appends; getInt is
				// autoboxed to the Integer that the cast in the loop below expects.
				sectionIndexes.add(count,cursor.getInt(cursor.getColumnIndex("indexno")));
				cursor.moveToNext();
				count++;
			}
			
			for (int i = 0; i != sectionIndexes.size(); i++) {
				
				writeSection((Integer)sectionIndexes.get(i));
				
			}
			// pdfDocument.close() runs before fOut.close(), so the document's last call still has an open
			// stream.
			pdfDocument.close();
			fOut.close();
			
			SharedPreferences settings = context.getSharedPreferences("resume", Context.MODE_PRIVATE);
			
			SharedPreferences.Editor editor = settings.edit();

			shareFlag = settings.getInt("share", 0);
			
			if(shareFlag == 1){
				
				sharePdf();
			}else{
						
			// The builder is only stored in the public dialogBuilder field, since nothing here
			// calls create or show on it; OK is wired to OpenPdfListener(this), and Cancel gets a
			// null listener, so it just dismisses.
			dialogBuilder = new AlertDialog.Builder(context);
			
			dialogBuilder
					.setTitle(context.getString(R.string.open));
			dialogBuilder
					.setMessage(context.getString(R.string.opentext));
			dialogBuilder.setPositiveButton(context.getString(R.string.ok), 
											new OpenPdfListener(this));
			dialogBuilder.setNegativeButton(context.getString(R.string.cancel),
											null);
			
			dialogBuilder.setCancelable(true);
			

			
			} 

		} catch (Exception e) {
			
			e.printStackTrace();
			try {
				if (fOut != null) fOut.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
	}

	/**
	 * Needs at least five entries in contactLines, or a get call throws IndexOutOfBoundsException
	 * up to createPdf's catch. It draws the name at (30, 40) in rgb(134, 0, 4), an initials block
	 * at the top right, then address and contact rows.
	 */
	public void writeContactSection() {
		
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeIdText+"';" , null);
		cursor.moveToFirst();
		TextLine textLine = new TextLine(titleFont, trimLeading(contactLines.get(0).toString() ) );
		textLine.setColor(Color.rgb(134, 0, 4));
		yPosition = 40;
		textLine.setPosition(30, yPosition);
		try {
			textLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Initials take the first character of the first and last whitespace-separated words:
		// "Mary Ann Smith" gives "MS" and "Cher" gives "C"; a blank name splits into one empty
		// string, and charAt(0) throws StringIndexOutOfBoundsException.
		String name = contactLines.get(0).toString().trim();
		
		String [] nameParts= name.split("\\s+");
		
		String initials,firstInitial;
		
		
			
			 firstInitial = nameParts[0].charAt(0) + "";
			
			if(nameParts.length >1 ){
				 
				 initials = nameParts[nameParts.length-1].charAt(0)+"";
				 
				 initials = nameParts[0].charAt(0) + initials;
				
			}else{
				
				initials = firstInitial;
			}
			
			TextLine initialsLine = new TextLine(initialsFont, initials);
			initialsLine.setColor(Color.rgb(134, 0, 4));
		
			// The 140-wide box starts 145 left of the page edge with centered text, so on a
			// 612-point page the initials center near x 537, in a 92-high box from y 15.
			Paragraph paragraph = new Paragraph();
			paragraph.setAlignment(Align.CENTER);
			paragraph.add(initialsLine);
			
			TextColumn cell = new TextColumn(initialsFont);
			cell.addParagraph(paragraph);
			// x,y,trueWidth,trueHeight
			cell.setPosition(page.getWidth()-145, 15);
			cell.setSize(140, 92);
		
			try {
				cell.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}			
			
			String address = "";		
			String phone ="";
	 String email="";
 		// Despite the variable names, index 1 is the "Gender: " line and index 2 the comma-joined
 		// address; address2 holds the address pieces, and the loop stores each back at its own
 		// index.
 		address += contactLines.get(1).toString();

 		email  += contactLines.get(2).toString();
 	
	
	String[] address2 = email.split(",");
	int i=0;
	for(String word: address2)
	{
		address2[i++] = word;
	}

 	// The address rows start 25 below the name line, at 65.
 	yPosition += 25;	
 	
 	if(language.equals(Locale.ENGLISH.toString())){
 		
 		// The three tests on columns 6 and 7 exclude one another: only 6 draws it alone, only 7
 		// draws ", " plus it, and both draw them joined by ", ". "12 Oak St" and "Apt 4" give "12
 		// Oak St, Apt 4" at 65 and move yPosition to 81; when both are empty nothing is drawn and
 		// nothing advances. The length() calls assume non-null columns.
 		if(cursor.getString(6).length()>0 && cursor.getString(7).length() ==0 )
 		{
 			textLine = new TextLine(bodyFont,""+cursor.getString(6).trim());
 			textLine.setPosition(31, yPosition);
 			try {			
 			textLine.drawOn(page);
      		} catch (Exception e) {
			e.printStackTrace();
      		}
 			yPosition += 16;
 			
 		}
 		
 		if(cursor.getString(6).length()==0 && cursor.getString(7).length() >0 )
 		{
 			textLine = new TextLine(bodyFont,", "+cursor.getString(7).trim());
 			textLine.setPosition(31, yPosition);
 			try {			
 			textLine.drawOn(page);
 		} catch (Exception e) {
			e.printStackTrace();
 		}
 			yPosition += 16;
 			
 		}
 		
 		if(cursor.getString(6).length() >0 && cursor.getString(7).length() >0 )
 		{
 			textLine = new TextLine(bodyFont,""+cursor.getString(6).trim()+", "+cursor.getString(7).trim());
 			textLine.setPosition(31, yPosition);
 			try {			
 			textLine.drawOn(page);
 		} catch (Exception e) {
			e.printStackTrace();
 		}
 			yPosition += 16;
 		}
 		
 		// A non-empty column 8 prints as column 8, ", ", column 9, a space, then column 10;
 		// yPosition advances 16 after this test whether or not a line was drawn.
 		if(cursor.getString(8).length() >0 )
 		{
 			textLine = new TextLine(bodyFont,""+cursor.getString(8).trim()+", "+cursor.getString(9).trim()+" "+cursor.getString(10).trim());
 			textLine.setPosition(31, yPosition);
 			try {			
 			textLine.drawOn(page);
 		} catch (Exception e) {
			e.printStackTrace();
 		}
 		}
 		
 		yPosition += 16;
 		// The phone label is drawn bold at x 27 and the value from index 4 at x 77 on the same
 		// row.
 		phone = context.getString(R.string.phone)+" : ";
 		
 		textLine = new TextLine(boldFont, " "+phone.trim());
		textLine.setPosition(27, yPosition);
		try {
			textLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		phone = contactLines.get(4).toString().trim();
		
		textLine = new TextLine(bodyFont, " "+phone.trim());
		textLine.setPosition(77, yPosition);
		try {
			textLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
 		String mail =context.getString(R.string.eml)+" : ";
 		
 		textLine = new TextLine(boldFont, " "+mail);
		// The email label starts 70 left of the page middle and its value, from index 3, 25 left
		// of it: x 236 and 281 on a 612-point page.
		textLine.setPosition(page.getWidth()/2.0f- 70, yPosition);
		try {
			textLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mail = contactLines.get(3).toString().trim();
		
		textLine = new TextLine(bodyFont, " "+mail.trim());
 		textLine.setPosition(page.getWidth()/2.0f- 25, yPosition);
 		try {
			textLine.drawOn(page);
 		} catch (Exception e) {
			e.printStackTrace();
 		}
 	}

			// The 35-point gap is added in every locale, so a non-English run goes from 65 to 100,
			// and an English run with both address rows from 97 to 132.
			yPosition += 35;	
	}

	
	/**
	 * Skipped when Objective_info had no rows at load time; otherwise it reads index 5, which
	 * exists only when the contact and objective tables each had exactly one matching row, and
	 * else get throws up to createPdf's catch.
	 */
	public void writeObjectiveSection() {
	
		if (objectiveCount != 0) {
			
			String  objectiveText = contactLines.get(5).toString();
	
			TextLine textLine = new TextLine(sectionFont, context.getString(R.string.Objectiv)+" ");
			textLine.setPosition(30, yPosition);
			textLine.setColor(Color.BLACK);
			try {
			textLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			wrapper = new LineWrapper(objectiveText, 97);
			 // The heading sits at y, the divider 8 below and the first body row 24 below; the
			 // other section writers use the same 8 and 16 steps.
			 yPosition += 8;
					drawDivider(yPosition);
							 
							 yPosition +=  16;
			
							
							 // Past 775 a new page starts at 30; because the test follows each
							 // drawn row, a row can be drawn as low as 775 before the break.
							 if (yPosition > 775)
								{
									try {
										page = new Page(pdfDocument,
												Letter.PORTRAIT);
									} catch (Exception e) {
										e.printStackTrace();
									}
							    
									yPosition = 30;
								}
							 
							 while(wrapper.hasMore()) {
							 String line = wrapper.nextLine();
							 textLine = new TextLine(detailFont, line);

							 
							 textLine.setPosition(30, yPosition );
			 try {
				textLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition +=  16;
			
			
			 if (yPosition > 775)
				{
					try {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
					} catch (Exception e) {
						e.printStackTrace();
					}
			    
					yPosition = 30;
				}

			
							 }
							 
							 // 9-point gap before whichever section comes next.
							 yPosition +=9;

		}
	}

	/**
	 * For each education_info row it draws a right-aligned date range and, on the same row, the
	 * bold course name, then that entry's bulleted descriptions from education_desc, matched by
	 * eductn_id.
	 */
	public void writeEducationSection() {
		if (educationCount != 0) {

			TextLine textLine = new TextLine(sectionFont, context.getString(R.string.educ)+" ");
			textLine.setPosition(30, yPosition);
			
			textLine.setColor(Color.BLACK);
			try {
			textLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition +=8;
			drawDivider(yPosition);
			yPosition += 16;		
			
			try {
				
				cursor = database.rawQuery("select course_name,jdate,lvdate,eductn_id from education_info where res_id='"+resumeIdText+"';", null);
				
				educationRows = cursor.getCount();
				
			
				cursor.moveToFirst();
				
				int i=0;
				
				while(!cursor.isAfterLast())
				{
					
					// Once yPosition passes 775, page is replaced with a new Page on the
					// same pdfDocument and writing restarts at yPosition 30. Each section repeats
					// this check before drawing.
					if(yPosition > 775 )
					{
					page = new Page(pdfDocument, Letter.PORTRAIT);
					yPosition = 30;
					}
					
					try {
						Log.v("Date",cursor.getString(1)+" "+cursor.getString(2));
                        
						String parts[] = null , sParts[] = null;
						// A date is either a marker containing "None" or "Present", or text whose
						// first word has at least three characters and second at least four, such
						// as "September 2015", shortened to "Sep '15". A date with no second word
						// makes the [1] index throw; the catch just below skips the date, and the
						// course name and descriptions are still drawn.
						parts = cursor.getString(1).split(" ");
						sParts = cursor.getString(2).split(" ");
						
						
						// The branches cover every pairing of start (None, Present, other) with
						// end, and their order matters because a Present start also counts as not
						// None. "September 2015" to "June 2019" gives "Sep '15 - Jun '19",
						// "Present" with "Present" gives "Present - Present", and two None dates
						// give an empty line. contains matches substrings, so any text containing
						// None counts as None.
						if (cursor.getString(1).contains("None")
								&& cursor.getString(2).contains("None")) {

							textLine = new TextLine(
									boldDetailFont, "");

						
						} else if (cursor.getString(1).contains("Present")
								&& cursor.getString(2).contains("Present")) {

							textLine = new TextLine(
									boldDetailFont, cursor
											.getString(1)
											+ " - "
											+ cursor
													.getString(2));

						

						}else if (cursor.getString(1).contains("Present")
								&& cursor.getString(2).contains("None")) {

							textLine = new TextLine(
									boldDetailFont,
									cursor.getString(1));

						} else if (cursor.getString(1).contains("Present")
								&& !(cursor.getString(2).contains("Present"))
								&& !(cursor.getString(2).contains("None"))) {

							textLine = new TextLine(
									boldDetailFont,
									cursor.getString(1)
											+ " - "
						+ sParts[0].substring(0,3) + " '" + sParts[1].substring(2,4));

						}else if (cursor.getString(1).contains("None")
								&& cursor.getString(2).contains("Present")) {

							textLine = new TextLine(boldDetailFont,cursor.getString(2));

						
									
						} else if (!(cursor.getString(1).contains("None"))
								&& cursor.getString(2).contains("Present")) {

							textLine = new TextLine(boldDetailFont,
									parts[0].substring(0,3) + " '" + parts[1].substring(2,4) + " - "+ cursor.getString(2));

						
									
						}
						else if (cursor.getString(1).contains("None")
								&& !(cursor.getString(2).contains("Present")) 
								&& !(cursor.getString(2).contains("None") )) {
							textLine = new TextLine(boldDetailFont,sParts[0].substring(0,3) + " '" +sParts[1].substring(2,4)) ;

							
							
						} else if (!(cursor.getString(1).contains("None"))
								
								&& cursor.getString(2).contains("None") ) {

							textLine = new TextLine(boldDetailFont,
									parts[0].substring(0,3) + " '" + parts[1].substring(2,4));

							
						} else if (!(cursor.getString(1).contains("None")) 
								&& !(cursor.getString(2).contains("Present")) 
								&& !(cursor.getString(2).contains("None")) ) {

							textLine = new TextLine(boldDetailFont,parts[0].substring(0,3) + " '" +parts[1].substring(2,4) + " - "+ 
									sParts[0].substring(0,3) + " '" +sParts[1].substring(2,4));

				

						}

					
					textLine.setColor(Color.BLACK);

					// Breaking the page before writeShadedLine keeps the date and the course name,
					// drawn next at the same yPosition, on one page.
					if (yPosition + 16 > 775 ) {
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}
					
					writeShadedLine(textLine, yPosition);			
					
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					textLine = new TextLine(boldDetailFont,cursor.getString(0));
					textLine.setPosition(30, yPosition);
					try {
						textLine.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					yPosition += 16;
					
					try {
					
						int educationId = cursor.getInt(cursor.getColumnIndex("eductn_id"));

						database.rawQuery("select eductn_id from education_info where course_name='"+escaper.escapeQuotes(cursor.getString(0))+"'", null);
					
						String [] educIds = new String[1];
					
						educIds[0] = educationId + "";
					
						// Every education_desc row is read and kept only when its eductn_id equals
						// this entry's id, in table order, so the work grows with the whole table
						// rather than this resume.
						Cursor descCursor = database.rawQuery("SELECT * FROM education_desc ;",
								null);
						
						ArrayList arrayList = new ArrayList();


						int jobdescRows = descCursor.getCount();

						descCursor.moveToFirst();

						try {
							for (int j = 0; j < jobdescRows; j++) {

								if (descCursor.getInt(descCursor
										.getColumnIndex("eductn_id")) == educationId) {				

									arrayList.add(descCursor.getString(descCursor
											.getColumnIndex("educationdesc")));
								
								}
								descCursor.moveToNext();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}

						// Each description is wrapped by LineWrapper with 94; its first row gets a
						// bullet at x 40, and all rows start at x 50, 16 points apart.
						for (int k = 0; k < arrayList.size(); k++) {
					
							wrapper = new LineWrapper((String) arrayList.get(k), 94);
							boolean firstLine = true;
					
							while (wrapper.hasMore()) {
						
								String line = wrapper.nextLine();
						
								if (yPosition > 775)
								{
									page = new Page(pdfDocument,
											Letter.PORTRAIT);
									yPosition = 30;
								}

								// Bullet only before the first line of each entry
								if (firstLine) {
							 
									textLine = new TextLine(bulletFont, ".");						
									textLine.setPosition(40, yPosition);
									// An exception from these draws jumps to the catch below,
									// dropping the rest of this entry's descriptions while the
									// entry loop continues.
									textLine.drawOn(page);

									firstLine = false;
								}
								textLine = new TextLine(detailFont, line);
								textLine.setPosition(50, yPosition);
								textLine.drawOn(page);
							
								yPosition +=  16;
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
					yPosition += 9;
							
						i++ ;	
						cursor.moveToNext();
				}
					
			} catch (Exception e) {
				
				e.printStackTrace();
			}

		}
	}

	/**
	 * This query runs even when skillCount is zero, and any failure is ignored silently; the loop
	 * below reads this cursor. Its columns are 0 skill_name, 1 to_date, 2 from_date, 3 skill_desc.
	 */
	public void writeSkillsSection() {
			try {
				cursor = database.rawQuery("select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"+resumeIdText+"';", null);
				
				skillRows = cursor.getCount();
			} catch (Exception e) {
			}
	
		if (skillCount != 0) {

			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
			}

			
			TextLine textLine = new TextLine(sectionFont, context.getString(R.string.skills)+" ");
			textLine.setPosition(30, yPosition);
			textLine.setColor(Color.BLACK);
			try {
			textLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			yPosition +=8;
			
			drawDivider(yPosition);
			
			yPosition += 16;
			
			try {
			
				cursor.moveToFirst();
		
               int skillIndex=0;
		
				
				while(!cursor.isAfterLast())
				{
					// Each entry after the first starts 25 below the previous entry's last row; a
					// further 25 follows the last entry.
					if(skillIndex > 0){
						
						yPosition += 25;
					}
				
					if (yPosition > 775) {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
				
						yPosition = 30;
					}

									// Column 2 is labelled with R.string.yr or yrs and column 1
									// with R.string.mo or mos; the singular is used only for the
									// exact string "1", and "0" hides that part. Column 2 "3" with
									// column 1 "1" reaches the branch giving "3 " + yrs + " & 1 "
									// + mo, while two zeros give an empty line. The tests are
									// exact string matches, so "00" does not count as zero.
									if (cursor.getString(2).equals("0")
											&& cursor.getString(1).equals("0")) {

										textLine = new TextLine(
												boldDetailFont, "");

									} else if (cursor.getString(2).equals("0")
											&& !cursor.getString(1).equals("0")) {

										if (cursor.getString(1).equals("1")) {

											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(1)
															+ " "
															+ context
																	.getString(R.string.mo));

										} else {

											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(1)
															+ " "
															+ context
																	.getString(R.string.mos));

										}

									} else if (!cursor.getString(2).equals("0")
											&& cursor.getString(1).equals("0")) {
													
										if (cursor.getString(2).equals("1")) {
	
											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(2)
															+ " "
															+ context
																	.getString(R.string.yr));
	
										} else {
	
											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(2)
															+ " "
															+ context
																	.getString(R.string.yrs));
	
										}
										
										

									} else if (cursor.getString(2).equals("1")
											&& cursor.getString(1).equals("1")) {
		
											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(2)
															+ " "
															+ context
																	.getString(R.string.yr)
															+ " & "
															+ cursor
																	.getString(1)
															+ " "
															+ context
																	.getString(R.string.mo));
									
										}else if(cursor.getString(2).equals("1")){
											
											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(2)
															+ " "
															+ context
																	.getString(R.string.yr)
															+ " & "
															+ cursor
																	.getString(1)
															+ " "
															+ context
																	.getString(R.string.mos));
										}
										
										else if(cursor.getString(1).equals("1")){
	
											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(2)
															+ " "
															+ context
																	.getString(R.string.yrs)
															+ " & "
															+ cursor
																	.getString(1)
															+ " "
															+ context
																	.getString(R.string.mo));
										}else {

											textLine = new TextLine(
													boldDetailFont, cursor
															.getString(2)
															+ " "
															+ context
																	.getString(R.string.yrs)
															+ " & "
															+ cursor
																	.getString(1)
															+ " "
															+ context
																	.getString(R.string.mos));

									}

									textLine.setColor(Color.BLACK);

									if (yPosition + 16 > 775) {
										page = new Page(pdfDocument, Letter.PORTRAIT);
										yPosition = 30;
									}
									
									writeShadedLine(textLine, yPosition);
									
									// An exception from these draws leaves the loop through the
									// catch at the end, ending the skills section.
									textLine = new TextLine(boldDetailFont, cursor.getString(0));
									textLine.setPosition(30, yPosition);
									textLine.drawOn(page);
									
									
									wrapper = new LineWrapper(cursor.getString(3), 97);

									 // Unlike the objective loop, yPosition advances before each
									 // row, so the first description row lands 16 below the skill
									 // name and yPosition ends on the last drawn row.
									 while(wrapper.hasMore()) {
										 yPosition +=  16;
										 String line = wrapper.nextLine();
										 if (yPosition > 775)
											{
												page = new Page(pdfDocument,
														Letter.PORTRAIT);
										    
												yPosition = 30;
											}
										 textLine = new TextLine(detailFont, line);
										 textLine.setPosition(30, yPosition );
										 textLine.drawOn(page);
										
									 }
									 skillIndex++;
									 cursor.moveToNext();
					
				}
				yPosition += 25;
				
			} catch (Exception e2) {
				e2.printStackTrace();
			}

		}
	}

	/**
	 * Same layout as the education writer, but reads experience_info by column position: 5 and 6
	 * are the dates, 2 the bold name beside the date, 3 the line under it, and expdesc rows with a
	 * matching exp_id become bulleted descriptions.
	 */
	public void writeExperienceSection() {

		if (experienceCount != 0) {

			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
			
				yPosition = 30;
			}
			
			TextLine textLine = new TextLine(sectionFont, context.getString(R.string.experience)+" ");
			textLine.setPosition(30, yPosition);
			textLine.setColor(Color.BLACK);
			try {
			textLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			yPosition+=8;
			
			drawDivider(yPosition);
			
			yPosition += 16;
			
			try{
				
				cursor = database.rawQuery("select * from experience_info where res_id='"+resumeIdText+"';", null);
				
				experienceRows = cursor.getCount();
				
				
				
				int k=0;
				String[]parts = null , sParts = null;
				int entryIndex=0;
			
				cursor.moveToFirst();
				
				while(!cursor.isAfterLast())
				{
					if (yPosition > 775) {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
				
						yPosition = 30;
					}
					
					ArrayList arrayList = new ArrayList();
					
						// Date
						
						if (yPosition + 16 > 775 ) {
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
						}
						
						
						// These splits sit only inside the section-wide try, so a malformed date
						// ends the whole experience section, not just one entry.
						parts = cursor.getString(5).split(" ");
						sParts = cursor.getString(6).split(" ");
					
						
						// Same branch scheme as the education dates; "March 2018" to "Present"
						// gives "Mar '18 - Present".
						if (cursor.getString(5).contains("None") && cursor.getString(6).contains("None")) {

						textLine = new TextLine(
								boldDetailFont, "");

					
					} else if (cursor.getString(5).contains("Present")
							&& cursor.getString(6).contains("Present")) {

						textLine = new TextLine(
								boldDetailFont, cursor
										.getString(5)
										+ " - "
										+ cursor
												.getString(6));

					

					}else if (cursor.getString(5).contains("Present")
							&& cursor.getString(6).contains("None")) {

						textLine = new TextLine(
								boldDetailFont,
								cursor.getString(5));

					} else if (cursor.getString(5).contains("Present")
							&& !(cursor.getString(6).contains("Present"))
							&& !(cursor.getString(6).contains("None"))) {

						textLine = new TextLine(
								boldDetailFont,
								cursor.getString(5)
										+ " - "
					+ sParts[0].substring(0,3) + " '" + sParts[1].substring(2,4));

					}else if (cursor.getString(5).contains("None")
							&& cursor.getString(6).contains("Present")) {

						textLine = new TextLine(boldDetailFont,cursor.getString(6));

					
								
					} else if (!(cursor.getString(5).contains("None"))
							&& cursor.getString(6).contains("Present")) {

						textLine = new TextLine(boldDetailFont,
								parts[0].substring(0,3) + " '" + parts[1].substring(2,4) + " - "+ cursor.getString(6));

					
								
					}
					else if (cursor.getString(5).contains("None")
							&& !(cursor.getString(6).contains("Present")) 
							&& !(cursor.getString(6).contains("None") )) {
						textLine = new TextLine(boldDetailFont,sParts[0].substring(0,3) + " '" +sParts[1].substring(2,4)) ;

						
						
					} else if (!(cursor.getString(5).contains("None"))
							
							&& cursor.getString(6).contains("None") ) {

						textLine = new TextLine(boldDetailFont,
								parts[0].substring(0,3) + " '" + parts[1].substring(2,4));

						
					} else if (!(cursor.getString(5).contains("None")) 
							&& !(cursor.getString(6).contains("Present")) 
							&& !(cursor.getString(6).contains("None")) ) {

						textLine = new TextLine(boldDetailFont,parts[0].substring(0,3) + " '" +parts[1].substring(2,4) + " - "+ 
								sParts[0].substring(0,3) + " '" +sParts[1].substring(2,4));

			

					}

					textLine.setColor(Color.BLACK);
					
					writeShadedLine(textLine, yPosition);
					
					//companyName
					
					textLine = new TextLine(boldDetailFont, cursor.getString(2));
					textLine.setPosition(30, yPosition);
					
					try {
						textLine.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					k++;
					
					// A non-empty column 3 gets its own row 16 lower; an empty one is drawn as
					// empty text on the name row and leaves yPosition unchanged.
					if ((cursor.getString(3).toString()).length() != 0)
					{
						
						yPosition += 16;
						
						if (yPosition > 775) {
							page = new Page(pdfDocument,
									Letter.PORTRAIT);
						
							yPosition = 30;
						}
					}
						
					//Org
						
					textLine = new TextLine(detailFont, cursor.getString(3));
					textLine.setPosition(30, yPosition);
						
					try {
						textLine.drawOn(page);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					
					k++;
					
					try {

						database.rawQuery("select exp_id from experience_info where comp_name='"+escaper.escapeQuotes(cursor.getString(2))+"'", null);

						// The id comes from the experience_info cursor; every expdesc row is then
						// read and kept when its exp_id matches.
						int experienceId = cursor.getInt(cursor.getColumnIndex("exp_id"));

						Cursor descCursor = database.rawQuery("SELECT * FROM expdesc ;",
								null);


						int jobdescRows = descCursor.getCount();

						descCursor.moveToFirst();

						try {
							for (int j = 0; j < jobdescRows; j++) {

								if (descCursor.getInt(descCursor
										.getColumnIndex("exp_id")) == experienceId) {				

									arrayList.add(descCursor.getString(descCursor
											.getColumnIndex("jobdesc")));
								
								}
								descCursor.moveToNext();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						itemCount = 1 + arrayList.size() ;
						
					// Each description moves down 16, gets a bullet at x 40, and wraps at 94 into
					// rows at x 50, 16 apart; the -16 leaves yPosition on the last drawn row. A
					// name at 100 and an org line at 116, followed by one two-row description at
					// 132 and 148, put the next entry at 173 after the 25-point gap.
					for (int i = 0; i < arrayList.size(); i++) {
						
					
					wrapper = new LineWrapper((String) arrayList.get(i), 94);
				
					yPosition += 16;
					if (yPosition > 775) {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
				
						yPosition = 30;
					}
						
						textLine = new TextLine(bulletFont, ".");
						
						textLine.setPosition(40, yPosition);
						
						textLine.drawOn(page);
						
					
					 while(wrapper.hasMore()) {
						
						String line = wrapper.nextLine();
					
						 if (yPosition > 775 )  {
							page = new Page(pdfDocument,
									Letter.PORTRAIT);

							yPosition = 30;
						}
				
						 textLine = new TextLine(detailFont, line);
	
								textLine.setPosition(50, yPosition );
							
								textLine.drawOn(page);
							 
							 yPosition += 16;	
							
					 }
					
				
					yPosition -= 16;
				
					
			}
					k = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}
				  
					k++;
				
				yPosition += 25;
				
				entryIndex++;
				cursor.moveToNext();
		
			}
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
		}
	/**
	 * For each reference it draws the name at x 30 with the company, cut to 51 characters,
	 * right-aligned on the same row, then the email on the next row and the wrapped job_desc rows
	 * below it.
	 */
	public void writeReferencesSection() {
		int referenceIndex=0;
		try {

			// As in the skills writer, this query runs before referenceCount is tested, and
			// failures are ignored silently.
			cursor = database.rawQuery("select person_name,company_name,email,job_desc from reference_info where res_id='"+resumeIdText+"';", null);

			referenceRowCount = cursor.getCount();

		} catch (Exception e2) {
		}

		if (referenceCount != 0) {

			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
			}
			
			TextLine  textLine = new TextLine(sectionFont, context.getString(R.string.refr)+" ");
			textLine.setPosition(30, yPosition);
			textLine.setColor(Color.BLACK);
			try {
			textLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition += 8;
			
			drawDivider(yPosition);
			
			yPosition += 16;
				
				try {
					
					cursor.moveToFirst();
					
					while(!cursor.isAfterLast())
					{
					
					if (yPosition > 775)
					{
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
				    
						yPosition = 30;
					}					
				// A drawing exception in this loop reaches the catch at the section end and stops
				// the remaining references.
				textLine = new TextLine(boldDetailFont, cursor.getString(0));
				if (yPosition + 16 > 775 ) {
					page = new Page(pdfDocument, Letter.PORTRAIT);
					yPosition = 30;
				}
				textLine.setPosition(30, yPosition);
				
				textLine.drawOn(page);
				
    		String company = cursor.getString(1);
   		
    		// Truncation keeps the first 51 characters; shorter names pass unchanged.
    		if(company.length()>51)
    			company = company.substring(0, 51);
    	
			// On a 612-point page the box runs from 266 to 581, so the right-aligned company ends
			// one point left of where the divider ends.
			Paragraph paragraph = new Paragraph();
			paragraph.setAlignment(Align.RIGHT);
			paragraph.add(new TextLine(boldDetailFont,company));
			TextColumn cell = new TextColumn(boldDetailFont);
			cell.addParagraph(paragraph);
			// x,y,trueWidth,trueHeight
			cell.setPosition((page.getWidth() / 2.0f)-40, yPosition-10);
			// Placed 40 left of half of page.getWidth() and 10 above the name row, sized 315 by 16.
			cell.setSize(315,16);
			
			try {
				cell.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			yPosition += 16;
			
			if (yPosition > 775)
			{
				page = new Page(pdfDocument,
						Letter.PORTRAIT);
		    
				yPosition = 30;
			}
			
			
			textLine = new TextLine(detailFont, cursor.getString(2));
			textLine.setPosition(30, yPosition);
		
			textLine.drawOn(page);
			
			wrapper = new LineWrapper(cursor.getString(3), 97);

					// Rows advance before drawing, so the first description row sits 16 below the
					// email; a 25-point gap follows each reference.
					while (wrapper.hasMore()) 
				    {
						String line = wrapper.nextLine();
				    
				   	yPosition += 16;
					if (yPosition > 775)
					{
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
				    
						yPosition = 30;
					}

					textLine = new TextLine(detailFont, line);
					textLine.setPosition(30, yPosition);
					
					textLine.drawOn(page);
			
		}
					
					yPosition += 25;
		
		cursor.moveToNext();
		referenceIndex++;
					}
		
	} catch (Exception e) {
					
		e.printStackTrace();
	}
			

		}
	}


	/**
	 * Section code 7 draws nothing and leaves yPosition and page as they are.
	 */
	public void writeBlankSection() {

		
	}
		
	/**
	 * The 15 is the starting row for whichever section is written first, except the contact
	 * section, which sets yPosition to 40 itself.
	 */
	public void resetLayout() {

		yPosition = 15;
		
		headerHeight = 90;

		contentWidth = 200;

		indentWidth = 50;

	}
	
	public void sharePdf(){

		try{
			intent = ((Activity)context).getIntent();
			
			resumeIdText = intent.getStringExtra(" resume_id ");
			
			cursor = database.rawQuery("select * from contact_info where res_id=? ;", new String[] { resumeIdText });
			
			cursor.moveToFirst();

			Log.e("name",cursor.getString(2)+ "  count"+ cursor.getCount());
			File sdCardDir = Environment.getExternalStorageDirectory();
		
			File pdfFolder = new File(sdCardDir, "ResumeBuilder");
		
			String pdfPath = pdfFolder.getPath() + "/Resume.pdf";
			
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("application/pdf");
			shareIntent.putExtra(Intent.EXTRA_STREAM,  Uri.parse("file://" + pdfPath));
			context.startActivity(Intent.createChooser(shareIntent, "Share Pdf File"));
			
		} catch (Exception e) {
			
			
			// The toast joins R.string.plzcorct, a line break and R.string.contactinfo, followed
			// by " :- req*".
			String toastMsg = context.getString(R.string.plzcorct) + 
					"  " +
					"\n" + 
					context.getString(R.string.contactinfo) + 
					" :- req*" ;
			
			Toast.makeText(context, toastMsg,
					Toast.LENGTH_SHORT).show();
			
		}
		
	}
	
	
}
