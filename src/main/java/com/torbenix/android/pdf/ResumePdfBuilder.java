/*
 * Renders one stored resume as a Letter-size PDF with the pdfjet library, reading each section
 * from the SQLite database Resume_db.db by resume id. The constructor counts each section's rows.
 * createPdf then collects contact and objective text into contactDetails, creates the fonts, and
 * calls drawSection once per indexno row of resumefields, so that table sets the section order.
 * Sections share page and yPosition: contact fills a left column at x 30, and the rest stack at
 * half the page width minus 40. The share preference then picks sharePdf or an open dialog.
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
 * All render state lives in fields, so the draw methods rely on createPdf having set document,
 * page and the fonts before any of them runs.
 */
public class ResumePdfBuilder {

	Context context;
	Intent intent;
	/**
	 * Stays null if opening fails in the constructor; every query below uses it directly.
	 */
	SQLiteDatabase database = null;
	/**
	 * The pdfjet document created in createPdf over the output stream; every new Page is made
	 * against it.
	 */
	PDF document;
	AlertDialog.Builder dialogBuilder;
	ProgressDialog progressDialog;
	
	String resumeId;
	/**
	 * Shared by most methods and reassigned by each query, so each draw method runs its own query
	 * before reading rows.
	 */
	Cursor cursor;
	int contactCount,objectiveCount;
	String[] sectionTitles;
	String[] sectionTexts; 
	/**
	 * Filled in a fixed order: 0 the name, 1 the gender line, 2 the comma-joined address, 3 and 4
	 * contact_info columns 4 and 5, then 5 the objective text; drawContactSection and
	 * drawObjectiveSection read it by these indexes.
	 */
	ArrayList contactDetails;
	static String defaultFlag="false";
	Color colorHelper;
	int resumeNumber;
	SqlEscaper escaper;
	/**
	 * Stream to the cache file written by the latest loadImageResource call; finishPage closes it
	 * after drawing the image.
	 */
	private FileOutputStream imageCacheStream;
	String language;
	/**
	 * Read from the share preference in createPdf; 1 selects sharePdf.
	 */
	int shareFlag=0;
	/**
	 * Made in createPdf for each run, since each Font is created against the PDF being written.
	 */
	Font bodyFont,subheadingFont,boldFont,titleFont,descriptionFont,sectionHeadingFont,initialsFont,bulletFont,smallFont,smallSerifFont;
	/**
	 * Vertical position of the next right-column line, in points from the page top; it grows
	 * downward, 775 is the last position used before a break, and each new page restarts it at 30.
	 */
	int yPosition;
	int headerHeight;
	int rightColumnX;
	/**
	 * Set to 1 only after both the PDF and its stream close without an exception.
	 */
	private int pdfGenerated = 0;
	int footerHeight;
	static int screenWidth;
	/**
	 * Current page; every drawOn call targets whatever page this holds when it runs.
	 */
	Page page;
	int experienceCount, educationCount, skillCount, referenceCount,experienceGroupCount;
	int contactRows,objectiveRows,experienceRows,educationRows,skillRows,referenceRows;
    int bulletCount;
    LineWrapper lineWrapper;
    
	/**
	 * The context must be an Activity, because loadSectionCounts casts it to read the display
	 * width. loadSectionCounts has to run before the two arrays are filled, since it allocates
	 * them; entries 0 to 5 are contact, objective, experience, education, skills and references.
	 */
	public ResumePdfBuilder(Context context, int resumeNumber) {
		this.context=context;
		this.resumeNumber=resumeNumber;
		colorHelper=new Color();
		try{
   			// On failure the trace is printed and database stays null, while loadSectionCounts
   			// still queries it next.
   			database=context.openOrCreateDatabase("Resume_db.db",Context.MODE_PRIVATE,null);
       }catch(Exception e){
   	  		e.printStackTrace();
   	  	}
		
		loadSectionCounts();
		sectionTitles[0]=context.getString(R.string.contactinfo);
		sectionTitles[1]=context.getString(R.string.Objectiv);
		sectionTitles[2]=context.getString(R.string.experience);
		sectionTitles[3]=context.getString(R.string.educ);
		sectionTitles[4]=context.getString(R.string.skills);
		sectionTitles[5]=context.getString(R.string.refr);
		sectionTexts[0]=context.getString(R.string.conctdesc);
		sectionTexts[1]=context.getString(R.string.objdesc);
		sectionTexts[2]=context.getString(R.string.expdesc);
		sectionTexts[3]=context.getString(R.string.educdesc);
		sectionTexts[4]=context.getString(R.string.skilldesc);
		sectionTexts[5]=context.getString(R.string.refdesc);
	}

	/**
	 * Appends five entries only when exactly one contact_info row matches; with zero or several
	 * rows the list comes back unchanged. Example: columns 6 to 9 holding Elm St, Apt 2,
	 * Springfield, IL give the address entry 'Elm St,Apt 2,Springfield,IL'.
	 */
	public ArrayList addContactInfo(ArrayList contactDetails)
	  {
		  cursor=database.rawQuery("select * from contact_info where res_id='"+resumeId+"' ;",null);
		
		  // The cursor must sit on the first row before any getString call.
		  cursor.moveToFirst();
	  contactRows=	cursor.getCount();
		  if(contactRows==1)
		  {
		  contactDetails.add(cursor.getString(2));
		  contactDetails.add("Gender: "+cursor.getString(3));
		  contactDetails.add(cursor.getString(6)+","+cursor.getString(7)+","+cursor.getString(8)+","+cursor.getString(9));
		  contactDetails.add(cursor.getString(4)); 
		   contactDetails.add(cursor.getString(5));
		  }
		  return contactDetails;
	  }

	/**
	 * Counts each section table's rows for resumeId; drawSection's renderers skip a section whose
	 * count is 0. It also allocates the title and text arrays and a new contactDetails list, so
	 * calling it again resets them.
	 */
	public void loadSectionCounts() {
		// Ids are compared as text in every query, e.g. resume 3 gives res_id='3'.
		resumeId=resumeNumber+"";
		escaper=new SqlEscaper();
		sectionTitles=new String [6];
		sectionTexts=new String [6];
		contactDetails=new ArrayList();
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		cursor=database.rawQuery("select * from contact_info where res_id='"+resumeId+"';",null);
		contactCount=cursor.getCount();
		
		cursor=database.rawQuery("select * from Objective_info where res_id='"+resumeId+"';",null);
		objectiveCount=cursor.getCount();
		
		cursor=database.rawQuery("select * from experience_info where res_id='"+resumeId+"';",null);
		experienceCount=cursor.getCount();
		cursor=database.rawQuery("select * from education_info where res_id='"+resumeId+"';",null);
		educationCount=cursor.getCount();
		cursor=database.rawQuery("select * from Skill_info where res_id='"+resumeId+"';",null);
		skillCount=cursor.getCount();
		cursor=database.rawQuery("select * from reference_info where res_id='"+resumeId+"';",null);
		referenceCount=cursor.getCount();
		// DISTINCT covers all four selected columns, so a company with three descriptions counts
		// as three rows and one with none as one row.
		cursor=database.rawQuery("select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"+resumeId+"' order by e.comp_name" ,null);
		experienceGroupCount=cursor.getCount();
	}    
	   
	/**
	 * Maps a resumefields indexno to its renderer: 1 contact, 2 objective, 3 education, 4
	 * experience, 5 skills, 6 references, 7 the empty section; any other value draws nothing.
	 */
	public void drawSection(int section) {
		switch (section) {
		case 1:drawContactSection();
			break;
		case 2:drawObjectiveSection();
			break;
		case 3:drawEducationSection();
			break;
		case 4:drawExperienceSection();
			break;
		case 5:drawSkillsSection();
			break;
		case 6:drawReferencesSection();
			break;
		case 7:drawEmptySection();
			break;
		default:break;
		}	
	}
	
	/**
	 * Right-aligns one line, such as a date range, in a 200 by 16 point box ending 30 points from
	 * the right edge; on a 612-point Letter page the box spans x 382 to 582. The box is placed 12
	 * points above yPos, the y the caller also uses for the row's left-aligned text.
	 */
	public void drawLine(TextLine chunk, int yPos) {		
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(chunk);
		TextColumn column = new TextColumn(boldFont);
		column.addParagraph(paragraph);
		column.setPosition(page.getWidth()-230f, yPos-12);
		column.setSize(200f, 16f);
		try {
			column.drawOn(page);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Decodes a drawable, re-encodes it as PNG into the cache file fnm, then reopens that file as
	 * the stream pdfjet reads the image from. Each call overwrites the same file and replaces
	 * imageCacheStream.
	 */
	public Image loadImageResource(int imageId) throws Exception{
		File imageFile;
		imageFile = new File(context.getCacheDir(), "fnm");
		imageFile.createNewFile();
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageId);  
		ByteArrayOutputStream bos = new ByteArrayOutputStream();   
		// PNG is lossless, so the quality argument 0 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0 , bos);             
		byte[] pngBytes = bos.toByteArray();
		imageCacheStream = new FileOutputStream(imageFile);
		// The bytes are written before the FileInputStream is opened, so the reader gets the whole
		// image.
		imageCacheStream.write(pngBytes);  
		FileInputStream imageStream = new FileInputStream(imageFile); 
		return new Image(document, imageStream, ImageType.PNG);
	}
	
	/**
	 * Appends the objective when exactly one Objective_info row exists; it lands at index 5 only
	 * if addContactInfo added its five entries first.
	 */
	public ArrayList addObjective(ArrayList contactDetails)
	  {
		  cursor=database.rawQuery("select * from Objective_info where res_id='"+resumeId+"';",null);
			
		  cursor.moveToFirst();
		  objectiveRows=cursor.getCount();
		  if(objectiveRows==1)
		  {
		  contactDetails.add(cursor.getString(2));
		  }
		return contactDetails;
	  }
	/**
	 * Starts a GeneratePdfTask, passing it this builder.
	 */
	public void startPdfGeneration() {
		new GeneratePdfTask(this).execute((Void[]) null);
	}
	
	/**
	 * Builds the document in one pass: contact data, output file, fonts, layout defaults,
	 * objective, then each section in resumefields order. An exception skips the rest, closes the
	 * output stream if it was opened, and leaves pdfGenerated at 0.
	 */
	public void createPdf() {
		contactDetails=addContactInfo(contactDetails);
		FileOutputStream pdfStream = null;
		try {
			// Output always goes to ResumeBuilder/Resume.pdf on external storage, so each run
			// overwrites the last file; sharePdf builds the same path.
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"ResumeBuilder"+"/");	   
			dir.mkdirs();
			File file = new File(dir, "Resume" + ".pdf");
		    language = Locale.getDefault().getLanguage();
			// This local stream is the PDF's own; imageCacheStream only ever holds the
			// cache-file stream from loadImageResource, and the PDF itself is closed further down.
			pdfStream = new FileOutputStream(file);
			document = new PDF(pdfStream);
			// This first page gets its background and divider only when drawContactSection calls
			// finishPage; the other sections call it only after a page break.
			page = new Page(document, Letter.PORTRAIT);
		    // Fonts are created whatever the default language.
		    	smallFont = new Font(document, CoreFont.HELVETICA);
				smallSerifFont = new Font(document, CoreFont.TIMES_ROMAN);
				titleFont = new Font(document, CoreFont.HELVETICA);
				titleFont.setSize(22f);
				initialsFont = new Font(document, CoreFont.HELVETICA_BOLD);
				initialsFont.setSize(70f);
				bodyFont = new Font(document, CoreFont.HELVETICA);
				bodyFont.setSize(12f);
				subheadingFont = new Font(document, CoreFont.HELVETICA_BOLD);
				subheadingFont.setSize(13f);
				sectionHeadingFont = new Font(document, CoreFont.HELVETICA);
				sectionHeadingFont.setSize(15f);
				descriptionFont = new Font(document, CoreFont.HELVETICA);
				descriptionFont.setSize(12f);
				boldFont = new Font(document, CoreFont.HELVETICA_BOLD);
				boldFont.setSize(12f);
				bulletFont = new Font(document, CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28f);
		    	smallFont.setSize(9f);
				smallSerifFont.setSize(8f);
				// yPosition starts at 15; drawContactSection later moves it to 45.
				setLayoutDefaults();
			
				contactDetails=addObjective(contactDetails);
				// sections are drawn in the order stored in resumefields
			   cursor=database.rawQuery("select indexno from resumefields;",null);
				cursor.moveToFirst();
				// Indexes are kept in row order, so a repeated indexno draws that section twice
				// and an empty table leaves the first page blank.
				ArrayList sectionIndexes=new ArrayList();
				for(int row=0;!cursor.isAfterLast();row++)
				{
					sectionIndexes.add(row,cursor.getInt(cursor.getColumnIndex("indexno")));
					cursor.moveToNext();
				}
				for(int index=0;index!=sectionIndexes.size();index++)
				{
					drawSection((Integer)sectionIndexes.get(index));
				}
			    // Closing the PDF writes the document out; the file stream is closed after it.
			    document.close();
			    pdfStream.close();
			    pdfGenerated = 1;
			    
			    SharedPreferences preferences = context.getSharedPreferences("resume", context.MODE_PRIVATE);
		        SharedPreferences.Editor editor = preferences.edit();
			    // A stored value of 1 shares the file right away; anything else, including the
			    // default 0 for a missing key, prepares the open prompt instead.
			    shareFlag=preferences.getInt("share",0);
			    if(shareFlag==1)	       
			    sharePdf();
			    else
			    {
			      // The positive button runs OpenPdfListener with this builder; cancel has no
			      // listener, and the dialog can also be dismissed.
			      dialogBuilder = new AlertDialog.Builder(context);
			      dialogBuilder.setTitle(context.getString(R.string.open));
				  dialogBuilder.setMessage(context.getString(R.string.opentext));
				  dialogBuilder.setPositiveButton(context.getString(R.string.ok), new OpenPdfListener(this));
				  dialogBuilder.setNegativeButton(context.getString(R.string.cancel), null);
			 	  dialogBuilder.setCancelable(true);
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
	 * Draws the left-column header: initials, the name on one or two lines, the two numbers and
	 * the address, positioned by a local yPos apart from the shared yPosition. finishPage runs
	 * first so the background lies beneath. It reads contactDetails 0 to 4 and the contact_info
	 * row directly, so it needs addContactInfo to have found exactly one row.
	 */
	public void drawContactSection() {
		 String fullname,fullAddress,phone,mobile;
		cursor=database.rawQuery("select * from contact_info where res_id='"+resumeId+"';",null);
		  cursor.moveToFirst();
		finishPage();
		TextColumn column = new TextColumn(titleFont);
	      column.setLineBetweenParagraphs(true);
	      column.setLineSpacing(1.0f);
	      // Example: 'Ana Maria Lopez' splits into three words and gives the initials 'AL'; the
	      // single word 'Ana' gives 'A'.
	      String initials[]=contactDetails.get(0).toString().trim().split("\\s+");
	      // first letter of the first and of the last name
	      String initial=String.valueOf(initials[0].charAt(0));
	      if(initials.length>1){
	 	      initial+=initials[initials.length-1].charAt(0);  
	      }
	     	TextLine initialLine = new TextLine(initialsFont, initial);
	     	initialLine.setPosition(30f,100f);
			initialLine.setColor(Color.rgb(46,187,255));
			try {
				initialLine.drawOn(page);
			} catch(Exception e) {
				e.printStackTrace();
			}

	     String names[]=((String) contactDetails.get(0)).trim().split("\\s+");
	     fullname=(String) contactDetails.get(0);
			// The name starts 35 points below the 100-point baseline of the 70-point initials.
			float yPos = 100.0f + 35.0f;

			TextLine firstNameLine= new TextLine(titleFont, names[0]);
			firstNameLine.setColor(Color.WHITE);
			firstNameLine.setPosition(30f,yPos);
			try {
				firstNameLine.drawOn(page);
			} catch(Exception e) {
				e.printStackTrace();
			}
			if(names.length>1)
			{
			yPos+=26;
			// Removing the first word plus its space leaves the rest for the second line, e.g.
			// 'Maria Lopez' at y 161; replace removes every occurrence of that text, not just the
			// first.
			TextLine otherNamesLine= new TextLine(titleFont, fullname.replace(names[0]+" ",""). trim());
			otherNamesLine.setColor(Color.WHITE);
			otherNamesLine.setPosition(30f,yPos);
			try {
				otherNamesLine.drawOn(page);
			} catch(Exception e) {
				e.printStackTrace();
			}
			}
			String gender=""+contactDetails.get(1).toString();
			  fullAddress = "" + contactDetails.get(2).toString();
			  String add[]=(fullAddress.split(","));
			 int i=0;
			  for(String part:add){
				   add[i]=part;
				   i++;
			  }
			  // Numbers start 50 points below the last name line, with index 4 drawn above index
			  // 3.
			  yPos+=50;
			   phone=contactDetails.get(4).toString();
				    TextLine phoneLine= new TextLine(bodyFont, " "+phone.trim());
					phoneLine.setColor(Color.WHITE);
					phoneLine.setPosition(30f,yPos);
					try {
						phoneLine.drawOn(page);
					} catch(Exception e) {
						e.printStackTrace();
					}
					yPos+=16;
			   mobile=contactDetails.get(3).toString();
				    TextLine mobileLine= new TextLine(bodyFont, " "+mobile.trim());
					mobileLine.setColor(Color.WHITE);
					mobileLine.setPosition(30f,yPos);
					try {
						mobileLine.drawOn(page);
					} catch(Exception e) {
						e.printStackTrace();
					}
				// Columns 6 and 7 are two street lines and the three conditions exclude each
				// other; when both are empty no street line and no 50-point gap are added.
				if( (cursor.getString(6).length())>0&&(cursor.getString(7).length())==0){
					yPos+=50;
					TextLine street1Line= new TextLine(bodyFont, " "+cursor.getString(6).trim());
					street1Line.setColor(Color.rgb(46,187,255));
					street1Line.setPosition(30f,yPos);
					try {
						street1Line.drawOn(page);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			    if((cursor.getString(6).length())==0&&(cursor.getString(7).length())>0){
			    	yPos+=50;
					TextLine street2Line= new TextLine(bodyFont, " "+cursor.getString(7).trim());
					street2Line.setColor(Color.rgb(46,187,255));
					street2Line.setPosition(33.5f,yPos);
					try {
						street2Line.drawOn(page);
					} catch(Exception e) {
						e.printStackTrace();
					}	
				}
			    
				
				   if((cursor.getString(6).length())>0&&(cursor.getString(7).length())>0){
						yPos+=50;
						TextLine street1Line= new TextLine(bodyFont, " "+cursor.getString(6).trim()+" ");
						street1Line.setColor(Color.rgb(46,187,255));
						street1Line.setPosition(30f,yPos);
						try {
							street1Line.drawOn(page);
						} catch(Exception e) {
							e.printStackTrace();
						}	
						yPos+=16;
						TextLine street2Line= new TextLine(bodyFont, ""+cursor.getString(7).trim());
						street2Line.setColor(Color.rgb(46,187,255));
						street2Line.setPosition(33.5f,yPos);
						try {
							street2Line.drawOn(page);
						} catch(Exception e) {
							e.printStackTrace();
						}
						
				    }
			   
					 // City, then columns 9 and 10 joined by a space, each 16 points lower; only a
					 // non-empty column 8 is checked before both lines are drawn.
					 if((cursor.getString(8).length())>0){
						   			   
							yPos+=16;
							TextLine cityLine= new TextLine(bodyFont, cursor.getString(8).trim()+" ");
							cityLine.setColor(Color.rgb(46,187,255));
							cityLine.setPosition(33.5f,yPos);
							try {
								cityLine.drawOn(page);
							} catch(Exception e) {
								e.printStackTrace();
							}
							
							yPos+=16;
							TextLine stateLine= new TextLine(bodyFont, cursor.getString(9).trim()+" "+cursor.getString(10).trim());
							stateLine.setColor(Color.rgb(46,187,255));
							stateLine.setPosition(33.5f,yPos);
							try {
								stateLine.drawOn(page);
							} catch(Exception e) {
								e.printStackTrace();
							}
			 }
						
		 // Only the shared position moves, by 30, since the left column tracked its own yPos; from
		 // the default 15 the right column starts at 45.
		 yPosition+=30;
	}

/**
 * Draws the objective heading and its wrapped text in the right column when an Objective_info row
 * exists, taking the text from contactDetails index 5. Wrapped lines are 16 points apart and the
 * section ends 9 points below its last line.
 */
public void drawObjectiveSection() {
	if (objectiveCount!=0) {
		String objective = contactDetails.get(5).toString();
		String title=context.getString(R.string.Objectiv);
		TextLine heading = new TextLine(sectionHeadingFont, title+" ");
		// Right-column x is half the page width minus 40, which is 266 on a 612-point Letter page;
		// y is rounded up to a whole point.
		heading.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
		heading.setColor(Color.rgb(46,187,255));
		try {
			heading.drawOn(page);
		} catch(Exception e) {
			e.printStackTrace();
		}
		// 55 is the wrapper argument for right-column text drawn at the column x; bulleted
		// descriptions pass 54 and are drawn 10 points further right.
		lineWrapper = new LineWrapper(objective,55);
		yPosition += 20;
		
			// Page-break pattern used throughout: replace page first, because finishPage
			// draws on the current one; then restart at 30.
			if (yPosition > 775) {
				
				try {
					page = new Page(document, Letter.PORTRAIT);
				} catch(Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				finishPage();
			
			}
			while (lineWrapper.hasMore()) {
				String line = lineWrapper.nextLine();
				TextLine descriptionLine =  new TextLine(descriptionFont,line);
				descriptionLine.setPosition(page.getWidth()/2 -40,(int) Math.ceil(yPosition));
				descriptionLine.setColor(Color.WHITE);
				try {
					descriptionLine.drawOn(page);
				} catch(Exception e) {
					e.printStackTrace();
				}
				yPosition += 16;
				// The check runs after each line, so a break falls between lines, never inside
				// one.
				if (yPosition > 775) {
					try {
						page = new Page(document, Letter.PORTRAIT);
					} catch(Exception e) {
						e.printStackTrace();
					}
					yPosition = 30;
					finishPage();
				
				}
			} 
			
		yPosition+=9;
	}
}

	 
	/**
	 * Draws the education heading and, for each education_info row, the right-aligned date range,
	 * the course name and that entry's bulleted descriptions. Entries are 5 points apart and the
	 * section ends 4 points lower.
	 */
	public void drawEducationSection() {
		if (educationCount != 0) {
			TextLine textLine = null;
            String educationTitle = context.getString(R.string.educ);
		    
		    textLine = new TextLine(sectionHeadingFont, educationTitle+" ");
		    textLine.setPosition(page.getWidth()/2-40, (int) Math.ceil(yPosition));
		    textLine.setColor(Color.rgb(46,187,255));
			try {
	  			textLine.drawOn(page);
	  		} catch(Exception e) {
	  			e.printStackTrace();
	  		}
			yPosition+= 20;
			
			try{
	        int educationId;
	            cursor=database.rawQuery("select course_name,jdate,lvdate,eductn_id from education_info where res_id='"+resumeId+"';",null);
			    educationRows=cursor.getCount();
			    cursor.moveToFirst();
			
			for(int i=0;!cursor.isAfterLast();i++)
			{         
				// Starts a new page before an entry if the previous one left the position below
				// 775.
				if(yPosition > 775) {
					page = new Page(document, Letter.PORTRAIT);
					yPosition = 30;
					finishPage();
				}
				
				try {
					// Dates hold 'Month Year' text or contain None or Present, and the nine
					// branches cover each pairing. Example: 'September 2010' and 'June 2014' give
					// "Sep '10 - Jun '14", while Present paired with None shows only the join
					// text.
					String jdateTmp[]=cursor.getString(1).split(" ");
					String lvdateTmp[]=cursor.getString(2).split(" ");
					if(cursor.getString(1).contains("None")&&cursor.getString(2).contains("None")){
						textLine = new TextLine(boldFont,"");
				}
				else if(cursor.getString(1).contains("Present")&&cursor.getString(2).contains("Present")){
					textLine = new TextLine(boldFont, cursor.getString(1)+" - "+cursor.getString(2));
				}
				else if(cursor.getString(1).contains("Present")&&cursor.getString(2).contains("None")){
					textLine = new TextLine(boldFont, cursor.getString(1));
				}
				else if(cursor.getString(1).contains("Present")&&(!cursor.getString(2).contains("Present")&&!cursor.getString(2).contains("None"))){
					textLine = new TextLine(boldFont, cursor.getString(1)+" - "+lvdateTmp[0].substring(0, 3)+" \'"+lvdateTmp[1].substring(2, 4));
				}
				else if(cursor.getString(1).contains("None")&&cursor.getString(2).contains("Present")){
					textLine = new TextLine(boldFont, cursor.getString(2));
				}
				else if(!cursor.getString(1).contains("None")&&cursor.getString(2).contains("Present")){
					textLine = new TextLine(boldFont, jdateTmp[0].substring(0, 3)+" \'"+jdateTmp[1].substring(2, 4)+" - "+cursor.getString(2));
				}
				else if(cursor.getString(1).contains("None")&&(!cursor.getString(2).contains("Present")&&!cursor.getString(2).contains("None")))
				{
					textLine = new TextLine(boldFont,lvdateTmp[0].substring(0, 3)+" \'"+lvdateTmp[1].substring(2, 4));
				}
				else if(!cursor.getString(1).contains("None")&&cursor.getString(2).contains("None")){
					textLine = new TextLine(boldFont, jdateTmp[0].substring(0, 3)+" \'"+jdateTmp[1].substring(2, 4));
				}
				 else if(!cursor.getString(1).contains("None")&&(!cursor.getString(2).contains("Present")&&!cursor.getString(2).contains("None"))){
					textLine = new TextLine(boldFont,  jdateTmp[0].substring(0, 3)+" \'"+jdateTmp[1].substring(2, 4)+" - "+lvdateTmp[0].substring(0, 3)+" \'"+lvdateTmp[1].substring(2, 4));
				}
				
				textLine.setColor(Color.WHITE);
			// Keeps room for one 16-point line so the date and course name start on the same page.
			if (yPosition + 16 > 775) {
				page = new Page(document, Letter.PORTRAIT);
				yPosition = 30;
				finishPage();
		}
				
			drawLine(textLine, yPosition);
				} catch(Exception e) {
					e.printStackTrace();
				}
		  		
		  		// Drawn outside the date's try block, so a date too short for the substring calls
		  		// drops only the date line, not the course name.
		  		textLine = new TextLine(boldFont, cursor.getString(0));
				textLine.setPosition(page.getWidth()/2-40, (int) Math.ceil(yPosition));
				textLine.setColor(Color.WHITE);
				try {
					textLine.drawOn(page);
				} catch(Exception e) {
					e.printStackTrace();
				}
				yPosition+=16;
			
				try {
					String query;
				    educationId=cursor.getInt(cursor.getColumnIndex("eductn_id"));
					query="select eductn_id from education_info where course_name='"+escaper.escapeQuotes(cursor.getString(0))+"'";
					// result is not used
					database.rawQuery(query, null);
					String[] ipargs=new String[1];
					ipargs[0]=""+educationId;
					// Reads every education_desc row and keeps those matching this eductn_id in
					// table order; an error on a row ends the scan with what was collected so far.
					Cursor descCursor=database.rawQuery("SELECT * FROM education_desc ;",null);
					ArrayList descriptions=new ArrayList();
					int count=descCursor.getCount();
					descCursor.moveToFirst();
					for(int k=0;k<count;)
					{
						try{
							if(descCursor.getInt(descCursor.getColumnIndex("eductn_id"))==educationId){
								descriptions.add(descCursor.getString(descCursor.getColumnIndex("educationdesc")));
							  }
							descCursor.moveToNext();
							k++;
						   }catch(Exception e){
							e.printStackTrace();
							break;
							}
					}
					
					for(int descIndex=0;descIndex<descriptions.size();descIndex++)
					{
						
						  boolean first=true;
						  lineWrapper = new LineWrapper((String)descriptions.get(descIndex),54);
							
							while (lineWrapper.hasMore()) {
								String line = lineWrapper.nextLine();
								if (yPosition > 775) {
									
									page = new Page(document, Letter.PORTRAIT);
									yPosition = 30;
									
									finishPage();
								}	
								// bullet only before the first line of each description
								if(first){
									// The bullet is a full stop in the 28-point bold font, on the
									// same baseline as the first text line.
									textLine = new TextLine(bulletFont,".");
									textLine.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
									textLine.setColor(Color.WHITE);
									textLine.drawOn(page);
									first=false;
								}
								textLine = new TextLine(descriptionFont,line);
								textLine.setPosition(page.getWidth()/2 -30, (int) Math.ceil(yPosition));
								textLine.setColor(Color.WHITE);
								textLine.drawOn(page);
								yPosition += 16;
							}
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
					yPosition+=5;
					cursor.moveToNext();
					
			}
			
			    }catch(Exception e)
		   {
		    e.printStackTrace();
		    }
			yPosition+=4;
		}
	}

/**
 * Draws the skills heading and, for each Skill_info row, the right-aligned duration, the skill
 * name and its wrapped description. The rows are queried before the count check, so the cursor is
 * ready when the loop starts.
 */
public void drawSkillsSection() {
	try{
		    cursor=database.rawQuery("select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"+resumeId+"';",null);
	skillRows=cursor.getCount();
	}catch(Exception e){
	}
	
	if (skillCount != 0) {
		if(yPosition > 775) {
			try {
			page = new Page(document, Letter.PORTRAIT);
			} catch(Exception e) {
				e.printStackTrace();
			}
			yPosition = 30;
			finishPage();
		}
		TextLine heading = new TextLine(sectionHeadingFont, context.getString(R.string.skills)+" ");
		heading.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
		heading.setColor(Color.rgb(46,187,255));
		try {
  			heading.drawOn(page);
  		} catch(Exception e) {
  			e.printStackTrace();
  		}
		yPosition += 20;
	
	try{
	cursor.moveToFirst();
	
		int skillIndex=0;
		while(!cursor.isAfterLast()){
		
		// From the second skill on, entries are 25 points apart; the first sits right under the
		// heading.
		if(skillIndex>0)
		{
			yPosition+=25;
		}
	if(yPosition> 775)
	{
		page = new Page(document, Letter.PORTRAIT);
		yPosition = 30;
		finishPage();
	}
	// Also breaks when the row's first 16-point line would pass 775.
	if(yPosition + 16 > 775)
	{
		page = new Page(document, Letter.PORTRAIT);
		yPosition = 30;
		finishPage();
	}
		
		// column 2 holds the years, column 1 the months
		TextLine d;
		// Values are compared as strings, so only the exact texts '0' and '1' choose a branch.
		// Example: from_date '2' and to_date '1' reach the branch that joins the yrs and mo
		// resources, giving 2, yrs, '&', 1, mo.
		if((cursor.getString(2)).equals("0")&&(cursor.getString(1)).equals("0")){
			d = new TextLine(boldFont,"");
		}
		else if((cursor.getString(2)).equals("0")&&!(cursor.getString(1)).equals("0")){
			if((cursor.getString(1)).equals("1"))
			d = new TextLine(boldFont,cursor.getString(1)+" "+context.getString(R.string.mo));
			else	
		    d = new TextLine(boldFont,cursor.getString(1)+" "+context.getString(R.string.mos));
		}
		else if(!(cursor.getString(2)).equals("0")&&(cursor.getString(1)).equals("0")){
			if((cursor.getString(2)).equals("1"))
			d = new TextLine(boldFont,cursor.getString(2)+" "+context.getString(R.string.yr));
			else
			d = new TextLine(boldFont,cursor.getString(2)+" "+context.getString(R.string.yrs));
		}
		else if((cursor.getString(2)).equals("1")&&(cursor.getString(1)).equals("1")){
			d = new TextLine(boldFont,cursor.getString(2)+" "+context.getString(R.string.yr)+" & "+cursor.getString(1)+" "+context.getString(R.string.mo));
		}
		else if((cursor.getString(2)).equals("1")){
			d = new TextLine(boldFont,cursor.getString(2)+" "+context.getString(R.string.yr)+" & "+cursor.getString(1)+" "+context.getString(R.string.mos));
		}
		else if((cursor.getString(1)).equals("1")){
			d = new TextLine(boldFont,cursor.getString(2)+" "+context.getString(R.string.yrs)+" & "+cursor.getString(1)+" "+context.getString(R.string.mo));
		
		}
		else{
			d = new TextLine(boldFont,cursor.getString(2)+" "+context.getString(R.string.yrs)+" & "+cursor.getString(1)+" "+context.getString(R.string.mos));
		}
	
		d.setColor(Color.WHITE);
		
		drawLine(d, yPosition);
		d = new TextLine(boldFont, cursor.getString(0));
		d.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
		d.setColor(Color.WHITE);
		d.drawOn(page);
		lineWrapper = new LineWrapper(cursor.getString(3),55);
		// Each description line moves down 16 before it is drawn, so the first sits 16 below the
		// skill name.
		while (lineWrapper.hasMore()) {
			yPosition += 16;
			String line = lineWrapper.nextLine();
			if(yPosition > 775) {
				page = new Page(document, Letter.PORTRAIT);
				yPosition = 30;
				finishPage();
			}
			TextLine descriptionLine =  new TextLine(descriptionFont,line);
			descriptionLine.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
			descriptionLine.setColor(Color.WHITE);
			descriptionLine.drawOn(page);
			
		} 
		
		cursor.moveToNext();
		skillIndex++;
		
	}
		// Adds 25 after the last skill's final line before the next section.
		yPosition+=25;
	}catch(Exception e){
		
		e.printStackTrace();
	}
	}
}

/**
 * Draws the experience heading and, for each experience_info row, the date range on the right, the
 * company name, the designation and bulleted descriptions. The indexes come from select *, so they
 * follow the table's column order: 2 company, 3 designation, 5 join date, 6 leave date.
 */
public void drawExperienceSection() {
		if (experienceCount != 0) {
			if(yPosition > 775) {
				try {
				page = new Page(document, Letter.PORTRAIT);
				} catch(Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				finishPage();
			}
			TextLine heading = new TextLine(sectionHeadingFont, context.getString(R.string.experience)+" ");
			heading.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
			heading.setColor(Color.rgb(46,187,255));
			try {
	  			heading.drawOn(page);
	  		} catch(Exception e1) {
	  			e1.printStackTrace();
	  		}
			yPosition+= 20;
			
			try{
		    int experienceId;
		    cursor=database.rawQuery("select * from experience_info where res_id='"+resumeId+"';",null);
		    experienceRows=cursor.getCount();
		    cursor.moveToFirst();
	
	for(int i=0;!cursor.isAfterLast();i++)
	{         
		if(yPosition > 775) {
			page = new Page(document, Letter.PORTRAIT);
			yPosition = 30;
			finishPage();
		}
	ArrayList as;
		
			// Same date rules as education, e.g. 'March 2018' gives "Mar '18". A date that does
			// not split into two long enough words throws here, and the outer catch then ends the
			// whole experience loop.
			String jdateTmp[]=cursor.getString(5).split(" ");
			String lvdateTmp[]=cursor.getString(6).split(" ");
			if(cursor.getString(5).contains("None")&&cursor.getString(6).contains("None")){
				heading = new TextLine(boldFont,"");
		}
		else if(cursor.getString(5).contains("Present")&&cursor.getString(6).contains("Present")){
			heading = new TextLine(boldFont, cursor.getString(5)+" - "+cursor.getString(6));
		}
		else if(cursor.getString(5).contains("Present")&&cursor.getString(6).contains("None")){
			heading = new TextLine(boldFont, cursor.getString(5));
		}
		else if(cursor.getString(5).contains("Present")&&(!cursor.getString(6).contains("Present")&&!cursor.getString(6).contains("None"))){
			heading = new TextLine(boldFont, cursor.getString(5)+" - "+lvdateTmp[0].substring(0, 3)+" \'"+lvdateTmp[1].substring(2, 4));
		}
		else if(cursor.getString(5).contains("None")&&cursor.getString(6).contains("Present")){
			heading = new TextLine(boldFont, cursor.getString(6));
		}
		else if(!cursor.getString(5).contains("None")&&cursor.getString(6).contains("Present")){
			heading = new TextLine(boldFont, jdateTmp[0].substring(0, 3)+" \'"+jdateTmp[1].substring(2, 4)+" - "+cursor.getString(6));
		}
		else if(cursor.getString(5).contains("None")&&(!cursor.getString(6).contains("Present")&&!cursor.getString(6).contains("None")))
		{
			heading = new TextLine(boldFont,lvdateTmp[0].substring(0, 3)+" \'"+lvdateTmp[1].substring(2, 4));
		}
		else if(!cursor.getString(5).contains("None")&&cursor.getString(6).contains("None")){
			heading = new TextLine(boldFont, jdateTmp[0].substring(0, 3)+" \'"+jdateTmp[1].substring(2, 4));
		}
		 else if(!cursor.getString(5).contains("None")&&(!cursor.getString(6).contains("Present")&&!cursor.getString(6).contains("None"))){
			heading = new TextLine(boldFont,  jdateTmp[0].substring(0, 3)+" \'"+jdateTmp[1].substring(2, 4)+" - "+lvdateTmp[0].substring(0, 3)+" \'"+lvdateTmp[1].substring(2, 4));
		}
			
			heading.setColor(Color.WHITE);
		if (yPosition + 16 > 775) {
			page = new Page(document, Letter.PORTRAIT);
			yPosition = 30;
			finishPage();
	}
		drawLine(heading, yPosition);
			as=new ArrayList();
	  		TextLine companyLine = new TextLine(boldFont, cursor.getString(2));
			companyLine.setPosition(page.getWidth()/2-40, (int) Math.ceil(yPosition));
			companyLine.setColor(Color.WHITE);
			try {
				companyLine.drawOn(page);
			} catch(Exception e1) {
				e1.printStackTrace();
			}
			i++;
			
				if(!(cursor.getString(3).toString().length()==0))
					{
					yPosition += 16;
					if(yPosition > 775) {
						page = new Page(document, Letter.PORTRAIT);
						yPosition = 30;
						finishPage();
					}
				}
				TextLine designationLine=new TextLine(descriptionFont, cursor.getString(3));
				designationLine.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
				designationLine.setColor(Color.WHITE);
			try
			{
				designationLine.drawOn(page);
			}
			catch(Exception e2)
			{
				e2.printStackTrace();
				}
				i++;
			
			try
			{
				String query;
			    experienceId=cursor.getInt(cursor.getColumnIndex("exp_id"));
				query="select exp_id from experience_info where comp_name='"+escaper.escapeQuotes(cursor.getString(2))+"'";
				// result is not used
				database.rawQuery(query, null);
				int count=0;
				// As with education, every expdesc row is read and kept only when its exp_id
				// matches.
				Cursor descCursor=database.rawQuery("SELECT * FROM expdesc ;",null);
				ArrayList descriptions=new ArrayList();
				count=descCursor.getCount();
				descCursor.moveToFirst();
				for(int k=0;k<count;)
				{
					try{
						if(descCursor.getInt(descCursor.getColumnIndex("exp_id"))==experienceId){
							descriptions.add(descCursor.getString(descCursor.getColumnIndex("jobdesc")));
						  }
						descCursor.moveToNext();
						k++;
					   }catch(Exception e){
						e.printStackTrace();
						break;
						}
				}
			
				bulletCount = descriptions.size() + 1;
				
				for(int descIndex=0;descIndex<descriptions.size();descIndex++)
				{
						       lineWrapper = new LineWrapper((String)descriptions.get(descIndex),54);
									// Each description moves down 16 and gets a bullet, its lines
									// step 16 each, and the last step is undone after the loop.
									// Example: two one-line descriptions starting from y 100 put
									// bullet and text at 116 and 132, leaving the position at 132.
									yPosition += 16;
									if (yPosition > 775) {
										
										page = new Page(document, Letter.PORTRAIT);
										yPosition = 30;
										finishPage();
									}								
									heading = new TextLine(bulletFont,".");
									heading.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
									heading.setColor(Color.WHITE);
									heading.drawOn(page);
								
								while (lineWrapper.hasMore()) {
									String line = lineWrapper.nextLine();
									if (yPosition > 775) {
										
										page = new Page(document, Letter.PORTRAIT);
										yPosition = 30;
										finishPage();
									}
									heading = new TextLine(descriptionFont,line);
									heading.setPosition(page.getWidth()/2 -30, (int) Math.ceil(yPosition));
									heading.setColor(Color.WHITE);
									heading.drawOn(page);
									yPosition += 16;
								}
						yPosition-=16;
					
				}
			}
			catch(Exception e2)
			{
				e2.printStackTrace();
			}
				i++;
				// Entries are 25 points apart; the section ends 5 points lower.
				yPosition+=25;
			
				cursor.moveToNext();
				
		}	
	
			    }catch(Exception e)
		   {
		    e.printStackTrace();
		    }
			yPosition+=5;
		}
}

/**
 * Draws the references heading and, per reference_info row, the person's name at the column x with
 * the company right-aligned on the same line, then the email and the wrapped description. Each
 * reference is followed by 25 points.
 */
public void drawReferencesSection() {
	try{
	    cursor=database.rawQuery("select person_name,company_name,email,job_desc from reference_info where res_id='"+resumeId+"';",null);
		referenceRows=cursor.getCount();
	}catch(Exception e){
		
	}
	
	if (referenceCount != 0) {
		if(yPosition > 775) {
			try {
			page = new Page(document, Letter.PORTRAIT);
			} catch(Exception e) {
				e.printStackTrace();
			}
			yPosition = 30;
			finishPage();
		}
		TextLine heading = new TextLine(sectionHeadingFont, context.getString(R.string.refr)+" ");
		heading.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
		heading.setColor(Color.rgb(46,187,255));
		try {
  			heading.drawOn(page);
  		} catch(Exception e) {
  			e.printStackTrace();
  		}
		yPosition+= 20;
		
		try {
			cursor.moveToFirst();
		for(int i=0;!cursor.isAfterLast();i++)
		{
			if(yPosition > 775) {
				page = new Page(document, Letter.PORTRAIT);
				yPosition = 30;
				finishPage();
			}
			heading = new TextLine(boldFont, cursor.getString(0));
			if(yPosition + 16 > 775) {
				page = new Page(document, Letter.PORTRAIT);
				yPosition = 30;
				finishPage();
			}
			heading.setPosition(page.getWidth()/2 -40, (int) Math.ceil(yPosition));
			heading.setColor(Color.WHITE);
			heading.drawOn(page);
			
			String companyName = cursor.getString(1);
			// Company names are cut to 35 characters, e.g. a 40-character name keeps its first 35.
			if(companyName.length()>35)
			{
				companyName=companyName.substring(0,35);
			}
			TextLine companyLine = new TextLine(boldFont, companyName);
			companyLine.setColor(Color.WHITE);
			
			Paragraph paragraph = new Paragraph();
	  		paragraph.setAlignment(Align.RIGHT);
	  		paragraph.add(companyLine);
	  		TextColumn column = new TextColumn(boldFont);
	  		column.addParagraph(paragraph);
	  		// The 315-point column spans x 266 to 581 on a Letter page, so the company ends near
	  		// the right edge on the name's line.
	  		column.setPosition(page.getWidth()/2-40, (int) Math.ceil(yPosition-12));
	  		column.setSize(315f, 16f);
	  		try {
	  			column.drawOn(page);
	  		} catch(Exception e) {
	  			e.printStackTrace();
	  		}
			yPosition += 16;
			
			if(yPosition > 775) {
				page = new Page(document, Letter.PORTRAIT);
				yPosition = 30;
				finishPage();
			}
			
			companyLine = new TextLine(descriptionFont, cursor.getString(2));
			companyLine.setPosition(page.getWidth()/2-40, (int) Math.ceil(yPosition));
			companyLine.setColor(Color.WHITE);
			companyLine.drawOn(page);
			lineWrapper = new LineWrapper(cursor.getString(3),55);
				
				while (lineWrapper.hasMore()) {
					String line = lineWrapper.nextLine();
					yPosition += 16;
					if (yPosition > 775) {
						page = new Page(document, Letter.PORTRAIT);
						yPosition = 30;
						
						finishPage();
					}	
					TextLine descriptionLine =  new TextLine(descriptionFont,line);
					descriptionLine.setPosition(page.getWidth()/2 -40,(int) Math.ceil(yPosition));
					descriptionLine.setColor(Color.WHITE);
					descriptionLine.drawOn(page);
				}
			yPosition += 25;
			
			cursor.moveToNext();
			
		}
		
	} catch(Exception e) {
		e.printStackTrace();
	}
	}
}

/**
 * Index 7 maps here and draws nothing.
 */
public void drawEmptySection() {
	
}



/**
 * Draws a full-height vertical divider between the left and right columns on the current page.
 */
public void drawDashedLine() {
		Line divider;
		// The divider's x is 30 left of the right-column text x (getWidth()/2 - 40) and 40 left of
		// description lines (getWidth()/2 - 30).
		divider = new Line(page.getWidth()/2 -70, 0f, page.getWidth()/2 -70, page.getHeight());
		divider.setColor(Color.WHITE);
		// Dash pattern in PDF notation: 5 points on, 5 off, starting at phase 0.
		divider.setPattern("[5]0");
		divider.setWidth(0.5f);
		try {
			divider.drawOn(page);
		} catch(Exception e) {
			e.printStackTrace();
		}
}
/**
 * Starting position near the top of the first page; createPdf calls this before any section is
 * drawn.
 */
public void setLayoutDefaults()
{
	yPosition = 15;
 	headerHeight = 90;
 	rightColumnX = 200;
 	footerHeight = 50;
 }
/**
 * Shares ResumeBuilder/Resume.pdf through a chooser as an application/pdf stream with a file URI.
 * It first looks up the contact row for the ' resume_id ' extra of the Activity's intent; with no
 * row, getString throws and a toast asks the user to correct the contact information instead of
 * sharing.
 */
public void sharePdf()
{
	try{
	    intent = ((Activity) context).getIntent();
		resumeId = intent.getStringExtra(" resume_id ");
	  // Here the id is passed as a bound argument rather than joined into the SQL text.
	  cursor=database.rawQuery("select * from contact_info where res_id=? ;",new String[]{resumeId});
	  cursor.moveToFirst();
	  Log.e("name",cursor.getString(2)+"  count"+cursor.getCount());
   
	  File sdCardDir = Environment.getExternalStorageDirectory();
	  File sdcardpath=new File(sdCardDir,"ResumeBuilder");
	  	  String pdfPath=sdcardpath.getPath()+"/Resume.pdf";
	  	  
	  	  Intent shareIntent = new Intent(Intent.ACTION_SEND);
		  shareIntent.setType("application/pdf");
		  shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+pdfPath));
		  context.startActivity(Intent.createChooser(shareIntent,"Share Pdf File"));
   
   } catch(Exception e) {
   	  String stringreqdfield=context.getString(R.string.plzcorct);
		stringreqdfield+="  ";
		stringreqdfield+="\n";
		stringreqdfield+=context.getString(R.string.contactinfo)+" :- req*";
		
   	 Toast.makeText(context, stringreqdfield, Toast.LENGTH_SHORT)
			.show();
   }
}

// draws the page background image and the divider line
public void finishPage() {
	// Runs on every new page: reloads the background drawable, draws it before any text so later
	// lines lie over it, closes the cache-file stream loadImageResource opened, then adds the
	// divider.
	Image background = null;
	try {
		background = loadImageResource(R.drawable.res10background);
	} catch (Exception e) {
		e.printStackTrace();
	}
	// Width is scaled to 90% and height kept, anchored at the top-left corner.
	background.scaleBy(0.9f,1f);
	background.setPosition(0f, 0f);
	try {
		background.drawOn(page);
		imageCacheStream.close();
	} catch(Exception e) {
		e.printStackTrace();
	}
	drawDashedLine();
}
}
