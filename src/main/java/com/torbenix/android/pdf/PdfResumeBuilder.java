/*
 * Builds a resume PDF with the PDFjet library from the rows stored for one resume id in the app's
 * SQLite database. It writes the PDF to ResumeBuilder/Resume.pdf on external storage. The
 * constructor opens the database and calls loadCounts, which counts each section's rows. generate
 * then collects the contact and objective text into contactLines, creates the fonts, and reads the
 * section order from resumefields, handing each entry to renderSection. The draw methods share
 * page, yPosition and cursor: each draws at yPosition, advances it, and starts a new page once it
 * passes 775. After the file is closed, the "share" preference decides between sending it through
 * a share chooser and preparing dialogBuilder.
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

/**
 * Creates a resume in PDF format from the resume data stored in the local
 * SQLite database.
 */
public class PdfResumeBuilder {

	static String defaultFlag = "false";
	Context context;
	/**
	 * Display width in pixels, taken by loadCounts from the Activity's default display; static, so
	 * it is shared by every instance.
	 */
	static int screenWidth;
	/**
	 * Row counts set by loadCounts; the objective, education, experience, skills and references
	 * draw methods each skip their section when their count is 0.
	 */
	int experienceCount;
	/**
	 * Vertical drawing position in PDF units, growing down the page. setLayoutConstants sets it to
	 * 15, drawContactSection to 40, and each page break to 30.
	 */
	int yPosition;
	int contactCount;
	int columnOffset;
	int headerOffset;
	int columnWidth;
	int skillCount;
	int referenceCount;
	int objectiveCount;
	int educationCount;
	int jobCount;
	int referenceRows;
	/**
	 * Read in generate from the "share" preference; the value 1 selects shareResume instead of the
	 * open dialog.
	 */
	int shareFlag = 0;
	public ProgressDialog progressDialog;
	String resumeId;
	PDF pdfDocument;
	String language;
	/**
	 * Six section titles and six descriptions, allocated in loadCounts and filled in the
	 * constructor in section order: contact, objective, experience, education, skills, references.
	 */
	String[] headerTitles;
	String[] headerDescriptions;

	/**
	 * One cursor field reused by every query: each draw method reassigns it and then walks the
	 * result it just set.
	 */
	Cursor cursor;
	int skillRows;
	int experienceRows;
	int objectiveRows;
	int educationRows;
	int contactRows;
	LineWrapper lineWrapper;
	int rowCount;
	SqlEscaper escaper;
	SQLiteDatabase database = null;
	int resumeKey;
	/**
	 * After generate, index 0 is the name, 1 the gender line, 2 columns 6 to 9 joined by commas, 3
	 * the value drawn as phone, 4 the value drawn as email, and 5 the objective. When contact_info
	 * lacks exactly one row, only the objective is added, at index 0.
	 */
	ArrayList contactLines;
	Intent intent;
	Color colorHelper;

	public AlertDialog.Builder dialogBuilder;

	Font boldFont;
	Font bodyFont;
	Font textFont;
	Font dateFont;
	Font sectionFont;
	Font titleFont;
	Font bulletFont;
	Font initialFont;
	Font smallFont;
	Font footerFont;

	Page page;

	/**
	 * The context must be an Activity, because loadCounts casts it to read the display. The
	 * database must be opened before loadCounts runs, and loadCounts must run before the arrays
	 * below are filled, since it allocates them.
	 */
	public PdfResumeBuilder(Context context, int key) {

		this.context = context;
		this.resumeKey = key;
		colorHelper = new Color();
		try {
			// Opens the app-private database file "Resume_db.db", creating it if it does not
			// exist; a failure is only printed, and database stays null.
			database = context.openOrCreateDatabase("Resume_db.db",
					Context.MODE_PRIVATE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadCounts();
		headerTitles[0] = context.getString(R.string.contactinfo);
		headerTitles[1] = context.getString(R.string.Objectiv);
		headerTitles[2] = context.getString(R.string.experience);
		headerTitles[3] = context.getString(R.string.educ);
		headerTitles[4] = context.getString(R.string.skills);
		headerTitles[5] = context.getString(R.string.refr);

		headerDescriptions[0] = context.getString(R.string.conctdesc);
		headerDescriptions[1] = context.getString(R.string.objdesc);
		headerDescriptions[2] = context.getString(R.string.expdesc);
		headerDescriptions[3] = context.getString(R.string.educdesc);
		headerDescriptions[4] = context.getString(R.string.skilldesc);
		headerDescriptions[5] = context.getString(R.string.refdesc);

	}

	/**
	 * Appends five contact strings to the given list and returns that same list, but only when
	 * contact_info has exactly one row for resumeId. With zero or several rows, the list comes
	 * back unchanged. Columns 6 to 9 are joined with bare commas, so the values a, b, c, d become
	 * "a,b,c,d".
	 */
	public ArrayList addContactInfo(ArrayList contactLinesArray) {

		cursor = database.rawQuery("select * from contact_info where res_id="
				+ "'" + resumeId + "' ;", null);
		// On an empty result the cursor stays before the first row; the count check keeps
		// getString from being reached in that case.
		cursor.moveToFirst();
		contactRows = cursor.getCount();

		if (contactRows == 1) {

			contactLinesArray.add(cursor.getString(2));
			contactLinesArray.add("Gender: " + cursor.getString(3));
			contactLinesArray.add(cursor.getString(6) + ","
					+ cursor.getString(7) + "," + cursor.getString(8) + ","
					+ cursor.getString(9));
			contactLinesArray.add(cursor.getString(4));
			contactLinesArray.add(cursor.getString(5));
		}
		return contactLinesArray;
	}

	public void loadCounts() {

		// The numeric key becomes the string used in every quoted res_id comparison; key 7 gives
		// res_id='7'.
		resumeId = "" + resumeKey;
		escaper = new SqlEscaper();
		headerTitles = new String[6];
		headerDescriptions = new String[6];
		contactLines = new ArrayList();

		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

		cursor = database.rawQuery("select * from contact_info where res_id="
				+ "'" + resumeId + "';", null);
		contactCount = cursor.getCount();

		cursor = database.rawQuery(
				"select * from Objective_info where res_id=" + "'" + resumeId
						+ "';", null);
		objectiveCount = cursor.getCount();

		cursor = database.rawQuery("select * from experience_info where res_id="
				+ "'" + resumeId + "';", null);

		experienceCount = cursor.getCount();

		cursor = database.rawQuery("select * from education_info where res_id="
				+ "'" + resumeId + "';", null);
		educationCount = cursor.getCount();

		cursor = database.rawQuery("select * from Skill_info where res_id="
				+ "'" + resumeId + "';", null);
		skillCount = cursor.getCount();

		cursor = database.rawQuery("select * from reference_info where res_id="
				+ "'" + resumeId + "';", null);

		referenceCount = cursor.getCount();

		// Counts the rows of the distinct company, date and description combinations from joining
		// experience_info to expdesc for this resume.
		cursor = database
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id="
								+ "'" + resumeId + "' order by e.comp_name", null);

		jobCount = cursor.getCount();

	}

	/**
	 * Maps one indexno value from resumefields to a section: 1 contact, 2 objective, 3 education,
	 * 4 experience, 5 skills, 6 references. 7 calls the empty drawPlaceholder, and any other value
	 * draws nothing.
	 */
	public void renderSection(int sectionToDraw) {

		switch (sectionToDraw) {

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
			drawPlaceholder();
			break;

		}

	}

	/**
	 * Draws the given text in a box near the right edge of the page at the
	 * given height.
	 */
	public void drawTextAt(TextLine chunk, int drawYpos) {

		// The chunk is drawn through a TextColumn built on dateFont, whatever font the chunk itself
		// uses.
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(chunk);

		TextColumn column = new TextColumn(dateFont);
		column.addParagraph(paragraph);

		// The left edge is 230 in from page.getWidth() and the box is 200 wide, leaving 30 units on
		// its right. Its top is 12 above drawYpos.
		column.setPosition(page.getWidth() - 230, drawYpos - 12);
		column.setSize(200, 16);
		try {
			column.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends column 2 of the single Objective_info row, when there is exactly one. Because
	 * generate calls this after addContactInfo, the objective sits at index 5 when the five
	 * contact lines are present.
	 */
	public ArrayList addObjective(ArrayList objectiveArray) {

		cursor = database.rawQuery(
				"select * from Objective_info where res_id=" + "'" + resumeId
						+ "';", null);
		cursor.moveToFirst();
		objectiveRows = cursor.getCount();
		if (objectiveRows == 1)
			objectiveArray.add(cursor.getString(2));
		return objectiveArray;
	}

	/**
	 * Hands PDF generation to a GeneratePdfTask built on this builder and starts it with no
	 * parameters.
	 */
	public void generateInBackground() {
		GeneratePdfTask task = new GeneratePdfTask(this);
		task.execute((Void[])null);
	}
	
	public void drawDivider(int drawYpos) {

		Line divider = new Line(0, drawYpos, page.getWidth(), drawYpos);

		divider.setColor(Color.rgb(176, 176, 176));
		divider.setWidth(2.5f);
		try {
			divider.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs the whole build. It loads the list data, creates the file, document, first page and
	 * fonts, renders the sections in resumefields order, and closes the document and stream. It
	 * then shares the file or prepares the open dialog. Any exception stops the build, prints the
	 * stack trace and closes the stream if it was opened.
	 */
	public void generate() {
		// Runs before the file is opened, so contactLines holds the contact strings before the
		// objective is appended further down.
		contactLines = addContactInfo(contactLines);

		FileOutputStream fileOutputStream = null;
		try {

			// The folder is ResumeBuilder under the external storage root; mkdirs creates it if
			// needed. Opening the FileOutputStream truncates any earlier Resume.pdf.
			File extDir = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/" + "ResumeBuilder" + "/");

			extDir.mkdirs();

			File pdfFile = new File(extDir, "Resume.pdf");

			// The language is stored, but the fonts below are created the same way for every
			// language.
			language = Locale.getDefault().getLanguage();
			fileOutputStream = new FileOutputStream(pdfFile);

			pdfDocument = new PDF(fileOutputStream);
			page = new Page(pdfDocument, Letter.PORTRAIT);

			// Fonts are created whatever the default locale's language.

				footerFont =  new Font(pdfDocument, CoreFont.HELVETICA);
				smallFont =  new Font(pdfDocument, CoreFont.TIMES_ROMAN);
				titleFont =  new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				titleFont.setSize(22);

				initialFont =  new Font(pdfDocument, CoreFont.HELVETICA);
				initialFont.setSize(70);

				bodyFont = new Font(pdfDocument, CoreFont.HELVETICA);
				bodyFont.setSize(12);

				boldFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				boldFont.setSize(13);

				sectionFont = new Font(pdfDocument, CoreFont.HELVETICA);
				sectionFont.setSize(15);

				textFont = new Font(pdfDocument, CoreFont.HELVETICA);
				textFont.setSize(12);

				dateFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				dateFont.setSize(12);

				bulletFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28);


			footerFont.setSize(9);
			smallFont.setSize(8);

			// Resets yPosition to 15 and the layout fields before any section is drawn.
			setLayoutConstants();

			// Must follow addContactInfo, so the objective lands after the five contact entries.
			contactLines = addObjective(contactLines);
			ArrayList<Integer> fieldsList = new ArrayList<Integer>();

			// The query has no ORDER BY, so sections render in the order SQLite returns the
			// resumefields rows. A repeated indexno renders its section again, and an empty table
			// gives a PDF with only the blank first page.
			cursor = database.rawQuery("select indexno from resumefields;", null);

			cursor.moveToFirst();
			int index = 0;
			while (!cursor.isAfterLast()) {
				// Inserting at index, which equals the current size, appends, so fieldsList keeps
				// cursor order.
				fieldsList.add(index, cursor.getInt(cursor.getColumnIndex("indexno")));
				cursor.moveToNext();
				index++;
			}

			for (int i = 0; i != fieldsList.size(); i++) {
				renderSection(fieldsList.get(i));
			}

			// The PDF is closed before its stream, so the document is complete before the file
			// handle is released.
			pdfDocument.close();
			fileOutputStream.close();
			SharedPreferences preferences = context.getSharedPreferences("resume", Context.MODE_PRIVATE); 
			preferences.edit();
			shareFlag = preferences.getInt("share", 0);

			// A stored "share" of 1 sends the file through the share chooser; any other value
			// builds the dialog whose OK button goes to OpenPdfListener.
			if (shareFlag == 1) 
				shareResume();

			else {

				dialogBuilder = new AlertDialog.Builder(context);
				dialogBuilder.setTitle(context.getString(R.string.open));
				dialogBuilder.setMessage(context.getString(R.string.opentext));
				dialogBuilder.setPositiveButton(context.getString(R.string.ok), 
						new OpenPdfListener(this));

				dialogBuilder.setNegativeButton(context.getString(R.string.cancel), null);
				dialogBuilder.setCancelable(true);

			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (fileOutputStream != null) fileOutputStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
		
	}

	/**
	 * Draws the header block. The name goes at the left from y 40; the email, phone and address
	 * lines go right of the page center. A gray divider follows, then yPosition is set 30 below
	 * it. contactLines must hold at least five entries, and the contact_info row must have
	 * non-null columns 6 to 10.
	 */
	public void drawContactSection() {

		cursor = database
				.rawQuery("select * from contact_info where res_id=" + "'"
						+ resumeId + "';", null);
		cursor.moveToFirst();

		 TextColumn addressTag = new  TextColumn(
				titleFont);
		addressTag.setLineBetweenParagraphs(true);
		addressTag.setLineSpacing(1.0f);

		// The trimmed name is split on runs of whitespace; "A B C" gives the words A, B and C. The
		// first word is drawn in black.
		String nameLabel = ((String) contactLines.get(0)).trim();
		String[] labelComponents = nameLabel.split("\\s+");

		// The untrimmed name is kept so that removing the first word and its following space
		// leaves the rest; "A B C" gives "B C", drawn in gray 25 units lower.
		nameLabel = ((String) contactLines.get(0));

		yPosition = 40;
		 TextLine firstName = new  TextLine(
				titleFont, labelComponents[0]);
		firstName.setColor(Color.BLACK);
		firstName.setPosition(30, yPosition);

		try {
			firstName.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (labelComponents.length > 1) {

			yPosition += 25;

			 TextLine middleName = new  TextLine(
					titleFont, (nameLabel.replace(labelComponents[0] + " ", "")).trim());
			middleName.setColor(Color.rgb(176, 176, 176));
			middleName.setPosition(30, yPosition);

			try {
				middleName.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		String gender = "" + contactLines.get(1).toString();

		String address = contactLines.get(2).toString();
		address = "" + address;
		String split[] = address.split(",");
		int wordIndex = 0;

		for (String word : split) {
			split[wordIndex] = word;
			wordIndex++;
		}

		String email = contactLines.get(4).toString();
		email = "" + email.trim();

		 TextLine emailLine = new  TextLine(
				bodyFont, " " + email);
		emailLine.setColor(Color.rgb(186, 186, 186));
		// Email and phone sit at the fixed heights 30 and 46, 53 units right of page.getWidth() / 2,
		// regardless of yPosition.
		emailLine.setPosition(page.getWidth() / 2f + 53,
				30);

		try {
			emailLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String phone = contactLines.get(3).toString();
		phone = phone.trim();
		 TextLine phoneLine = new  TextLine(bodyFont,
				" " + phone);
		phoneLine.setColor(Color.rgb(186, 186, 186));
		phoneLine.setPosition(page.getWidth() / 2f + 53,
				46);
		try {
			phoneLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// These three blocks cover column 6 alone, column 7 alone (prefixed with ", ") and both
		// columns joined by ", "; with both empty, no street line is drawn. The +30 is undone for
		// a two-line name: a one-word name puts the line at 70 (40 + 30), and a longer name at 65
		// (40 + 25 + 30 − 30).
		if (cursor.getString(6).length() > 0) {
			if (cursor.getString(7).length() == 0) {

				yPosition += 30;
				if (labelComponents.length > 1)
					yPosition -= 30;

				 TextLine streetLine = new  TextLine(bodyFont,
						"" + cursor.getString(6).trim());
				streetLine.setColor(Color.rgb(186, 186, 186));
				streetLine.setPosition(page.getWidth() / 2f + 55,
						yPosition);

				try {
					streetLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (cursor.getString(6).length() == 0) {
			if (cursor.getString(7).length() > 0) {

				yPosition += 30;
				if (labelComponents.length > 1)
					yPosition -= 30;

				 TextLine streetLine = new  TextLine(bodyFont,
						", " + cursor.getString(7).trim());
				streetLine.setColor(Color.rgb(186, 186, 186));
				streetLine.setPosition(page.getWidth() / 2f + 55,
						yPosition);

				try {
					streetLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (cursor.getString(6).length() > 0) {
			if (cursor.getString(7).length() > 0) {

				yPosition += 30;
				if (labelComponents.length > 1)
					yPosition -= 30;

				 TextLine streetLine = new  TextLine(bodyFont,
						cursor.getString(6).trim() + ", "
								+ cursor.getString(7).trim());
				streetLine.setColor(Color.rgb(186, 186, 186));
				streetLine.setPosition(page.getWidth() / 2f + 55,
						yPosition);

				try {
					streetLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// The city line joins columns 8, 9 and 10 as "8, 9 10", 16 below the current position. It
		// is drawn only when column 8 is non-empty.
		if (cursor.getString(8).length() > 0) {

			yPosition += 16;

			 TextLine cityLine = new  TextLine(bodyFont,
					cursor.getString(8).trim() + ", "
							+ cursor.getString(9).trim() + " "
							+ cursor.getString(10).trim());
			cityLine.setColor(Color.rgb(186, 186, 186));
			cityLine.setPosition(page.getWidth() / 2f + 55,
					yPosition);

			try {
				cityLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Adds 16 after a city line, or 20 without one. A one-word name with street and city gives
		// 40 → 70 → 86 → 102 for the divider, then 132 for the next section.
		if (cursor.getString(8).length() > 0)
			yPosition += 16;
		else
			yPosition += 20;

		drawDivider(yPosition);
		yPosition += 30;
		

	}

	/**
	 * Draws the blue objective heading at yPosition, then the text from contactLines index 5
	 * wrapped by LineWrapper at width 97. Lines are placed 16 apart, starting 20 below the
	 * heading, and 9 units follow the last line.
	 */
	public void drawObjectiveSection() {
		 TextLine objective;
		if (objectiveCount != 0) {
				String objectiveText = contactLines.get(5).toString();

				objective = new  TextLine(
						sectionFont,
						context.getString(R.string.Objectiv) + " ");
				objective.setPosition(30, yPosition);

				objective.setColor(Color.rgb(46, 187, 255));

				try {
					objective.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}

				lineWrapper = new LineWrapper(objectiveText, 97);
				yPosition += 20;
				// This pattern is used throughout: once yPosition passes 775, page is
				// replaced by a new Page on the same document and drawing resumes at yPosition
				// 30.
				if (yPosition > 775) {
					try {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
					} catch (Exception e) {
						e.printStackTrace();
					}
					yPosition = 30;
				}

				while (lineWrapper.hasMore()) {
					String wrappedLine = lineWrapper.nextLine();

					 TextLine text = new  TextLine(
							textFont, wrappedLine);
					text.setPosition(30, yPosition);
					try {
						text.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					yPosition += 16;
					if (yPosition > 775) {
						try {
							page = new Page(
									pdfDocument, Letter.PORTRAIT);
						} catch (Exception e) {
							e.printStackTrace();
						}
						yPosition = 30;
					}
				}
				yPosition += 9;
			}
	}

	/**
	 * Draws each education_info row as a course title at the left with its dates right-aligned on
	 * the same line. Each description follows in bulleted, wrapped lines. Every entry adds 5 units
	 * after itself, and the section adds 4 more at its end.
	 */
	public void drawEducationSection() {

		if (educationCount != 0) {

				 TextLine education = new  TextLine(
						sectionFont, context.getString(R.string.educ) + " ");

				education.setPosition(30, yPosition);

				education.setColor(Color.rgb(46, 187, 255));

				try {
					education.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}

				yPosition += 20;

				int entryIndex = 0;
				try {

					// Columns are 0 course name, 1 start date, 2 end date, 3 eductn_id.
					cursor = database
							.rawQuery(
									"select course_name,jdate,lvdate,eductn_id from education_info where res_id="
											+ "'" + resumeId + "';", null);

					educationRows = cursor.getCount();
					cursor.moveToFirst();

					String[] startParts;
					String[] endParts;
					while (!cursor.isAfterLast()) {

						if (yPosition > 775) {
							page = new Page(
									pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
						}
						try {
							 TextLine dateLine;

							// Dates that are neither "None" nor "Present" are shortened from their
							// two space-separated parts. "January 2015" gives "Jan" (the first
							// three letters) and "15" (the last two digits), shown as "Jan '15". A
							// date with fewer parts or shorter parts throws, and the catch below
							// skips only the date.
							startParts = cursor.getString(1).split(" ");
							endParts = cursor.getString(2).split(" ");

							// Branches are tested in order, and the first one matching by contains
							// wins. "None" on both sides draws an empty string, and "Present" on
							// both sides draws "Present - Present".
							if (cursor.getString(1).contains("None") && cursor.getString(2).contains("None")) {

								dateLine = new  TextLine(dateFont,"");
							}
							else if (cursor.getString(1).contains("Present") && cursor.getString(2).contains("Present")) {

								dateLine = new  TextLine(
										dateFont, cursor.getString(1)+ " - "+ cursor.getString(2));	
								}
							else if (cursor.getString(1).contains("Present") && cursor.getString(2).contains("None")) {

								dateLine = new  TextLine(dateFont,cursor.getString(1));
								}
							else if (cursor.getString(1).contains("Present")&& cursor.getString(2).contains("Present") == false&& cursor.getString(2).contains("None") == false) {

								dateLine = new  TextLine(dateFont,cursor.getString(1)+ " - "+ endParts[0].substring(0, 3)+ " '"+ endParts[1].substring(2, 4));
								}
							else if (cursor.getString(1).contains("None")&& cursor.getString(2).contains("Present")) {

								dateLine = new  TextLine(dateFont,cursor.getString(2));
							}
							
							else if (cursor.getString(1).contains("None") == false&& cursor.getString(2).contains("Present")) {

								dateLine = new  TextLine(dateFont,startParts[0].substring(0, 3)+ " '"+ startParts[1].substring(2, 4)+ " - "+ cursor.getString(2));
								
							}
							else if (cursor.getString(1).contains("None")&& cursor.getString(2).contains("Present") == false&& cursor.getString(2).contains("None") == false) {

								dateLine = new  TextLine(dateFont,endParts[0].substring(0, 3)+ " '"+ endParts[1].substring(2, 4));
							}	
							else if (cursor.getString(1).contains("None") == false&& cursor.getString(2).contains("None")) {

								dateLine = new  TextLine(dateFont,startParts[0].substring(0, 3)+ " '"+ startParts[1].substring(2, 4));
							}
							else if (cursor.getString(1).contains("None") == false&& cursor.getString(2).contains("Present") == false&& cursor.getString(2).contains("None") == false) {

								dateLine = new  TextLine(dateFont,startParts[0].substring(0, 3)+ " '"+ startParts[1].substring(2, 4)+ " - "+ endParts[0].substring(0, 3)+ " '"+ endParts[1].substring(2, 4));
							}	
							else
								dateLine = new  TextLine(dateFont, "");

							dateLine.setColor(Color.BLACK);
							// Starts a new page when the date line would pass 775, before
							// drawTextAt places it 12 above yPosition.
							if ((yPosition + 16) > 775) {
								page = new Page(pdfDocument, Letter.PORTRAIT);
								yPosition = 30;
							}
							drawTextAt(dateLine, yPosition);
						} catch (Exception e) {
							e.printStackTrace();
						}

						 // The course title uses dateFont, bold at size 12, at x 30 on the same
						 // line as the date.
						 TextLine course =new  TextLine(dateFont, cursor.getString(0));
						course.setPosition(30, yPosition);
						try {
							course.drawOn(page);
						} catch (Exception e) {
							e.printStackTrace();
						}
						yPosition += 16;
						try {
							// The id read from the current row selects which education_desc rows
							// belong to this entry.
							int educationId = cursor.getInt(cursor.getColumnIndex("eductn_id"));
							database.rawQuery("select eductn_id from education_info where course_name='"+ escaper.escapeQuotes(cursor.getString(0)) + "'", null);
							String[] selectionArgs = new String[] { "" + educationId };
							// Reads every education_desc row and keeps, in table order, those
							// whose eductn_id matches the current entry.
							Cursor descCursor = database.rawQuery("SELECT * FROM education_desc ;", null);
							ArrayList<String> descriptions = new ArrayList<String>();
							int eduortcurRowCount = descCursor.getCount();
							descCursor.moveToFirst();
							try {
								for (int i = 0; i < eduortcurRowCount; i++) {
									if (descCursor.getInt(descCursor
											.getColumnIndex("eductn_id")) == educationId)
										descriptions.add(descCursor
												.getString(descCursor
														.getColumnIndex("educationdesc")));
									descCursor.moveToNext();
								}
							} catch (Exception e2) {
								e2.printStackTrace();
							}

							for (int i = 0; i < descriptions.size(); i++) {
								lineWrapper = new LineWrapper(
										descriptions.get(i), 96);

								// only the first line of each description gets a bullet
								int des = 1;

								while (lineWrapper.hasMore()) {

									String wrappedLine = lineWrapper.nextLine();

									if (yPosition > 775) {
										page = new Page(pdfDocument,
														Letter.PORTRAIT);
										yPosition = 30;
									}

									if (des == 1) {
											 TextLine bullet = new  TextLine(
													bulletFont, ".");
											bullet.setPosition(30, yPosition);

											// The 28-point "." acts as the bullet at x 30, and the
											// description text is drawn at x 40.
											bullet.drawOn(page);
										des = 0;
									}

									 TextLine educationDesc = new  TextLine(
											textFont, wrappedLine);
									educationDesc.setPosition(40, yPosition);

									educationDesc.drawOn(page);

									yPosition += 16;

								}
							}

						} catch (Exception e1) {

							// A failure while drawing descriptions ends only this entry's
							// descriptions; the 5-unit gap and the move to the next row still
							// happen.
							e1.printStackTrace();

						}
						yPosition += 5;
						cursor.moveToNext();
						entryIndex++;

					}
				} catch (Exception e) {

					e.printStackTrace();
				}
				yPosition += 4;
			}

	}

	/**
	 * Draws each skill name at the left with a duration right-aligned on the same line, then its
	 * wrapped description. Each skill after the first starts 25 units lower, and the section ends
	 * 25 units below the last line.
	 */
	public void drawSkillsSection() {

		 TextLine skill;
		try {
			// Columns are 0 skill name, 1 the month count, 2 the year count, 3 the description; a
			// failing query is silently ignored.
			cursor = database
					.rawQuery(
							"select skill_name,to_date,from_date,skill_desc from Skill_info where res_id="
									+ "'" + resumeId + "';", null);
			skillRows = cursor.getCount();
		} catch (Exception e) {

		}

		if (skillCount != 0) {

			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument,
							Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
			}

			skill = new  TextLine(
					sectionFont, context.getString(R.string.skills) + " ");
			skill.setPosition(30, yPosition);
			skill.setColor(Color.rgb(46, 187, 255));
			try {
				skill.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition += 20;

			try {

				int skillIndex = 0;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					
					if(skillIndex > 0){
						yPosition += 25;
					}
					 TextLine months;

					if (yPosition > 775) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}

					if ((yPosition + 16) > 775) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}

					// Counts are compared as exact strings, with "0" meaning absent and "1"
					// selecting the singular word. Year "2" and month "1" skip the first four
					// branches and reach the one with the singular month, giving "2" + yrs + " &
					// 1" + mo.
					if (cursor.getString(2).equals("0")
							&& cursor.getString(1).equals("0"))
						months = new  TextLine(dateFont,"");
					else if (cursor.getString(2).equals("0")&& cursor.getString(1).equals("0") == false) {
						if(cursor.getString(1).equals("1"))
								months = new  TextLine(dateFont,
										cursor.getString(1)+" "+context.getString(R.string.mo));
						else	
							months = new  TextLine(dateFont,
									cursor.getString(1)+" "+context.getString(R.string.mos));
					} 
					else if (cursor.getString(2).equals("0") == false && cursor.getString(1).equals("0")) {
						if(cursor.getString(2).equals("1") )
							months = new  TextLine(dateFont,
									cursor.getString(2)+" "+context.getString(R.string.yr));
						else	
							months = new  TextLine(dateFont,
									cursor.getString(2)+" "+context.getString(R.string.yrs));
					}
					else if(cursor.getString(2).equals("1")&& cursor.getString(1).equals("1")){
						months = new  TextLine(dateFont,
								cursor.getString(2)+" "+context.getString(R.string.yr) + " & "+cursor.getString(1)+" "+context.getString(R.string.mo));
					}
					else if(cursor.getString(2).equals("1")){
						months = new  TextLine(dateFont,
								cursor.getString(2)+" "+context.getString(R.string.yr) + " & "+cursor.getString(1)+" "+context.getString(R.string.mos));
					}
					else if(cursor.getString(1).equals("1")){
						months = new  TextLine(dateFont,
								cursor.getString(2)+" "+context.getString(R.string.yrs)+ " & "+cursor.getString(1)+" "+context.getString(R.string.mo));
					}
					else {
						months = new  TextLine(dateFont,
								cursor.getString(2)+" "+context.getString(R.string.yrs)+ " & "+cursor.getString(1)+" "+context.getString(R.string.mos));
					}

					months.setColor(Color.BLACK);
					drawTextAt(months, yPosition);

					skill = new  TextLine(dateFont, cursor.getString(0));
					skill.setPosition(30, yPosition);
					skill.drawOn(page);

					lineWrapper = new LineWrapper(
							cursor.getString(3), 97);

					// The offset comes before each line is drawn, so the first description line
					// sits 16 below the skill name.
					while (lineWrapper.hasMore()) {

						yPosition += 16;

						String wrappedLine = lineWrapper.nextLine();

						if (yPosition > 775) {
							page = new Page(pdfDocument,
											Letter.PORTRAIT);
							yPosition = 30;
						}

						 TextLine text = new  TextLine(textFont,
								wrappedLine);
						text.setPosition(30, yPosition);

						text.drawOn(page);

					}
					cursor.moveToNext();
					skillIndex++;
				}
				yPosition += 25;
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Draws each experience_info row as a company and date line, the position 16 below, then
	 * bulleted, wrapped descriptions from expdesc. Entries are separated by 25 units. Columns read
	 * from the row are 2 company, 3 position, 5 start date, 6 end date, plus exp_id.
	 */
	public void drawExperienceSection() {

		 TextLine experience;
		if (experienceCount != 0) {
				

			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument,
							Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
			}

			experience = new  TextLine(
					sectionFont, context.getString(R.string.experience)
							+ " ");
			experience.setPosition(30, yPosition);
			experience.setColor(Color.rgb(46, 187, 255));
			try {
				experience.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition += 20;

			int tcount = 0;
			int rowcount = 0;
			try {

				cursor = database
						.rawQuery(
								"select * from experience_info where res_id="
										+ "'" + resumeId + "';", null);
				experienceRows = cursor.getCount();
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					if (yPosition > 775) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}
					 TextLine dateLine;
					new ArrayList<String>();

					String[] startParts = cursor.getString(5).split(" ");
					String[] endParts = cursor.getString(6).split(" ");

					// Uses the same date shortening and branch order as the education section,
					// here on columns 5 and 6.
					if (cursor.getString(5).contains("None")&& cursor.getString(6).contains("None"))
						dateLine = new  TextLine(dateFont, "");
					else if (cursor.getString(5).contains("Present")&& cursor.getString(6).contains("Present"))
						dateLine = new  TextLine(
								dateFont, cursor.getString(5)+ " - "+ cursor.getString(6));
					else if (cursor.getString(5).contains("Present")&& cursor.getString(6).contains("None"))
						dateLine = new  TextLine(dateFont,cursor.getString(5));
					else if (cursor.getString(5).contains("Present")&& cursor.getString(6).contains("Present") == false&& cursor.getString(6).contains("None") == false)
						dateLine = new  TextLine(dateFont,cursor.getString(5)+ " - "+ endParts[0].substring(0, 3)+ " '"+ endParts[1].substring(2, 4));
					else if (cursor.getString(5).contains("None")&& cursor.getString(6).contains("Present"))
						dateLine = new  TextLine(dateFont,cursor.getString(6));
					else if (cursor.getString(5).contains("None") == false&& cursor.getString(6).contains("Present"))
						dateLine = new  TextLine(dateFont, startParts[0].substring(0, 3)+ " '"+ startParts[1].substring(2, 4)+ " - "+ cursor.getString(6));
					else if (cursor.getString(5).contains("None")&& cursor.getString(6).contains("Present") == false&& cursor.getString(6).contains("None") == false)
						dateLine = new  TextLine(dateFont,endParts[0].substring(0, 3)+ " '"+ endParts[1].substring(2, 4));
					else if (cursor.getString(5).contains("None") == false&& cursor.getString(6).contains("None"))
						dateLine = new  TextLine(dateFont,startParts[0].substring(0, 3)+ " '"+ startParts[1].substring(2, 4));
					else if (cursor.getString(5).contains("None") == false&& cursor.getString(6).contains("Present") == false&& cursor.getString(6).contains("None") == false)
						dateLine = new  TextLine(dateFont,startParts[0].substring(0, 3)+ " '"+ startParts[1].substring(2, 4)+ " - "+ endParts[0].substring(0, 3)+ " '"+ endParts[1].substring(2, 4));
					else							
						dateLine = new  TextLine(dateFont, "");

					dateLine.setColor(Color.BLACK);

					if ((yPosition + 16) > 775) {
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}

					drawTextAt(dateLine, yPosition);

					 TextLine companyName = new  TextLine(dateFont,cursor.getString(2));
					companyName.setPosition(30, yPosition);
					tcount++;
					try {
						companyName.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// An empty position keeps yPosition unchanged, so the empty text is drawn on
					// the company line.
					if (cursor.getString(3).toString().length() != 0) {
						yPosition += 16;
						if (yPosition > 775) {
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
						}
					}

					 TextLine position = new 
							TextLine(textFont, cursor.getString(3));
					position.setPosition(30, yPosition);
					try {
						position.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					tcount++;

					try {

						int experienceId;
						Cursor companyCursor = database.rawQuery("select exp_id from experience_info where comp_name='"+ escaper.escapeQuotes(cursor.getString(2))+ "'", null);

						// exp_id comes from the current experience row and selects the matching
						// expdesc descriptions.
						experienceId = cursor.getInt(cursor.getColumnIndex("exp_id"));

						Cursor descCursor = database.rawQuery("SELECT * FROM expdesc ;", null);
						ArrayList<String> descriptions = new ArrayList<String>();
						int comortcurRowCount = descCursor.getCount();

						descCursor.moveToFirst();

						try {
							for (int i = 0; i < comortcurRowCount; i++) {
								if (descCursor.getInt(descCursor
										.getColumnIndex("exp_id")) == experienceId)
									descriptions
											.add(descCursor.getString(descCursor
													.getColumnIndex("jobdesc")));
								descCursor.moveToNext();
							}
						} catch (Exception e2) {
							e2.printStackTrace();
						}

						// Holds the description count plus one for the current entry.
						rowCount = descriptions.size() + 1;

						for (int i = 0; i < descriptions.size(); i++) {
							lineWrapper = new LineWrapper(
									descriptions.get(i), 96);

							// Each description starts 16 lower with its bullet at x 30; the
							// wrapped lines go at x 40.
							yPosition += 16;

							if (yPosition > 775) {
								page = new Page(pdfDocument,
												Letter.PORTRAIT);
								yPosition = 30;
							}

							 TextLine bullet = new 
									TextLine(bulletFont, ".");
							bullet.setPosition(30, yPosition);

							bullet.drawOn(page);
							while (lineWrapper.hasMore()) {

								String wrappedLine = lineWrapper.nextLine();

								if (yPosition > 775) {
									page = new Page(pdfDocument,
													Letter.PORTRAIT);
									yPosition = 30;
								}

								 TextLine experienceDesc = new  TextLine(
										textFont, wrappedLine);
								experienceDesc.setPosition(40, yPosition);

								experienceDesc.drawOn(page);

								yPosition += 16;
							}

							// Undoes the advance after the last wrapped line. One two-line
							// description starting from position p draws at p+16 and p+32 and
							// leaves yPosition at p+32, before the 25-unit entry gap.
							yPosition -= 16;
						}
						tcount = 0;

					} catch (Exception e) {
						e.printStackTrace();
					}
					tcount++;
					yPosition += 25;
					cursor.moveToNext();
					rowcount++;
				}

			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	}

	/**
	 * Draws each reference_info row as the person's name at the left and the company right-aligned
	 * on the same line. The email follows 16 below, then the wrapped description lines, then a
	 * 25-unit gap. The query runs before the count check, and any failure in it is silently
	 * ignored.
	 */
	public void drawReferencesSection() {

		 TextLine reference;
		String email;
		try {
			cursor = database
					.rawQuery(
							"select person_name,company_name,email,job_desc from reference_info where res_id="
									+ "'" + resumeId + "';", null);
			referenceRows = cursor.getCount();
		} catch (Exception e) {

		}
		if (referenceCount != 0) {

			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument,
							Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
			}

			reference = new  TextLine(
					sectionFont, context.getString(R.string.refr) + " ");
			reference.setPosition(30, yPosition);
			reference.setColor(Color.rgb(46, 187, 255));
			try {
				reference.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition += 20;

			try {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					 TextLine name;

					if (yPosition > 775) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}

					name = new  TextLine(dateFont,
							cursor.getString(0));
					if ((yPosition + 16) > 775) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}
					name.setPosition(30, yPosition);

					name.drawOn(page);

					String companyName = cursor.getString(1);
					// Company names over 51 characters are cut to their first 51 characters; a
					// 60-character name keeps only those 51.
					if (companyName.length() > 51) {
						companyName = companyName.substring(0, 51);
					}
					 TextLine company = new  TextLine(
							dateFont, companyName);
					Paragraph paragraph = new Paragraph();
					paragraph.setAlignment(Align.RIGHT);
					paragraph.add(company);

					 TextColumn column = new  TextColumn(
							dateFont);
					column.addParagraph(paragraph);

					// The company box starts 40 units left of page.getWidth() / 2 and 10 above the
					// name's yPosition. 7.875f * 40 makes it 315 wide, and it is 16 high.
					column.setPosition((page.getWidth()) / 2f - 40,
							yPosition - 10);
					column.setSize((7.875f * 40), 16);

					try {
						column.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}

					yPosition += 16;
					if (yPosition > 775) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
					}

					email = cursor.getString(2);
					 TextLine mailAddress = new  TextLine(
							textFont, email);
					mailAddress.setPosition(30, yPosition);

					mailAddress.drawOn(page);

					lineWrapper = new LineWrapper(
							cursor.getString(3), 97);

					while (lineWrapper.hasMore()) {

						String wrappedLine = lineWrapper.nextLine();

						// Each description line is placed 16 below the previous line, the first
						// one 16 below the email.
						yPosition += 16;

						if (yPosition > 775) {
							page = new Page(pdfDocument,
											Letter.PORTRAIT);
							yPosition = 30;
						}

						 TextLine text = new  TextLine(textFont,
								wrappedLine);
						text.setPosition(30, yPosition);

						text.drawOn(page);

					}
					yPosition += 25;
					cursor.moveToNext();
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}

	/**
	 * Target of indexno 7 in renderSection; it draws nothing and leaves yPosition unchanged.
	 */
	public void drawPlaceholder() {
	}

	public void setLayoutConstants() {

		// Starting height for the first section, set before any section is drawn.
		yPosition = 15;
		columnOffset = 90; 
		columnWidth = 200; 
		headerOffset = 50;

	}

	public void shareResume() {
		try {
			intent = ((Activity) context).getIntent();
			resumeId = intent.getStringExtra(" resume_id ");

			// Binds the id as a query argument; reading column 2 of the first row only succeeds
			// when a contact row exists.
			cursor = database.rawQuery("select * from contact_info where res_id=? ;", new String[] { resumeId });
			cursor.moveToFirst();
			Log.e("name", cursor.getString(2) + "  count"+ cursor.getCount());

			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard, "ResumeBuilder");

			// Rebuilds the same path that generate writes to.
			String path = dir.getPath() + "/" + "Resume.pdf";

			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("application/pdf");
			sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://"+ path));
			context.startActivity(Intent.createChooser(sharingIntent, "Share Pdf File"));
		} catch (Exception e) {

			String error = context.getString(R.string.plzcorct) + "  " + "\n"+ context.getString(R.string.contactinfo) + " :- req*";
			Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

		}
	}

}
