/*
 * Turns one resume's rows in a local SQLite database into a PDF with PDFjet, then either shares
 * the file or prepares an open dialog. The constructor opens the database and counts the rows in
 * each table, and those counts later decide which sections are drawn. generatePdf loads the
 * contact and objective values into fieldValues and creates the fonts. It then reads section
 * numbers from resumefields and sends each one to renderSection. All render methods share page,
 * yPos and the cursor field: each draws below yPos, moves it down and calls startNewPage once it
 * passes 743 or 759. The cell builders read the current cursor row directly, so callers must keep
 * cursor on the row being drawn.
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
 * One instance draws one resume. Its fields carry the drawing state from one render method to the
 * next, so the methods only make sense when called in the order generatePdf uses.
 */
public class ResumePdf3 {
	 /**
	  * Set in generatePdf from the default locale's language code and compared with
	  * Locale.ENGLISH.toString(), which is "en", to pick the wrap width for references and
	  * experience descriptions.
	  */
	 String language;
	 /**
	  * Filled in order by loadContactInfo and then loadObjective: 0 name, 1 "Gender: " plus
	  * gender, 2 comma-joined address parts, 3 email, 4 phone, 5 objective. The fixed indexes hold
	  * only when the contact query returned exactly one row.
	  */
	 ArrayList fieldValues;
	 /**
	  * Decimal form of resumeNumber, quoted into each res_id filter; shareResume replaces it with
	  * the value from the launching intent.
	  */
	 String resumeIdText;	
	/**
	 * Set in loadResumeData from the width of the activity's default display.
	 */
	static int screenWidth ;
	static String defaultFlag = "false";
	 /**
	  * The page all drawing goes to; startNewPage swaps in a fresh one, so later draws never reach
	  * earlier pages.
	  */
	 Page page;
	   PDF pdfDocument;
	 /**
	  * Doubles quotes in course and company names before they are quoted into lookup queries.
	  */
	 SqlEscaper escaper;

	 /**
	  * Rebuilt for each block of text, then drained with hasMore and nextLine; the width argument
	  * changes between sections (60, 62 or 63).
	  */
	 LineWrapper textWrapper;	
	 /**
	  * The *RowCount counts and referenceCount come from loadResumeData and decide whether a
	  * section is drawn; yPos is the vertical pen position in points and grows down the page.
	  */
	 int referenceRowCount , objectiveRowCount , skillRowCount, yPos , contactRowCount ,experienceRowCount , educationRowCount , referenceCount , experienceQueryCount , descriptionLineCount , educationQueryCount ;
	 /**
	  * Refreshed by the queries the load and render methods run again.
	  */
	 int contactQueryCount, objectiveQueryCount, experienceQueryRows, skillQueryRows;
	
	 /**
	  * Created in generatePdf, each bound to pdfDocument, so they cannot be used before
	  * generatePdf builds the document.
	  */
	 Font sectionFont, labelFont, textFont, subheadingFont,bodyFont, helveticaFont, timesFont, sidebarFont, nameFont, bulletFont;
	 /**
	  * The gray sidebar, the navy band and the yellow footer strip. Section headings are placed
	  * relative to sidebarRect, so it has to exist before any heading is drawn;
	  * renderContactSection and startNewPage both set it.
	  */
	 Box sidebarRect, accentRect, footerRect;

	
	int resumeNumber;
	/**
	 * Set by setDefaultLayout.
	 */
	int headerY, marginY, sidebarWidth;
	/**
	 * Copied from the "share" preference; 1 sends the finished PDF to shareResume instead of the
	 * open dialog.
	 */
	int shareFlag = 0;
	/**
	 * Opened in the constructor; stays null if opening fails.
	 */
	SQLiteDatabase database = null;
	/**
	 * Shared cursor. Every query reassigns it, and createDateRangeCell, createExperienceDateCell,
	 * createDurationCell and createTitleCell read whichever row it is on.
	 */
	Cursor cursor;
	Intent intent ;
	Color colorHelper;
	/**
	 * Six entries each, allocated in loadResumeData and filled in the constructor.
	 */
	String[] sectionDescriptions;	
	String[] sectionTitles;
	/**
	 * generatePdf configures dialogBuilder only; nothing in this class shows it.
	 */
	public ProgressDialog progressDialog; public AlertDialog.Builder dialogBuilder;
	
	
	/**
	 * Must be an Activity, because loadResumeData and shareResume cast it to read the display and
	 * the launching intent.
	 */
	Context context;
	/**
	 * Stores the context and id, opens the database, counts rows and fills the titles. Row
	 * counting must come before the title assignments because loadResumeData allocates the arrays
	 * they write into.
	 */
	public ResumePdf3(Context activity, int id)
	{
		
		this.context =  activity;
		resumeNumber =id;
		colorHelper = new Color();
	
		 
		   try
           {
               // MODE_PRIVATE keeps Resume_db.db in app-private storage and creates it if missing;
               // a failure is only printed, which leaves database null for the queries that
               // follow.
               database = this.context.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
              
           }
           catch(Exception e)
           {
               e.printStackTrace();
           }
		// Also allocates sectionTitles and sectionDescriptions, so the assignments below depend on
		// running it first.
		loadResumeData();
		
		// Array slots run contact, objective, experience, education, skills, references;
		// renderSection numbers differ, with 3 for education and 4 for experience.
		sectionTitles[0] = context.getString(R.string.contactinfo);
		sectionTitles[1] = context.getString(R.string.Objectiv);
		sectionTitles[2] = context.getString(R.string.experience);
		sectionTitles[3] = context.getString(R.string.educ);
		sectionTitles[4] = context.getString(R.string.skills);
		sectionTitles[5] = context.getString(R.string.refr);
		
		 sectionDescriptions[0] = context.getString(R.string.conctdesc) ;
		 sectionDescriptions[1] = context.getString(R.string.objdesc);

		 sectionDescriptions[2] = context.getString(R.string.expdesc);
		 sectionDescriptions[3] = context.getString(R.string.educdesc);
		 sectionDescriptions[4] = context.getString(R.string.skilldesc);
		 sectionDescriptions[5] = context.getString(R.string.refdesc);
	
	}
	/**
	 * Counts the rows each table holds for this resume. The counts only decide later which
	 * sections get drawn; the data itself is read again when drawing.
	 */
	public void loadResumeData() { 
		// An id of 12 becomes "12", which each query compares with res_id as a quoted literal.
		resumeIdText = resumeNumber+ "";
		
		
		escaper = new SqlEscaper(); //Initialize the escaper

		// Calling this again replaces both arrays with null-filled ones, so the titles set in the
		// constructor would be lost.
		sectionTitles = new String[6];
		sectionDescriptions = new String[6];
		// Starts empty because generatePdf appends to it rather than setting fixed slots.
		fieldValues = new ArrayList();

	
		 
    	  screenWidth=((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    
      
          // Only the count is kept; the next query replaces cursor.
          cursor= database.rawQuery("select * from contact_info where res_id='"+ resumeIdText +"';", null);
   
         
          contactRowCount = cursor.getCount();
          
      
        
          cursor = database.rawQuery("select * from Objective_info where res_id='"+ resumeIdText +"';", null);
        
          objectiveRowCount = cursor.getCount();
                   
             cursor= database.rawQuery("select * from experience_info where res_id='"+ resumeIdText +"';", null);

       
           experienceRowCount = cursor.getCount();
           
            cursor= database.rawQuery("select * from education_info where res_id='"+ resumeIdText +"';", null);

          educationRowCount = cursor.getCount();
          

            cursor= database.rawQuery("select * from Skill_info where res_id='"+ resumeIdText +"';", null);

          
            skillRowCount = cursor.getCount();
            
              cursor= database.rawQuery("select * from reference_info where res_id='"+ resumeIdText +"';", null);
            
              referenceCount = cursor.getCount();
              
           

              // DISTINCT applies to the whole selected tuple, and the LEFT JOIN keeps an
              // experience with no descriptions as one row with a null jobdesc. Two companies, one
              // with three distinct descriptions and one with none, give 4 rows.
              cursor = database.rawQuery("select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc " +
              		    "from experience_info e " +
              		    "left join expdesc d on e.exp_id=d.exp_id " +
              		    "where res_id='"+resumeIdText+"' order by e.comp_name", null);

               experienceQueryCount = cursor.getCount();
 }

            /**
             * Writes the resume PDF, then either hands it to shareResume or configures the open
             * dialog. Any exception is printed and ends the run without a dialog.
             */
            public void generatePdf(){

               
                // Must come before loadObjective so the contact values take indexes 0 to 4 and the
                // objective lands at 5.
                fieldValues = loadContactInfo(fieldValues);
                
                //Time to draw the pdf
                FileOutputStream pdfOutputStream = null;
                try 
                {
                                        //Create the output folder
                                        File baseDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "ResumeBuilder" + "/");
                                        // The boolean result is ignored; an existing folder is
                                        // fine.
                                        baseDirectory.mkdirs();
                                                                                
                                        //The output file
                                        File pdfFile = new File(baseDirectory,"Resume.pdf");
                                        //Get the system's default language
                                         language = Locale.getDefault().getLanguage();                                        
                                        // Opening the stream truncates any earlier Resume.pdf.
                                        pdfOutputStream = new FileOutputStream(pdfFile);
                                        //Add a document to the Pdf
                                         pdfDocument = new PDF(pdfOutputStream);
                                        //Add a page to the Pdf
                                         page = new Page(pdfDocument, Letter.PORTRAIT);
                                        
                                         //Initialize the fonts, whatever the system's default language
                                                 helveticaFont = new Font(pdfDocument, CoreFont.HELVETICA);
                                                 timesFont = new Font(pdfDocument, CoreFont.TIMES_ROMAN);
                                                 
                                                 //Font objects used in each section
                                                 nameFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
                                                 // Used for the name at the top of the first page.
                                                 nameFont.setSize(22.0F);
                                                 
                                                 sidebarFont = new Font(pdfDocument, CoreFont.HELVETICA);
                                                 // 90 points, sized for the initials; the cell
                                                 // builders also pass it to TextColumn.
                                                 sidebarFont.setSize(90.0F);
                                                 
                                                 bodyFont = new Font(pdfDocument, CoreFont.HELVETICA);
                                                 bodyFont.setSize(12.0F);
                                                 
                                                 labelFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
                                                 labelFont.setSize(12.0F);
                                                 
                                                 sectionFont = new Font(pdfDocument, CoreFont.HELVETICA);
                                                 sectionFont.setSize(15.0F);
                                                 
                                                 textFont = new Font(pdfDocument, CoreFont.HELVETICA);
                                                 textFont.setSize(12.0F);
                                                 
                                                 subheadingFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
                                                 subheadingFont.setSize(12.0F);
                                                 
                                                 bulletFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
                                                 // A bold "." at 28 points serves as the bullet in
                                                 // front of description lines.
                                                 bulletFont.setSize(28.0F);
                                        
                                         helveticaFont.setSize(9.0F);
                                         timesFont.setSize(8.0F);
                                        
                                         // Sets yPos to 15; renderContactSection moves it to 36,
                                         // so sections listed before contact start higher.
                                         setDefaultLayout();
                                        
                                          //Load objective data
                                          fieldValues = loadObjective(fieldValues);
                                        //Load the order of the sections
                                         ArrayList fieldIndexes = new ArrayList();
                                         // Reads every row of resumefields with no res_id filter
                                         // and no ORDER BY, so the section order is the order
                                         // SQLite returns.
                                         cursor = database.rawQuery("select indexno from resumefields;", null);
                                        cursor.moveToFirst();
                                        int i = 0;
                                        
                                        while(!cursor.isAfterLast()){                                                
                                                // i always equals the list size here, so add(i, ...)
                                                // appends.
                                                fieldIndexes.add(i , cursor.getInt(cursor.getColumnIndex("indexno")));
                                                cursor.moveToNext();
                                                i++;
                                        }
                                                                                
                                        // Draws sections in the stored order; a number listed
                                        // twice draws its section twice, and unknown numbers are
                                        // skipped by renderSection.
                                        for( int x = 0; x != fieldIndexes.size(); x++ ){
                                                renderSection((Integer)fieldIndexes.get(x));
                                        }
                                   
                                        // Closing the PDF writes the document to the stream, so it
                                        // must happen before the stream is closed.
                                        pdfDocument.close();//Close the document
                                        
                                        pdfOutputStream.close();
                      SharedPreferences share  = context.getSharedPreferences("resume", Context.MODE_PRIVATE);
              			
              			share.edit();
              			shareFlag = share.getInt("share", 0);
              			// With sharing on, the open dialog is skipped entirely.
              			if(shareFlag ==1){
              				shareResume();
              				return;
              			}
                                        //Ask the user whether to open the file
                                        dialogBuilder = new AlertDialog.Builder(context);
                                         dialogBuilder.setTitle(context.getString(R.string.open));
                                        dialogBuilder.setMessage(context.getString(R.string.opentext));
                                         // OpenPdfListener gets this instance so the OK button can
                                         // act on the generated file.
                                         dialogBuilder.setPositiveButton(context.getString(R.string.ok), new OpenPdfListener(this));
                                         dialogBuilder.setNegativeButton(context.getString(R.string.cancel), null);
                                         dialogBuilder.setCancelable(true);
                                   
                                 }
                                 catch (Exception e)
                                 {
                                         // Reached by errors from any section as well, since the
                                         // render methods let drawOn exceptions escape; the stream
                                         // is closed here if it was opened.
                                         e.printStackTrace();
                                         try {
                                             if (pdfOutputStream != null) pdfOutputStream.close();
                                         } catch (Exception closeError) {
                                             closeError.printStackTrace();
                                         }
                                 }
                }

   
   public void generateInBackground() {
           // Passes this instance to PdfGeneratorTask and starts it with no parameters.
           new PdfGeneratorTask(this).execute((Void[]) null);
			}
   
   
   

/**
 * Maps a resumefields number to a drawing method: 1 contact, 2 objective, 3 education, 4
 * experience, 5 skills, 6 references, 7 blank. For example, indexno 4 draws experience, and 0 or 8
 * draws nothing.
 */
public void renderSection(int indexNumber) {
 //Identify the section and draw it
switch (indexNumber) {
case 1:
        renderContactSection();
        break;
case 2:
        renderObjectiveSection();
        break;
case 3:
        renderEducationSection();
        break;
case 4:
        renderExperienceSection();
        break;
case 5:
        renderSkillsSection();
        break;
case 6:
        renderReferencesSection();
        break;
case 7:
        renderBlankSection();
        break;
default:
        break;
        }
}

/**
 * Placeholder section; draws nothing.
 */
public void renderBlankSection() {
}

/**
 * Creates the contact header (name, email, phone and address) and the sidebar. Also generates the initials of
 * the person.
 */
public void renderContactSection() {
	// Write index for the address-part loop further down.
	int i = 0;
	 // Read again so the address columns 6 to 10 of the first row are available; fieldValues holds
	 // the name, email and phone.
	 cursor = database.rawQuery("select * from contact_info where res_id='"+ resumeIdText +"';", null);
	cursor.moveToFirst();
		//Add name
         TextLine title = new TextLine(nameFont, ((String) fieldValues.get(0)).trim());
         title.setColor(Color.rgb(8, 8, 8));
         // Contact layout starts at 36 regardless of setDefaultLayout's 15.
         yPos=0+36;
            title.setPosition(220, yPos);
         
         try {
				title.drawOn(page);

               } catch (Exception e) {

                       e.printStackTrace();
               }
         
         //Add the sidebar
         sidebarRect = new Box(0, 0, 180, page.getHeight() ); 
         sidebarRect.setColor(Color.rgb(199, 199, 199));
         sidebarRect.setFillShape(true);
        
           try {
			sidebarRect.drawOn(page);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
        
         accentRect = new Box(0, 20, 180, 100); 
         accentRect.setColor(Color.rgb(0, 0, 60));
         accentRect.setFillShape(true);
         try {
			// placeIn offsets from sidebarRect's position, which is the origin, so the band stays
			// at (0, 20) and runs 100 points down.
			accentRect.placeIn(sidebarRect, 0, 20);
			accentRect.drawOn(page);
         } catch (Exception e) {
			e.printStackTrace();
		}
         
         // 15 points tall across the full width: on a 792-point page it starts at 777.
         footerRect = new Box(0, page.getHeight()-15, page.getWidth(), 15);
         footerRect.setColor(Color.rgb(255, 255, 10));
         footerRect.setFillShape(true);
         try {
			// The sidebar sits at the origin, so placeIn leaves the strip at (0, 777).
			footerRect.placeIn(sidebarRect, 0, page.getHeight()-15);
			footerRect.drawOn(page);
         } catch (Exception e) {
			e.printStackTrace();
		}
       
      
        //Generate the initials
         String initials ="";
         
         // Takes the first letter of the first and last words. "first middle last" gives "fl",
         // then "FL"; a single word gives one letter. An empty name splits to [""] and charAt(0)
         // throws, which ends the run in generatePdf's catch.
         String[] nameArr = ((String) fieldValues.get(0)).trim().split("\\s+");
         initials += nameArr[0].charAt(0);
            if( nameArr.length > 1)
                    initials += nameArr[nameArr.length-1].charAt(0);
            
         	// Yellow 90-point letters, placed by createHeading.
         	TextLine initialsLine = new  TextLine(sidebarFont,initials.toUpperCase());
            initialsLine.setColor(Color.rgb(255, 255, 10));

            //Draw the initials in the sidebar
            try {
            	createHeading(initialsLine).drawOn(page);
            } catch (Exception e) {
                        e.printStackTrace();
            }
  
         //Add email
             String emailKey =this.context.getString(R.string.eml);
             
            // Labels sit at x 220 and values at x 258 on the same baseline; the email row lands at
            // 36 + 25 = 61.
            TextLine emailLabel =new  TextLine(labelFont,""+emailKey.trim());
            emailLabel.setPosition(220, yPos += 25);
             try {
					emailLabel.drawOn(page);

                    } catch (Exception e) {

                            e.printStackTrace();
                    }
            
             // Index 3 is the email added by loadContactInfo.
             String value = ((String) fieldValues.get(3)).toString();
             	
         	TextLine emailLine = new  TextLine(bodyFont," :  "+ value.trim()); 
         	emailLine.setPosition(258, yPos);
            try {
   				emailLine.drawOn(page);

                      } catch (Exception e) {

                              e.printStackTrace();
                      }

            //Add phone
            String phoneKey =this.context.getString(R.string.phone);
            
            TextLine phoneLabel =new  TextLine(labelFont,""+phoneKey.trim());
            // The phone row is 16 below the email, at 77 on the first page.
            phoneLabel.setPosition(220, yPos += 16);
            try {
					phoneLabel.drawOn(page);

                    } catch (Exception e) {

                            e.printStackTrace();
                    }
            
            // Index 4 is the phone added by loadContactInfo.
            value = ((String) fieldValues.get(4)).toString();
            TextLine phoneLine = new  TextLine(bodyFont," :  "+ value.trim()); 
        	phoneLine.setPosition(258, yPos);
           try {
  				phoneLine.drawOn(page);

                     } catch (Exception e) {

                             e.printStackTrace();
                     }
                  
               //Address
         if(cursor.getString(6).length()>0){
                    String city="";
                    if(cursor.getString(7).length()>0)
                    	city =cursor.getString(6).trim()+", "+cursor.getString(7).trim();
                    else
                    	city =cursor.getString(6).trim();
                               
                       TextLine cityLine = new  TextLine(bodyFont,""+city.trim());
                       cityLine.setPosition(220, yPos += 16);
                      try {
          					cityLine.drawOn(page);

                            } catch (Exception e) {

                                    e.printStackTrace();
                            }
                      }
         else
             {
             // Keeps the same 16-point step when the line is omitted, so the following rows stay
             // where they would otherwise be.
             yPos=yPos+16;
             }
       
                       
       // Drawn when columns 8 and 9 are both non-empty, or when column 10 is. With 8 empty, 9
       // filled and 10 empty, the line is skipped and only yPos moves.
       if((cursor.getString(8).length()>0&&cursor.getString(9).length()>0 )|| cursor.getString(10).length()>0)
       {
                       // Formatted as "col8, col9 col10"; stripLeadingSpaces removes any
                       // whitespace left at the front of each part.
                       String address = stripLeadingSpaces(cursor.getString(8).trim()) + ", " + stripLeadingSpaces(cursor.getString(9).trim()) + " " + stripLeadingSpaces(cursor.getString(10).trim());
                   	TextLine addressLine = new  TextLine(bodyFont,address);
                   	addressLine.setPosition(220, yPos += 16);
                  try {
      					addressLine.drawOn(page);

                        } catch (Exception e) {

                                e.printStackTrace();
                        }
       }
       else
       {
    	   yPos=yPos+16;
       }
       
        //Gender
       String gender = "" + (String) fieldValues.get(1);
                    
       //Address parts
       String[] addressParts = ("" + (String) fieldValues.get(2)).split(",");
       int length = addressParts.length;
       for (int index = 0; index < length; index++, i++) {
    	   addressParts[i] = addressParts[index];
       }
           
         // Both branches above always add 16, so the header ends at 36 + 25 + 16 + 16 + 16 = 109,
         // and these two steps move yPos to 146 for the next section.
         yPos=yPos+12;
         yPos+=25;
         
}


/**
 * Creates the objective header and it's relevant values
 */
public void renderObjectiveSection() {
       
	// Uses the count from loadResumeData; without objective rows nothing is drawn and yPos is
	// unchanged.
	if( objectiveRowCount==0)
        return;
        
         // Headings break at 743, earlier than the 759 used for body lines, so a heading does not
         // end up alone at the foot of a page.
         if( yPos > 743 )
                   startNewPage();
                  
         // Relies on loadContactInfo having added five values before loadObjective added this one.
         String value = (String) fieldValues.get(5);
         value = value.toString();
         
         TextLine objectiveHeading = new  TextLine(sectionFont,context.getString(R.string.Objectiv)+" ");
         objectiveHeading.setColor(Color.rgb(8, 8, 8));
         
        
         try {
        	// The sidebar is at the origin, so the heading goes to x 35 inside the gray column, on
        	// the same baseline as the first text line.
        	objectiveHeading.placeIn(sidebarRect, 35, yPos);
			
			objectiveHeading.drawOn(page);

                 } catch (Exception e) {

                         e.printStackTrace();
                 }
         
             textWrapper = new LineWrapper(value, 63);
		    	 while( textWrapper.hasMore() )
		         {
		    
		            // Checked before each line so a long objective continues on a new page at yPos
		            // 30.
		            if( yPos > 759 )
		                 startNewPage();
		    
		                  String line = textWrapper.nextLine();
		                  Log.v("substring", line + " " + line.length());
		                  TextLine objectiveLine = new  TextLine(textFont,line);
		           	// Each line is drawn at the current yPos, which then moves 16 down.
		           	objectiveLine.setPosition(220, yPos);
		           			yPos+=16;
		           			try {
			           			objectiveLine.drawOn(page);

			                 } catch (Exception e) {

			                         e.printStackTrace();
			                 }

		        }
		    	 // Steps back to the last drawn line; with the next two steps the section ends 25
		    	 // below it. Three lines from 146 sit at 146, 162 and 178, and yPos ends at 203.
		    	 yPos-=16;
             
             yPos += 9;
          
          yPos+= 16;	  

}


/**
 * Generate the education header and the relevant information.
 */
public void renderEducationSection() {
	 
		// Uses the count from loadResumeData; no education rows means no heading and no change to
		// yPos.
		if( educationRowCount==0)
			return;
                             
               if( yPos > 743 )
                          startNewPage();
                         
               
               TextLine educationHeading = new  TextLine(sectionFont,context.getString(R.string.educ)+" ");
               educationHeading.setColor(Color.rgb(8, 8, 8));
               
              
               try {
               educationHeading.placeIn(sidebarRect, 35, yPos);
      			
      			educationHeading.drawOn(page);

                       } catch (Exception e) {

                               e.printStackTrace();
                       }
               
                //Top of the current entry
                int startY = yPos;
                yPos += 16;
                try {
                     // Column order matters: createExperienceDateCell reads columns 1 and 2 of
                     // this cursor as the date pair, and eductn_id is looked up by name.
                     cursor = database.rawQuery("select course_name,jdate,lvdate,eductn_id from education_info where res_id='"+ resumeIdText +"';", null);
                        educationQueryCount = cursor.getCount();
                        
                     
                        cursor.moveToFirst();
                       
                 	   int x = 0;
                        while( !cursor.isAfterLast() ) 
                        {
                        	// Entries after the first get an extra 16 points before them.
                        	if( x > 0 ){
                                yPos += 16;
                        	}
                                                                       
                              // On a page break both the course line and its date cell move to the
                              // new page: startY becomes 30 and descriptions start at 46.
                              if( yPos > 743 ){
                                   startNewPage();
                                   startY = yPos;
                                     yPos += 16;
                              }
                              		
                              try {
                              	   // The cell reads the date columns of the row cursor is on, not
                              	   // its string arguments, so it must be built before cursor
                              	   // moves.
                              	   createExperienceDateCell(cursor.getString(1), cursor.getString(2), startY).drawOn(page);                              
                              } catch (Exception e) {
                            	   e.printStackTrace();
                              }
                              
                              // The course name sits at x 220 and the right-aligned date cell sits
                              // on the same baseline.
                              TextLine courseLine = new  TextLine(subheadingFont,cursor.getString(0));
                           courseLine.setPosition(220, startY);
                              courseLine.drawOn(page);
                              cursor.getString(0).length();
                           
                                try {
                                  	  Log.v( "","value normal = "+ cursor.getString(0)+"  value rp repchar = "+ escaper.escapeQuotes(cursor.getString(0)));
                                 
                                    // Descriptions are matched on this id, not on the course name.
                                    int i= cursor.getInt(cursor.getColumnIndex("eductn_id"));
                                     Log.v("",  "value normal = "+ cursor.getString(0)+"  value rp repchar = "+ escaper.escapeQuotes(cursor.getString(0)));
                                     Cursor courseCursor=database.rawQuery("select eductn_id from education_info where course_name='"+ escaper.escapeQuotes(cursor.getString(0))+ "'" , null);
                                    
                                	String selectionArgs[]={""+i}; 
                                     // Reads every description row and keeps those whose eductn_id
                                     // equals this entry's id, in the order the table returns
                                     // them.
                                     Cursor descCursor = database.rawQuery("SELECT * FROM education_desc ;",null);
                                	ArrayList descriptions= new ArrayList();
                                	int count=descCursor.getCount();
                                	 
                                	descCursor.moveToFirst();
                                	try {
                                	// Bounded by the row count so the scan stops at the last row.
                                	for(int j = 0;j < count;j++){
                                		int k= descCursor.getInt(descCursor.getColumnIndex("eductn_id"));
                                		 if(k==i)
                                 		{
                                			   descriptions.add(descCursor.getString(descCursor.getColumnIndex("educationdesc")));
                                		 }
                                		descCursor.moveToNext();
                                	}
                                	} catch (Exception e) {
                                		e.printStackTrace();
                                	}
                                	 for(int z=0;z<descriptions.size();z++)
                                     {
                                             // Each description is wrapped on its own and gets one
                                             // bullet on its first wrapped line.
                                             textWrapper = new LineWrapper((String) descriptions.get(z), 62);
                                             //Only the first line of each description gets a bullet
                                             boolean bullet =true;
                                                                                     
                                             while(textWrapper.hasMore()) {                                  
                                                    
                                                  String line = textWrapper.nextLine();
                                                  Log.v("substring", line + " " + line.length());
                                                  if( yPos > 759){
                                                         startNewPage();                                                                                                
                                                  }
                                           
                                                  // The bullet is drawn at x 220 and the text at 230,
                                                  // so wrapped continuation lines line up under the
                                                  // first line's text.
                                                  if( bullet){
                                                          TextLine bulletMark = new  TextLine(bulletFont,".");
                                                 	bulletMark.setPosition(220, yPos);
                                                	 bulletMark.drawOn(page);
                                                         bullet=false;
                                             }
                                             		TextLine descriptionLine = new  TextLine(textFont,line);
                                             		descriptionLine.setPosition(230, yPos);
                                             		descriptionLine.drawOn(page);
                                        	     
                                        	     // Each wrapped line moves yPos down 16, even across
                                        	     // a page break.
                                        	     yPos+=16;
                                             }
                                     }
                                }
                                catch (Exception e) {
                                	e.printStackTrace();
                                }
                                	 
                                	 // Ends the entry 9 below the last line and makes that the
                                	 // next startY. A course at 203 with one description line at
                                	 // 219 leaves yPos at 235, so the next course sits at 244 and
                                	 // its first description at 260.
                                	 yPos=yPos+9;
                                	 startY = yPos;
                                 cursor.moveToNext();
                                 x++;     
                        }
                }
                catch(Exception e){
                        e.printStackTrace();
                }

	}

/**
 * Generate the skills header and the relevant information.
 */
public void renderSkillsSection() {
       String skillName="";
       try{
           // Columns are read by position: 0 name, 3 description, and 2 and 1 as years and months
           // in createDurationCell.
           cursor= database.rawQuery("select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"+ resumeIdText +"';", null);
           skillQueryRows = cursor.getCount();
       }
       catch(Exception e){ }
       // Gated on skillRowCount from loadResumeData, not on the count of the query above.
       if( skillRowCount==0)
           return;
      
       if( yPos > 743 )
               startNewPage();
       
       TextLine skillHeading =new TextLine(sectionFont,context.getString(R.string.skills)+" ");
       skillHeading.setColor(Color.rgb(8, 8, 8));
              
        
        try {
       	skillHeading.placeIn(sidebarRect, 35, yPos);
   		skillHeading.drawOn(page);

            } catch (Exception e) {

                    e.printStackTrace();
            }
        
          //Add each skill as a column
          try{
                  cursor.moveToFirst();
                  int i = 0;
                  while( !cursor.isAfterLast() ){
                	  // Skills after the first start 25 below the previous skill's last line.
                	  if( i > 0 ){
                		  yPos=yPos+25;
                	  } 
                          if( yPos > 743 )
                                startNewPage();
                      
                          skillName = cursor.getString(0);
                          TextLine skillLine = new  TextLine(subheadingFont,skillName);
                          // The name at x 220 shares its baseline with the right-aligned duration
                          // cell built next.
                          skillLine.setPosition(220, yPos);
                          
                         	skillLine.drawOn(page);
                                                 
                         	// Passes column 2 first; createDurationCell reads column 2 as years
                         	// and column 1 as months straight from cursor.
                         	createDurationCell(cursor.getString(2), cursor.getString(1), yPos).drawOn(page);
                         
                         if( yPos > 759 )
                                  startNewPage();
                         
                         String description = cursor.getString(3);
                         textWrapper = new LineWrapper(description, 63);
                         
                         // yPos moves before each line, so the description starts one line below
                         // the skill name. A skill at 300 with two wrapped lines uses 316 and 332,
                         // and the next skill sits at 357.
                         while( textWrapper.hasMore() ) {                         
                                yPos+=16;
                                description = textWrapper.nextLine();
                                
                                if( yPos > 759 ){
                                        startNewPage();
                                }
                                
                                TextLine descriptionLine = new  TextLine(textFont,description);
                                descriptionLine.setPosition(220, yPos);                               
                               	descriptionLine.drawOn(page);
                                
                         }
                         cursor.moveToNext();
                         i++;
                  }
              
                  // Leaves 25 points after the last skill before the next section.
                  yPos=yPos+25;
                  
          }
          catch (Exception e) {
                     e.printStackTrace();
             }
   
  }

/**
 * Generate the references header and the relevant information.
 */
public void renderReferencesSection() {
  String refName="";
  try{
      // Columns by position: 0 person, 1 company, 2 email, 3 description.
      cursor= database.rawQuery("select person_name,company_name,email,job_desc from reference_info where res_id='"+ resumeIdText +"';", null);
      referenceRowCount = cursor.getCount();
  }
  catch(Exception e){ }
  // Gated on referenceCount from loadResumeData.
  if( referenceCount==0)
      return;
   
    if( yPos > 743 )
              startNewPage();
              
   TextLine referenceHeading =new TextLine(sectionFont,context.getString(R.string.refr)+"  ");
   referenceHeading.setColor(Color.rgb(8, 8, 8));
   
   try {
   	referenceHeading.placeIn(sidebarRect, 35, yPos);
		
		referenceHeading.drawOn(page);

			   } catch (Exception e) {

				   e.printStackTrace();
		   }
       
      //Add each reference as a column
      try{
              cursor.moveToFirst();
              int i = 0;
              while( !cursor.isAfterLast() ){

                      if( yPos > 743 )
                              startNewPage();
                  
                      refName = cursor.getString(0);
                      TextLine personLine =new TextLine(subheadingFont,refName);
                      personLine.setPosition(220, yPos);
                     	personLine.drawOn(page);
                     	// This step and the +16 below cancel out, so the company cell shares the
                     	// person's baseline. A page break between them leaves yPos at 46 on the
                     	// new page.
                     	yPos-=16;
                      if( yPos > 759 ){
                              startNewPage();
                      }
                  yPos+=16;
                      if( yPos > 759 ){
                              startNewPage();
                        }
                      // The company is right-aligned on the person's line; names over 35
                      // characters are cut to 35.
                      createTitleCell(cursor.getString(1), yPos).drawOn(page);
                                             
                      TextLine emailLine = new  TextLine(textFont,cursor.getString(2));
                     // The email goes one line below the person's name.
                     yPos+=16;
                        emailLine.setPosition(220, yPos);
                        emailLine.drawOn(page);
                      
  	// "en" gets width 63 and every other language gets 60.
  	if(language.equals(Locale.ENGLISH.toString())  ){
        textWrapper = new LineWrapper(cursor.getString(3), 63);
 }
                   else{
           textWrapper = new LineWrapper(cursor.getString(3), 60);
     }
                      
                      while( textWrapper.hasMore() ) {                         
                             refName = textWrapper.nextLine();
                              Log.v("substring", refName + " " + refName.length());
                             
                              // Each description line moves 16 first, so it starts below the
                              // email.
                              yPos+=16;
                             if( yPos > 759 ){
                                     startNewPage();
                             }
                             TextLine descriptionLine =new TextLine(textFont,refName);
                             descriptionLine.setPosition(220, yPos);
                             descriptionLine.drawOn(page);
                      }
                      // Each reference ends 22 below its last line, and the section adds another
                      // 22 after the final reference.
                      yPos=yPos+22;
                cursor.moveToNext();
                i++;
              }
            
              yPos=yPos+22;
              
      }
      catch (Exception e) {
                 e.printStackTrace();
         }

}

/**
 * Generates the experience title information and it's values.
 */
public void renderExperienceSection() { //Get all experience-related info from the database and render it
	
	// Uses the count from loadResumeData.
	if( experienceRowCount ==0)//No experience was loaded, so don't draw anything
        return;

      if( yPos > 743 )
              startNewPage();
      
      TextLine experienceHeading =new TextLine(sectionFont,context.getString(R.string.experience)+" ");
      experienceHeading.setColor(Color.rgb(8, 8, 8));
      
     
      try {
      	experienceHeading.placeIn(sidebarRect, 35, yPos);
		
		experienceHeading.drawOn(page);

			  } catch (Exception e) {

				  e.printStackTrace();
		  }
             
              try {
                      //Run the sql statement to get all relevant experience data         
                	   cursor = database.rawQuery("select * from experience_info where res_id='"+ resumeIdText +"';", null);
                      experienceQueryRows = cursor.getCount();
                      
                      
                    //Go to the first row in the resultset and loop until the last row is hit
                      cursor.moveToFirst();
                      int x = 0;
                      int partCount = 0;
                   
                      while( !cursor.isAfterLast() ) {
                              // Entries after the first start 16 below the previous entry's end.
                              if( x > 0 ){
                                            yPos += 16;
                              }
                            
                              if( yPos > 743 ){
                                   startNewPage();
                              }     
                              
                              int startY=yPos;
                              TextLine companyLine = new TextLine(subheadingFont,cursor.getString(2));
                              companyLine.setPosition(220, startY);
                              companyLine.drawOn(page);
                              
                              // The date cell reads columns 5 and 6 of the row cursor is on, not
                              // its string arguments.
                              createDateRangeCell(cursor.getString(5), cursor.getString(6), yPos).drawOn(page);
                              partCount++;
                      
                      // A non-empty designation moves one line below the company; an empty one is
                      // drawn as "" on the company's line, so no space is used.
                      if (cursor.getString(3).toString().length()!=0)    
                      {
                     	 yPos+=16;
                      if( yPos > 759 )
                         {
                    	startNewPage();
                         }
                      }
                     
                     	TextLine designationLine = new TextLine(textFont,cursor.getString(3));
                     	designationLine.setPosition(220, yPos);
                     	designationLine.drawOn(page);
                     	partCount++;

                      //Get the job descriptions of each experience title
                      try {
                          database.rawQuery("select exp_id from experience_info where comp_name='"+ escaper.escapeQuotes(cursor.getString(2))+ "'" , null);
                          // Descriptions are matched on the exp_id of the row being drawn.
                          int experienceId = cursor.getInt(cursor.getColumnIndex("exp_id"));
                          // Reads every description row and keeps those whose exp_id matches, in
                          // the order the table returns them.
                          Cursor descCursor= database.rawQuery("SELECT * FROM expdesc ;",null);
                          ArrayList descriptions = new ArrayList();
                            	
                            	int count=descCursor.getCount();
                            	 
                            	descCursor.moveToFirst();
                            	try {
                            	for(int j = 0;j < count;j++){
                            		int k= descCursor.getInt(descCursor.getColumnIndex("exp_id"));
                            		
                            		 if(k==experienceId)
                             		{
                            			   descriptions.add(descCursor.getString(descCursor.getColumnIndex("jobdesc")));
                             		 }
                            		descCursor.moveToNext();
                            	}
                            	} catch (Exception e) {
                            		e.printStackTrace();
                            	}
                              
                              descriptionLineCount = descriptions.size() + 1;
                              
                              for( int z=0;z<descriptions.size();z++)
                              {
                                 // "en" uses width 62, other languages 60.
                                 if(language.equals(Locale.ENGLISH.toString())  ){
                                         textWrapper = new LineWrapper((String) descriptions.get(z), 62);
                                 }else {
                                         textWrapper = new LineWrapper((String) descriptions.get(z), 60);
                                 }
                                 // Each description starts 16 below the previous text, with a
                                 // bullet at x 220 and text at 230.
                                 yPos+=16;  
                        	     if( yPos > 759 ){
                                                  startNewPage();
                                          }
                        	 	TextLine bulletMark =new TextLine(bulletFont,".");
                         		bulletMark.setPosition(220, yPos);
                         		bulletMark.drawOn(page);
                        	
                                 while( textWrapper.hasMore() ) {                         
                                         String line = textWrapper.nextLine();
                                         if( yPos > 759 ){
                                                 startNewPage();
                                         }
                                         TextLine descriptionLine = new TextLine(textFont,line);
                                         descriptionLine.setPosition(230, yPos);
                                         descriptionLine.drawOn(page);
                                         yPos +=16;
                                 }
                                 // Steps back onto the last drawn line so the next description's
                                 // +16 starts exactly one line lower. A company at 400 with a
                                 // designation at 416 and a two-line description uses 432 and 448,
                                 // leaving yPos at 448.
                                 yPos-=16;
                              }
                              partCount = 0;
                      }
                      catch (Exception e1) {
                    	  e1.printStackTrace();
					}
                      partCount++;
                      
                     // The entry ends 9 below its last line; continuing the example, 457, and the
                     // next company sits at 473.
                     yPos=yPos+9;                      
                      cursor.moveToNext();
                      x++;
              }
      }
      catch(Exception e){
              e.printStackTrace();
      }
      // Leaves 16 more points after the last experience before the next section.
      yPos=yPos+16;

}

/**
 * Wraps the given line in a text column placed in the sidebar; used for the initials.
 * @param line The line to place
 * @return the text column holding the line
 */
public TextColumn createHeading(TextLine line){
        //Create and initialize the parent cell
        TextColumn sectionHeading = new TextColumn(sidebarFont);
        // x 90 is the midpoint of the 180-point sidebar, and the paragraph is centered.
        sectionHeading.setPosition(90.0F,-85.0F);
        
        //Add the content to the parent cell
        Paragraph paragraph = new Paragraph();
        paragraph.add(line);
        paragraph.setAlignment(Align.CENTER);
        sectionHeading.addParagraph(paragraph);        
        
        return sectionHeading;
}

	public TextColumn createTitleCell(String left, int top){
        
        // Longer text is replaced by the first 35 characters of cursor column 1; the references
        // caller passes that same column, so the shown text is its prefix. A 40-character company
        // name shows its first 35.
        if( left.length() > 35 )
                left = cursor.getString(1).substring(0, 35);
        
        TextLine titleLine =new TextLine(subheadingFont,left);

        //Add the content to the parent cell
        Paragraph paragraph = new Paragraph();
        paragraph.add(titleLine);
        paragraph.setAlignment(Align.RIGHT);

        //Create and initialize the parent cell
        TextColumn column = new TextColumn(sidebarFont);
        column.setLineBetweenParagraphs(true);
        // Half of the 612-point page minus 5 gives x 301; with width 285 the column ends at 586,
        // and right alignment puts the text against that edge, 13 points above the caller's
        // baseline.
        column.setPosition(page.getWidth()/2-5, top-13);
        column.setSize(285, 16);
        column.addParagraph(paragraph);
        
        return column;
    
}

//Return the date range for the experience section
public TextColumn createDateRangeCell(String left, String right, int top){
       
           // The shown text comes from cursor columns 5 and 6, matching the experience query; left
           // and right are not read after seeding dateLine.
           TextLine dateLine =new TextLine(subheadingFont,left);
        // Both values are split before any branch is chosen, and a value that is neither "None"
        // nor "Present" must have at least two space-separated parts, the first at least 3
        // characters and the second at least 4, or substring throws.
        String[] startParts = cursor.getString(5).split(" ");
String[] endParts = cursor.getString(6).split(" ");
	    	if(cursor.getString(5).contains( "None" )&&cursor.getString(6).contains( "None" ))
		         	 dateLine= new TextLine(subheadingFont,"");
		    
		    else if(cursor.getString(5).contains( "Present" )&&cursor.getString(6).contains( "Present" ))
		    	dateLine= new TextLine(subheadingFont,cursor.getString(5)+" - "+cursor.getString(6));
		    
		    else if(cursor.getString(5).contains( "Present" )&&cursor.getString(6).contains("None"))
		    		 dateLine= new TextLine(subheadingFont,cursor.getString(5));
		    else if(cursor.getString(5).contains( "Present" )&&!cursor.getString(6).contains("Present")&& !cursor.getString(6).contains("None"))
		    		dateLine= new TextLine(subheadingFont,cursor.getString(5)+" - "+endParts[0].substring( 0, 3 )+" '"+endParts[1].substring( 2, 4 ));  	
		  
		    else if(cursor.getString(5).contains("None")&&cursor.getString(6).contains("Present"))
		    	dateLine= new TextLine(subheadingFont,cursor.getString(6));
		         	 
		    else if(!cursor.getString(5).contains("None")&&cursor.getString(6).contains("Present"))
		    	dateLine= new TextLine(subheadingFont,startParts[0].substring( 0, 3 )+" '"+startParts[1].substring( 2, 4 ) +" - "+cursor.getString(6));
		         	 
		    else if(cursor.getString(5).contains("None")&&!cursor.getString(6).contains("Present")&& !cursor.getString(6).contains("None"))
		    	dateLine= new TextLine(subheadingFont,endParts[0].substring( 0, 3 )+" '"+endParts[1].substring( 2, 4 ));
		  
		    else if(!cursor.getString(5).contains("None")&&cursor.getString(6).contains("None"))
		    	dateLine= new TextLine(subheadingFont,startParts[0].substring( 0, 3 )+" '"+startParts[1].substring( 2, 4 ));
		    
		    else if(!cursor.getString(5).contains("None")&&!cursor.getString(6).contains("Present")&& !cursor.getString(6).contains("None"))
		    	dateLine= new TextLine(subheadingFont,startParts[0].substring( 0, 3 )+" '"+startParts[1].substring( 2, 4 )+" - "+endParts[0].substring( 0, 3 ) +" '"+endParts[1].substring( 2, 4 ) );

        //Add the content to the parent cell
        Paragraph paragraph = new Paragraph();
        paragraph.add(dateLine);
        paragraph.setAlignment(Align.RIGHT);

        //Create and initialize the parent cell
        TextColumn column = new TextColumn(sidebarFont);
        // Same geometry as createTitleCell, so every right-side cell ends 26 points from the page
        // edge.
        column.setLineBetweenParagraphs(true);
        column.setPosition(page.getWidth()/2-5, top-13);
        column.setSize(285, 16);
        column.addParagraph(paragraph);
        
        return column;
    
}

	//Return the date range from columns 1 and 2 of the current row
	public TextColumn createExperienceDateCell(String left, String right, int top){
	          // The text comes from columns 1 and 2 of the cursor field, not from left and right.
	          // The caller must therefore keep cursor on the row being drawn. left only seeds
	          // dateLine. Every pair of values reaches one of the branches below, so dateLine is
	          // always replaced.
	          TextLine dateLine =new TextLine(subheadingFont,left);
	                          // Education rows put the dates in columns 1 and 2, which is why this
	                          // copy reads those columns instead of 5 and 6.
	                          String[] startParts = cursor.getString(1).split(" ");
	        String[] endParts = cursor.getString(2).split(" ");
	    	if(cursor.getString(1).contains( "None" )&&cursor.getString(2).contains( "None" ))
		         	 dateLine= new TextLine(subheadingFont,"");
		    
		    else if(cursor.getString(1).contains( "Present" )&&cursor.getString(2).contains( "Present" ))
		    	dateLine= new TextLine(subheadingFont,cursor.getString(1)+" - "+cursor.getString(2));
		    
		    else if(cursor.getString(1).contains( "Present" )&&cursor.getString(2).contains("None"))
		    		 dateLine= new TextLine(subheadingFont,cursor.getString(1));
		    else if(cursor.getString(1).contains( "Present" )&&!cursor.getString(2).contains("Present")&& !cursor.getString(2).contains("None"))
		    		dateLine= new TextLine(subheadingFont,cursor.getString(1)+" - "+endParts[0].substring( 0, 3 )+" '"+endParts[1].substring( 2, 4 ));  	
		  
		    else if(cursor.getString(1).contains("None")&&cursor.getString(2).contains("Present"))
		    	dateLine= new TextLine(subheadingFont,cursor.getString(2));
		         	 
		    else if(!cursor.getString(1).contains("None")&&cursor.getString(2).contains("Present"))
		    	dateLine= new TextLine(subheadingFont,startParts[0].substring( 0, 3 )+" '"+startParts[1].substring( 2, 4 ) +" - "+cursor.getString(2));
		         	 
		    else if(cursor.getString(1).contains("None")&&!cursor.getString(2).contains("Present")&& !cursor.getString(2).contains("None"))
		    	dateLine= new TextLine(subheadingFont,endParts[0].substring( 0, 3 )+" '"+endParts[1].substring( 2, 4 ));
		  
		    else if(!cursor.getString(1).contains("None")&&cursor.getString(2).contains("None"))
		    	dateLine= new TextLine(subheadingFont,startParts[0].substring( 0, 3 )+" '"+startParts[1].substring( 2, 4 ));
		    
		    else if(!cursor.getString(1).contains("None")&&!cursor.getString(2).contains("Present")&& !cursor.getString(2).contains("None"))
		    	dateLine= new TextLine(subheadingFont,startParts[0].substring( 0, 3 )+" '"+startParts[1].substring( 2, 4 )+" - "+endParts[0].substring( 0, 3 ) +" '"+endParts[1].substring( 2, 4 ) );

	        //Add the content to the parent cell
	        Paragraph paragraph = new Paragraph();
	        paragraph.add(dateLine);
	        paragraph.setAlignment(Align.RIGHT);

	        //Create and initialize the parent cell
	        TextColumn column = new TextColumn(sidebarFont);
	        column.setLineBetweenParagraphs(true);
	        column.setPosition(page.getWidth()/2-5, top-13);
	        column.setSize(285, 16);
	        column.addParagraph(paragraph);
	        
	        return column;
	    
	}
 
//Return the duration (years and months) for the skills section
 public TextColumn createDurationCell(String left, String right, int top){
	          // Reads column 2 as years and column 1 as months straight from the cursor field.
	          // Only the exact strings "0" and "1" are special: "2" with "1" gives "2 " + yrs + "
	          // & 1 " + mo, while "01" is handled like any plural count. The final else means
	          // durationLine is always replaced.
	          TextLine durationLine =new TextLine(subheadingFont,left);
	            
	          // Years "0" and months "0" give an empty cell.
	          if(cursor.getString(2).equals("0")&&cursor.getString(1).equals("0"))
	        	  durationLine= new TextLine(subheadingFont,"");
	          	 
	          else if(cursor.getString(2).equals("0")&&!cursor.getString(1).equals("0"))
	        	  if(cursor.getString(1).equals("1"))
	        	  durationLine= new TextLine(subheadingFont,cursor.getString(1)+" "+context.getString(R.string.mo));
	        	  else
	        		  durationLine= new TextLine(subheadingFont,cursor.getString(1)+" "+context.getString(R.string.mos));
	          	
	          else if(!cursor.getString(2).equals("0")&&cursor.getString(1).equals("0"))
	        	  if(cursor.getString(2).equals("1"))
	        	  durationLine= new TextLine(subheadingFont,cursor.getString(2)+" "+context.getString(R.string.yr));
	        	  else
	        		  durationLine= new TextLine(subheadingFont,cursor.getString(2)+" "+context.getString(R.string.yrs));
	          	
	          else if(cursor.getString(2).equals("1")&&cursor.getString(1).equals("1"))
	        	  durationLine= new TextLine(subheadingFont,cursor.getString(2)+" "+context.getString(R.string.yr)+" & "+cursor.getString(1)+" "+context.getString(R.string.mo));
	          
	          else if(cursor.getString(2).equals("1"))
	        	  durationLine= new TextLine(subheadingFont,cursor.getString(2)+" "+context.getString(R.string.yr)+" & "+cursor.getString(1)+" "+context.getString(R.string.mos));
	          
	          else if((cursor.getString(1).equals("1")))
	        	  durationLine= new TextLine(subheadingFont,cursor.getString(2)+" "+context.getString(R.string.yrs)+" & "+cursor.getString(1)+" "+context.getString(R.string.mo));
	        
	          else
	        	  durationLine= new TextLine(subheadingFont,cursor.getString(2)+" "+context.getString(R.string.yrs)+" & "+cursor.getString(1)+" "+context.getString(R.string.mos));
	          
	        //Add the content to the parent cell
	        Paragraph paragraph = new Paragraph();
	        paragraph.add(durationLine);
	        paragraph.setAlignment(Align.RIGHT);

	        //Create and initialize the parent cell
	        TextColumn column = new TextColumn(sidebarFont);
	        column.setLineBetweenParagraphs(true);
	        column.setPosition(page.getWidth()/2-5, top-13);
	        column.setSize(285, 16);
	        column.addParagraph(paragraph);
	        
	        return column;
	    
	}   


/*
 * Shares the generated pdf through a chooser
 */
 public void shareResume()
 {
	 try{
		  // Replaces resumeIdText with the launching intent's extra stored under the key "
		  // resume_id ", spaces included.
		  intent = ((Activity) context).getIntent();
		  resumeIdText =intent.getStringExtra(" resume_id ");
		 // Binds the id as a parameter. With no matching contact row, getString on the empty
		 // cursor throws and the catch shows the toast instead of sharing.
		 cursor = database.rawQuery("select * from contact_info where res_id=? ;", new String[] {resumeIdText});
		 	cursor.moveToFirst();
		 	Log.e("name", cursor.getString(2)+"  count"+cursor.getCount());
		
File rootDir = Environment.getExternalStorageDirectory();
File pdfFolder = new File(rootDir,"ResumeBuilder");
String path=pdfFolder.getPath();
// The same path generatePdf writes, so the most recent Resume.pdf is the one shared.
String pdfPath=path+"/Resume.pdf";

 Intent emailIntent = new Intent(Intent.ACTION_SEND);

 emailIntent.setType("application/pdf");

 emailIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+pdfPath));
 
 // Lets the user pick the receiving app from a chooser titled "Share Pdf File".
 context.startActivity(Intent.createChooser(emailIntent, "Share Pdf File"));


	 }
	 catch(Exception e)
	 {
		 
		 // Asks the user to correct the contact info, which is the section this method reads.
		 String message = context.getString(R.string.plzcorct) + "  " + "\n" + context.getString(R.string.contactinfo) + " :- req*";

			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	 }
 }

/**
 * Starts a page with the gray sidebar and yellow footer. The navy band and initials are drawn only
 * on the first page.
 */
public void startNewPage(){
	sidebarRect = new Box(0, 0, 180, page.getHeight() ); 
	sidebarRect.setColor(Color.rgb(199, 199, 199));
	sidebarRect.setFillShape(true);
   try {
	// Replacing page starts the new page. Everything drawn afterwards goes onto it, and yPos
	// restarts at 30.
	page =new Page(pdfDocument,Letter.PORTRAIT);
yPos=30;
	   
	sidebarRect.drawOn( page );
	
} catch (Exception e) {
	
	e.printStackTrace();
}
   
    // Rebuilt for the new page at 792 - 15 = 777, the same place as on the first page.
    footerRect = new Box(0, page.getHeight()-15, page.getWidth(), 15);
    footerRect.setColor(Color.rgb(255, 255, 10));
    footerRect.setFillShape(true);
    try {
		footerRect.placeIn(sidebarRect, 0, page.getHeight()-15);
		footerRect.drawOn(page);
    } catch (Exception e) {
		e.printStackTrace();
	}

        
}

        /**
         * Called once by generatePdf after the fonts are created; only yPos here affects drawing,
         * and renderContactSection overwrites it with 36.
         */
        public void setDefaultLayout(){
					
				yPos = 15; 
                headerY = 90;
                sidebarWidth = 200;
                marginY = 50;
        }

 /**
  * Adds five values only when the query returns exactly one row; zero or several rows leave the
  * list unchanged, and the later get(0) to get(5) calls then read other slots or fail.
  */
 public ArrayList loadContactInfo( ArrayList fields ){
         
  cursor = database.rawQuery("select * from contact_info where res_id='"+resumeIdText +"' ;", null);
               cursor.moveToFirst(); 
                   contactQueryCount = cursor.getCount();
                   
                   if( contactQueryCount == 1 ){
                           fields.add(cursor.getString(2));//Name
                           fields.add("Gender: "+cursor.getString(3));//Gender
           
                           //Address parts
                           String value = cursor.getString(6)+","+cursor.getString(7)+","+cursor.getString(8)+","+cursor.getString(9);                        
                           fields.add(value);
                           
                         fields.add(cursor.getString(4)); //email    
                           fields.add(cursor.getString(5)); //phone

                   }
                   return fields;
           }
         
         public String stripLeadingSpaces (String in) {
                 // Removes only leading whitespace: "  12 Main " becomes "12 Main ".
                 return in.replaceAll("^\\s+", "");
         }

         /**
          * Appends column 2 of the objective row when exactly one row exists; otherwise the list
          * is returned unchanged.
          */
         public ArrayList loadObjective( ArrayList fields ){
 
                 cursor = database.rawQuery("select * from Objective_info where res_id='"+resumeIdText +"';", null);
        
                          cursor.moveToFirst();
                  objectiveQueryCount = cursor.getCount();
                  
                  if( objectiveQueryCount == 1 ) {                        
                          fields.add(cursor.getString(2));
                      }
                  return fields;
           }

}
