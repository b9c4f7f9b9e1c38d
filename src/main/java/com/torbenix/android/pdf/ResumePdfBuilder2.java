/*
 * Builds a one-to-several page resume PDF with the PDFjet library from rows that share one resume
 * id in the app's local SQLite database. The constructor opens the database and calls
 * loadRecordCounts, which fills the id string, allocates the working arrays and counts the rows in
 * each table. generatePdf creates the file on external storage, sets up the fonts, fills the
 * sections list with contact and objective entries, then reads section numbers from the
 * resumefields table and passes each to writeSection. The section writers share the page,
 * yPosition, cursor and wrapper fields: each draws from the current yPosition downward and, past
 * 775, replaces page with a new Letter page and repaints it through startNewPage. After closing
 * the document it either opens a share chooser or configures an open dialog, depending on the
 * stored "share" preference.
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
import java.util.List;
import java.util.Locale;

public class ResumePdfBuilder2 {

	/**
	 * Must be an Activity at run time, because loadRecordCounts and sharePdf cast it to Activity.
	 */
	Context context;
	/**
	 * Flat list filled by generatePdf: indexes 0 to 4 hold name, "Gender: " line, comma-joined
	 * address, email and phone, and index 5 holds the objective text, when each table has exactly
	 * one row.
	 */
	ArrayList sections;
	/**
	 * Shared by every query method and reassigned by each one, so a method cannot rely on a cursor
	 * another method left here.
	 */
	Cursor cursor;
	int resumeKey;
	Intent intent;
	/**
	 * Page currently being drawn on; the page-break code replaces it, and every later draw call
	 * lands on the new page.
	 */
	Page page;
	PDF pdfDocument;
	/**
	 * yPosition is the next baseline in PDF points measured down from the top of the page; 775 is
	 * the break limit used throughout, close to the 792-point height of a Letter page.
	 */
	int yPosition, leftMargin, topMargin, contentWidth;
	static int screenWidth;
	SqlEscaper escaper;
	/**
	 * Default for the "share" preference; generatePdf overwrites it with the stored value, and 1
	 * selects sharing.
	 */
	int shareFlag=0;
	String resumeId;
	int referenceRows;
	String[] headings; 
	String[] descriptions; 
	String language;
	LineWrapper wrapper;
	public AlertDialog.Builder dialogBuilder;
	public ProgressDialog progressDialog;
	SQLiteDatabase database =null;
	/**
	 * Filled once by loadRecordCounts at construction; the section writers test these, not the
	 * fresh queries they run, to decide whether to draw anything.
	 */
	int contactCount,objectiveCount,experienceCount,educationCount,skillCount,referenceCount,companyCount,jobDescCount;
	/**
	 * Output stream from the most recent loadImage call; each drawing site closes it after drawing
	 * the image.
	 */
	private FileOutputStream imageCacheStream;
	/**
	 * Row counts recorded by the methods that run the matching query.
	 */
	int contactRows,objectiveRows,experienceRows,educationRows,skillRows;
	Font nameFont, contactFont, smallFont, sectionHeadFont,timesFont,headingFont,bulletFont,bannerFont,dotFont,boldFont;
	/**
	 * Drawing colours come from the static Color.WHITE, Color.BLACK and Color.rgb calls rather
	 * than from this instance.
	 */
	Color colorHelper;
	static String defaultFlag="false";
	
	public ResumePdfBuilder2(Context context, int resumeKey) {
		this.context= context;
		this.resumeKey=resumeKey;
		colorHelper=new Color();
		try
		{
		   // Opens the app-private database file, creating it if absent; on failure the exception
		   // is only printed and database stays null.
		   database = context.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
		}
		catch(Exception ex) 
		{
			ex.printStackTrace();
		}
		// loadRecordCounts allocates headings and descriptions as six-element arrays, so it has to
		// run before the assignments below.
		this.loadRecordCounts();
		// headings and descriptions are parallel arrays: index 0 to 5 cover contact, objective,
		// experience, education, skills and references, in that order.
		headings[0] = context.getString(R.string.contactinfo);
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
	 * Add extracted Contact Information from the database to
	 * an ArrayList.
	 *
	 *@param info, an ArrayList which gets filled with Contact information
	 * @return ArrayList, which contains Contact information.
	 */
	public ArrayList addContactInfo(ArrayList info) 
	{
		// Appends five entries only when exactly one contact row exists; with zero or several rows
		// the list is returned unchanged, which shifts where later entries land.
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeId+"' ;", null);
		// Moving to the first row before reading is required; the getString calls below read that
		// row's columns by position.
		cursor.moveToFirst();
		contactRows = cursor.getCount();
		if (contactRows==1) 
		{
			info.add(cursor.getString(2));//Name
			info.add("Gender: "+cursor.getString(3));//Gender
			// Joins columns 6 to 9 with commas and no spaces, for example "A", "B", "C", "D"
			// becomes "A,B,C,D"; a null column is appended as the text "null" by Java string
			// concatenation.
			info.add(cursor.getString(6)+","+cursor.getString(7)+","+cursor.getString(8)+","+cursor.getString(9));//Address
			info.add(cursor.getString(4));//Email
			info.add(cursor.getString(5));//Phone

		}
		return info;
	}

	/**
	  * Initialises the working fields and counts the records
	  * of the resume in the tables of the database.
	  */
	public void loadRecordCounts() 
	{
		
        // The int key as a decimal string, for example 7 becomes "7", quoted into every res_id
        // filter below.
        resumeId=new StringBuilder().append(resumeKey).toString();
        escaper= new SqlEscaper();
		headings = new String[6];
		descriptions = new String[6];
		sections = new ArrayList();
		// Casts the context to Activity to read the width of the default display.
		screenWidth = ((Activity)context). getWindowManager().getDefaultDisplay().getWidth();
	 
		 // Each query reassigns the cursor field and only its row count is kept.
		 cursor = database.rawQuery("select * from contact_info where res_id='"+resumeId+"';", null);
		contactCount=cursor.getCount();
		cursor = database.rawQuery("select * from Objective_info where res_id='"+resumeId+"';", null);
		objectiveCount=cursor.getCount();
		cursor = database.rawQuery("select * from experience_info where res_id='"+resumeId+"';", null);
		experienceCount=cursor.getCount();
		cursor = database.rawQuery("select * from education_info where res_id='"+resumeId+"';", null);
		educationCount=cursor.getCount();
		cursor = database.rawQuery("select * from Skill_info where res_id='"+resumeId+"';", null);
		 skillCount=cursor.getCount();
		cursor = database.rawQuery("select * from reference_info where res_id='"+resumeId+"';", null);
		referenceCount=cursor.getCount();
		// DISTINCT applies to all four selected columns, so a company with two description rows is
		// counted twice; rows without descriptions still count once because of the left join.
		String query="select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"+resumeId+"' order by e.comp_name";
		cursor = database.rawQuery(query, null);
		companyCount=cursor.getCount();
		
	}

	/**
	 * Write contents of a section on PDF File.
	 * 
	 * @param: index, an integer that represents original value of resume section(Objective, Experience, Education etc.).
	 * 
	 * @return: void
	 */
	public void writeSection(int index) 
	{
	// The numbers come from the indexno column of resumefields; any value outside 1 to 7 draws
	// nothing.
	switch (index) 
	{
		case 1:
			// write Contact Section
			writeContactSection();
			break;
		case 2:
			// write Objective Section
			writeObjectiveSection();
			break;
		// Number 3 draws education and number 4 draws experience.
		case 3:
			// write Education Section
			writeEducationSection();
			break;
		case 4:
			// write Experience Section
			writeExperienceSection();
			break;
		case 5:
			// write Skill Section
			writeSkillsSection();
			break;
		case 6:
			// write Reference Section
			writeReferencesSection();
			break;
		// Number 7 calls a method with an empty body.
		case 7:
			// write Custom Section
			writeEmptySection();
		}
	}
	/**
	 * Draws the text in a fixed-size cell near the right edge of the page.
	 * 
	 * @param:  text, text to be drawn on pdf.
	 * 			textLineY, y cordinate of the line.
	 * 
	 * @return: void
	 */
	public void drawTextLine(TextLine text, int textLineY) {
	  
	  // Right alignment makes the text end at the cell's right edge; on a 612-point Letter page
	  // the cell spans x 382 to 582.
	  Paragraph style = new Paragraph();
	  style.setAlignment(Align.RIGHT);
	  style.add(text);

	  TextColumn cell = new TextColumn( boldFont);
	  cell.addParagraph(style);
	  // The cell's top is 12 above textLineY, which lines it up with text the callers place at
	  // textLineY. The 200-wide cell starts 230 before page.getWidth(), so it ends 30 before page.getWidth().
	  cell.setPosition(page.getWidth()-230, (float) (textLineY-12));
	  // The 16-point height matches the line step the callers use between rows.
	  cell.setSize(200.0f, 16.0f);
	  try
	  {
		   cell.drawOn(page);
	  }
	  catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	/**
	 *  Add extracted Objective Information from the database to
	 *  an ArrayList.
	 *  
	 * @param: obj, an arraylist which gets filled with the Objective Information.
	 * 
	 * @return ArrayList, contains the Objective Information.
	 */
	public ArrayList addObjectiveInfo(ArrayList obj) 
	{
		// The objective is appended only when exactly one row exists, so it sits at index 5 only
		// if addContactInfo added its five entries first.
		cursor = database.rawQuery("select * from Objective_info where res_id='"+resumeId+"';", null);
		cursor.moveToFirst();
		objectiveRows = cursor.getCount();
		if (objectiveRows==1) 
		{
			obj.add(cursor.getString(2));	
		}
		return obj;
	}

	// Runs the PDF export in a background task.
	public void startExport() 
	{
		// Hands this builder to ResumeExportTask and executes it with no parameters.
		ResumeExportTask exportTask = new ResumeExportTask(this);
		exportTask.execute((Void[])null);
    }
	
	// Draws the white line below the name.
	public void drawSeparator(int y) 
	{
		// Runs from x 105 to 80 points short of the right edge, 105 to 532 on a Letter page; drawn
		// in white over the header image from writeContactSection.
		Line separator = new Line(105, y, page.getWidth()-80, y);
		separator.setWidth(.5f);
		separator.setColor(Color.WHITE);
		try
		   {
		    
			   separator.drawOn(page);
			   
		   } 
		  catch (Exception ex) 
		  {
			ex.printStackTrace();
		  }
	}
	
	/**
	 *  Decodes a drawable, stores it as a PNG file in the cache directory
	 *  and loads that file as a PDF image.
	 *  
	 * @param: resourceId, the id of the drawable to be loaded. 
	 * 
	 * @return: Image, the image read from the cached file
	 */
	public Image loadImage(final int resourceId) throws Exception {
	    // Every call uses the same cache file name, so each image overwrites the previous one
	    // before it is read back.
	    final File imageFile = new File(context.getCacheDir(), "fnm"); 
	    imageFile.createNewFile();
	        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),resourceId); 
	        ByteArrayOutputStream stream = new ByteArrayOutputStream();
	        // PNG is lossless, so the quality argument has no effect.
	        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream);
	        byte[] byteArray = stream.toByteArray();
	        
	        // imageCacheStream keeps this stream, and callers close it after placing the image.
	        // FileOutputStream.write is unbuffered, so the bytes are already in the file when the
	        // input stream below opens it.
	        imageCacheStream = new FileOutputStream(imageFile);
	        imageCacheStream.write(byteArray);
	        FileInputStream imageStream = new FileInputStream(imageFile);
	    // PDFjet reads the PNG data from the input stream opened on the cached file.
	    return new Image(pdfDocument,imageStream,ImageType.PNG);
	  }

	/**
	 * Retrieves the Information from the database and 
	 * writes it to the PDF file, then shares it or prepares the open dialog.
	 */
	public void generatePdf() 
	{
		// Contact entries go in first so they occupy indexes 0 to 4 that writeContactSection
		// reads.
		sections = addContactInfo(sections);
		FileOutputStream output = null;
		try 
		{
			// The folder sits at the root of external storage; mkdirs does nothing when it already
			// exists.
			File pdfFolder = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath()+"/"+"ResumeBuilder"+"/");
			pdfFolder.mkdirs();
			// Fixed file name, so each export replaces the previous Resume.pdf; sharePdf builds
			// the same path.
			File pdfFile = new File(pdfFolder, "Resume.pdf");
			language= Locale.getDefault().getLanguage();
			output = new FileOutputStream(pdfFile);
			pdfDocument = new PDF(output);
			// The first page; the section writers add more pages when yPosition passes 775.
			page =new Page(pdfDocument, Letter.PORTRAIT);
				// All fonts must exist before any section writer runs, because they use these
				// fields directly.
				smallFont = new Font(pdfDocument,CoreFont.HELVETICA);
				timesFont=new Font(pdfDocument,CoreFont.TIMES_ROMAN);
				nameFont = new Font(pdfDocument,CoreFont.HELVETICA);
				nameFont.setSize(22.0f);
				bannerFont=new Font(pdfDocument,CoreFont.HELVETICA);
				bannerFont.setSize(70.0f);
				contactFont = new Font(pdfDocument,CoreFont.HELVETICA);
				contactFont.setSize(12.0f);
				sectionHeadFont = new Font(pdfDocument,CoreFont.HELVETICA_BOLD);
				sectionHeadFont.setSize(13.0f);
				headingFont = new Font(pdfDocument,CoreFont.HELVETICA);
				headingFont.setSize(15.0f);
				bulletFont = new Font(pdfDocument,CoreFont.HELVETICA);
				bulletFont.setSize(12.0f);
				boldFont = new Font(pdfDocument,CoreFont.HELVETICA_BOLD);
				boldFont.setSize(12.0f);
				dotFont =new Font(pdfDocument,CoreFont.HELVETICA_BOLD);
				dotFont.setSize(28.0f);
			smallFont.setSize(9.0f);
			timesFont.setSize(8.0f);
			// Sets yPosition to 15, although writeContactSection resets it to 40 when it runs.
			setLayoutDefaults();
	
				// Appended after the contact entries, so it lands at index 5 when five contact
				// entries were added.
				sections = addObjectiveInfo(sections);
				ArrayList indexList = new ArrayList();
				// The query has no res_id filter; sections are drawn in whatever row order it
				// returns.
				cursor = database.rawQuery("select indexno from resumefields;", null);
				cursor.moveToFirst();
				int i = 0;
				// Collects every indexno value into a list before drawing, because the section
				// writers reassign the cursor field.
				while (!cursor.isAfterLast()) {
					indexList.add(i, cursor.getInt(cursor.getColumnIndex("indexno")));
					cursor.moveToNext();
					i=i+1;
				}
				for (int j = 0; j != indexList.size(); j++) {		
					writeSection((Integer)indexList.get(j));
				}// End of For		
				// The PDF must be closed before its output stream, so that all document data is
				// written to the file first.
				pdfDocument.close();
				output.close();
				//Check if share button is on or off
			   SharedPreferences pref = context.getSharedPreferences("resume",Context.MODE_PRIVATE);
			    pref.edit();
			    // The current shareFlag (0 at construction) is the default when the preference is
			    // missing.
			    shareFlag=pref.getInt("share", shareFlag);
			    if(shareFlag==1)
			    {
			    	 this.sharePdf();
			    }
			    else
			    {
			    	// Only configures the public dialogBuilder field; this method does not call
			    	// show on it.
			    	dialogBuilder = new AlertDialog.Builder(context);
					dialogBuilder.setTitle(context.getString(R.string.open));
					dialogBuilder.setMessage(context.getString(R.string.opentext));
					// OpenPdfListener receives this builder as its argument.
					dialogBuilder.setPositiveButton(context.getString(R.string.ok), new OpenPdfListener(this));
					dialogBuilder.setNegativeButton(context.getString(R.string.cancel), null);
					dialogBuilder.setCancelable(true);			    	
			    }
		}
		catch (Exception ex) 
		{	ex.printStackTrace();
			try {
				// Any failure above skips the rest of the export and only closes the file stream
				// if it was opened.
				if (output != null) output.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
	}

		/**
		 * Write Contact Information on PDF File.
		 * 
		 * @return void
		 */
	public void writeContactSection() {
		int i = 0;
		// Leaves the cursor on this resume's contact row; the drawing below takes its text from
		// the sections list.
		cursor = database.rawQuery("select * from contact_info where res_id='"+resumeId+"';", null);
		cursor.moveToFirst();
		//Drawing an Image as Background
		Image  boxImage=null;
			try 
			{
				// The header background image, drawn at the top-left corner and scaled to 90% wide
				// and 85% high.
				boxImage = loadImage(R.drawable.boxr11);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// If loadImage threw, boxImage is still null here.
			boxImage.scaleBy((float) 0.90, (float) 0.85);
			boxImage.setPosition((float) 0, (float) 0.0);
			try 
			{
					boxImage.drawOn(page);
					// This closes the stream opened by loadImage, so it must follow the loadImage
					// call. imageCacheStream always holds the most recent one.
					imageCacheStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			
			}
			// Fills from y 90 to the bottom in the same beige that startNewPage uses, so the
			// header image shows only in the top 90 points.
			Box canvas = new Box( 0.0f, 90.0f, page.getWidth(), page.getHeight());
			  canvas.setColor(Color.rgb(242, 237, 211));
			  
			  canvas.setFillShape(true);
			  try
			   {
				  	canvas.drawOn(page);
			   }
			  catch (Exception ex) 
			  {
				ex.printStackTrace();
			  }
		 //Name of person...
		 yPosition=40;
		 // Index 0 is the name; trim already removes leading spaces, and the regex strips any
		 // further leading whitespace.
		 TextLine text = new TextLine( nameFont, sections.get(i).toString().trim().replaceAll("^\\s+", ""));
			  text.setColor(Color.WHITE);
			   Paragraph style = new Paragraph();
			   style.setAlignment(Align.CENTER);
			   style.add(text);
			   TextColumn cell = new TextColumn(nameFont);
			   cell.addParagraph(style);
			   // A page-wide cell with centre alignment centres the name horizontally; its top is
			   // at y 23.
			   cell.setPosition(0.0f,23.0f);
			   cell.setSize(page.getWidth(), page.getHeight());
			   try 
			   {
				   cell.drawOn(page);
			   } 
			   catch (Exception ex) 
			   {
				ex.printStackTrace();
			  }
		 // 40 + 12 puts the separator at y 52, and the contact line then goes to y 72.
		 yPosition=yPosition + 12;
		 //draw line separating name and contact info...
		 this.drawSeparator(yPosition);
		 yPosition = yPosition + 20;
		// Gender of person...
		 i = i + 1;
		 // Index 1 is the "Gender: " entry and index 2 the comma-joined address.
		 String gender = "" + sections.get(i).toString();
		 i = i + 1;
		 // address of person...
		 String address = "" + sections.get(i).toString();
		 String[] addressBits = address.split(",");
		 i = 0;
		for (String s:addressBits) 
		{
			addressBits[i] = s;
			i = i + 1;
		}
		 // email id of person...
		String emailLabel = new StringBuilder().append(context.getString(R.string.eml)).append(" : ").toString();
		TextLine emailLabelLine = new TextLine(contactFont, " "+emailLabel);
			//Start printing Email label
		    emailLabelLine.setColor(Color.rgb(251, 249, 255));
			emailLabelLine.setPosition((float) (50), (float)yPosition);
			try
			   {
				   emailLabelLine.drawOn(page);
			   } 
			  catch (Exception ex) 
			  {
				ex.printStackTrace();
			  }
		 // Index 3 is the email; the index is fixed, so the list must hold the five contact
		 // entries.
		 String email = sections.get(3).toString().trim();
		 TextLine emailLine = new TextLine( contactFont, email);
		 //Start showing Email text
		    emailLine.setColor(Color.rgb(251, 249, 255));
			emailLine.setPosition((float) (93), (float) yPosition);
			try
			   {
				   emailLine.drawOn(page);
			   } 
			  catch (Exception ex) 
			  {
				ex.printStackTrace();
			  }
		 // Phone of person...
		String phoneLabel = new StringBuilder().append(context.getString(R.string.phone)).append(" : ").toString();
		TextLine phoneLabelLine = new TextLine( contactFont, " "+phoneLabel);
		//Start Printing Phone label
	    phoneLabelLine.setColor(Color.rgb(251, 249, 255));
		// The phone label sits 180 points from the right edge and the number 135 points from it, x
		// 432 and 477 on a Letter page.
		phoneLabelLine.setPosition(page.getWidth()-180, (float) yPosition);
			
			try
			   {
				   phoneLabelLine.drawOn(page);
			   } 
			  catch (Exception ex) 
			  {
				ex.printStackTrace();
			  }
		 // Index 4 is the phone number.
		 String phone = sections.get(4).toString().trim();
		 TextLine phoneLine = new TextLine( contactFont, " "+phone);
		 //Start showing Phone Number text
		    phoneLine.setColor(Color.rgb(251, 249, 255));
			phoneLine.setPosition(page.getWidth()-135, (float) yPosition);
			try
			   {
				   phoneLine.drawOn(page);
			   } 
			  catch (Exception ex) 
			  {
				ex.printStackTrace();
			  }
			
		 // 72 + 50 puts the next section heading at y 122, below the 90-point header.
		 yPosition=yPosition + 50;
	}
		/**
		 * Write Objective Information on Pdf File.
		 * @return void
		 */
	public void writeObjectiveSection() 
	{
		// objectiveCount was fixed at construction; zero skips the whole section.
		if(objectiveCount!=0)
		{
		String objectiveText = sections.get(5).toString(); 
		
		//Objective Image
		Image  objectiveIcon=null;
			try 
			{
				objectiveIcon = loadImage(R.drawable.res11icon);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Section icon at 30% size, at x 30 and 18 points above the heading baseline.
			objectiveIcon.scaleBy(0.30);
			objectiveIcon.setPosition((float)30.0,(float)yPosition-18);
			try 
			{
					objectiveIcon.drawOn(page);
					// Closes the stream that loadImage left open for this icon.
					imageCacheStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			
			}
		// Section headings are drawn in red at x 70.
		TextLine text = new TextLine(headingFont, context.getString(R.string.Objectiv)+" ");
		  text.setPosition(70.0f, yPosition);
		  text.setColor(Color.rgb(251, 16, 19));
		  try 
		  {
			  text.drawOn(page);
		  }
		  catch (Exception ex) 
		  {
				ex.printStackTrace();
		  }	
		  int i = 5;
		  // The objective text is read again from index 5 and wrapped with 90 as the LineWrapper
		  // width argument.
		  wrapper = new LineWrapper(sections.get(i).toString(),90);
		  yPosition = yPosition+23;
		  // Break rule used throughout: replace page first, then reset yPosition to 30 and call
		  // startNewPage, which paints the background on the page now held in the field.
		  if(yPosition > 775)
			{
				try 
				{
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} 
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				yPosition = 30;			
				startNewPage();
			}
		  while (wrapper.hasMore()) 
		  {
				String line = wrapper.nextLine();
				text = new TextLine(bulletFont, line);
					text.setPosition(70.0f, yPosition);
						try 
				    	{
				    		text.drawOn(page);
				    	} 
				    	catch (Exception ex) 
				    	{
						ex.printStackTrace();
				    	}
					// Each wrapped line takes 16 points.
					yPosition = yPosition + 16;
					if(yPosition > 775)
					{
						try 
						{
							page = new Page(pdfDocument, Letter.PORTRAIT);
						} 
						catch (Exception ex) 
						{
							ex.printStackTrace();
						}
						yPosition = 30;
						startNewPage();
					}
			}
		 // Adds a 9-point gap after the section.
		 yPosition = yPosition + 9;
	  }// End of if
	}

	/**
	 * Write Education Information on PDF File.
	 * @return Void
	 */
	public void writeEducationSection() 
	{
		// educationCount was fixed at construction; zero skips the whole section.
		if(educationCount!=0)
		{
		
		Image  educationIcon=null;
			try 
			{
				educationIcon = loadImage(R.drawable.res11icon);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			educationIcon.scaleBy(0.30);
			educationIcon.setPosition((float)30.0,(float)yPosition-18);
			try 
			{
					educationIcon.drawOn(page);
					imageCacheStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			
			}
		TextLine text = new TextLine( headingFont, context.getString(R.string.educ)+" ");
		  text.setPosition(70.0f, yPosition);
		  text.setColor(Color.rgb(251, 16, 19));
		  try 
		  {
			  text.drawOn(page);
		  }
		  catch (Exception ex) 
		  {
				ex.printStackTrace();
		  }
		  // 25 points between the heading and the first course.
		  yPosition += 25;
		  try 
	    	{
			  	// Column positions used below: 0 course_name, 1 jdate, 2 lvdate, 3 eductn_id.
			  	cursor = database.rawQuery("select course_name,jdate,lvdate,eductn_id from education_info where res_id='"+resumeId+"';", null);
				educationRows = cursor.getCount();
				cursor.moveToFirst();
				int i = 0;
				while (!cursor.isAfterLast()) 
				{
				try 
				{
					// Dates are split on spaces and shortened to the first three characters of the
					// first word plus characters 2 and 3 of the second, for example "March 2012"
					// becomes "Mar '12"; "None" and "Present" act as markers.
					String[] fromDate_Disp = cursor.getString(1).split(" ");
					String[] toDate_Disp = cursor.getString(2).split(" ");
					// The chain picks the date label: both "None" gives an empty label, "Present"
					// is kept as written, and a from date with a real to date gives a range such
					// as "Mar '12 - Jun '16".
					if(cursor.getString(1).contains("None") && cursor.getString(2).contains("None"))
						{
							text = new TextLine(boldFont, "");
						}
						else if (cursor.getString(1).contains("Present") && cursor.getString(2).contains("Present"))
						{
							text = new TextLine(boldFont, cursor.getString(1)+" - "+cursor.getString(2));
						}
						else if(cursor.getString(1).contains("Present") && cursor.getString(2).contains("None"))
						{
							text = new TextLine(boldFont, cursor.getString(1));
						}
						else if(cursor.getString(1).contains("Present") && !(cursor.getString(2).contains("Present")) && !cursor.getString(2).contains("None"))
						{
							text = new TextLine(boldFont, cursor.getString(1)+" - "+toDate_Disp[0].substring(0,3)+" "+"'"+ toDate_Disp[1].substring(2,4));
						}
						else if(cursor.getString(1).contains("None") && cursor.getString(2).contains("Present"))
						{
							text = new TextLine(boldFont, cursor.getString(2));
						}
						else if( !(cursor.getString(1).contains("None")) && cursor.getString(2).contains("Present"))
						{
							text = new TextLine(boldFont, fromDate_Disp[0].substring(0,3)+" "+"'"+fromDate_Disp[1].substring(2,4)+" - "+cursor.getString(2));
						}
						else if(cursor.getString(1).contains("None") && !(cursor.getString(2).contains("Present")) && !cursor.getString(2).contains("None") )
						{
							text = new TextLine(boldFont, toDate_Disp[0].substring(0,3)+" "+"'"+ toDate_Disp[1].substring(2,4));
						}
						else if( !(cursor.getString(1).contains("None")) && cursor.getString(2).contains("None"))
						{
							text = new TextLine(boldFont, fromDate_Disp[0].substring(0,3)+" "+"'"+fromDate_Disp[1].substring(2,4));
						}
						else if(!(cursor.getString(1).contains("None")) && !(cursor.getString(2).contains("Present")) && !cursor.getString(2).contains("None"))
						{
							text = new TextLine(boldFont, fromDate_Disp[0].substring(0,3)+" '"+fromDate_Disp[1].substring(2,4)+" - "+toDate_Disp[0].substring(0,3)+" '"+ toDate_Disp[1].substring(2,4));
						}
						text.setColor(Color.BLACK);
						// Breaks the page when a 16-point line would pass 775, before the date
						// label is drawn.
						if(yPosition+16 > 775)
						{
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
							startNewPage();
						}
						// The date is right-aligned on the same baseline as the course name drawn
						// next; a failure in the date code is caught just below, and the course
						// name is still drawn.
						drawTextLine(text, yPosition);
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
					//Name of course
					text =new TextLine( boldFont, cursor.getString(0));
					text.setPosition(70.0f, yPosition);
					try
					{
						text.drawOn(page);
					}
					catch (Exception ex) 
					  {
						ex.printStackTrace();
					  }
					yPosition = yPosition + 16;
					//Description of course
					try
					{
					String query ="";
					// The id used to pick this course's descriptions.
					int educationId=cursor.getInt(cursor.getColumnIndex("eductn_id"));
					 query = "select eductn_id from education_info where course_name='"+ escaper.escapeQuotes(cursor.getString(0)) +"'";
					database.rawQuery(query, null);
					String[] selArgs1 = new String[1];
					selArgs1[0] = ""+educationId;
					// Reads every education_desc row and keeps those whose eductn_id matches, in
					// table order.
					Cursor descCursor = database.rawQuery("SELECT * FROM education_desc ;", null);
					 List<String> courseDescriptions = new ArrayList<String>();
					int rowCount = descCursor.getCount();
					descCursor.moveToFirst();
					try
					{
					for (int h = 0; h < rowCount; h++) 
					{
						if(descCursor.getInt(descCursor.getColumnIndex("eductn_id"))==educationId)
						{
						courseDescriptions.add(descCursor.getString(descCursor.getColumnIndex("educationdesc")));
						}
						descCursor.moveToNext();
					 }
					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					for (int descIndex = 0; descIndex < courseDescriptions.size(); descIndex++) 
					{
						// each description gets a bullet in front of its first line
						int firstChar=0;
						wrapper = new LineWrapper(courseDescriptions.get(descIndex), 89);
						   while (wrapper.hasMore()) 
						   {
								String line = wrapper.nextLine();
								if(yPosition > 775)
							    {
								  page= new Page(pdfDocument, Letter.PORTRAIT);
								  yPosition=30;
								  startNewPage();
							    }
								if(firstChar==0){
									// A 28-point bold full stop acts as the bullet at x 70, with
									// the text indented to x 80.
									text =new TextLine( dotFont, ".");
									text.setPosition(70.0f, yPosition);
									text.drawOn(page);
									firstChar=1;
									}
								text =new TextLine( bulletFont, line);	
								text.setPosition(80.0f, yPosition);
								text.drawOn(page);
								// yPosition ends one step below the last description line.
								yPosition = yPosition+16;
						   	}
					}// End of For
					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					// A 9-point gap between courses; the cursor must advance here because the loop
					// tests isAfterLast.
					yPosition = yPosition + 9;
					cursor.moveToNext();
					i = i + 1;
				}	
			}
			catch (Exception ex) 
			{ 
				ex.printStackTrace(); 
			}
	   }// End of If
	}

	/**
	 * Writes the skills section of Resume in Pdf File
	 * @return void
	 */
	public void writeSkillsSection() 
	{
		try
		{
			// Column positions used below: 0 skill_name, 1 to_date, 2 from_date, 3 skill_desc; the
			// label uses column 2 as the years number and column 1 as the months number.
			cursor = database.rawQuery("select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"+resumeId+"';", null);
			skillRows = cursor.getCount();
		}
		catch (Exception ex) 
		{	
		}
		// Drawing is gated on skillCount from construction, not on skillRows just counted.
		if(skillCount!=0)
		{
			if (yPosition > 775) 
			{
			try 
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
			} 
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			yPosition = 30;
			startNewPage();
			}
			Image  skillsIcon=null;
			try 
			{
				skillsIcon = loadImage(R.drawable.res11icon);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			skillsIcon.scaleBy(0.30);
			// The skills icon is 20 points above the baseline, where the other sections use 18.
			skillsIcon.setPosition((float)30.0,(float)yPosition-20);
			try 
			{
					skillsIcon.drawOn(page);
					imageCacheStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			
			}
			TextLine text = new TextLine( headingFont, context.getString(R.string.skills)+" ");
			  text.setPosition(70.0f, yPosition);
			  text.setColor(Color.rgb(251, 16, 19));
			  try 
			  {
				  text.drawOn(page);
			  }
			  catch (Exception ex) 
			  {
					ex.printStackTrace();
			  }
			   yPosition = yPosition + 25;
			  try 
				{
				cursor.moveToFirst();
				int skillIndex = 0;
			    	
			    	while (!cursor.isAfterLast())  
					{
			    		// 25 points between skills, on top of the 16-point steps taken for
			    		// description lines.
			    		if (skillIndex > 0) 
						{
							yPosition = yPosition + 25;
						}
						if (yPosition > 775) 
						{
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
							startNewPage();
						}
					
						// The second check breaks the page when a 16-point line would not fit;
						// after the first check resets to 30 it is false.
						if(yPosition+16 > 775)
							    {
								  page = new Page(pdfDocument, Letter.PORTRAIT);
								  yPosition=30;
								  startNewPage();
							    }
				    	// Compares the stored text to "0" and "1" exactly; for example years "2"
				    	// and months "1" give "2 <yrs> & 1 <mo>" with the localised unit strings,
				    	// and "0" with "0" gives an empty label.
				    	if (cursor.getString(2).equals("0") && cursor.getString(1).equals("0")) 
				    	{
				    		text = new TextLine( boldFont, "");
						}
				    	else if (cursor.getString(2).equals("0") && !cursor.getString(1).equals("0"))
				    	{
				    		if(cursor.getString(1).equals("1"))
				    		{
				    			text = new TextLine( boldFont, cursor.getString(1)+" "+ context.getString(R.string.mo));
				    		}
				    	   else
				    	   {
				    		text = new TextLine( boldFont, cursor.getString(1)+" "+ context.getString(R.string.mos));
				    	   }
				    	}
				    	else if(!cursor.getString(2).equals("0") && cursor.getString(1).equals("0"))
				    	{
				    		if(cursor.getString(2).equals("1"))
				    		{
				    			text = new TextLine( boldFont, cursor.getString(2)+" "+  context.getString(R.string.yr));
				    		}
				    		else
				    			{
				    			 text = new TextLine( boldFont, cursor.getString(2)+" "+  context.getString(R.string.yrs));
				    			}
				    	}
				    	else
				    	{
				    		if(cursor.getString(2).equals("1") && cursor.getString(1).equals("1"))
				    		{
				    			text = new TextLine( boldFont, cursor.getString(2)+" "+  context.getString(R.string.yr) +" & "+ cursor.getString(1)+" "+context.getString(R.string.mo));
				    		}
				    		else
				    		{
				    			if(cursor.getString(2).equals("1"))
					    		{
					    			text = new TextLine( boldFont, cursor.getString(2)+" "+  context.getString(R.string.yr) +" & "+ cursor.getString(1)+" "+context.getString(R.string.mos));
					    		}
				    			else if(cursor.getString(1).equals("1"))
					    		{
					    			text = new TextLine( boldFont, cursor.getString(2)+" "+  context.getString(R.string.yrs) +" & "+ cursor.getString(1)+" "+context.getString(R.string.mo));
					    		}
					    		else
					    		{
					    			text = new TextLine( boldFont, cursor.getString(2)+" "+  context.getString(R.string.yrs) +" & "+ cursor.getString(1)+" "+context.getString(R.string.mos));
					    		}
				    		}
				    	}
				    		text.setColor(Color.BLACK);
							// The duration is right-aligned on the skill name's baseline.
							drawTextLine(text, yPosition);
							text = new TextLine( boldFont, cursor.getString(0));
							text.setPosition(70.0f, yPosition);
							text.drawOn(page);
							// yPosition advances before each wrapped line, so the first
							// description line sits 16 points below the skill name.
							wrapper = new LineWrapper(cursor.getString(3),90);
				  		  while (wrapper.hasMore()) 
				  		  {
				  			  yPosition = yPosition + 16;
				  				String line = wrapper.nextLine();
				  				if(yPosition > 775)
				  				{
				  					page = new Page(pdfDocument, Letter.PORTRAIT);
				  					yPosition = 30;			
				  					startNewPage();
				  				}
				  				text = new TextLine( bulletFont, line);
				  				text.setPosition(70.0f, yPosition);
				  				text.drawOn(page);
				  		  }
				  		cursor.moveToNext();
						skillIndex = skillIndex + 1;
					}	
					// 25 points after the last skill.
					yPosition = yPosition + 25;
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
		}// end of if
	}
	/**
	 * Writes the experience section of Resume in Pdf File.
	 * @return void
	 */
	public void writeExperienceSection() 
	{
		// experienceCount was fixed at construction; zero skips the whole section.
		if(experienceCount!=0)
		{
			if (yPosition > 775) 
			{
			try 
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
			} 
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			yPosition = 30;
			startNewPage();
			}
			Image  experienceIcon=null;
			try 
			{
				experienceIcon = loadImage(R.drawable.res11icon);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			experienceIcon.scaleBy(0.30);
			experienceIcon.setPosition((float)30.0,(float)yPosition-18);
			try 
			{
					experienceIcon.drawOn(page);
					imageCacheStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			
			}
			TextLine text = new TextLine( headingFont, context.getString(R.string.experience)+" ");
			  text.setPosition(70.0f, yPosition);
			  text.setColor(Color.rgb(251, 16, 19));
			  try 
			  {
				  text.drawOn(page);
			  }
			  catch (Exception ex) 
			  {
					ex.printStackTrace();
			  }
			  yPosition = yPosition + 25;
			  try 
			  {
				  // Selecting every column, so the reads below use positions: 2 is the company
				  // name drawn first, 3 is drawn on the next line, 5 and 6 hold the dates.
				  String query="select * from experience_info where res_id='"+resumeId+"';";
				  cursor = database.rawQuery(query, null);
				  
						experienceRows = cursor.getCount();
						cursor.moveToFirst();
						int i = 0,q=0;
						while (!cursor.isAfterLast())
			    		{
							if (yPosition > 775) 
							{
								page = new Page(pdfDocument, Letter.PORTRAIT);
								yPosition = 30;
								startNewPage();
							}
							List<String> jobDescriptions = new ArrayList<String>();
							if(yPosition+16 > 775)
							    {
								  page = new Page(pdfDocument, Letter.PORTRAIT);
								  yPosition=30;
								  startNewPage();
							    }
							
							// Same date shortening and label rules as the education section, using
							// columns 5 and 6.
							String[] fromDate_Disp = cursor.getString(5).split(" ");
							String[] toDate_Disp = cursor.getString(6).split(" ");
							if(cursor.getString(5).contains("None") && cursor.getString(6).contains("None"))
							{
								text = new TextLine(boldFont, "");
							}
							else if (cursor.getString(5).contains("Present") && cursor.getString(6).contains("Present"))
							{
								text = new TextLine(boldFont, cursor.getString(5)+" - "+cursor.getString(6));
							}
							else if(cursor.getString(5).contains("Present") && cursor.getString(6).contains("None"))
							{
								text = new TextLine(boldFont, cursor.getString(5));
							}
							else if(cursor.getString(5).contains("Present") && !(cursor.getString(6).contains("Present")) && !cursor.getString(6).contains("None"))
							{
								text = new TextLine(boldFont, cursor.getString(5)+" - "+toDate_Disp[0].substring(0,3)+" "+"'"+ toDate_Disp[1].substring(2,4));
							}
							else if(cursor.getString(5).contains("None") && cursor.getString(6).contains("Present"))
							{
								text = new TextLine(boldFont, cursor.getString(6));
							}
							else if( !(cursor.getString(5).contains("None")) && cursor.getString(6).contains("Present"))
							{
								text = new TextLine(boldFont, fromDate_Disp[0].substring(0,3)+" "+"'"+fromDate_Disp[1].substring(2,4)+" - "+cursor.getString(6));
							}
							else if(cursor.getString(5).contains("None") && !(cursor.getString(6).contains("Present")) && !cursor.getString(6).contains("None") )
							{
								text = new TextLine(boldFont, toDate_Disp[0].substring(0,3)+" "+"'"+ toDate_Disp[1].substring(2,4));
							}
							else if( !(cursor.getString(5).contains("None")) && cursor.getString(6).contains("None"))
							{
								text = new TextLine(boldFont, fromDate_Disp[0].substring(0,3)+" "+"'"+fromDate_Disp[1].substring(2,4));
							}
							else if(!(cursor.getString(5).contains("None")) && !(cursor.getString(6).contains("Present")) && !cursor.getString(6).contains("None"))
							{
								text = new TextLine(boldFont, fromDate_Disp[0].substring(0,3)+" '"+fromDate_Disp[1].substring(2,4)+" - "+toDate_Disp[0].substring(0,3)+" '"+ toDate_Disp[1].substring(2,4));
							}
							
							text.setColor(Color.BLACK);
							// Date label right-aligned on the company line's baseline.
							drawTextLine(text, yPosition);
							text = new TextLine( boldFont, cursor.getString(2));
							text.setPosition(70.0f, yPosition);
							try 
				    		{
								text.drawOn(page);
							} 
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
					//for desc of job
						if(cursor.getString(3).toString().length()!=0)
						{
							yPosition=yPosition+16;
							if(yPosition > 775)
							    {
								  page = new Page(pdfDocument, Letter.PORTRAIT);
								  yPosition=30;
								  startNewPage();
							    }
						}
							text = new TextLine( bulletFont, cursor.getString(3));
							text.setPosition(70.0f, yPosition);
						try 
						{
							text.drawOn(page);
						} 
						catch (Exception ex) 
						{
							ex.printStackTrace();
						}
						//Description of job
						try
						{
						String query1="";
						int experienceId=0;
						query1 = "select exp_id from experience_info where comp_name='"+escaper.escapeQuotes(cursor.getString(2))+"'";
						database.rawQuery(query1, null);
						// exp_id of the current experience row selects its descriptions.
						experienceId=cursor.getInt(cursor.getColumnIndex("exp_id"));
						
						// Reads every expdesc row and keeps those whose exp_id matches, in table
						// order.
						Cursor descCursor = database.rawQuery("SELECT * FROM expdesc ;", null);
						int rowCount = descCursor.getCount();
						descCursor.moveToFirst();
						try
						{
							for (int h = 0; h < rowCount; h++) 
							{
								if(descCursor.getInt(descCursor.getColumnIndex("exp_id"))==experienceId)
								{
								jobDescriptions.add(descCursor.getString(descCursor.getColumnIndex("jobdesc")));
								}
							descCursor.moveToNext();
							}
						}
						catch (Exception ex) 
						{
							ex.printStackTrace();
						}
						
						jobDescCount=jobDescriptions.size()+1;
						for (int descIndex = 0; descIndex < jobDescriptions.size(); descIndex++) 
						{
							// Each description moves down 16, gets a dot at x 70 and has its
							// wrapped lines at x 80.
							wrapper = new LineWrapper(jobDescriptions.get(descIndex), 89);
							yPosition = yPosition+16;
									if(yPosition > 775)
								    {
									  page= new Page(pdfDocument, Letter.PORTRAIT);
									  yPosition=30;
									  startNewPage();
								    }
									text =new TextLine( dotFont, ".");
									text.setPosition(70.0f, yPosition);
									text.drawOn(page);
							while (wrapper.hasMore()) 
							   {
								    String line = wrapper.nextLine();
									if(yPosition > 775)
								    {
									    page= new Page(pdfDocument, Letter.PORTRAIT);
									    yPosition=30;
									    startNewPage();
								    }
									text = new TextLine( bulletFont, line.toString());
									text.setPosition(80.0f, yPosition);
									text.drawOn(page);
									yPosition=yPosition+16;
							     }//End of while
							// Takes back the step the inner loop adds after its last line: a
							// two-line description starting at y 200 draws at 216 and 232, leaves
							// 248, and returns to 232.
							yPosition = yPosition- 16;
						}// End of For
						}
						catch (Exception ex) 
						{
							ex.printStackTrace();
						}
							// 25 points between jobs; the cursor must advance for the loop to end.
							yPosition = yPosition + 25;
						i = i+1;
						cursor.moveToNext();
			    		}
			  }
			  catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			  // A further 5 points after the section.
			  yPosition = yPosition + 5;
		}// end of if	
}
	
	/**
	 * Writes the Reference section of Resume in Pdf File
	 * @return void
	 */
	public void writeReferencesSection() 
	{
		int i = 0;
		try
		{
			// Column positions used below: 0 person_name, 1 company_name, 2 email, 3 job_desc.
			cursor = database.rawQuery("select person_name,company_name,email,job_desc from reference_info where res_id='"+resumeId+"';", null);
			referenceRows=cursor.getCount();
		}
		catch (Exception ex) 
		{
		}
		
		// Drawing is gated on referenceCount, which was counted when the builder was created.
		if(referenceCount!=0)
		{
			
			// Breaks the page before the heading if the previous section ended past 775.
			if (yPosition > 775) 
			{
			try 
			{
				page = new Page(pdfDocument, Letter.PORTRAIT);
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
			yPosition = 30;			
			startNewPage();
			}
			Image  referencesIcon=null;
			try 
			{
				referencesIcon = loadImage(R.drawable.res11icon);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			referencesIcon.scaleBy(0.30);
			referencesIcon.setPosition((float)30.0,(float)yPosition-18);
			try 
			{
					referencesIcon.drawOn(page);
					imageCacheStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			
			}
			TextLine text = new TextLine( headingFont, context.getString(R.string.refr)+" ");
			  text.setPosition(70.0f, yPosition);
			  text.setColor(Color.rgb(251, 16, 19));
			  try 
			  {
				  text.drawOn(page);
			  }
			  catch (Exception ex) 
			  {
					ex.printStackTrace();
			  }
			  yPosition = yPosition + 25;
			  try
					{
						cursor.moveToFirst();
				    	while (!cursor.isAfterLast()) 
						{
				    		if(yPosition > 775)
							{
								page = new Page(pdfDocument, Letter.PORTRAIT);
								yPosition = 30;			
								startNewPage();
							}
				    		
				    		// Person name on the left at x 70.
				    		text = new TextLine( boldFont, cursor.getString(0));
				    		if(yPosition+16 > 775)
			    			{
							  page = new Page(pdfDocument, Letter.PORTRAIT);
							  yPosition=30;
							  startNewPage();
			    			}
				    		text.setPosition(70.0f, yPosition);
				    		text.drawOn(page);
				    		String company=cursor.getString(1);
							 // Long company names are cut to their first 51 characters.
							 if(company.length()>51)
							 {
								company=company.substring(0,51);
							 }
							  text = new TextLine( boldFont, company);
							  Paragraph style = new Paragraph();
							   style.setAlignment(Align.RIGHT);
							   style.add(text);
							   TextColumn cell = new TextColumn(boldFont);
							  cell.addParagraph(style);
								// A cell starting 40 points left of the page centre and 315 wide
								// ends at x 581 on a Letter page; the company is right-aligned
								// there with the cell top 10 points above the baseline.
								cell.setPosition(((page.getWidth()/2))-40, yPosition-10);
								cell.setSize(315.0f, 16.0f);
								try 
								  {  	    
									   cell.drawOn(page);
								 } 
								catch (Exception ex) 
								 {
								    ex.printStackTrace();
								 }
							// The email goes on the next 16-point line.
							yPosition = yPosition + 16;
							if(yPosition > 775)
							{
								page = new Page(pdfDocument, Letter.PORTRAIT);
								yPosition = 30;	
								startNewPage();
							}
							text = new TextLine( bulletFont, cursor.getString(2));
								text.setPosition(70.0f, yPosition);
								text.drawOn(page);
								//using wordWrapper to break and display long sentences
					    	wrapper = new LineWrapper(cursor.getString(3), 90);
					    	while (wrapper.hasMore()) 
					    	{
					    		String line = wrapper.nextLine();
								yPosition = yPosition + 16;
					    		if(yPosition > 775)
								{
									page = new Page(pdfDocument, Letter.PORTRAIT);
									yPosition = 30;	
									startNewPage();
								}
								
								text = new TextLine(bulletFont, line);
								text.setPosition(70.0f, yPosition);
								text.drawOn(page);
					    	}//end of while
					    	// 25 points between references.
					    	yPosition = yPosition + 25;
					    	cursor.moveToNext();
					    	i = i + 1;
						}	
					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
		}// end of if
	}
	    	
	/**
	 * Placeholder for custom sections; writes nothing.
	 */
	public void writeEmptySection() {

	}
	
	/**
	 * Sets default value of next x and y position as well
	 * as width of the content area.
	 */
	public void setLayoutDefaults()
	{
		// Starting values used when a new document is set up; writeContactSection later sets
		// yPosition to 40.
		yPosition=15;
		topMargin=90;
		contentWidth=200;
		leftMargin=50;
	}
	
	/**
	 * Shares the PDF file.
	 */
	public void sharePdf()
	{
		try
		{
			// Replaces resumeId with the string extra stored under the key " resume_id " (spaces
			// included) in the activity's intent.
			intent=((Activity) context).getIntent();
			resumeId=intent.getStringExtra(" resume_id ");
			// The id is passed as a bound argument here rather than quoted into the SQL.
			cursor = database.rawQuery("select * from contact_info where res_id=? ;", new String[] { resumeId });
			cursor.moveToFirst();
			// On an empty cursor getString throws, which lands in the catch below and shows the
			// contact-information toast instead of sharing.
			Log.e("name",cursor.getString(2)+"  count"+cursor.getCount());
			File pdfFolder = new File(
					Environment.getExternalStorageDirectory(),"ResumeBuilder");
			// The same folder and file name that generatePdf wrote.
			String path = pdfFolder.getPath() +"/Resume.pdf";
			Intent emailIntent = new Intent(Intent.ACTION_SEND); 
			emailIntent.setType("application/pdf");
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,Uri.parse("file://" + path));
			context.startActivity(Intent.createChooser(emailIntent, "Share Pdf File"));
			}
		catch (Exception ex) 
		{
			// The message combines the localised correction prompt with the contact-information
			// heading and " :- req*".
			String msg= context.getString(R.string.plzcorct)+"  "+"\n"+context.getString(R.string.contactinfo)+" :- req*" ;
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Fills a newly started page with the background colour.
	 */
	public void startNewPage()
	{
		  // Fills the whole page with the same beige as the contact section's body; it draws on
		  // the page field, so the new Page must be assigned first.
		  Box canvas = new Box( 0.0f, 0.0f, page.getWidth(), page.getHeight());
		  canvas.setColor(Color.rgb(242, 237, 211));
		  canvas.setFillShape(true);
		  try
		   {
				canvas.drawOn(page);
		   }
		  catch (Exception ex) 
		  {
			ex.printStackTrace();
		  }
	}
}
