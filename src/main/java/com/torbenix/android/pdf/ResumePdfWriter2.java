/*
 * Reads one resume's rows from a local SQLite database and lays them out with PDFjet into a
 * Letter-portrait PDF named Resume.pdf, in a ResumeBuilder folder on external storage. The
 * constructor opens the database and runs loadCounts, which fills the per-section row counts and
 * allocates the shared arrays, and then it stores six localized titles and descriptions.
 * generatePdf loads the contact and objective data into sectionData, creates the fonts and the
 * first page, and calls drawSection once for each indexno row of resumefields, in cursor order.
 * The draw methods share page, yPosition, cursor and the fonts. They move yPosition down the page
 * and start a new page when it passes a limit of about 775. Once the file is closed, the "share"
 * preference decides between sending it with sharePdf and preparing a dialog that offers to open
 * it.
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
import com.torbenix.android.resumebuilder.free.R;
import com.torbenix.android.resumebuilder.free.SqlEscaper;
import com.torbenix.android.resumebuilder.free.LineWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Builds the resume PDF document.
 */
public class ResumePdfWriter2 {
	int sidebarTop;
	int sidebarWidth;
	int sidebarPadding;
	/**
	 * Current vertical position in PDF points, measured down from the top of the page as PDFjet
	 * places lines; every draw method reads and advances it, and resets it to 30 whenever it
	 * creates a new page.
	 */
	int yPosition;
	/**
	 * Row counts per table for resumeId, filled by loadCounts; objective, experience, education,
	 * skills and references each skip drawing entirely when their count is 0.
	 */
	int contactCount;
	int objectiveCount;
	int experienceCount;
	int educationCount;
	int skillCount;
	int referenceCount;
	int experienceEntryCount;
	/**
	 * Resume key passed to the constructor; loadCounts turns it into the string resumeId used in
	 * every res_id query.
	 */
	int resumeIdNumber;
	Intent intent;
	String resumeId;
	PDF pdfDocument;
	/**
	 * Replaced whenever a section overflows, so each draw call goes to the newest page; earlier
	 * pages stay in pdfDocument.
	 */
	Page page;
	Font initialsFont;
	Font sectionFont;
	Font textFont;
	Font boldTextFont;
	Font titleFont;
	Font bodyFont;
	Font labelFont;
	Font footerFont;
	Font bulletFont;
	Font serifFont;
	/**
	 * Positional list: loadContact appends indexes 0 to 4 and loadObjective then appends index 5,
	 * and the draw methods read those fixed indexes. The positions hold only when exactly one
	 * contact row exists, because otherwise loadContact adds nothing and the objective lands at
	 * index 0.
	 */
	ArrayList sectionData;
	/**
	 * Six entries each, allocated in loadCounts and filled in the constructor.
	 */
	String[] sectionTitles;
	String[] sectionDescriptions;
	/**
	 * Default-locale language code, set in generatePdf; drawContactSection draws the address,
	 * phone and email only when it equals Locale.ENGLISH's string form.
	 */
	String language;
	int contactRowCount;
	int objectiveRowCount;
	int experienceRows;
	int educationRows;
	/**
	 * Shared by every query method and reassigned by each query, so a method that walks it must
	 * finish before the next section queries.
	 */
	Cursor cursor;
	Context context;
	int skillRows;
	int referenceRows;
	/**
	 * Recreated with the text and 75 for each block that gets wrapped.
	 */
	LineWrapper textWrapper;
	public AlertDialog.Builder dialogBuilder;
	/**
	 * Read after the file is written from the "share" int in the "resume" preferences; 1 selects
	 * sharePdf and any other value selects the open dialog.
	 */
	int shareFlag = 0;
	static String defaultFlag = "false";
	
	Color colorHelper;
    SqlEscaper escaper;
    SQLiteDatabase database = null;//to handle the database object
	int descriptionCount;
	/**
	 * Static and set from the display width in loadCounts, so the last writer constructed sets it
	 * for all instances.
	 */
	static int screenWidth;
    public ProgressDialog progressDialog; 
     // constructor
        public ResumePdfWriter2(Context context,int resumeNumber)
	    {
    	    // context must be an Activity, since loadCounts casts it to read the display width and
    	    // sharePdf casts it to read its intent.
    	    this.context = context;
    	    resumeIdNumber = resumeNumber;
    	    colorHelper = new Color();
    	    
    	    // If opening fails the stack trace is printed and database stays null, so the first
    	    // query in loadCounts then throws out of the constructor.
    	    try {
    	    database = context.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
    	    } catch (Exception e) {
    	     e.printStackTrace();
    	    }
    	    
    	    
    	    // Must run before the titles are assigned, because loadCounts is what allocates
    	    // sectionTitles and sectionDescriptions.
    	    loadCounts();
    	    
    	 // set titles
            sectionTitles[0] = context.getString(R.string.contactinfo);
            sectionTitles[1] = context.getString(R.string.Objectiv);
            sectionTitles[2] = context.getString(R.string.experience);
            sectionTitles[3] = context.getString(R.string.educ);
            sectionTitles[4] = context.getString(R.string.skills);
            sectionTitles[5] = context.getString(R.string.refr);

            // set descriptions
            sectionDescriptions[0] = context.getString(R.string.conctdesc);
            sectionDescriptions[1] = context.getString(R.string.objdesc);
            sectionDescriptions[2] = context.getString(R.string.expdesc);
            sectionDescriptions[3] = context.getString(R.string.educdesc);
            sectionDescriptions[4] = context.getString(R.string.skilldesc);
            sectionDescriptions[5] = context.getString(R.string.refdesc);
	    }

    	 /**
    	  * Strips only leading whitespace through a regex anchored at the start, and trailing
    	  * spaces stay; drawContactSection therefore also calls trim(). A null argument throws.
    	  */
    	 public String trimLeading(String text) 
        	{
        	   return text.replaceAll("^\\s+", "");
        	}

	/**
	 * Appends five entries only when exactly one contact row matches: column 2, "Gender: " plus
	 * column 3, columns 6 to 9 joined by commas, column 4, then column 5. With zero or several
	 * rows the list comes back unchanged. Index 0 is drawn as the name, index 3 after the email
	 * label and index 4 after the phone label.
	 */
	public ArrayList loadContact(ArrayList details) {

		cursor = database.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "' ;", null);
		// On an empty result moveToFirst just returns false, and the count check below keeps
		// getString from being called.
		cursor.moveToFirst();
		contactRowCount = cursor.getCount();
		if (contactRowCount == 1) {
			details.add(cursor.getString(2));// /0
			details.add("Gender: " + cursor.getString(3));// /1
			// Example: column values A, B, C and D give "A,B,C,D"; a null column is joined as the
			// text "null".
			details.add(cursor.getString(6) + "," + cursor.getString(7) + ","
					+ cursor.getString(8) + "," + cursor.getString(9));// /2
			details.add(cursor.getString(4));// /3
			details.add(cursor.getString(5));// /4
		}
		return details;
	}
	// load the counts from the database helps to conditionally draw sections
	public void loadCounts() {

		// resume id as a string for the queries
		resumeId = String.valueOf(resumeIdNumber);
		
		// Every shared structure the draw methods need is created here. Calling loadCounts again
		// therefore also resets sectionData to an empty list and discards any loaded contact data.
		escaper = new SqlEscaper();
		
		// allocate memory for titles section descriptions
		sectionTitles = new String[6];
		sectionDescriptions = new String[6];

		sectionData = new ArrayList();
		
		// The cast throws ClassCastException when context is not an Activity, which aborts
		// construction.
		screenWidth=((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

		// Get and store counts of each section
		cursor = database.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "';", null);
		// Only getCount is used from each of these queries, and the cursor is overwritten by the
		// next one.
		contactCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from Objective_info where res_id='" + resumeId
						+ "';", null);
		objectiveCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from experience_info where res_id='" + resumeId
						+ "';", null);
		experienceCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from education_info where res_id='" + resumeId + "';",
				null);
		educationCount = cursor.getCount();
		cursor = database.rawQuery("select * from Skill_info where res_id='"
				+ resumeId + "';", null);
		skillCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from reference_info where res_id='" + resumeId
						+ "';", null);
		referenceCount = cursor.getCount();
		
		// Counts distinct combinations of company, join date, leave date and description from a
		// left join. Example: a company with three description rows counts three, and one with no
		// descriptions counts once, with a null description.
		cursor = database.rawQuery("select distinct(e.comp_name), e.jdate,e.lvdate," +
				" d.jobdesc from experience_info e left join " +
				"expdesc d on e.exp_id=d.exp_id where res_id='"
				+ resumeId + "' order by e.comp_name", null);
		experienceEntryCount = cursor.getCount();
	}

	// draw the section for the given field index
	public void drawSection(int section) {
		// Maps resumefields index numbers to sections: 1 contact, 2 objective, 3 education, 4
		// experience, 5 skills, 6 references and 7 spacer, while any other value draws nothing.
		// The order of the calls, not these numbers, sets the order on the page.
		switch (section) {
		case 1:
			drawContactSection();
			break;
		case 2:
			drawObjectiveSection();
			break;
		case 3:
			drawEducationSection();
			break;
		case 4:
			drawExperienceSection();
			break;
		case 5:
			drawSkillsSection();
			break;
		case 6:
			drawReferencesSection();
			break;
		case 7:
			drawSpacer();
			break;
		default:
			break;
		}
	}
	
	// draw a highlighted text box at the right edge of the page
	public void drawHighlight(TextLine text, int yPos) {

		//tells where to draw the background color	 
		final int margin = 230;

		// Right-aligns one line inside a fixed column near the right edge. It is used for
		// education and experience dates and for skill durations, always drawn on the same row as
		// the entry's title at x 130.
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(text);

		//draw the background color
		TextColumn column = new TextColumn(boldTextFont);
		column.addParagraph(paragraph);
		// The box spans from page.getWidth() - 230 to page.getWidth() - 30 (200 wide, 16 tall) and
		// starts 12 above yPos.
		column.setPosition((page.getWidth()- margin), yPos-12);
		column.setSize(200.0F, 16.0F);

		// A drawing failure is printed and the caller continues, so one bad highlight does not
		// stop the section.
		try {
			column.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	//load the objective section from database to arraylist
	public ArrayList loadObjective(ArrayList details) {

		// Adds column 2 only when exactly one objective row exists. drawObjectiveSection reads it
		// back at index 5, which assumes loadContact added its five entries first.
		cursor = database.rawQuery("select * from Objective_info where"
				+ " res_id='" + resumeId + "';", null);
		cursor.moveToFirst();
		objectiveRowCount = cursor.getCount();
		if (objectiveRowCount == 1) {
			details.add(cursor.getString(2));// /0
		}
		return details;
	}

	// start generating a PDF file
	public void startGeneration() {
	    // Hands this writer to a LoadResumeTask and executes it with no parameters; the work runs
	    // inside that task.
	    LoadResumeTask loadResumeTask = new LoadResumeTask(this);
        loadResumeTask.execute((Void[]) null);
	}
	//actual pdf creation code
	public void generatePdf() {
		
		// Contact data must be in sectionData before drawing, because drawContactSection reads
		// index 0 without a guard. An empty list makes that read throw out to the catch below,
		// which prints it and leaves the PDF unfinished.
		sectionData = loadContact(sectionData);
		
		FileOutputStream pdfFileOutputStream = null;
		try {
            // The ResumeBuilder folder under external storage; mkdirs returns false when the
            // folder already exists, and that result is not checked. sharePdf rebuilds the same
            // path, so renaming the folder or the file here requires the same change there.
            String path = Environment.getExternalStorageDirectory()
                   .getAbsolutePath()
                  + "/"
                  + "ResumeBuilder"
                  + "/";
           File pdfFolder = new File(path);
           pdfFolder.mkdirs();
        
            
            // Each run overwrites the same Resume.pdf.
            File pdfFile = new File (pdfFolder, "Resume.pdf");
            language = (Locale.getDefault().getLanguage());

			pdfFileOutputStream = new FileOutputStream(pdfFile);

			pdfDocument = new PDF(pdfFileOutputStream);

			// Letter portrait is 612 by 792 points, so the 775 limit used by the draw methods
			// leaves 17 points at the bottom, and page.getWidth() - 145 puts the contact box at x
			// 467.
			page = new Page(pdfDocument, Letter.PORTRAIT);

			// fonts
				// Fonts are created whatever the default language. Every draw method
				// uses them, and footerFont and serifFont are sized right after this block.
				footerFont = new Font(pdfDocument,
						CoreFont.HELVETICA);

				serifFont = new Font(pdfDocument,
						CoreFont.TIMES_ROMAN);

				titleFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				titleFont.setSize((float) 22.0);
				initialsFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				initialsFont.setSize((float) 70.0);
				

				bodyFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				bodyFont.setSize((float) 13.0);
				

				labelFont = new Font(pdfDocument,
						CoreFont.HELVETICA_BOLD);
				labelFont.setSize((float) 13.0);
				

				sectionFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				sectionFont.setSize((float) 15.0);
				

				textFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				textFont.setSize((float) 12.0);

				boldTextFont = new Font(pdfDocument,
						CoreFont.HELVETICA_BOLD);
				boldTextFont.setSize((float) 12.0);
				

				bulletFont = new Font(pdfDocument,
						CoreFont.HELVETICA_BOLD);
				bulletFont.setSize((float) 28.0);
				

			footerFont.setSize((float) 9.0);
			serifFont.setSize((float) 8.0);
			

			// begin drawing the pdf
			resetLayout();
			
			// Loaded after contact so that the objective becomes index 5. resetLayout has just set
			// yPosition to 15, which drawContactSection replaces with 30; if resumefields lists
			// another section first, that section starts at 15.
			sectionData = loadObjective(sectionData);
			

			ArrayList sectionIndexes = new ArrayList();

			// Reads every row of resumefields with no resume filter, in the cursor's order; that
			// order alone decides the sequence of sections.
			cursor = database.rawQuery(
					"select indexno from resumefields;", null);
			cursor.moveToFirst();
			int j = 0;
			while(!cursor.isAfterLast())
			{
				// Inserting at j equals appending, because j always equals the list's current
				// size.
				sectionIndexes.add(j, cursor.getInt(cursor.getColumnIndex("indexno")));
				cursor.moveToNext();
				j++;
			}
			for(int index = 0; index != sectionIndexes.size(); index++)
			{
			// getInt was autoboxed into an Integer when it was added, so the cast unboxes it for
			// the switch.
			drawSection((Integer)sectionIndexes.get(index));
			}

			// pdfDocument was built on pdfFileOutputStream, so close() is called before that stream is
			// closed.
			pdfDocument.close();
			pdfFileOutputStream.close();
			
			SharedPreferences preferences = context.getSharedPreferences("resume", Context.MODE_PRIVATE);
			preferences.edit();
			// Defaults to 0 when the key is missing, which leads to the dialog branch.
			shareFlag = preferences.getInt("share", 0);

			if (shareFlag==1) {

				sharePdf();
			}
			else
			{
			    //default, prompt user to view file
                dialogBuilder = new AlertDialog.Builder(context);
                // The builder is only configured here and stored in the public dialogBuilder
                // field; nothing in this method calls show().
                dialogBuilder.setTitle(context.getString(R.string.open));
                dialogBuilder.setMessage(context.getString(R.string.opentext));
                
                // The OK button is wired to an OpenPdfListener that receives this writer; Cancel
                // has no listener and only dismisses.
                dialogBuilder.setPositiveButton(context.getString(R.string.ok), new OpenPdfListener(this));

                // Set the negative/no button click listener 
                dialogBuilder.setNegativeButton(context.getString(R.string.cancel),
                        null);
                dialogBuilder.setCancelable(true);
			}

		} catch (Exception e) {
			// Any failure while loading, drawing or closing ends up here. The stack trace is
			// printed, the file stream is closed if it was opened, and neither the share nor the
			// dialog happens.
			e.printStackTrace();
			try {
				if (pdfFileOutputStream != null) pdfFileOutputStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}

		}

	}

	public void drawContactSection() {

		// Queries the contact row again so that columns 6 to 10 can be read directly, and leaves
		// the cursor on its first row. The reads below assume a row exists, because getString on
		// an empty cursor throws.
		cursor = database.rawQuery("select * from contact_info where"
				+ " res_id='" + resumeId + "';", null);
		cursor.moveToFirst();

		// Index 0 is trimmed on both sides and drawn in orange at x 30; its row is set just below.
		TextLine nameLine = new TextLine(titleFont, trimLeading(sectionData.get(0).toString()).trim());
		
		nameLine.setColor(Color.rgb(255, 102, 0));
		// Contact always restarts at y 30 on the current page, whatever earlier sections have
		// drawn.
		yPosition = 30;
		nameLine.setPosition((float) 30, yPosition);
		
		try {
			nameLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Filled box 140 by 92 at x page width minus 145 and y 10; on a 612-wide page it spans x
		// 467 to 607.
		Box container = new Box(
				        (page.getWidth() - 145.0F), 10.0F, 
				         140.0F, 92.0F);

		container.setColor(Color.rgb(242, 172, 139));
		container.setFillShape(true);
		try {
			container.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		

		//convert the full name into initials
		String fullName, nameParts[],initials;
		// Example: "  Aa   Bb Cc " trims to "Aa   Bb Cc", splits on runs of whitespace into three
		// parts, and yields "AC" from the first letters of the first and last parts. A one-word
		// name yields a single letter.
		fullName = sectionData.get(0).toString();
		fullName = fullName.trim();
		nameParts =  fullName.split("\\s+");
		// A name that trims to empty splits into one empty string, so charAt(0) throws and ends
		// the whole generation.
		initials=Character.toString(nameParts[0].charAt(0));
		
	if (nameParts.length > 1){
		initials = initials+nameParts[(nameParts.length)-1].charAt(0);
	}
	
		// draw the initials in white
		TextLine initialsLine= new TextLine(initialsFont, initials);
		initialsLine.setColor(Color.WHITE);
		
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.CENTER);
		paragraph.add(initialsLine);

		// column holding the initials
		TextColumn column = new TextColumn(initialsFont);
		// The column matches the box width but starts at y 15, 5 points below the box top, and
		// centers the 70-point initials across its 140 points.
		column.addParagraph(paragraph);
		
		//populate the rectangular area
		column.setPosition((page.getWidth()) - 145.0F, 15.0F);
		column.setSize(140.0F,
				92.0F);

		try {
			column.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		//get gender column data
		
		String gender = "";
		gender = gender + sectionData.get(1).toString();

		//get address data
		String address,addressArray[];
		address = "";
		address = address + sectionData.get(2).toString();
		addressArray =  address.split(",");
		int i =0,j=0;
		for(String part : addressArray) { 
	    	addressArray[i]= addressArray[j];
	        i++;j++;
	    } 
	    

		// The address block starts 35 below the name, at y 65 on this path.
		yPosition += 35;
		// draw block contents
		if (language.equals(Locale.ENGLISH.toString())) {
			//display the address portion
			TextLine addressLine;
			// Columns 6 and 7 share one line in three cases: column 6 alone, column 7 after a
			// leading ", ", or both joined by ", ". When both are empty no line is drawn and
			// yPosition does not move, and each drawn line moves it 16.
			if ( (cursor.getString(6).length() > 0) && (cursor.getString(7).length() == 0) ) {
				addressLine = new TextLine(bodyFont, cursor.getString(6).trim()+"");
				addressLine.setPosition((float) 30, yPosition);
				try {
					addressLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition += 16;
			}
			
			if ( (cursor.getString(6).length() == 0) && (cursor.getString(7).length() > 0) ) {
				addressLine = new TextLine(bodyFont, ", "+cursor.getString(7).trim());
				addressLine.setPosition((float) 30, yPosition);
				try {
					addressLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition += 16;
			}
			
			if ( (cursor.getString(6).length() > 0) && (cursor.getString(7).length() > 0)) {
				addressLine = new TextLine(bodyFont, cursor.getString(6).trim()+", "+cursor.getString(7).trim());
				addressLine.setPosition((float) 30, yPosition);
				try {
					addressLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition += 16;
			}

			// draw block contents
			if ( (cursor.getString(8).length() > 0)) {
				// Drawn as "8, 9 10" from those columns without moving yPosition. When column 8 is
				// empty the line is skipped, but 16 is added here and another 16 below, so the
				// phone row ends up 32 lower instead of 16.
				addressLine = new TextLine(bodyFont, cursor.getString(8).trim()+", "+ cursor.getString(9).trim()+" "+cursor.getString(10).trim());
				addressLine.setPosition((float) 30, yPosition);
				try {
					addressLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				yPosition += 16;
			}

			// move to the phone and email line
			yPosition += 16;
			TextLine emailLabel;
			TextLine phoneLabel;

			
			// add phone and email
			phoneLabel = new TextLine(
					labelFont,
					" "
					+ this.context.getString(R.string.phone) + " : ");
			// Phone label at x 27 and its value at 77; email label at 195 and its value at 240,
			// all on one row. Example: with columns 6 and 7 filled, the address lines sit at 65
			// and 81, the phone row at 97, and the section ends at 122.
			phoneLabel.setPosition(27.0F, yPosition);
			try {
				phoneLabel.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Index 4 (column 5) is drawn as the phone and index 3 (column 4) as the email, in the
			// order loadContact appended them.
			String phone = sectionData.get(4).toString();
			phone = phone.trim();
			TextLine phoneLine = new TextLine(bodyFont,
					" " +phone);
			phoneLine.setPosition(77.0F, yPosition);
			try {
				phoneLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			emailLabel = new TextLine(labelFont, " " + this.context.getString(R.string.eml) + " : ");
			
			emailLabel.setPosition(195.0F, yPosition);
			try {
				emailLabel.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			phone = sectionData.get(3).toString();
			phone = phone.trim();
			TextLine emailLine = new TextLine(bodyFont,
					" " +phone);
			emailLine.setPosition(240.0F, yPosition);
			try {
				emailLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		// Added in every language, so a non-English locale draws only the name and the initials
		// box, and the next section starts at y 90.
		yPosition += 25;
	
	}

	public void drawObjectiveSection() {

		// Skips when there is no objective row. With more than one row loadObjective adds nothing,
		// and get(5) then throws out to generatePdf's catch.
		if (objectiveCount != 0) 
		{
			String objective = sectionData.get(5).toString();
			
			TextLine heading= new TextLine(sectionFont, this.context
							.getString(R.string.Objectiv) + " ");
				// check for new page
				if ((yPosition + 16) > 775 )
				{
					try {
						// Every page check pairs a new Page on pdfDocument with yPosition
						// restarting at 30. 775 is the largest y a line may take before that
						// happens, so keep the two steps together.
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
					} catch (Exception e) {
						e.printStackTrace();
					}
					yPosition = 30;
				}
				
				// The heading goes at x 30, and the first wrapped line is drawn at x 130 on the
				// same row.
				heading.setPosition((float) 30, yPosition);
				heading.setColor(Color.rgb(255, 102, 0));
				try {
					heading.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				//lwrap is to wrap on smaller lines for better visibility
				textWrapper = new LineWrapper(objective, 75);
				
				// Each line is drawn at the current row and then moves 16 lower; this loop has no
				// page check.
				while (textWrapper.hasMore()) {
					String line = textWrapper.nextLine();
					
					Log.v("substring", line+" "+ line.length());
					TextLine j = new TextLine(
							textFont, line);
						
					j.setPosition((float) 130, yPosition);
					yPosition += 16;
					try {
						j.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Undoes the last 16 and adds 25, so the next section starts 25 below the last
				// line. Example: three lines starting at 90 are drawn at 90, 106 and 122, and
				// yPosition ends at 147.
				yPosition -= 16;
				yPosition += 25;
		}
	}
	
	public void drawEducationSection() {
		TextLine heading;
		// Gated by the count from loadCounts, while the rows come from the query below.
		if (educationCount != 0) {

			heading = new TextLine(
							sectionFont, this.context
								.getString(R.string.educ) + " ");
			heading.setColor(Color.rgb(255, 102, 0));
					// check for new page
					try {
						if ((yPosition + 16) > 775 )
				    	{
							page = new Page(pdfDocument,
							Letter.PORTRAIT);
							yPosition=30;
						}
						heading.setPosition((float) 30, yPosition);
						heading.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// rowY keeps the row of the section heading, so the first course name and its
					// date box are drawn beside the heading and its descriptions begin 16 below.
					int rowY=yPosition;
					yPosition += 16;

					try {
						cursor = database
								.rawQuery(
										"select course_name,jdate,lvdate,eductn_id from"
												+ " education_info where res_id='"
												+ resumeId + "';", null);
						educationRows = cursor.getCount();
						// dateLines is indexed only by the course number w, so rows * 3 always leaves
						// room.
						TextLine[] dateLines = new TextLine[educationRows * 3];
						
						cursor.moveToFirst();
						int w = 0;
						while (!cursor.isAfterLast()) {
							// Later courses get 16 here on top of the 9 added after the previous
							// course, so courses are 25 apart. rowY was taken before this step, so
							// each course name sits 16 above its first description.
							if (w > 0) {
								yPosition += 16;
							}
							// check for new page
							if (yPosition > 775) {
								page = new Page(pdfDocument,
										Letter.PORTRAIT);

								yPosition = 30;
								
							}
							try {
	    						// A real date is expected as two space-separated parts: the first
	    						// three characters of the first part plus an apostrophe and
	    						// characters 2 to 3 of the second form the short form. Example:
	    						// "September 2019" becomes "Sep '19". A value without a space, or
	    						// with shorter parts, throws into the catch below, which skips the
	    						// highlight while the course name is still drawn.
	    						String[] fromDate = cursor.getString(1).split(" ");
	    	    				String[] toDate = cursor.getString(2).split(" ");
	    	    				String toDatePrint, fromDatePrint;
	    	    				// when both date are NONE
	    	    				if ((cursor.getString(1).contains("None")) && (cursor.getString(2).contains("None"))) {
	    	    					dateLines[w] = new TextLine(boldTextFont, "");
	    	    				} // both dates are Present
	    	    				else if ((cursor.getString(1).contains("Present")) && (cursor.getString(2).contains("Present"))) {
	    	    					fromDatePrint = cursor.getString(1);
	    	    					toDatePrint = cursor.getString(2);
	    	    					dateLines[w] = new TextLine(boldTextFont, fromDatePrint+ " - "+ toDatePrint);
	    	    				}	    	    				
	    	    				// From Date is Present and To date is NONE
	    	    				else if ((cursor.getString(1).contains("Present")) && (cursor.getString(2).contains("None"))) {
	    	    					fromDatePrint = cursor.getString(1);
	    	    					toDatePrint = cursor.getString(1);
	    	    					dateLines[w] = new TextLine(boldTextFont, fromDatePrint);
	    	    				}	    	    				
	    	    				// From Date is Present and To date is a real date
	    	    				else if ((cursor.getString(1).contains("Present")) && (!cursor.getString(2).contains("Present")) && (!cursor.getString(2).contains("None"))) {
	    	    					fromDatePrint = cursor.getString(1);
	    	    					toDatePrint = toDate[0].substring(0, 3);
	    	    					dateLines[w] = new TextLine(boldTextFont, fromDatePrint+" - "+ toDatePrint+" '"+toDate[1].substring(2, 4));
	    	    				}
	    	    				// When From Date is None and To date is present
	    	    				else if ((cursor.getString(1).contains("None")) && (cursor.getString(2).contains("Present"))) {
	    	    					toDatePrint = cursor.getString(2);
	    	    					dateLines[w] = new TextLine(textFont, toDatePrint);
	    	    				} // When From Date is a real date and To date is Present
	    	    				else if ((!cursor.getString(1).contains("None")) && (cursor.getString(2).contains("Present"))) {
	    	    					fromDatePrint = fromDate[0].substring(0, 3)+" '"+fromDate[1].substring(2, 4);
	    	    					toDatePrint = cursor.getString(2);
	    	    					dateLines[w] = new TextLine(textFont, fromDatePrint+" - "+ toDatePrint);
	    	    				} // When From Date is none and To date is a real date
	    	    				else if ((cursor.getString(1).contains("None")) && (!cursor.getString(2).contains("Present")) && (!cursor.getString(2).contains("None"))) {
	    	    					toDatePrint = toDate[0].substring(0, 3)+" '"+toDate[1].substring(2, 4);
	    	    					dateLines[w] = new TextLine(textFont, toDatePrint);
	    	    				} // When From Date is a real date and To date is none
	    	    				else if ((!cursor.getString(1).contains("None")) && (cursor.getString(2).contains("None"))) {
	    	    					fromDatePrint = fromDate[0].substring(0, 3)+" '"+fromDate[1].substring(2, 4);
	    	    					dateLines[w] = new TextLine(textFont, fromDatePrint);
	    	    				}// if both are real dates
	    	    				else if ((!cursor.getString(1).contains("None")) && (!cursor.getString(2).contains("Present")) && (!cursor.getString(2).contains("None"))) {
	    	    					fromDatePrint = fromDate[0].substring(0, 3)+" '"+fromDate[1].substring(2, 4);
	    	    					toDatePrint = toDate[0].substring(0, 3)+" '"+toDate[1].substring(2, 4);
	    	    					dateLines[w] = new TextLine(textFont, fromDatePrint+" - "+ toDatePrint);
	    	    				}

								// Orange, then right-aligned in the highlight column on rowY
								// beside the course name.
								dateLines[w].setColor(Color.rgb(255, 102, 0));
								drawHighlight(dateLines[w], rowY);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The same array slot is reused for the course name, drawn in bold at
							// x 130 on rowY.
							dateLines[w] = new TextLine(boldTextFont,cursor.getString(0));
							dateLines[w].setPosition((float) 130, rowY);
							try {
								dateLines[w].drawOn(page);
							} catch (Exception e) {
								e.printStackTrace();
							}

							//start coding for education descriptn display
							Cursor descCursor;
							int educationId;
							ArrayList<String> descriptions = new ArrayList<String>();

							try
							{
								// Descriptions are linked to this course through its eductn_id
								// column.
								educationId = cursor.getInt(cursor.getColumnIndex("eductn_id"));
			    				
								database.rawQuery("select eductn_id from education_info where course_name='"+escaper.escapeQuotes(cursor.getString(0))+"'", null);


							      String args[] = new String[1];
							      args[0] = "" + educationId;
							      
							      descCursor = database.rawQuery("SELECT * " +
										"FROM education_desc " +
										";", null);//to query database

								// Every education_desc row is read and matched to educationId. A read
								// failure ends the scan and keeps what was already collected.
								final int rowCount = descCursor.getCount();//to find the no. of records in the desc table
								int row = 0;
								descCursor.moveToFirst();//to shift to the first record
								
				    			while (row < rowCount)//for each record in the database
				    			{
									try
		    			    		{
					    				if (descCursor.getInt(descCursor.getColumnIndex("eductn_id"))==educationId)
					    				{
					    					descriptions.add(descCursor.getString(descCursor.getColumnIndex("educationdesc")));
					    					
					    				}
				    					descCursor.moveToNext();//to move to next record
				    					row++;
		    			    		} 
									catch (Exception e) 
			        			    {
										e.printStackTrace();
										break;
			        			    }//close edu descr 
				    			}//close records for

								// For each description, a large "." bullet is drawn at x 130
								// beside the first line only, and every wrapped line is drawn at x
								// 140 and moves 16. The next description therefore starts directly
								// below the last line.
								for (int descIndex=0;descIndex<descriptions.size();descIndex++)
								{
									
									String description = descriptions.get(descIndex);
									textWrapper = new LineWrapper(description, 75);
									boolean first=true;
									while (textWrapper.hasMore()) {
										
										String line = textWrapper.nextLine();
										
										// Checked before each line, so a description can continue
										// on a new page starting at 30.
										if (yPosition > 775)
										{
											page = new Page(pdfDocument,Letter.PORTRAIT);
											yPosition = 30;
											
										}
										if(first)
										{
											// bullet before the first line
											final String bullet = ".";
					    					dateLines[w] = new TextLine(bulletFont, bullet);
											dateLines[w].setPosition((float) 130, yPosition);
											dateLines[w].drawOn(page);
											first=false;
										}
										dateLines[w] = new TextLine(textFont,line);
										dateLines[w].setPosition((float) 140, yPosition);
										dateLines[w].drawOn(page);
										yPosition += 16;
									}//close educatn wrapping for
								}//close educatn bullet for
							} catch (Exception e) {
								e.printStackTrace();
							}//close educatn desc
							// After a course, 9 is added and rowY moves to the new position.
							// Example: a course at rowY 200 with a one-line description draws it
							// at 216 and ends at 232, then 241 becomes the next title row and 257
							// that course's first description. The last course leaves the next
							// section 25 below its final line.
							w++;
							yPosition += 9;
							rowY = yPosition;
							cursor.moveToNext();

						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				} 
		}

	public void drawSkillsSection() {
		TextLine heading;
		try {
			// Query failures are swallowed here; the count check below uses skillCount from
			// loadCounts, not this query's result.
			cursor = database.rawQuery(
					"select skill_name,to_date,from_date,skill_desc"
							+ " from Skill_info where res_id='" + resumeId
							+ "';", null);

			skillRows = cursor.getCount();
		} catch (Exception e) {
		}
		if (skillCount != 0) {

			// Two checks: this one breaks when yPosition has already passed 775, and the one below
			// breaks when the 16-point heading row would pass it.
			if (yPosition > 775) 
			{
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
			}
			heading = new TextLine(
							sectionFont, this.context
								.getString(R.string.skills) + " ");
			heading.setColor(Color.rgb(255, 102, 0));
			
			// check for new page
			try {
				if ((yPosition + 16) > 775 )
				{
					page = new Page(pdfDocument,
							Letter.PORTRAIT);

					yPosition = 30;
				}
				heading.setPosition((float) 30, yPosition);
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// show record start
			try {
				cursor.moveToFirst();
				int skillIndex = 0;
				TextLine durationLine;

				while (!cursor.isAfterLast()) {
					// Entries after the first start 25 below the last description line of the
					// previous one.
					if (skillIndex > 0) {
						yPosition += 25;
					}
					// check for new page
					if (yPosition > 775)
					{
						page = new Page(pdfDocument,
								Letter.PORTRAIT);

						yPosition = 30;
					}

					// Column 2 (from_date) takes the yr or yrs string and column 1 (to_date) the
					// mo or mos string; "0" hides a part and "1" picks the singular. The tests are
					// exact string matches, so "01" counts as plural. Example: from_date "2" with
					// to_date "1" reaches the column-1-equals-"1" branch and gives "2 <yrs> & 1
					// <mo>".
					if (cursor.getString(2).equals("0")
							&& cursor.getString(1).equals("0")) 
					{
						durationLine = new TextLine(boldTextFont, "");
					} else if (cursor.getString(2).equals("0")
							&& !cursor.getString(1).equals("0")) {
						if (cursor.getString(1).equals("1")) {
							durationLine = new TextLine(
									boldTextFont,
									cursor.getString(1)
											+ " "+this.context.getString(R.string.mo));
						} else {
							durationLine = new TextLine(
									boldTextFont,
									cursor.getString(1)
											+ " "+this.context.getString(R.string.mos));
						}
					} else if (!cursor.getString(2).equals("0")
							&& cursor.getString(1).equals("0")) {
						if (cursor.getString(2).equals("1")) {
							durationLine = new TextLine(
									boldTextFont,
									cursor.getString(2)
											+ " "+this.context.getString(R.string.yr));
						} else {
							durationLine = new TextLine(
									boldTextFont,
									cursor.getString(2)
											+ " "+this.context.getString(R.string.yrs));
						}
					} else if (cursor.getString(2).equals("1")
							&& cursor.getString(1).equals("1")) {
						durationLine = new TextLine(
								boldTextFont,
								cursor.getString(2)
										+ " "+this.context.getString(R.string.yr)
										+ " " + "& "
										+ cursor.getString(1)+ " "+this.context.getString(R.string.mo));
					} else if (cursor.getString(2).equals("1")) {
						durationLine = new TextLine(
								boldTextFont,
								cursor.getString(2)
										+ " "+this.context.getString(R.string.yr)
										+ " " + "& "
										+ cursor.getString(1)
										+ " "+this.context.getString(R.string.mos));
					} else if (cursor.getString(1).equals("1")) {
						durationLine = new TextLine(
								boldTextFont,
								cursor.getString(2)
										+ " "+this.context.getString(R.string.yrs)
										+ " " + "& "
										+ cursor.getString(1)+ " "+this.context.getString(R.string.mo));
					} else {
						durationLine = new TextLine(
								boldTextFont,
								cursor.getString(2)
										+ " "+this.context.getString(R.string.yrs)
										+ " " + "& "
										+ cursor.getString(1)
										+ " "+this.context.getString(R.string.mos));
					}
					durationLine.setColor(Color.rgb(255, 102, 0));
					// Right-aligned on the same row as the skill name drawn next.
					drawHighlight(durationLine, yPosition);
					
					// Drawn without its own catch, so a failure here ends the rest of the skills
					// section through the outer catch.
					TextLine skillLine = new TextLine(boldTextFont, cursor.getString(0));
					skillLine.setPosition((float) 130, yPosition);
					skillLine.drawOn(page);

					// wordwrapping
					textWrapper = new LineWrapper(cursor.getString(3), 75);
					while (textWrapper.hasMore()) {
						
						yPosition += 16;
						String line = textWrapper.nextLine();
						
						Log.v("substring", line+" "+ line.length());
						if (yPosition > 775)
						{

							page = new Page(
									pdfDocument, Letter.PORTRAIT);

							yPosition = 30;
						}

						TextLine descriptionLine = new TextLine(
								textFont, line);
						descriptionLine.setPosition((float) 130, yPosition);
						descriptionLine.drawOn(page);
					}
					cursor.moveToNext();
					skillIndex++;
				}
				// Leaves 25 after the last entry's final line for the next section.
				yPosition += 25;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void drawExperienceSection() {
		TextLine dateLine;
		TextLine heading;
		// experience draw conditional
		if (experienceCount != 0) {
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
			
			// print experience section
			heading = new TextLine(
								sectionFont, this.context.getString(R.string.experience) + " ");
			heading.setColor(Color.rgb(255, 102, 0));
					try {
						if ((yPosition + 16) > 775 )
						{
							page = new Page(pdfDocument,
									Letter.PORTRAIT);

							yPosition = 30;
						}
						heading.setPosition((float) 30, yPosition);
						heading.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					dateLine = heading;
					try {
						// Columns are read by position: 2 is the bold title, 3 the line under it,
						// 5 and 6 the from and to dates, and exp_id is read by name.
						cursor = database
								.rawQuery(
										"select * from experience_info where "
												+ "res_id='" + resumeId + "';",
										null);
						experienceRows = cursor.getCount();
						cursor.moveToFirst();
						int entryIndex = 0;
						while (!cursor.isAfterLast()) {
							// check for new page
							if (yPosition > 760)
							{
								page = new Page(pdfDocument,
												Letter.PORTRAIT);

								yPosition = 30;
							}

							new ArrayList<String>();
							// Same date rules and short form as in drawEducationSection, applied
							// to columns 5 and 6.
							String[] fromDate = cursor.getString(5).split(" ");
							String[] toDate = cursor.getString(6).split(" ");
							String toDatePrint, fromDatePrint;
							// when both date are NONE
							if ((cursor.getString(5).contains("None"))
									&& (cursor.getString(6).contains("None"))) {
								dateLine = new TextLine(textFont, "");
							} // both dates are Present
							else if ((cursor.getString(5).contains("Present"))
									&& (cursor.getString(6).contains("Present"))) {
								fromDatePrint = cursor.getString(5);
								toDatePrint = cursor.getString(6);
								dateLine = new TextLine(boldTextFont, fromDatePrint
										+ " - " + toDatePrint);
							}
							// From Date is Present and To date is NONE
							else if ((cursor.getString(5).contains("Present"))
									&& (cursor.getString(6).contains("None"))) {
								fromDatePrint = cursor.getString(5);
								toDatePrint = cursor.getString(5);
								dateLine = new TextLine(boldTextFont, fromDatePrint);
							}
							// From Date is Present and To date is a real date
							else if ((cursor.getString(5).contains("Present"))
									&& (!cursor.getString(6).contains("Present"))
									&& (!cursor.getString(6).contains("None"))) {
								fromDatePrint = cursor.getString(5);
								toDatePrint = toDate[0].substring(0, 3);
								dateLine = new TextLine(boldTextFont, fromDatePrint
										+ " - " + toDatePrint + " '"
										+ toDate[1].substring(2, 4));
							}
							// When From Date is None and To date is present
							else if ((cursor.getString(5).contains("None"))
									&& (cursor.getString(6).contains("Present"))) {
								toDatePrint = cursor.getString(6);
								dateLine = new TextLine(textFont, toDatePrint);
							} // When From Date is a real date and To date is Present
							else if ((!cursor.getString(5).contains("None"))
									&& (cursor.getString(6).contains("Present"))) {
								fromDatePrint = fromDate[0].substring(0, 3)
										+ " '" + fromDate[1].substring(2, 4);
								toDatePrint = cursor.getString(6);
								dateLine = new TextLine(textFont, fromDatePrint
										+ " - " + toDatePrint);
							} // When From Date is none and To date is a real date
							else if ((cursor.getString(5).contains("None"))
									&& (!cursor.getString(6).contains("Present"))
									&& (!cursor.getString(6).contains("None"))) {
								toDatePrint = toDate[0].substring(0, 3) + " '"
										+ toDate[1].substring(2, 4);
								dateLine = new TextLine(textFont, toDatePrint);
							} // When From Date is a real date and To date is none
							else if ((!cursor.getString(5).contains("None"))
									&& (cursor.getString(6).contains("None"))) {
								fromDatePrint = fromDate[0].substring(0, 3) + " '"
										+ fromDate[1].substring(2, 4);
								dateLine = new TextLine(textFont, fromDatePrint);
							}// if both are real dates
							else if ((!cursor.getString(5).contains("None"))
									&& (!cursor.getString(6).contains("Present"))
									&& (!cursor.getString(6).contains("None"))) {
								fromDatePrint = fromDate[0].substring(0, 3) + " '"
										+ fromDate[1].substring(2, 4);
								toDatePrint = toDate[0].substring(0, 3) + " '"
										+ toDate[1].substring(2, 4);
								dateLine = new TextLine(textFont, fromDatePrint
										+ " - " + toDatePrint);
							}

							dateLine.setColor(Color.rgb(255, 102, 0));
							// Right-aligned on the same row as the company title drawn next.
							drawHighlight(dateLine, yPosition);
							entryIndex++;

							TextLine companyLine = new TextLine(boldTextFont, cursor.getString(2));
							companyLine.setPosition((float) 130, yPosition);

							try {
								companyLine.drawOn(page);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// print experience description
							if (cursor.getString(3).toString().length() != 0) {
								yPosition += 16;

								// check for new page
								if (yPosition > 775)
								{
									page = new Page(
											pdfDocument,
											Letter.PORTRAIT);

									yPosition = 30;
								}

							}
							TextLine designationLine = new TextLine(textFont, cursor.getString(3));
							designationLine.setPosition((float) 130, yPosition);
							try {
								designationLine.drawOn(page);
							} catch (Exception e) {
								e.printStackTrace();
							}
							entryIndex++;
							// end experience description

							Cursor descCursor;
							int experienceId;
							ArrayList<String> descriptions = new ArrayList<String>();

							try
							{
								database.rawQuery("select exp_id from experience_info where comp_name='"+escaper.escapeQuotes(cursor.getString(2))+
          			    			"'", null);

								// Read from the current experience_info row; every expdesc row
								// whose exp_id matches is kept, in table order.
								experienceId = cursor.getInt(cursor.getColumnIndex("exp_id"));

								// A read error during the scan is printed and stops it, keeping
								// the matches already collected.
								descCursor = database.rawQuery("SELECT * " +
										"FROM expdesc " +
										";", null);//to query database
								int rowCount = descCursor.getCount();
								descCursor.moveToFirst();
					    		for (int row = 0; row < rowCount; row++) 
					    		{
				    			try 
				    			{
				    			// add each descr to list of that experience

				    				if (descCursor.getInt(descCursor.getColumnIndex("exp_id"))==experienceId)
				    				{
				    					descriptions.add(descCursor.getString(descCursor.getColumnIndex("jobdesc")));
				    				}
				    					descCursor.moveToNext();//to move to next record
		        			    } catch (Exception e) {
		        			    	e.printStackTrace();
		        			    	break;
		        			    }//close  desc
				    			}//close records for

								descriptionCount = descriptions.size()+1;

								// Each description adds 16 before its bullet, draws its lines at x
								// 140 16 apart, then undoes the last 16. Example: title at 300,
								// line under it at 316, and one two-line description with bullet
								// and first line at 332 and second line at 348; after the +25
								// below, the next entry starts at 373.
								for (int descIndex=0;descIndex<descriptions.size();descIndex++)
								{
									textWrapper = new LineWrapper(descriptions.get(descIndex), 75);

									yPosition += 16;
									if (yPosition > 775)
									{
										page = new Page(pdfDocument,Letter.PORTRAIT);
										yPosition = 30;
									}

									// bullet before the first line
									final String bullet = ".";
									dateLine = new TextLine(bulletFont, bullet);
									dateLine.setPosition((float) 130, yPosition);
									dateLine.drawOn(page);

									while (textWrapper.hasMore()) {
										String line = textWrapper.nextLine();
										
										if (yPosition > 775)
										{
											page = new Page(pdfDocument,Letter.PORTRAIT);
											yPosition = 30;
										}
										dateLine = new TextLine(textFont,line);
										dateLine.setPosition((float) 140, yPosition);
										dateLine.drawOn(page);
										yPosition += 16;
									}//close experience wrapping for
									yPosition-=16;
								}//close jobdesc for

							// end print experience job description
							
							} catch (Exception e) {
								e.printStackTrace();
							}
							entryIndex++;
							
							// Entries are 25 apart, measured from the last drawn line.
							yPosition += 25;
							cursor.moveToNext();

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
		}
	}

	public void drawReferencesSection() {

		TextLine heading;
		try {
			// Like skills, query errors here are swallowed and the gate uses referenceCount from
			// loadCounts.
			cursor = database.rawQuery(
					"select person_name,company_name,email,job_desc"
							+ " from reference_info where res_id='" + resumeId
							+ "';", null);

			referenceRows = cursor.getCount();
		} catch (Exception e) {
		}
		if (referenceCount != 0) {
			// The references heading moves to a new page from 740 on, earlier than the 775 used
			// elsewhere.
			if (yPosition > 740) 
			{
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
			}

			heading = new TextLine(
							sectionFont, this.context
									.getString(R.string.refr) + " ");
			heading.setColor(Color.rgb(255, 102, 0));
			try {
				if ((yPosition + 16) > 775 )
				{
					page = new Page(pdfDocument,
							Letter.PORTRAIT);

					yPosition = 30;
				}
				heading.setPosition((float) 30, yPosition);
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// show record starting
			try {
				cursor.moveToFirst();
				int z = 0;
				TextLine nameLine;

				TextLine emailLine;
				while (!cursor.isAfterLast()) {
					// check for new page
					if (yPosition > 775) 
					{
						page = new Page(pdfDocument,
								Letter.PORTRAIT);

						yPosition = 30;
					}
					// Person name in bold at x 130, with the company right-aligned on the same
					// row.
					nameLine = new TextLine(boldTextFont, cursor.getString(0));
					nameLine.setPosition((float) 130, yPosition);
					nameLine.drawOn(page);

					// company name, cut to 51 characters
					String company = cursor.getString(1);
					// Cut to 51 characters for the right-aligned column, which is 315 wide and
					// starts at page center minus 40; on a 612-wide page it spans x 266 to 581 and
					// starts 10 above the name row.
					if (company.length() > 51) {
						company = company.substring(0, 51);
					}

					TextLine companyLine = new TextLine(textFont, company);
					companyLine.setColor(Color.rgb(255, 102, 0));

					Paragraph paragraph = new Paragraph();
					paragraph.setAlignment(Align.RIGHT);
					paragraph.add(companyLine);

					//draw the background color
					TextColumn column = new TextColumn(textFont);
					column.addParagraph(paragraph);
					
					//populate the rectangular area
					column.setPosition(page.getWidth() / 2.0F - 40.0F, yPosition-10);
					column.setSize(315.0F,
							16.0F);

					try {
						column.drawOn(page);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					
					// Column 2 goes on the next row, 16 below the name.
					yPosition += 16;

					// check for new page
					if (yPosition > 775)
					{
						page = new Page(pdfDocument,
								Letter.PORTRAIT);

						yPosition = 30;
					}

					emailLine = new TextLine(textFont, cursor.getString(2));
					emailLine.setPosition((float) 130, yPosition);
					emailLine.drawOn(page);

					// Column 3 is wrapped, and each line is drawn 16 below the previous one after
					// its own page check.
					textWrapper = new LineWrapper(cursor.getString(3), 75);
					

					while (textWrapper.hasMore()) {
						String line = textWrapper.nextLine();
						
						yPosition += 16;
						if (yPosition > 775)
						{
							page = new Page(pdfDocument,
									Letter.PORTRAIT);

							yPosition = 30;
						}
					
						TextLine j = new TextLine(
								textFont, line);
						
					    j.setPosition((float) 130, yPosition);
						j.drawOn(page);
						
					}
					// References are spaced 25 apart from the last line of the previous one.
					yPosition += 25;
					cursor.moveToNext();
					z++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * drawSection case 7 comes here; it draws nothing and leaves yPosition unchanged.
	 */
	public void drawSpacer() {

	}

	

	// reset the left position upper postion upperpostion
	public void resetLayout() {
		// Called once in generatePdf before any section is drawn; the three sidebar fields are
		// only set here.
		yPosition = 15;
		sidebarTop = 90;
		sidebarWidth = 200;
		sidebarPadding = 50;

	}
	//share the pdf file to other applications
	public void sharePdf() {
		try {
			// The extra is looked up under the exact key " resume_id ", spaces included, and
			// replaces resumeId; a missing extra gives null.
			intent = ((Activity) this.context).getIntent();
			resumeId = intent.getStringExtra(" resume_id ");
			// The lookup uses a bound argument. When no contact row matches, getString on the
			// empty cursor throws, and the catch shows a short toast built from the plzcorct and
			// contactinfo strings.
			cursor = database.rawQuery("select * from"
					+ " contact_info where res_id=? ;", new String[] { resumeId });
			cursor.moveToFirst();
			Log
					.e("name", cursor.getString(2) + "  count"
							+ cursor.getCount());
			//sdcard of application
			File sdCard = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(sdCard, "ResumeBuilder");
			String pdfPath = pdfFolder.getPath()
					+ "/Resume.pdf";
			final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("application/pdf");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"
					+ pdfPath));
			// Opens the system chooser titled "Share Pdf File" so the user picks the receiving
			// app.
			this.context.startActivity(Intent.createChooser(shareIntent,"Share Pdf File"));
		} catch (Exception e1) {
			String errorMessage = this.context.getString(R.string.plzcorct) + "  "+"\n"+this.context.getString(R.string.contactinfo)
					+" :- req*";
			Toast.makeText(this.context, errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

}
