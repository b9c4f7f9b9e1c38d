/*
 * Produces a one-resume PDF with PDFjet from the SQLite database Resume_db.db, keyed by res_id.
 * Construction opens the database and counts this resume's rows per section table, and those
 * counts later decide which sections appear. generatePdf loads the contact and objective strings
 * into sectionData, creates the first page and every font, and reads the section order from
 * resumefields. It then calls drawSection once per stored index. Each section writes downward from
 * the shared yPosition and starts a new Letter portrait page once it passes 775. After closing the
 * file it either opens a share chooser or prepares an open prompt, depending on a stored
 * preference.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.pdfjet.Align;
import com.pdfjet.Box;
import com.pdfjet.CoreFont;
import com.pdfjet.Font;
import com.pdfjet.Image;
import com.pdfjet.ImageType;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Builds ResumeBuilder/Resume.pdf on external storage for one resume id, drawing sections in the
 * order stored in resumefields. The drawing methods share the yPosition, page, cursor and imageCacheStream
 * fields, so they must run one after another on one thread.
 */
public class ResumePdfWriter3 {
	
	/**
	 * Built by generatePdf only when the share preference is not 1; its positive button carries an
	 * OpenPdfListener holding this writer.
	 */
	public AlertDialog.Builder alertBuilder;
	public ProgressDialog progressDialog;
	Intent launchIntent;
	
	/**
	 * All fonts are created in generatePdf against the current pdfDocument, so no draw method can
	 * run before generatePdf has reached them.
	 */
	Font smallFont9;
	Font timesFont8;
	Font titleFont;
	Font initialsFont;
	Font bodyFont13;
	Font boldFont13;
	Font sectionFont15;
	Font textFont12;
	Font boldFont12;
	Font largeBoldFont;
	
	/**
	 * The page being drawn on; every page break replaces it with a new Page made on pdfDocument,
	 * and the draw methods only ever write to the latest one.
	 */
	Page page;; 
	PDF pdfDocument;
	/**
	 * Opened by loadImageResource on the icon cache file; each section that draws an icon closes
	 * it right after drawing.
	 */
	private FileOutputStream imageCacheStream;
	/**
	 * Indexes 0 to 4 hold name, gender line, joined address, email and phone, and index 5 the
	 * objective text, provided contact_info and Objective_info each have exactly one row for this
	 * resume.
	 */
	ArrayList sectionData;
	/**
	 * Escapes quotes in course and company names placed inside query strings.
	 */
	SqlEscaper sanitizer;
	
	/**
	 * Both arrays get six slots in loadCounts, and the constructor fills them in the order
	 * contact, objective, experience, education, skills, references.
	 */
	String headings[] ;
	String language,resumeIdText;
	String[] headingDescriptions;
	
	/**
	 * yPosition is the vertical drawing position on the current page, growing downward from the
	 * top edge; leftOffset, fieldWidth and gapHeight are assigned only in setLayoutDefaults.
	 */
	int resumeId,yPosition, gapHeight, leftOffset,fieldWidth;
	/**
	 * Set in loadCounts from the Activity's default display width; being static, the most recently
	 * built writer's value is seen by all.
	 */
	static int screenWidth;
	/**
	 * The plain counts come from loadCounts at construction and gate the objective, experience,
	 * education, skills and references sections; the RowCount fields are refreshed by the methods
	 * that run their own queries.
	 */
	int contactCount,objectiveCount,experienceCount,educationCount,skillCount,
	referenceCount, distinctExperienceCount,contactRowCount,objectiveRowCount,
	experienceRowCount,referenceRowCount,educationRowCount, skillRowCount,bulletCount;
	
	LineWrapper textWrapper;
	SQLiteDatabase database = null;
	static String defaultFlag="false";
	
	/**
	 * Every querying method reassigns this single cursor, so a section's row loop must finish
	 * before any other method that queries is called.
	 */
	Cursor cursor;
	Color colorHelper;
	
	Context context;
	
	/**
	 * The database is opened before loadCounts because loadCounts queries through it. loadCounts
	 * must also run before the headings lines, since it allocates both six-slot arrays. context
	 * must be an Activity, because loadCounts casts it to read the display width.
	 */
	public ResumePdfWriter3(Context context, int resumeId) 
	{
		this.context = context;
		this.resumeId = resumeId;
		
		colorHelper = new Color();
		
		try {
			database = context.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE,
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		loadCounts();
		
		headings[0] = context.getString(R.string.contactinfo);
		headings[1] = context.getString(R.string.Objectiv);
		headings[2] = context.getString(R.string.experience);
		headings[3] = context.getString(R.string.educ);
		headings[4] = context.getString(R.string.skills);
		headings[5] = context.getString(R.string.refr);
		
		headingDescriptions[0] = context.getString(R.string.conctdesc);
		headingDescriptions[1] = context.getString(R.string.objdesc);
		headingDescriptions[2] = context.getString(R.string.expdesc);
		headingDescriptions[3] = context.getString(R.string.educdesc);
		headingDescriptions[4] = context.getString(R.string.skilldesc);
		headingDescriptions[5] = context.getString(R.string.refdesc);
		
		
		
	}

	/**
	 * Builds resumeIdText from resumeId and counts this resume's rows in each section table
	 * through the shared cursor. The counts are fixed when the writer is built, so rows added
	 * afterwards do not change which sections are drawn until a new writer is made.
	 */
	public void loadCounts()
	{
		resumeIdText = resumeId + "";
		sanitizer = new SqlEscaper();
		headings = new String[6];
		headingDescriptions = new String[6];
		sectionData = new ArrayList();
		
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeIdText+"';", null);
		contactCount = cursor.getCount();
		
		cursor = database.rawQuery("select * from Objective_info where res_id='"+resumeIdText+"';", null);
		objectiveCount = cursor.getCount();
		
		cursor = database.rawQuery("select * from experience_info where res_id='"+resumeIdText+"';", null);
		experienceCount = cursor.getCount();
		
		cursor = database.rawQuery("select * from education_info where res_id='"+resumeIdText+"';", null);
		educationCount = cursor.getCount();
		
		cursor = database.rawQuery("select * from Skill_info where res_id='"+resumeIdText+"';", null);
		skillCount = cursor.getCount();
		
		cursor = database.rawQuery("select * from reference_info where res_id='"+resumeIdText+"';", null);
		referenceCount = cursor.getCount();
		
		// Each experience row pairs with each of its expdesc rows through the left join, so a job
		// with three descriptions counts three and a job with none counts one.
		cursor = database.rawQuery("select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc " +
				"from experience_info e left join expdesc d on e.exp_id=d.exp_id" +
				" where res_id='"+resumeIdText+"' order by e.comp_name", null);
		distinctExperienceCount = cursor.getCount();
		
		
		

	}

	/*This function acts as a path to draw each section seperately*/
	public void drawSection(int section) 
	{
		// Values come from resumefields, where 3 means education and 4 experience, an order that
		// differs from the headings array. 7 draws nothing, and any other value is ignored.
		switch (section) 
		{
		case 1: //CONTACT TEXT
			drawContactSection();
			break;
		case 2://OBJECTIVE TEXT
			drawObjectiveSection();
			break;
		case 3://EDUCATION TEXT
			drawEducationSection();
			break;
		case 4://EXPERIENCE TEXT
			drawExperienceSection();
			break;
		case 5://SKILLS TEXT
			drawSkillsSection();
			break;
		case 6://REFERENCE TEXT
			drawReferencesSection();
			break;
		case 7:// Dummy case
			drawPlaceholder();
			break;

		default:
			break;
		}

	}
	/* Draws the text inside a cell placed near the right edge of the page */
	public void drawRightAlignedText(TextLine text, int yPosition)
	{
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(text);
		
		TextColumn column = new TextColumn(boldFont12);
		 
		column.addParagraph(paragraph);
		// The cell origin is 230 left of page.getWidth() and 12 above yPosition. That places the text on
		// the same row as a label drawn at yPosition on the left.
		column.setPosition(page.getWidth() - 230f, yPosition - 12);
		// The 200-wide cell ends 30 short of the right edge, so right-aligned text ends there too;
		// on a 612-wide Letter page the cell spans x 382 to 582.
		column.setSize(200, 16);
		try {
			column.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends five strings only when exactly one contact_info row exists; otherwise list comes
	 * back unchanged, and the index reads in drawContactSection need those five entries. The
	 * address entry joins columns 6 to 9 with commas and no spaces, for example "A,B,C,D".
	 */
	public ArrayList fillContactInfo(ArrayList list) 
	{
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeIdText+"' ;", null);
		cursor.moveToFirst();
		contactRowCount = cursor.getCount();
		
		if(contactRowCount == 1)
		{
		list.add(cursor.getString(2));// Name
		list.add("Gender: "+cursor.getString(3));//Gender
		list.add(cursor.getString(6)+","+
				 cursor.getString(7)+","+
				 cursor.getString(8)+","+
				 cursor.getString(9));// Address
				 
		list.add(cursor.getString(4));//Email
		list.add(cursor.getString(5));// Phonenumber

		}
		return list;
		
	}

	

	/**
	 * Appends column 2 only when exactly one Objective_info row exists; after a full contact entry
	 * it lands at index 5, where drawObjectiveSection reads it.
	 */
	public ArrayList fillObjective(ArrayList list) 
	{
		cursor = database.rawQuery("select * from Objective_info where res_id='"+resumeIdText+"';",null);
		cursor.moveToFirst();
		objectiveRowCount = cursor.getCount();
		
		if(objectiveRowCount == 1)
		{
		list.add(cursor.getString(2));
		}
		return list;

	}


	/**
	 * Generates the PDF on a background task
	 */
	public void generateInBackground() 
	{
		// Passes this writer to a new PdfTask2 and starts it with a null parameter array.
		new PdfTask2(this).execute((Void[]) null);
	}

	public void drawFooterBar()
	{
		// Placed 15 above page.getHeight() and spanning from x 0 to page.getWidth().
		Box footer = new Box(0f, page.getHeight()-15f,
				page.getWidth(), 15f);
		// Same green as the contact name; each page break that calls this method draws the bar
		// before any text on the new page.
		footer.setColor(Color.rgb(137, 197, 37));
		footer.setFillShape(true);
		try {
			footer.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Method used to load a drawable as a PDF image : used for the
	 * section icons
	 */
	public Image loadImageResource(int id) throws Exception 
	{
		byte[] byteArray = null;
		// Every call overwrites the cache file "fnm". The stream written to it stays in imageCacheStream, so
		// each caller closes imageCacheStream after drawing the image. PNG is lossless, so the quality argument
		// 0 does not lower image quality.
		File imageFile = new File(context.getCacheDir(), "fnm");
		imageFile.createNewFile();
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				id);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
		byteArray = stream.toByteArray();
		imageCacheStream = new FileOutputStream(imageFile);
		imageCacheStream.write(byteArray);
		// The Image is built from a fresh input stream on the cache file just written, not from
		// byteArray directly.
		FileInputStream imageStream = new FileInputStream(imageFile);
		return new Image(pdfDocument, imageStream, ImageType.PNG);

	}
	/* Method Which contains code for actual drawing on pdf */
	
	public void generatePdf() 
	{
		// This call sits outside the try, so a database error while loading contact data leaves
		// generatePdf as an exception instead of reaching the catch below.
		sectionData = fillContactInfo(sectionData);// Load contact data to sectionData ArrayList
		// Any exception ends generation here, is only printed and closes the stream. Later
		// sections, the share step and the dialog are all skipped.
		FileOutputStream pdfStream = null;
		try 
		{
			File externalStorage = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(externalStorage.getAbsolutePath()
					+ "/" + "ResumeBuilder" + "/");

			// mkdirs returns false when the folder already exists, so its result is ignored; if
			// the folder is still missing, opening the output stream below throws into the catch.
			pdfFolder.mkdirs();
			// Here we get the external storage directory to store PDF file
			File outputFile = new File(pdfFolder, "Resume.pdf");

			// Getting the device language.
			language = Locale.getDefault().getLanguage();

			// Opening without append truncates any earlier Resume.pdf, so each run replaces the
			// whole file.
			pdfStream = new FileOutputStream(outputFile);

			pdfDocument = new PDF(pdfStream);
			// The first page; the draw methods add more pages only by replacing this field.
			page = new Page(pdfDocument, Letter.PORTRAIT);
			
			// The fonts are created whatever the default locale's language.

				smallFont9 = new Font(pdfDocument, CoreFont.HELVETICA);

				timesFont8 = new Font(pdfDocument, CoreFont.TIMES_ROMAN);
				
				titleFont = new Font(pdfDocument, CoreFont.HELVETICA);
				titleFont.setSize(22);
				
				initialsFont = new Font(pdfDocument, CoreFont.HELVETICA);
				initialsFont.setSize(70);
				
				bodyFont13 = new Font(pdfDocument, CoreFont.HELVETICA);
				bodyFont13.setSize(13);
				
				boldFont13 = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				boldFont13.setSize(13);
				
				sectionFont15 = new Font(pdfDocument, CoreFont.HELVETICA);
				sectionFont15.setSize(15);
				
				textFont12 = new Font(pdfDocument, CoreFont.HELVETICA);
				textFont12.setSize(12);
				
				boldFont12 = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				boldFont12.setSize(12);
				
				largeBoldFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				largeBoldFont.setSize(28);
			
			// These two sizes are set after the others, but still before any TextLine uses the
			// fonts.
			smallFont9.setSize(9);
			timesFont8.setSize(8);
			
			/* Initial margin values are set */
			setLayoutDefaults();
			
			sectionData = fillObjective(sectionData);// Fill objective data on  sectionData ArrayList
			
			ArrayList sectionIndexes = new ArrayList();
			// resumefields is read without a res_id filter, so every resume shares one section
			// order. Each row becomes one drawSection call in the order the query returns rows,
			// and a repeated indexno draws its section twice.
			cursor = database.rawQuery("select indexno from resumefields;",null);
			cursor.moveToFirst();
			
			// The following code is to check the order of sections and load it into list
			int i = 0;
			while (!cursor.isAfterLast()) 
			{
				// Adding at i, which always equals the list's current size, simply appends.
				sectionIndexes.add(i, cursor.getInt(cursor.getColumnIndex("indexno")));
				cursor.moveToNext();
				i++;
			}
			
			//drawing each section one by one 
			for (int index = 0; index != sectionIndexes.size(); index++) {
				 drawSection((Integer) sectionIndexes.get(index));
				}
			
			// pdfStream stays open until every section has been drawn and pdfDocument.close() has run,
			// unless an exception sends it to the catch, which closes it.
			pdfDocument.close();
			pdfStream.close();
			
			// The "resume" preferences hold an int "share": 1 sends the finished file to a share
			// chooser, and any other value, including the default 0 when the key is absent,
			// prepares the open prompt.
			SharedPreferences preferences = context.getSharedPreferences("resume", Context.MODE_PRIVATE);
			preferences.edit();
			shareFlag = preferences.getInt("share", 0);

			if (shareFlag == 1) {
				sharePdf();
			} else {
				// The prompt is only assembled into the public alertBuilder field; this method
				// does not create or show a dialog from it.
				alertBuilder = new AlertDialog.Builder(context);
				alertBuilder.setTitle(context.getString(R.string.open));
				alertBuilder.setMessage(context.getString(R.string.opentext));
				alertBuilder.setPositiveButton(context.getString(R.string.ok),
						new OpenPdfListener(this));

				// A null listener on the negative button just dismisses, and setCancelable lets
				// the back key dismiss as well.
				alertBuilder.setNegativeButton(context.getString(R.string.cancel),
						null);

				alertBuilder.setCancelable(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (pdfStream != null) pdfStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}

	}
	
	/**
	 * Copied from the "share" preference on each generatePdf run.
	 */
	int shareFlag=0;
	/*  ************* DRAWING METHODS ************* */

	public void drawContactSection() 
	{
		// Queries contact_info again because sectionData holds the address only as one joined
		// string; like fillContactInfo, this relies on exactly one row for the resume.
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeIdText+"';", null);
		cursor.moveToFirst();
		
		/* HEADING BAR AT THE TOP OF THE CONTACT SECTION */
		Box headerBar = new Box(0, 0,
				page.getWidth(), 55);
		headerBar.setColor(Color.rgb(83, 83, 83));
		headerBar.setFillShape(true);
		try {
			headerBar.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		drawFooterBar();
		
		TextLine nameLine = new TextLine(titleFont ,((String)sectionData.get(0)).trim().replaceAll("^\\s+", ""));
		nameLine.setColor(Color.rgb(137, 197, 37));
		yPosition = 80;
		// The name goes at x 30, y 80 in the footer's green; setting 80 directly places it below
		// the 55-tall header whatever yPosition was before.
		nameLine.setPosition(30, yPosition);
		try {
			nameLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 yPosition = yPosition + 16;// Spacing between the name and the line seperator

		 /*  Divider used   */
		drawDivider(yPosition);
		// Example: name at 80, divider at 96, first address line at 112.
		yPosition = yPosition + 16;

		String gender = ""+sectionData.get(1).toString();//GENDER
		String address = ""+sectionData.get(2).toString();//ADDRESS
		String addressParts[] = address.split(",");
		int index = 0;
		for (String part : addressParts) {
			addressParts[index++] = part;
		}
		
		String emailText = context.getString(R.string.emlid) +" : ";
			// The email label starts at x 30 and the address at x 93, so the address follows the
			// label on the header row.
			TextLine emailLabel = new TextLine(boldFont13 ," "+emailText);
			emailLabel.setColor(-1);
			emailLabel.setPosition(30, 35);
			try {
				emailLabel.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			String email = sectionData.get(3).toString().trim();// EMAIL
			TextLine emailLine = new TextLine(bodyFont13 ," "+email);
			emailLine.setColor(-1);
			emailLine.setPosition(93, 35);
			try {
				emailLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		String phoneText = context.getString(R.string.phone) +" : ";
		String phone = sectionData.get(4).toString().trim();// PHONE
		TextLine phoneLine = new TextLine(boldFont13 ," "+phoneText+phone);
		phoneLine.setColor(-1);
		// Label and number share one bold line, right-aligned on the same header row at y 35.
		drawRightAlignedText(phoneLine , 35);
		
		/*Draw Address if exists*/
		if((cursor.getString(6).length() > 0) && (cursor.getString(7).length() == 0))
			{
				String street = cursor.getString(6).trim();
				TextLine streetLine = new TextLine(bodyFont13 ,""+street);
				streetLine.setColor(Color.rgb(160,160,160));
				streetLine.setPosition(30, yPosition);
				try {
					streetLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				 yPosition = yPosition + 16;// Spacing between the items in contact section

			}
		if((cursor.getString(6).length() == 0) && (cursor.getString(7).length() > 0))
			{
				String street = ", "+cursor.getString(7).trim();
				TextLine streetLine = new TextLine(bodyFont13 ,street);
				streetLine.setColor(Color.rgb(160,160,160));
				streetLine.setPosition(30, yPosition);
				try {
					streetLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				 yPosition = yPosition + 16;// Spacing between the items in contact section

			}
		if((cursor.getString(6).length() > 0) && (cursor.getString(7).length() > 0))
			{
				String street = cursor.getString(6).trim()+", "+cursor.getString(7).trim();
				TextLine streetLine = new TextLine(bodyFont13 ,street);
				streetLine.setColor(Color.rgb(160,160,160));
				streetLine.setPosition(30, yPosition);
				try {
					streetLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				 yPosition = yPosition + 16;// Spacing between the items in contact section

			}
		if(cursor.getString(8).length() > 0)
			{
				// Joins columns 8, 9 and 10 as "8, 9 10", for example "A, B C"; drawn only when
				// column 8 is non-empty, and it does not advance yPosition itself.
				String city = cursor.getString(8).trim()+", "+cursor.getString(9).trim()+" "+cursor.getString(10).trim();
				TextLine cityLine = new TextLine(bodyFont13 ,city);
				cityLine.setColor(Color.rgb(160,160,160));
				cityLine.setPosition(30, yPosition);
				try {
					cityLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
		// Trace with street and city present: name 80, divider 96, street 112, city 128, then 158
		// for the next section's heading.
		yPosition = yPosition + 30;// Spacing between the Sections

	}



	/**
	 * Draws only when Objective_info had rows at construction, and reads the text from sectionData
	 * index 5, which needs both fill methods to have added their entries first.
	 */
	public void drawObjectiveSection() 
	{
		if(objectiveCount != 0)
		{
		
		String objective = sectionData.get(5).toString();
		
		Image image = null;
		try {
			image = loadImageResource(R.drawable.play);
		} catch (Exception e) {
			e.printStackTrace();
		}
		image.scaleBy(0.3);
		// The icon sits 18 above the heading baseline at x 30, with the heading text at x 75;
		// every section heading uses these same offsets.
		image.setPosition(30, yPosition-18);
		try {
			image.drawOn(page);
			imageCacheStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TextLine heading = new TextLine(sectionFont15 ,context.getString(R.string.Objectiv).toUpperCase()+" ");
		heading.setPosition(75, yPosition);
		heading.setColor(Color.rgb(128, 128, 128));
		try {
			heading.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The objective is split by LineWrapper with the limit 89, and each line is drawn at x 75,
		// 16 below the previous one.
		textWrapper = new LineWrapper(objective, 89);
		// The first text line goes 23 below the heading; if that passes 775, the text starts at 30
		// on a new page while the heading stays on the old one.
		yPosition += 23;
		
		if(yPosition > 775)
		{
			try {
				page = new Page(pdfDocument, Letter.PORTRAIT);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			yPosition = 30;
			drawFooterBar();
			
		}
		while (textWrapper.hasMore()) {
			
			String content = textWrapper.nextLine();
			
			TextLine text = new TextLine(textFont12 ,content);
			text.setPosition(75, yPosition);
			try {
				text.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			yPosition += 16;// Spacing between the items in objective section
			
			// The break check runs after the line is drawn and the step, so the next line starts
			// at 30 on the new page.
			if(yPosition > 775)
			{
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				drawFooterBar();
				
			}
		}
		// Trace: heading at 158, text from 181, two lines at 181 and 197, yPosition 213 after the
		// loop and 222 after this gap.
		yPosition+=9; // Spacing between the objective section and the others
		}
	}

	
	/**
	 * Draws the heading, then one block per education_info row: the date range right-aligned and
	 * the course name at x 75 on the same y, followed by bulleted descriptions. Each row after the
	 * first starts 16 lower, on top of the 9 every row adds at its end.
	 */
	public void drawEducationSection() 
	{
		if(educationCount != 0)
		{
			Image image = null;
			try {
				image = loadImageResource(R.drawable.play);
			} catch (Exception e) {
				e.printStackTrace();
			}
			image.scaleBy(0.3);
			image.setPosition(30, yPosition-18);
			try {
				image.drawOn(page);
				imageCacheStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			TextLine heading = new TextLine(sectionFont15 ,context.getString(R.string.educ).toUpperCase()+" ");
			heading.setPosition(75, yPosition);
			heading.setColor(Color.rgb(128, 128, 128));
			try {
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			yPosition += 25;
		try
		{
			 // Columns are read by position: 0 course_name, 1 jdate, 2 lvdate, 3 eductn_id.
			 cursor = database.rawQuery("select course_name,jdate,lvdate,eductn_id " +
				 		"from education_info where res_id='"+resumeIdText+"';", null);
			 educationRowCount = cursor.getCount();
			
			cursor.moveToFirst();
			
			int row=0; // count for the row values from the database
			
		while(!cursor.isAfterLast())
		 {
			if(row > 0)
				{
				yPosition +=16;
				} 
		/* Date range of the course, right aligned */
		try
			{
			// Dates are split on spaces; the abbreviating branches need a month word of at least
			// three letters and a year of four digits, so "September 2007" becomes "Sep '07".
			String joining[] = cursor.getString(1).split(" ");
	   	    String leaving[] = cursor.getString(2).split(" ");
		
	   	 								//None  None
	   	    if((cursor.getString(1)).contains("None") && (cursor.getString(2)).contains("None"))
	   	    {	
	   	    heading = new TextLine(boldFont12 , "");
	   	    } 
	   	 								///PRESENT Present
	   	    else if((cursor.getString(1)).contains("Present") && 
	   	    		(cursor.getString(2)).contains("Present"))
	   	    {
	   	    heading = new TextLine(boldFont12,
	 								cursor.getString(1)+" - "+
	 								cursor.getString(2));
	   	    }
	   	    								//Present None
	   	    else if((cursor.getString(1)).contains("Present") && 
	   		    		(cursor.getString(2)).contains("None"))
	   	    {
	   	    heading = new TextLine(boldFont12 , cursor.getString(1));
	   	   
	   	    }
	   	 								//Presentc07   
	   	    else if ((cursor.getString(1)).contains("Present") && (cursor.getString(2)).contains(
	   	    		"Present") == false&&(cursor.getString(2)).contains(
	   	    	    		"None") == false)
	   	    {
	   	    heading = new TextLine(boldFont12 ,
	 								cursor.getString(1)+" - "+leaving[0].substring(0, 3)+" '"+leaving[1].substring(2,4));
	   	    }
	   	 								//None  Present
	   	    else if ((cursor.getString(1)).contains("None") && (cursor.getString(2)).contains(
	   	    		"Present"))
	   	    {
	   	    heading = new TextLine(boldFont12 , cursor.getString(2));
	   	    
	   	    }
	   	 								//c07     Present
	   	    else if((cursor.getString(1)).contains("None") == false && (cursor.getString(2)).contains(
	   	    	    		"Present"))
	   	    {
	   	    heading = new TextLine(boldFont12 ,
	 								joining[0].substring(0, 3)+" '"+joining[1].substring(2,4)+
	 								" - "+cursor.getString(2));
	   	    }
	   	 								// None b11
	   	    else if ((cursor.getString(1)).contains("None") && (cursor.getString(2)).contains(
	   	    		"Present") == false && (cursor.getString(2)).contains(
	   	    	    		"None") == false)
	   	   {
	   	    heading = new TextLine(boldFont12 , leaving[0].substring(0, 3)+" '"+leaving[1].substring(2,4));
	   	  
	   	   }
	   	 								// c07  None
	   	    else if ((cursor.getString(1)).contains("None") == false && (cursor.getString(2)).contains(
	   	    	    		"None"))
	   	   {
	   	    heading = new TextLine(boldFont12 , joining[0].substring(0, 3)+" '"+joining[1].substring(2,4));
	   	  
	   	   }
	   	 								//c07       b11
	   	    else if ((cursor.getString(1)).contains("None") == false && (cursor.getString(2)).contains(
        	    		"Present") == false && (cursor.getString(2)).contains(
        	    	    		"None") == false)
	   	   {
	   	    heading = new TextLine(boldFont12 ,
	 								joining[0].substring(0, 3)+" '"+joining[1].substring(2,4)+
	 								" - "+leaving[0].substring(0, 3)+" '"+leaving[1].substring(2,4));
	   	  
	   	   }
	   	    
		   	heading.setColor(-16777216);
 			
		   	// Needs 16 of room for the date line. After a break here, the date and the course name
		   	// both go on the new page, because the name reuses yPosition.
		   	if((yPosition+16) > 775)
			{
			page = new Page(pdfDocument, Letter.PORTRAIT);
			yPosition = 30;
			drawFooterBar();
			}
			   	 	
			// An exception anywhere in this block, such as a date with no space, skips only the
			// date; the course name below is still drawn.
			drawRightAlignedText(heading , yPosition);
			}
			catch (Exception e)
			{
			e.printStackTrace();
			}
			// heading is reused for the course name, drawn at x 75 on the same y as the date.
			heading = new TextLine(boldFont12 ,cursor.getString(0));
			heading.setPosition(75, yPosition);
			
			try {
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			String courseDescription;
			try 
			{
				// courseId is this row's eductn_id. Every education_desc row is scanned, and those
				// whose eductn_id matches are kept in the order the table returns them.
				int courseId = cursor.getInt(cursor.getColumnIndex("eductn_id"));
				Cursor descCursor = database.rawQuery("select eductn_id from education_info where course_name='"
						+ sanitizer.escapeQuotes(cursor.getString(0)) + "'", null);
				
				String[] columnData = new String[1];	
				columnData[0] = ""+courseId;
				descCursor = database.rawQuery("SELECT * FROM education_desc ;", null);
				
				ArrayList courseDescriptions = new ArrayList();	
				
				int rCount = descCursor.getCount();
				
				descCursor.moveToFirst();
				
				try
				{
					// Walks rCount rows by count; an exception part way through keeps the
					// descriptions gathered so far.
					for(int descRow=0;descRow<rCount;descRow++)
					{
						int rowCourseId = descCursor.getInt(descCursor.getColumnIndex("eductn_id"));	
						if(rowCourseId == courseId)
						{
						courseDescriptions.add(descCursor.getString(descCursor.getColumnIndex("educationdesc")));
						}
					descCursor.moveToNext();
					
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				// Only the first wrapped line of each description gets a bullet at x 75; each line
				// moves 16 down before drawing at x 85. Example: a course at 300 with one two-line
				// description draws at 316 and 332, then the row gap gives 341.
				for(int descIndex = 0;descIndex<courseDescriptions.size();descIndex++)
				{
					courseDescription = (String) courseDescriptions.get(descIndex);

					textWrapper = new LineWrapper(courseDescription,84);
					boolean firstLine = true;
					while (textWrapper.hasMore()) {
						
					yPosition += 16;
					String content = textWrapper.nextLine();
					
					if(yPosition > 775)
					{
						/* Adding new Page to the document */
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
						drawFooterBar();
					}
					if(firstLine)
					{
						/*Draws a bullet point*/
						heading = new TextLine(largeBoldFont, ".");
						heading.setPosition(75, yPosition);
						heading.drawOn(page);
						firstLine = false;
					}
					
					/* Writes the line starting from the mentioned location*/
					TextLine text = new TextLine(textFont12 ,content);
					text.setPosition(85, yPosition);
					text.drawOn(page);
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
				
			yPosition+=9;
		
		// Runs even after a description error, because that try ends above; a failure outside it,
		// such as reading the course name, ends the whole loop through the outer catch.
		cursor.moveToNext();
		row++;
		
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		// 16 after the last row; with no rows the heading is still drawn and yPosition gains 25
		// plus 16.
		yPosition+=16;// spacing between education and the next section
		}
		
	
	}

	/**
	 * The query runs before the gate, so cursor is replaced even when skillCount is 0; the gate
	 * uses the count taken at construction, not skillRowCount.
	 */
	public void drawSkillsSection()
	{
		try
		{
			 cursor = database.rawQuery("select skill_name,to_date,from_date," +
			 	"skill_desc from Skill_info where res_id='"+resumeIdText+"';", null);
			 
			 skillRowCount = cursor.getCount();
		}catch(Exception e){}
		 
		
		if(skillCount != 0)
			{
			if(yPosition > 775)
			{
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				drawFooterBar();
			}
			Image image = null;
			try {
				image = loadImageResource(R.drawable.play);
			} catch (Exception e) {
				e.printStackTrace();
			}
			image.scaleBy(0.3);
			image.setPosition(30, yPosition-18);
			
			try {
				image.drawOn(page);
				imageCacheStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			TextLine heading = new TextLine(sectionFont15 ,context.getString(R.string.skills).toUpperCase()+" ");
			heading.setPosition(75, yPosition);
			heading.setColor(Color.rgb(128, 128, 128));
			try {
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			yPosition += 25;
		try
		{
			cursor.moveToFirst();
			
			int row=0;// For Row Control
			
		while(cursor.isAfterLast() == false)
		 {
			if(row > 0)
			{
			yPosition += 25;//Spacing between row - row
			} 
			if(yPosition > 775)
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
				yPosition = 30;
				drawFooterBar();
			}
			// Leaves 16 of room for the row about to be drawn.
			if((yPosition+16) > 775)
			{
			page = new Page(pdfDocument, Letter.PORTRAIT);
			yPosition = 30;
			}
			/* Experience duration in years and months, right aligned */
			if(cursor.getString(2).equals("0") && cursor.getString(1).equals("0")
	 	    		)
	 	    {    
	 	    heading = new TextLine(boldFont12 , "");
	 	    }
	 	    else if(cursor.getString(2).equals("0") && cursor.getString(1).equals("0") == false
	 	    		)
	 	    {
	 	    if(cursor.getString(1).equals("1"))	
	 	    {	    
		 	    heading = new TextLine(boldFont12 , cursor.getString(1)+" "+
		 	    		context.getString(R.string.mo));		
	 	    }	
	 	    else
	 	    {
	 	      heading = new TextLine(boldFont12 , cursor.getString(1)+" "+
		 	    		context.getString(R.string.mos));		
	 	    }		    
	 	    }
	 	    else if(cursor.getString(2).equals("0") == false && cursor.getString(1).equals("0"))
	 	    {
	 	    if(cursor.getString(2).equals("1"))
	 	    {	    
		 	    heading = new TextLine(boldFont12 ,cursor.getString(2)+" "+
		 	    		context.getString(R.string.yr));		
	 	    }
	 	    else
	 	    {
	 	    heading = new TextLine(boldFont12 ,cursor.getString(2)+" "+
		 	    		context.getString(R.string.yrs));		
	 	    }   
	 	    }
	 	   else if(cursor.getString(2).equals("1") && cursor.getString(1).equals("1"))
		 	    {    
		 	    heading = new TextLine(boldFont12 ,cursor.getString(2)+" "+context.getString(R.string.yr)+""
			    		+" & "+cursor.getString(1)+" "+context.getString(R.string.mo));      
		 	    }	
	 	    else if(cursor.getString(2).equals("1") && cursor.getString(1).equals("1") == false)
	 	    {
	 	    heading = new TextLine(boldFont12 ,cursor.getString(2)+" "+context.getString(R.string.yr)+""
	 	    		+" & "+cursor.getString(1)+" "+context.getString(R.string.mos));
	 	    }
	 	   	else if(cursor.getString(2).equals("1") == false && cursor.getString(1).equals("1"))
		 	    {
		 	    heading = new TextLine(boldFont12 ,cursor.getString(2)+" "+context.getString(R.string.yrs)+""
		 	    		+" & "+cursor.getString(1)+" "+context.getString(R.string.mo));
		 	    }
	 	   else
	 	   {
	 	    heading = new TextLine(boldFont12 ,cursor.getString(2)+" "+context.getString(R.string.yrs)+""
	 	    		+" & "+cursor.getString(1)+" "+context.getString(R.string.mos));
	 	   }
	 	   	
	 	   heading.setColor(-16777216);
			    		
			// Duration right-aligned and skill name at x 75 on the same y; the description follows
			// at x 75 with no bullet.
			drawRightAlignedText(heading , yPosition);
			
			heading = new TextLine(boldFont12 ,cursor.getString(0));
			heading.setPosition(75, yPosition);
			
			heading.drawOn(page);
			
			textWrapper = new LineWrapper(cursor.getString(3), 89);
			
			while (textWrapper.hasMore()) {
				
			// The position advances before each line, so the first description line sits 16 below
			// the skill name; rows after the first begin 25 lower.
			yPosition += 16;
			String content = textWrapper.nextLine();
			if(yPosition > 775)
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
				yPosition = 30;
				drawFooterBar();
			}			
			heading = new TextLine(textFont12 ,content);
			heading.setPosition(75, yPosition);
			heading.drawOn(page);
			}
			
		    cursor.moveToNext();
		    
			row++;
			}
		// 25 after the last row; an exception in any row ends the whole loop at the catch below
		// and skips this gap.
		yPosition+=25;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		}
		
	}

	/**
	 * One block per experience_info row in query order: the date range right-aligned with column 2
	 * in bold at x 75, column 3 below it, then the bulleted expdesc entries for that row's exp_id,
	 * then 25 of space.
	 */
	public void drawExperienceSection() 
	{
		if(experienceCount != 0)
		{
			if(yPosition > 775)
			{
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				drawFooterBar();
			}
			Image image = null;
			try {
				image = loadImageResource(R.drawable.play);
			} catch (Exception e) {
				e.printStackTrace();
			}
			image.scaleBy(0.3);
			image.setPosition(30, yPosition-18);
			
			try {
				image.drawOn(page);
				imageCacheStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			TextLine heading = new TextLine(sectionFont15 ,context.getString(R.string.experience).toUpperCase()+" ");
			heading.setPosition(75, yPosition);
			heading.setColor(Color.rgb(128, 128, 128));
			try {
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			yPosition += 25;
		try
		{
		 // Columns are read by position from select *, so the table's column order decides what is
		 // drawn: 2 as the bold title, 3 below it, 5 and 6 as the dates.
		 cursor = database.rawQuery("select * from experience_info where res_id='" + resumeIdText + "';", null);
		 experienceRowCount = cursor.getCount();
		
		cursor.moveToFirst();
		
		int row=0, newCount = 0;
		
	while(cursor.isAfterLast() == false)
	 {
		if(yPosition > 775)
		{
			page = new Page(pdfDocument, Letter.PORTRAIT);
			yPosition = 30;
			drawFooterBar();
		}
		
		ArrayList jobDescriptions = new ArrayList();
		
		
			
		if((yPosition+16) > 775)
		{
			page = new Page(pdfDocument, Letter.PORTRAIT);
			yPosition = 30;
		}
		
	   	// The date rules match the education section. Here, though, a date without a space or with
	   	// short parts throws to the outer catch, which ends the whole experience section rather
	   	// than just that date.
	   	String[] joiningParts = cursor.getString(5).split(" ");
	   	String[] leavingParts = cursor.getString(6).split(" ");
	   	
	   //None  None
	    if((cursor.getString(5)).contains("None") &&
	    		(cursor.getString(6)).contains("None"))
	    {	
	    heading = new TextLine(boldFont12 , "");
	    } 
	 	///PRESENT Present
	    else if((cursor.getString(5)).contains("Present") && (cursor.getString(6)).contains("Present"))
	    {
	    heading = new TextLine(boldFont12 , cursor.getString(5)+" - "+
								cursor.getString(6));
	    }
		//Present None
	    else if((cursor.getString(5)).contains("Present") && 
	    		(cursor.getString(6)).contains("None"))
	    {
	    heading = new TextLine(boldFont12 ,cursor.getString(5));
   
	    }
		//Presentc07   
	    else if ((cursor.getString(5)).contains("Present") &&
	    		(cursor.getString(6)).contains("Present")== false &&
	    		(cursor.getString(6)).contains("None")== false)
	    {
	    heading = new TextLine(boldFont12,
								cursor.getString(5)+" - "+leavingParts[0].substring(0, 3)+" '"+
								leavingParts[1].substring(2,4));
	    }
		//None  Present
	    else if ((cursor.getString(5)).contains("None") &&
	    		(cursor.getString(6)).contains("Present"))
	    {
	    heading = new TextLine(boldFont12 , cursor.getString(6));
	    }
		//c07     Present
	    else if((cursor.getString(5)).contains("None")== false &&
	    		(cursor.getString(6)).contains("Present"))
	    {
	    heading = new TextLine(boldFont12 ,joiningParts[0].substring(0, 3)+" '"+
								joiningParts[1].substring(2,4)+" - "+
								cursor.getString(6));
	    }
		// None b11
	    else if ((cursor.getString(5)).contains("None") &&
	    		(cursor.getString(6)).contains("Present")== false &&
	    		(cursor.getString(6)).contains("None")== false)
	   {
	    heading = new TextLine(boldFont12 , leavingParts[0].substring(0, 3)+" '"+
	    		leavingParts[1].substring(2,4));
	   }
		// c07  None
	    else if ((cursor.getString(5)).contains("None")== false &&
	    		(cursor.getString(6)).contains("None"))
	   {
	    heading = new TextLine(boldFont12 , joiningParts[0].substring(0, 3)+" '"+
	    		joiningParts[1].substring(2,4));
	   }
		//c07       b11
	    else if ((cursor.getString(5).contains("None")) == false &&
	    		(cursor.getString(6)).contains("Present")==false &&
	    		(cursor.getString(6)).contains("None")==false)
	   {
	    heading = new TextLine(boldFont12 ,joiningParts[0].substring(0, 3)+" '"+
								joiningParts[1].substring(2,4)+" - "+
								leavingParts[0].substring(0, 3)+" '"+
								leavingParts[1].substring(2,4));
	   }
	    
	   heading.setColor(-16777216);
		
	   drawRightAlignedText(heading , yPosition);
	   
	   heading = new TextLine(boldFont12 ,cursor.getString(2));
		heading.setPosition(75, yPosition);
		try {
			heading.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	   
		
		newCount++;
		
		// Column 3 moves down 16 only when non-empty; an empty value is still drawn as an empty
		// line at the title's y.
		if(cursor.getString(3).toString().length() != 0)
		{
			yPosition += 16;
			
			if(yPosition > 775)
			{
				/* Adding new Page to the document */
				page = new Page(pdfDocument, Letter.PORTRAIT);
				yPosition = 30;
				drawFooterBar();
			}
			
		}
		
		TextLine text = new TextLine(textFont12 ,cursor.getString(3));
		text.setPosition(75, yPosition);
		try {
			text.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 newCount++;
		 
		    String description;
			try 
			{
				Cursor descCursor = database.rawQuery("select exp_id from experience_info where comp_name='"
						+ sanitizer.escapeQuotes(cursor.getString(2)) + "'", null);
				// experienceId comes from the current experience_info row of cursor. Only expdesc rows
				// with that same id are listed below.
				int experienceId = cursor.getInt(cursor.getColumnIndex("exp_id"));	
				
				descCursor = database.rawQuery("SELECT * FROM expdesc ;", null);	
				
				
				int rowCount = descCursor.getCount();
				
				descCursor.moveToFirst();
				
				try
				{
					for(int k=0;k<rowCount;k++)
					{
						int rowExperienceId = descCursor.getInt(descCursor.getColumnIndex("exp_id"));	
						if(rowExperienceId == experienceId)
						{
						jobDescriptions.add(descCursor.getString(descCursor.getColumnIndex("jobdesc")));
						}
						descCursor.moveToNext();
					
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			
				
				bulletCount = jobDescriptions.size()+1;	
				try
				//add rows according to number of job desc
				{
					// Each description moves 16 down, draws a bullet, then draws its wrapped lines
					// at x 85 with 16 after each; the final -16 takes back the last step. Example:
					// title at 200, column 3 at 216, a two-line description at 232 and 248, then
					// 273 after the row gap.
					for(int descIndex = 0;descIndex<jobDescriptions.size();descIndex++)
					{
					description = (String) jobDescriptions.get(descIndex);

					textWrapper = new LineWrapper(description, 84);
					
					yPosition += 16;
				
					if(yPosition > 775)
					{
						/* Adding new Page to the document */
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
						drawFooterBar();
					}
						heading = new TextLine(largeBoldFont, ".");
						heading.setPosition(75, yPosition);
						heading.drawOn(page);
					
					while (textWrapper.hasMore()) {
						
						String content = textWrapper.nextLine();
						
						// Checked before each line, so a line that would pass 775 starts at 30 on
						// a new page while its bullet stays where it was drawn.
						if(yPosition > 775)
						{
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
							drawFooterBar();
						}
						
						text = new TextLine(textFont12 ,content);
						text.setPosition(85, yPosition);
						text.drawOn(page);
					yPosition += 16;
					
					}
					yPosition -= 16;
					}
				}
			catch(Exception e)
			{
			e.printStackTrace();
			}
				newCount = 0;
		}catch(Exception e)
		{
		e.printStackTrace();
		}
			
		newCount++;
		
		yPosition+=25;
		
	cursor.moveToNext();
	row++;
	}
	}catch(Exception e)
	{
	e.printStackTrace();
	}
}

}
	


	public void drawReferencesSection() 
	{
		int row=0;
		try
		{
			 cursor = database.rawQuery("select person_name,company_name,email,job_desc from reference_info where res_id='"+resumeIdText+"';", null);
			 
			 referenceRowCount = cursor.getCount();
		}catch(Exception e){}
			 
		
		if(referenceCount != 0)
		{
			if(yPosition > 775)
			{
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				drawFooterBar();
			}
			Image image = null;
			try {
				image = loadImageResource(R.drawable.play);
			} catch (Exception e) {
				e.printStackTrace();
			}
			image.scaleBy(0.3);
			image.setPosition(30, yPosition-18);
			
			try {
				image.drawOn(page);
				imageCacheStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			TextLine heading = new TextLine(sectionFont15 ,context.getString(R.string.refr).toUpperCase()+" ");
			heading.setPosition(75, yPosition);
			heading.setColor(Color.rgb(128, 128, 128));
			try {
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition += 25;
		try
		{
			cursor.moveToFirst();
		while(cursor.isAfterLast() == false)
		 {
			if(yPosition > 775)
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
				yPosition = 30;
				drawFooterBar();
			}
			// Person Name
			heading = new TextLine(boldFont12 ,cursor.getString(0));
			
			if((yPosition+16) > 775)
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
				yPosition = 30;
			}
			
			heading.setPosition(75, yPosition);
			heading.drawOn(page);
			// Company Name
			String companyName = cursor.getString(1);
			// Company names are cut to 51 characters for the cell that starts at page.getWidth()/2 - 40.
			if(companyName.length() > 51)
			{
				companyName  = companyName.substring(0,51);
			}
			TextLine company = new TextLine(boldFont12 ,companyName);
			Paragraph paragraph = new Paragraph();
			paragraph.setAlignment(Align.RIGHT);
			paragraph.add(company);
			
			TextColumn column = new TextColumn(boldFont12);
					 
			column.addParagraph(paragraph);
			// The cell begins 10 above the baseline, not the 12 used in drawRightAlignedText; on a
			// 612-wide page it spans x 266 to 581.
			column.setPosition((page.getWidth()/2.0f) -40, yPosition - 10);
			column.setSize(315, 16);
			try {
				column.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			yPosition += 16; // different items distance
			
			if(yPosition > 775)
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
				yPosition = 30;
				drawFooterBar();
			}
			//  Email
			TextLine emailLine = new TextLine(textFont12 , cursor.getString(2 ));	
			emailLine.setPosition(75, yPosition);
			emailLine.drawOn(page);
			//job desc
			textWrapper = new LineWrapper(cursor.getString(3), 89);
			// Lines are wrapped by LineWrapper with the limit 89, and the position advances before
			// each line, so the first job_desc line sits 16 below the email.
			while (textWrapper.hasMore()) {
						
				String content = textWrapper.nextLine();
				yPosition += 16;// different items distance
				if(yPosition > 775)
				{
				page = new Page(pdfDocument, Letter.PORTRAIT);
				yPosition = 30;
				drawFooterBar();
				}
				TextLine text = new TextLine(textFont12 ,content);
				text.setPosition(75, yPosition);
				text.drawOn(page);
				
			}
						
			yPosition+=25;
			
		    cursor.moveToNext();
			row++;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		}
	}

	/**
	 * Target of section index 7; draws nothing and leaves yPosition unchanged.
	 */
	public void drawPlaceholder() 
	{
		
	}


	/**
	 * Called in generatePdf after the fonts are made; the starting y of 15 matters only for a
	 * section drawn before contact, since drawContactSection sets its own 80.
	 */
	public void setLayoutDefaults() 
	{
		yPosition = 15;
		leftOffset = 90;
		fieldWidth = 200;
		gapHeight = 50;
	}

	/**
	 * Replaces resumeIdText with the launching Activity's intent extra " resume_id ", spaces
	 * included. A missing extra or no matching contact row makes the lookup throw, and the catch
	 * shows a toast naming the contact info section instead of sharing.
	 */
	public void sharePdf() 
	{
		try
		{
		launchIntent = ((Activity) context).getIntent();
		resumeIdText =launchIntent.getStringExtra(" resume_id ");
		
		 cursor = database.rawQuery("select * from contact_info where res_id=? ;", new String[] {resumeIdText});
		cursor.moveToFirst();
			Log.e("name", cursor.getString(2)+"  count"+(cursor.getCount()));
		
		File externalStorage = Environment.getExternalStorageDirectory();
		File pdfFolder = new File(externalStorage, "ResumeBuilder");
		
		// Same location generatePdf writes to: ResumeBuilder/Resume.pdf under external storage.
		String pdfPath = pdfFolder.getPath() + "/" + "Resume.pdf";

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("application/pdf");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pdfPath));
		context.startActivity(Intent.createChooser(intent, "Share Pdf File"));

	}
	 catch(Exception e)
		{
		 String message = context.getString(R.string.plzcorct)+"  "+"\n"+context.getString(R.string.contactinfo) + " :- req*";
		 Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
			}
	
	public void drawDivider(int yPos)
	{
		// The rule runs from x 30 to 20 short of page.getWidth(), at a single yPos.
		Line divider = new Line( 30, yPos,page.getWidth()-20, yPos);
		divider.setColor(1);
		try {
			divider.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
