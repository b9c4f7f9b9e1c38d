/*
 * Builds a Letter-size resume PDF with PDFjet from the SQLite rows of one resume, writes it to
 * ResumeBuilder/Resume.pdf under external storage, then either opens a share chooser or prepares
 * an open dialog. The constructor opens Resume_db.db and counts each section's rows. generatePdf
 * loads the contact and objective text into details, creates the fonts, starts cursor_Y, and calls
 * writeSection for each indexno listed in resumefields. Each writer advances the shared cursor_Y,
 * starting a page through newPage when it passes a threshold, and leaves the shared cursor on its
 * row so the date-cell helpers can read it. The contact section has to run before the others
 * because it creates sidePanel, which every other section heading is placed in.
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
import com.pdfjet.Line;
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

public class ResumePdfGenerator {

	static String defaultFlag = "false";
	/**
	 * Device display width in pixels, set in loadCounts from the Activity's default display; it is
	 * static, so it holds the value from the most recently built generator.
	 */
	static int screenWidth;
	/**
	 * The *Rows counts come from loadCounts at construction and decide whether a section is
	 * written; the *Count fields are refreshed by the queries run while writing.
	 */
	int objectiveRows, resumeNumber, contactCount, objectiveCount,
			experienceCount, educationCount, skillCount;
	/**
	 * Copied from the "share" preference once the file is written; 1 sends the PDF to a share
	 * chooser instead of preparing the open dialog.
	 */
	int shareFlag = 0;
	/**
	 * The launching Activity's intent, read in sharePdf for the resume id extra.
	 */
	Intent i;
	/**
	 * White box covering x 0 to 250 over the full page height; section headings are placed inside
	 * it at offset 35.
	 */
	Box sidePanel;

	/**
	 * All fonts are created in generatePdf on the current pdfDocument, so they are rebuilt for
	 * each run and tied to that document.
	 */
	Font bodyFont, sectionFont, detailFont, labelFont,bulletFont,smallFont,smallTimesFont;

	SQLiteDatabase database = null;
	Context context;
	String resumeId;
	/**
	 * Shared by the query code: each writer points it at its own rows, and expCell, eduCell,
	 * durationCell and companyCell read the current row from it rather than from their arguments,
	 * so it must not move between the two.
	 */
	Cursor cursor;
	int contactRows, experienceRows, educationRows, skillRows,
			referenceRows;
	int referenceCount, experienceDescRows, jobdescRows;

	android.graphics.Color colorHelper;

	/**
	 * Six localized section names in the order contact, objective, experience, education, skills,
	 * references, filled by the constructor.
	 */
	String[] heading;

	/**
	 * Replaced for each block of text that gets wrapped; hasMore and nextLine yield its lines one
	 * at a time.
	 */
	LineWrapper lineWrapper;

	Font boldFont, titleFont, headingFont, initialsFont;
	/**
	 * The page currently being drawn on; newPage replaces it with a fresh page on the same
	 * pdfDocument.
	 */
	Page page;
	/**
	 * Localized section descriptions in the same six-slot order as heading.
	 */
	String[] description;
	PDF pdfDocument;
	/**
	 * cursor_Y is the y of the line being written on the current page, in PDF points measured down
	 * from the top edge; every writer reads and advances it, and newPage resets it to 30.
	 */
	int cursor_Y, spaceBeforeSection, sectionSpacing, spaceAfterSection;
	/**
	 * Gray box covering the right part of the page, from x 250 to the right edge, redrawn on every
	 * new page.
	 */
	Box rightPan;
	/**
	 * Configured by generatePdf when the file is not shared; generatePdf never calls show on it.
	 */
	public AlertDialog.Builder alertBuilder;
	public ProgressDialog progressDialog;

	SqlEscaper escaper;
	/**
	 * Positional list: 0 is the name, 1 is "Gender: " plus the value, 2 is the joined address, 3
	 * is the value shown as email, 4 is the value shown as phone, and 5 is the objective.
	 * writeContactSection and writeObjective read it by these indexes.
	 */
	ArrayList details;

	/**
	 * Appends five entries only when exactly one contact_info row matches resumeId; with zero or
	 * several rows the list is returned unchanged. writeContactSection reads indexes 0 to 4, so it
	 * depends on that single row. For example, columns 6 to 9 are joined with commas into entry 2.
	 */
	public ArrayList loadContact(ArrayList details) {
		// query to get the contact details
		cursor = database.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "' ;", null);
		// On an empty cursor moveToFirst returns false, and the count check below keeps getString
		// from being called.
		cursor.moveToFirst();
		contactCount = cursor.getCount();

		if (contactCount == 1) {

			details.add(cursor.getString(2));
			details.add("Gender: " + cursor.getString(3));
			details.add(cursor.getString(6) + "," + cursor.getString(7) + ","
					+ cursor.getString(8) + "," + cursor.getString(9));
			details.add(cursor.getString(4));
			details.add(cursor.getString(5));
		}
		return details;
	}

	/**
	 * Appends the objective as the next entry, which is index 5 only when loadContact has already
	 * added its five; nothing is added unless exactly one Objective_info row matches.
	 */
	public ArrayList loadObjective(ArrayList details) {
		cursor = database.rawQuery("select * from Objective_info where res_id='"
				+ resumeId + "';", null);
		cursor.moveToFirst();
		objectiveCount = cursor.getCount();

		if (objectiveCount == 1) {

			details.add(cursor.getString(2));
		}

		return details;
	}

	/**
	 * Bare device language code set in generatePdf, for example "en"; the experience and reference
	 * writers compare it to choose a wrap width.
	 */
	String language;

	/**
	 * Passes this generator to a new GeneratePdf and starts it through execute with a null
	 * argument array.
	 */
	public void startGeneration() {

		new GeneratePdf(this).execute((Void[]) null);
	}

	/**
	 * context must be an Activity, because loadCounts casts it to read the display width and
	 * sharePdf casts it to read the launching intent. resumeId is the numeric key that loadCounts
	 * turns into the string used in every res_id query.
	 */
	public ResumePdfGenerator(Context context, int resumeId) {

		this.context = context;
		this.resumeNumber = resumeId;
		colorHelper = new Color();
		// If opening fails, the exception is only printed and database stays null, so the first
		// rawQuery in loadCounts throws.
		try {
			database = context.openOrCreateDatabase("Resume_db.db",
					Context.MODE_PRIVATE, null);
		} catch (Exception e) {

			e.printStackTrace();
		}

		// loadCounts queries database and allocates heading and description, so it has to run after
		// the database is opened and before these array assignments.
		loadCounts();

		// The slots follow the order contact, objective, experience, education, skills,
		// references. This differs from the writeSection numbering, where 3 is education and 4 is
		// experience.
		heading[0] = context.getString(R.string.contactinfo);
		heading[1] = context.getString(R.string.Objectiv);
		heading[2] = context.getString(R.string.experience);
		heading[3] = context.getString(R.string.educ);
		heading[4] = context.getString(R.string.skills);
		heading[5] = context.getString(R.string.refr);

		description[0] = context.getString(R.string.conctdesc);
		description[1] = context.getString(R.string.objdesc);
		description[2] = context.getString(R.string.expdesc);
		description[3] = context.getString(R.string.educdesc);
		description[4] = context.getString(R.string.skilldesc);
		description[5] = context.getString(R.string.refdesc);

	}

	/**
	 * Builds the string key, allocates heading, description and details, reads the display width,
	 * and then counts matching rows in each section table; the cursors are counted and never
	 * iterated here.
	 */
	public void loadCounts() {

		// The key is placed into each query as a quoted literal; for example, resumeNumber 7 gives
		// res_id='7'.
		resumeId = "" + resumeNumber;
		escaper = new SqlEscaper();
		
		heading = new String[6];

		description = new String[6];
		details = new ArrayList();

		// Throws ClassCastException when context is not an Activity.
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

		cursor = database.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "';", null);

		contactRows = cursor.getCount();

		cursor = database.rawQuery("select * from Objective_info where res_id='"
				+ resumeId + "';", null);

		objectiveRows = cursor.getCount();

		cursor = database.rawQuery("select * from experience_info where res_id='"
				+ resumeId + "';", null);

		experienceRows = cursor.getCount();

		cursor = database.rawQuery("select * from education_info where res_id='"
				+ resumeId + "';", null);

		educationRows = cursor.getCount();

		cursor = database.rawQuery("select * from Skill_info where res_id='" + resumeId
				+ "';", null);

		skillRows = cursor.getCount();
		cursor = database.rawQuery("select * from reference_info where res_id='"
				+ resumeId + "';", null);
		
		referenceCount = cursor.getCount();
		// Counts the company, date and description combinations produced by joining expdesc;
		// through the left join, a company with no description rows still counts as one row.
		cursor = database
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"
								+ resumeId + "' order by e.comp_name", null);
		experienceDescRows = cursor.getCount();

	}

	// writes the resume pdf, then shares it or prepares the dialog for opening it
	public void generatePdf() {
		// Contact entries are loaded first so they take indexes 0 to 4 of details, and
		// loadObjective below appends index 5 after them. Swapping the two calls would shift every
		// index that writeContactSection and writeObjective read.
		details = loadContact(details);
		FileOutputStream pdfStream = null;
		try {
			// The folder is ResumeBuilder under the external storage root. The result of mkdirs is
			// not checked, and sharePdf rebuilds the same path by hand, so the two places must
			// stay in step.
			File pdfFolder = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/"
					+ "ResumeBuilder" + "/");
			pdfFolder.mkdirs();
			File pdfFile = new File(pdfFolder, "Resume.pdf");

			Locale locale = Locale.getDefault();
			// Compared with Locale.ENGLISH in writeExperience and writeReferences to pick the
			// line-wrap width.
			language = locale.getLanguage();

			// Opening the stream truncates any Resume.pdf left by an earlier run.
			pdfStream = new FileOutputStream(pdfFile);

			pdfDocument = new PDF(pdfStream);

			// First page at Letter portrait size, 612 by 792 points; the later pages come from
			// newPage on the same pdfDocument.
			page = new Page(pdfDocument, Letter.PORTRAIT);

			// getLanguage returns the bare code, so a device set to en_US yields "en" and matches
			// Locale.ENGLISH. Every font is created whatever the language.

				smallFont = new Font(pdfDocument, CoreFont.HELVETICA);
				smallTimesFont = new Font(pdfDocument, CoreFont.TIMES_ROMAN);
				titleFont = new Font(pdfDocument, CoreFont.HELVETICA);
				titleFont.setSize(19f);
				headingFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				headingFont.setSize(21f);
				initialsFont = new Font(pdfDocument, CoreFont.HELVETICA);
				initialsFont.setSize(90f);

				bodyFont = new Font(pdfDocument, CoreFont.HELVETICA);
				bodyFont.setSize(12f);

				boldFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				boldFont.setSize(12f);
				sectionFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				sectionFont.setSize(15f);
				detailFont = new Font(pdfDocument, CoreFont.HELVETICA);
				detailFont.setSize(12f);
				labelFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				labelFont.setSize(12f);

				bulletFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28f);


			// These two sizes are set apart from the others. Every font has to exist before
			// initLayout and the section writers run.
			smallFont.setSize(9f);
			smallTimesFont.setSize(8f);
			// initLayout sets cursor_Y to 15; writeContactSection then moves it to 30 for its
			// first line.
			initLayout();

			details = loadObjective(details);

			// Holds indexno from every resumefields row, with no res_id filter, in the cursor's
			// row order.
			ArrayList sectionIndexes = new ArrayList();

			// query to obtain all selected fields in the resume
			cursor = database.rawQuery("select indexno from resumefields;", null);

			cursor.moveToFirst();
			int k = 0;
			while (!cursor.isAfterLast()) {

				// k always equals the current list size here, so add(k, ...) appends.
				sectionIndexes
						.add(k, cursor.getInt(cursor.getColumnIndex("indexno")));
				cursor.moveToNext();
				k++;
			}

			// loop to write each section into pdf,ONE BY ONE in the
			// order in which they were added
			for (int i = 0; i != sectionIndexes.size(); i++) {
				// Each index draws one section in list order; a value outside 1 to 6 draws
				// nothing.
				writeSection((Integer) sectionIndexes.get(i));

			}

			// This has to come before pdfStream.close, because the document still writes its data
			// to that stream.
			pdfDocument.close(); // writes the pdf data to the file
			pdfStream.close();

			SharedPreferences preferences = context.getSharedPreferences("resume",
					Activity.MODE_PRIVATE);

			SharedPreferences.Editor editor = preferences.edit();

			// A missing key reads as 0, which takes the dialog path.
			shareFlag = preferences.getInt("share", 0);

			if (shareFlag == 1) { // if file is to be shared

				sharePdf();
				return;

			}

			// OpenPdfListener receives this generator for the OK button; the negative button has
			// no listener, so pressing it only dismisses the dialog.
			alertBuilder = new AlertDialog.Builder(context);

			alertBuilder.setTitle(context.getString(R.string.open));
			alertBuilder.setMessage(context.getString(R.string.opentext));

			alertBuilder.setPositiveButton(context.getString(R.string.ok),
					new OpenPdfListener(this));
			alertBuilder.setNegativeButton(
					context.getString(R.string.cancel), null);

			alertBuilder.setCancelable(true);
			return;

		} catch (Exception e) {

			// A failure anywhere above skips both the share and the dialog steps, so alertBuilder
			// keeps its earlier value. The stream is closed here if it was opened.
			e.printStackTrace();
			try {
				if (pdfStream != null) pdfStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
	}

	/**
	 * Maps a resumefields index to a writer: 1 contact, 2 objective, 3 education, 4 experience, 5
	 * skills, 6 references.
	 */
	public void writeSection(int section) {

		switch (section) {// select a particular section
		// based on field index

		case 1:

			writeContactSection();
			break;

		case 2:

			writeObjective();
			break;

		case 3:

			writeEducation();
			break;

		case 4:

			writeExperience();
			break;

		case 5:

			writeSkills();
			break;

		case 6:

			writeReferences();

			break;

		}

	}

	/**
	 * Draws a thin gray dotted rule across the right panel, from x 250 to the page edge, 8 points
	 * below cursorY. The PDF dash pattern "[1 2] 0" means 1 point on, 2 points off, starting at
	 * phase 0. For example, cursorY 104 puts the rule at 112.
	 */
	public void drawDivider(int cursorY) {

		Line divider = new Line(250f, cursorY + 8,
				page.getWidth(), cursorY + 8);
		divider.setPattern("[1 2] 0");// create a dotted line
		divider.setColor(android.graphics.Color.rgb(157, 157, 157));
		divider.setWidth(.2f);
		try {// write to document
			divider.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	// HEADER SECTION

	public void writeContactSection() {

		// This cursor stays on the single contact row and is read below for columns 6 to 10; the
		// name, phone and email come from details instead.
		cursor = database.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "';", null);
		cursor.moveToFirst();

		// set the side panel,that is a portion of pdf
		sidePanel = new Box(0f, 0f, 250f,
				page.getHeight());

		// sidePanel sits at the page origin, so an offset of 35 inside it lands at x 35. Later
		// sections reuse this box even after newPage.
		sidePanel.setColor(android.graphics.Color.WHITE);
		sidePanel.setFillShape(true);
		try {
			sidePanel.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();

		}

		// On a Letter page, 612 - 362 gives 250, so the gray panel starts exactly where sidePanel
		// ends and fills the remaining 362 points.
		rightPan = new Box(page.getWidth() - 362, 0, 362f,
				page.getHeight());

		rightPan.setColor(android.graphics.Color.rgb(211, 211, 211));
		rightPan.setFillShape(true);
		try {

			rightPan.drawOn(page);

		} catch (Exception ex) {

			ex.printStackTrace();
		}

		// name logic
		// also removes unwanted spaces between name
		String[] nameParts = details.get(0).toString().trim().split("\\s+");

		// The words after the first are joined back with single spaces. For example, "  Mary  Ann
		// Lee " splits into Mary, Ann and Lee, which gives Mary in the 19-point titleFont and "Ann
		// Lee" in the 21-point bold headingFont below it.
		String otherNames = "";
		for (int k = 1; k <= nameParts.length - 1; k++)

			otherNames = otherNames + nameParts[k] + " ";

		TextLine firstNameLine = new TextLine(titleFont,
				nameParts[0].trim());
		TextLine otherNamesLine = new TextLine(headingFont,
				otherNames.trim());
		firstNameLine.setColor(android.graphics.Color.rgb(137, 137, 137));
		otherNamesLine.setColor(android.graphics.Color.rgb(137, 137, 137));

		try {
			// placeIn offsets are relative to sidePanel, so the first-name baseline is at y 40 and
			// the other names are at 72.
			firstNameLine.placeIn(sidePanel, 35, 40);

			firstNameLine.drawOn(page);

			otherNamesLine.placeIn(sidePanel, 35, 72);
			otherNamesLine.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();
		}

		String phoneText = context.getString(R.string.phone) + " ";

		TextLine phoneLabel = new TextLine(boldFont, " " + phoneText.trim());
		phoneLabel.setColor(android.graphics.Color.rgb(217, 108, 16));

		// Contact lines start at y 30 and step 16 points, so the phone is at 30 and the email at
		// 46.
		cursor_Y = 30;
		phoneLabel.setPosition(270, cursor_Y);

		try {

			phoneLabel.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();
		}

		int i = 4;

		// Index 4 of details holds contact_info column 5.
		String phone = details.get(i).toString();

		TextLine phoneLine = new TextLine(bodyFont, " :  " + phone.trim());
		phoneLine.setColor(android.graphics.Color.rgb(217, 108, 16));
		phoneLine.setPosition(310, cursor_Y);

		try {
			phoneLine.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}

		String emailText = context.getString(R.string.eml) + " ";

		TextLine emailLabel = new TextLine(boldFont, " " + emailText.trim());

		cursor_Y=cursor_Y+16;
		
		emailLabel.setPosition(270, cursor_Y);

		emailLabel.setColor(android.graphics.Color.rgb(217, 108, 16));
		try {
			emailLabel.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		i = 3;
		// Index 3 of details holds contact_info column 4.
		String email = details.get(i).toString();
		TextLine emailLine = new TextLine(bodyFont, " :  " + email.trim());
		emailLine.setPosition(310, cursor_Y);
		emailLine.setColor(android.graphics.Color.rgb(217, 108, 16));
		try {
			emailLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// When column 6 is present it is drawn at a fixed y of 72, which is 26 below the email.
		// When it is empty, cursor_Y moves only to 62, so the following lines start 10 points
		// higher.
		if (cursor.getString(6).length() > 0) {

			String address = "";

			// Both branches produce column 6 alone; column 7 is drawn on its own line next.
			if (cursor.getString(7).length() > 0) {

				address = address + cursor.getString(6);
			}

			else

				address = cursor.getString(6);

			TextLine addressLine = new TextLine(bodyFont, "" + address.trim());
			cursor_Y = 72;
			addressLine.setPosition(270, cursor_Y);
			try {
				addressLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		else
			cursor_Y = cursor_Y+16;

		// Column 7 goes 16 below the previous line, for example from 72 to 88.
		if (cursor.getString(7).length() > 0) {

			String address = "" + cursor.getString(7);

			TextLine addressLine = new TextLine(bodyFont, "" + address.trim());
			cursor_Y=cursor_Y+16;
			addressLine.setPosition(270, cursor_Y);

			try {
				addressLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The city line is drawn when columns 8 and 9 are both present, or when column 10 is
		// present, in the form "8, 9 10". For example, "City", "Region" and "12345" give "City,
		// Region 12345". Otherwise cursor_Y still advances 16 so the divider keeps its spacing.
		if ((cursor.getString(8).length() > 0 && cursor.getString(9).length() > 0)
				|| cursor.getString(10).length() > 0) {

			String address = stripLeadingSpaces(cursor.getString(8).trim()) + ", "
					+ stripLeadingSpaces(cursor.getString(9).trim()) + " "
					+ stripLeadingSpaces(cursor.getString(10).trim());

			TextLine cityLine = new TextLine(bodyFont, address);
			cursor_Y=cursor_Y+16;
			cityLine.setPosition(270, cursor_Y);
			try {
				cityLine.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		else
			cursor_Y = cursor_Y+16;

		
		String gender = "";
		gender = gender + details.get(1).toString().trim();

		
		String address = "";
		
		address = address + details.get(2).toString().trim();

		String[] addressParts = address.split(",");

		int index = 0;
		for (String part : addressParts) {

			addressParts[index] = part; // array elements
			index++;
		}		
		// When every address column is filled, cursor_Y ends at 104 (72, 88, 104), and the divider
		// sits at 112.
		drawDivider(cursor_Y);

	}

	/**
	 * Removes only leading whitespace as matched by \s; trailing spaces stay.
	 */
	public String stripLeadingSpaces(String text) {
		return text.replaceAll("^\\s+", "");
	}

	public void writeObjective() {

		// write objective section
		if (objectiveRows != 0) {
			// A heading starts only while cursor_Y is at most 743 of the 792-point page, while the
			// wrapped lines below use the lower limit of 759.
			if (cursor_Y > 743)

				newPage();
			// Sections are 25 points apart; for example, after the contact block ends at 104, the
			// objective heading lands at 129.
			cursor_Y = cursor_Y +25;

			// Depends on index 5 of details, which exists only when loadContact and loadObjective
			// each found exactly one row.
			String objectiveText = details.get(5).toString();

			TextLine sectionHeading = new TextLine(sectionFont,
					context.getString(R.string.Objectiv).toUpperCase()
							+ " ");
			sectionHeading.setColor(android.graphics.Color.rgb(103, 188, 215));
			try {
				sectionHeading.placeIn(sidePanel, 35,
						cursor_Y);
				sectionHeading.drawOn(page);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Wraps the objective with LineWrapper at width 52; each wrapped line is drawn at x
			// 270.
			lineWrapper = new LineWrapper(objectiveText, 52);
			

			while (lineWrapper.hasMore()) {

				// The first line shares its y with the heading, and each later line goes 16 below
				// the previous one.
				if (cursor_Y > 759)
					newPage();

				String line = lineWrapper.nextLine();
				Log.v("substring", line + " " + line.length());

				TextLine objectiveLine = new TextLine(detailFont, line);

				objectiveLine.setPosition(270, cursor_Y);
				cursor_Y=cursor_Y+16;

				try {

					objectiveLine.drawOn(page);

				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			// Undoes the last 16-point step so the divider falls 8 points under the final line.
			// For example, lines at 129 and 145 leave cursor_Y at 161, which goes back to 145, and
			// the divider is drawn at 153.
			cursor_Y=cursor_Y-16;
			drawDivider(cursor_Y);

		}
	}

	public void writeEducation() {

		// write education section
		if (educationRows != 0) {

			if (cursor_Y > 743)
				newPage();

			cursor_Y = cursor_Y +25;

			TextLine sectionHeading = new TextLine(sectionFont,
					context.getString(R.string.educ).toUpperCase() + " ");
			sectionHeading.setColor(android.graphics.Color.rgb(103, 188, 215));
			try {

				sectionHeading.placeIn(sidePanel, 35, cursor_Y);
				sectionHeading.drawOn(page);

			} catch (Exception e) {

				e.printStackTrace();
			}

			// initialYPosition is the row of the course title and its date cell. The first course
			// shares the heading's row, while its descriptions start 16 lower.
			int initialYPosition = cursor_Y;
			cursor_Y = cursor_Y+16;

			int educationId;
			try {

				cursor = database
						.rawQuery(
								"select course_name,jdate,lvdate,eductn_id from education_info where res_id='"
										+ resumeId + "';", null);
				educationCount = cursor.getCount();



				int entryIndex = 0;

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					// Before each later course, cursor_Y moves 16 on top of the 9 added after the
					// previous course. initialYPosition was taken before that step, so each title
					// sits 16 above its first description.
					if (entryIndex > 0)
						cursor_Y = cursor_Y+16;

					// After a page break, both values restart: the title goes at y 30 and the
					// descriptions begin at 46.
					if (cursor_Y > 743) {
						newPage();
						initialYPosition = cursor_Y;
						cursor_Y=cursor_Y+16;
					}

					try {

						// eduCell reads the dates from cursor itself, so cursor must not move before this
						// call.
						eduCell(cursor.getString(1), cursor.getString(2),
								initialYPosition).drawOn(page);

					} catch (Exception e) {

						e.printStackTrace();
					}

					String courseName = cursor.getString(0);

					TextLine courseLine = new TextLine(labelFont, courseName);

					courseLine.setPosition(270, initialYPosition);

					// This draw is outside the inner try, so a failure here goes to the outer
					// catch and ends the loop for every remaining course.
					courseLine.drawOn(page);

					cursor.getString(0).length();

					try {
						// for special characters like single quotes
						Log.v("",
								"value normal = " + cursor.getString(0)
										+ "  value rp repchar = "
										+ escaper.escapeQuotes(cursor.getString(0)));

						// eductn_id links this course to its rows in education_desc.
						educationId = cursor.getInt(cursor.getColumnIndex("eductn_id"));

						Log.v("",
								"value normal = " + cursor.getString(0)
										+ "  value rp repchar = "
										+ escaper.escapeQuotes(cursor.getString(0)));

						database.rawQuery(
								"select eductn_id from education_info where course_name='"
										+ escaper.escapeQuotes(cursor
												.getString(0)) + "'",
								null);

						String[] arg = { educationId + "" };

						// Reads the whole education_desc table and keeps, in table order, each
						// educationdesc whose eductn_id matches this course.
						Cursor descCursor = database.rawQuery("SELECT * FROM education_desc ;",
								null);

						ArrayList descList = new ArrayList();

						int rowCount = descCursor.getCount();
						descCursor.moveToFirst();
						try {
							for (int k = 0; k < rowCount; k++) {

								if (descCursor.getInt(descCursor.getColumnIndex("eductn_id")) == educationId)

									descList.add(descCursor.getString(descCursor
											.getColumnIndex("educationdesc")));
								descCursor.moveToNext();
							}
						} catch (Exception e) {

							e.printStackTrace();
						}

						for (int j = 0; j < descList.size(); j++) {

							// create new line wrapper objects
							lineWrapper = new LineWrapper((String) descList.get(j), 50);

							// Descriptions wrap at 50. The first line of each gets a 28-point bold
							// "." at x 270 as a bullet, and every text line starts at x 280.
							boolean firstLine = true;

							while (lineWrapper.hasMore()) {

								String line = lineWrapper.nextLine();
								Log.v("substring", line + " " + line.length());

								// Checked before every wrapped line, so a break in the middle of a
								// description continues at y 30 on the new page.
								if (cursor_Y > 759)
									newPage();

								if (firstLine) {
									TextLine bulletMark = new TextLine(bulletFont, ".");

									bulletMark.setPosition(270, cursor_Y);

									bulletMark.drawOn(page);

									firstLine = false;
								}

								TextLine descriptionLine = new TextLine(detailFont, line);

								descriptionLine.setPosition(280, cursor_Y);
								descriptionLine
										.drawOn(page);
								cursor_Y=cursor_Y+16;
							}

						}

					}

					catch (Exception e) {

						e.printStackTrace();
					}

					// Adds a 9-point gap after each course; initialYPosition then marks the next
					// title row, which comes before that course's 16-point step.
					cursor_Y=cursor_Y+9;
					initialYPosition = cursor_Y;

					cursor.moveToNext();
					entryIndex++;

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The last course leaves cursor_Y 25 below its final line. For example, a final line
			// at 200 gives cursor_Y 225, puts the rule at 210, and the step back of 25 returns
			// cursor_Y to 200 for the next section's +25.
			int lineCursor = cursor_Y;
			Line divider = new Line(250f, lineCursor - 15,
					page.getWidth(), lineCursor - 15);
			divider.setPattern("[1 2] 0");
			divider.setColor(android.graphics.Color.rgb(157, 157, 157));
			divider.setWidth(.2f);
			try {
				divider.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			cursor_Y=cursor_Y-25;
		}
	}

	public void writeSkills() {

		int skillIndex = 0;

		try {
			// Columns come in the order skill_name, to_date, from_date, skill_desc. That makes
			// durationCell's column 2 (years) from_date and its column 1 (months) to_date.
			cursor = database
					.rawQuery(
							"select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"
									+ resumeId + "';", null);
			skillCount = cursor.getCount();
		} catch (Exception e) {
		}

		// write skills section
		if (skillRows != 0) {
			// Unlike the objective and education sections, the 25-point gap is added here before
			// the 743 page check.
			cursor_Y=cursor_Y+25;

			if (cursor_Y > 743)
				newPage();

			TextLine sectionHeading = new TextLine(sectionFont, context
					.getString(R.string.skills).toUpperCase()
					+ " ");

			sectionHeading.setColor(android.graphics.Color.rgb(103, 188, 215));
			try {

				sectionHeading.placeIn(sidePanel, 35, cursor_Y);
				sectionHeading
						.drawOn(page);

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				cursor.moveToFirst();
				skillIndex = 0;

				while (!cursor.isAfterLast()) {

					// Each skill after the first starts 25 below the last line of the skill before
					// it.
					if (skillIndex > 0)
						cursor_Y=cursor_Y+25;

					if (cursor_Y > 743)
						newPage();

					String skillName = cursor.getString(0);

					TextLine skillLine = new TextLine(labelFont, skillName);

					skillLine.setPosition(270, cursor_Y);

					skillLine.drawOn(page);

					String getDuration = cursor.getString(2);
					String getTime = cursor.getString(1);

					// create cell for dates
					TextColumn durationBox = durationCell(getDuration, getTime,
							cursor_Y);

					// The duration is right-aligned on the same row as the skill name and is built
					// from cursor's current row, not from the two strings passed in.
					durationBox.drawOn(page);

					if (cursor_Y > 759)
						newPage();

					// Each description line steps 16 before it is drawn, so the first sits one
					// line under the name. A description that yields no lines leaves cursor_Y on
					// the name row.
					lineWrapper = new LineWrapper(cursor.getString(3), 52);

					while (lineWrapper.hasMore()) {

						cursor_Y=cursor_Y+16;
						String line = lineWrapper.nextLine();

						if (cursor_Y > 759)
							newPage();

						TextLine descriptionLine = new TextLine(detailFont, line);

						descriptionLine.setPosition(270, cursor_Y);

						descriptionLine.drawOn(page);

					}

					cursor.moveToNext();
					skillIndex++;
				}

				// Every line was drawn at the current cursor_Y, so no step back is needed and the
				// divider lands 8 below the last line.
				drawDivider(cursor_Y);

			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}

	public void writeExperience() {

		if (experienceRows != 0) {
			cursor_Y=cursor_Y+25;

			if (cursor_Y > 743)
				newPage();

			TextLine sectionHeading = new TextLine(sectionFont, context
					.getString(R.string.experience).toUpperCase()
					+ " ");
			sectionHeading.setColor(android.graphics.Color
					.rgb(103, 188, 215));

			try {

				sectionHeading.placeIn(sidePanel, 35,
						cursor_Y);
				sectionHeading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// select * ties this code to column positions: 2 is the company, 3 the
				// designation, and 5 and 6 the dates that expCell reads. exp_id is read by name.
				cursor = database.rawQuery(
						"select * from experience_info where res_id='"
								+ resumeId + "';", null);
				experienceCount = cursor.getCount();



				int entryIndex = 0;

				cursor.moveToFirst();
				int e = 0;

				while (!cursor.isAfterLast()) {

					if (entryIndex > 0)
						cursor_Y=cursor_Y+16;

					if (cursor_Y > 743)
						newPage();

					// entryY holds the company row; the date cell receives cursor_Y, which has the
					// same value at this point.
					int entryY = cursor_Y;

					TextLine companyLine = new TextLine(labelFont, cursor.getString(2));

					companyLine.setPosition(270, entryY);
					companyLine.drawOn(page);

					expCell(cursor.getString(5), cursor.getString(6),
							cursor_Y).drawOn(page);

					e++;

					// An empty designation keeps cursor_Y on the company row, so the empty line
					// drawn below adds no height; a non-empty one goes 16 lower.
					if (!cursor.getString(3).toString().equalsIgnoreCase("")) {
						cursor_Y=cursor_Y+16;

						if (cursor_Y > 759)
							newPage();

					}

					TextLine designationLine = new TextLine(detailFont, cursor.getString(3));

					designationLine.setPosition(270, cursor_Y);

					designationLine.drawOn(page);

					e++;
					try {
						database.rawQuery(
								"select exp_id from experience_info where comp_name='"
										+ escaper.escapeQuotes(cursor.getString(2))
										+ "'", null);
						// exp_id is taken from the current experience row of cursor.
						int experienceId = cursor.getInt(cursor.getColumnIndex("exp_id"));

						// Scans the whole expdesc table and keeps, in table order, each jobdesc
						// whose exp_id matches this job.
						Cursor descCursor = database.rawQuery("SELECT * FROM expdesc ;", null);

						ArrayList descList = new ArrayList();

						int rowCount = descCursor.getCount();
						descCursor.moveToFirst();
						try {
							for (int k = 0; k < rowCount; k++) {

								if (descCursor.getInt(descCursor.getColumnIndex("exp_id")) == experienceId)

									descList.add(descCursor.getString(descCursor
											.getColumnIndex("jobdesc")));
								descCursor.moveToNext();
							}
						} catch (Exception e3) {

							e3.printStackTrace();
						}

						jobdescRows = descList.size() + 1;

						for (int j = 0; j < descList.size(); j++) {

							if (language.equals(Locale.ENGLISH.toString())) {

								lineWrapper = new LineWrapper((String) descList.get(j), 50);
							} else

								lineWrapper = new LineWrapper((String) descList.get(j), 50);
							// Each description starts 16 below the previous text, with its bullet
							// at x 270 on the first line and its text at x 280.
							cursor_Y=cursor_Y+16;

							if (cursor_Y > 759)
								newPage();

							
							TextLine bulletMark = new TextLine(bulletFont,
									".");
							bulletMark.setPosition(270, cursor_Y);
							bulletMark.drawOn(page);

							while (lineWrapper.hasMore()) {

								String line = lineWrapper.nextLine();

								if (cursor_Y > 759)
									newPage();

								TextLine descriptionLine = new TextLine(detailFont,
										line);
								
								descriptionLine.setPosition(280, cursor_Y);

								descriptionLine.drawOn(page);

								cursor_Y=cursor_Y+16;
							}

							// Removes the extra 16 left by the last wrapped line, so cursor_Y
							// rests on that line when the next description adds its 16.
							cursor_Y=cursor_Y-16;

						}

						e = 0;

					}

					catch (Exception e2) {

						e2.printStackTrace();
					}

					e++;

					// Adds a 9-point gap after each job, before the next entry's 16-point step.
					cursor_Y=cursor_Y+9;

					entryY = cursor_Y;

					cursor.moveToNext();
					entryIndex++;

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Removes the last 9 and adds 2, so the rule lands 10 below the final line. For
			// example, a final line at 300 ends as cursor_Y 302, with the rule at 310.
			cursor_Y=cursor_Y-9;
			cursor_Y=cursor_Y+2;

			drawDivider(cursor_Y);

		}

	}

	public void writeReferences() {

		int referenceIndex = 0;

		try {

			// Columns come in the order person_name, company_name, email, job_desc. companyCell
			// reads column 1 again when it shortens the company name.
			cursor = database.rawQuery("select "
					+ "person_name,company_name,email,job_desc from reference_info where res_id='"
					+ resumeId + "';", null);

			referenceRows = cursor.getCount();
		} catch (Exception e) {

		}

		// write reference section
		if (referenceCount != 0) {

			// The section is gated by referenceCount from loadCounts, not by referenceRows from
			// the query just run.
			cursor_Y=cursor_Y+25;

			if (cursor_Y > 743)
				newPage();

			TextLine sectionHeading = new TextLine(sectionFont, context
					.getString(R.string.refr).toUpperCase()
					+ "  ");
			sectionHeading.setColor(android.graphics.Color.rgb(103, 188, 215));

			try {
				// set position
				sectionHeading.placeIn(sidePanel, 35, cursor_Y);
				sectionHeading.drawOn(page);

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				cursor.moveToFirst();
				referenceIndex = 0;

				while (!cursor.isAfterLast()) {

					if (cursor_Y > 743)
						newPage();

					TextLine nameLine = new TextLine(labelFont, cursor.getString(0));
					nameLine.setPosition(270, cursor_Y);
					Log.v("comp person", "" + cursor_Y);
					nameLine.drawOn(page);

					if (cursor_Y > 759)
						newPage();

					TextColumn companyBox = companyCell(cursor.getString(1),
							cursor_Y);

					// The company is right-aligned on the person's row and is cut to 35 characters
					// by companyCell.
					companyBox.drawOn(page);

					Log.v("comp coly", "" + cursor_Y);

					// The email goes on the next line, 16 points lower.
					cursor_Y=cursor_Y+16;

					if (cursor_Y > 759)
						newPage();

					TextLine emailLine = new TextLine(detailFont, cursor.getString(2));

					emailLine.setPosition(270, cursor_Y);

					emailLine.drawOn(page);

					// The wrap width is 52 when the device language is "en" and 50 otherwise.
					if (language.equals(Locale.ENGLISH.toString())) {

						lineWrapper = new LineWrapper(cursor.getString(3), 52);
					} else

						lineWrapper = new LineWrapper(cursor.getString(3), 50);

					while (lineWrapper.hasMore()) {

						String line = lineWrapper.nextLine();
						Log.v("substring", line + " " + line.length());

						cursor_Y=cursor_Y+16;

						if (cursor_Y > 759)
							newPage();
						
						
						TextLine descriptionLine = new TextLine(detailFont, line);

						descriptionLine.setPosition(270, cursor_Y);
						descriptionLine.drawOn(page);

					}

					// References are 25 points apart. After the loop, the last gap is removed so
					// the divider sits 8 below the final line.
					cursor_Y=cursor_Y+25;
					referenceIndex++;

					cursor.moveToNext();

				}

				cursor_Y=cursor_Y-25;

				drawDivider(cursor_Y);

			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}

	/**
	 * Resets cursor_Y to 15 and sets the three spacing fields; the section writers step cursor_Y
	 * by literal amounts such as 16, 25 and 9.
	 */
	public void initLayout() {
		cursor_Y = 15;
		spaceBeforeSection = 90;
		sectionSpacing = 200;
		spaceAfterSection = 50;

	}

	/**
	 * Text longer than 35 characters is cut to 35, taken from cursor's column 1, so company must be
	 * that column. top is the row the cell is aligned with.
	 */
	public TextColumn companyCell(String company, int top) {

		String text = company;

		// The text is cut to its first 35 characters; for example, a 40-character name loses its
		// last 5.
		if (company.length() > 35)
			text = cursor.getString(1).substring(0, 35);

		Log.v("comp para", top + "");

		TextLine companyLine = new TextLine(labelFont, text);

		TextColumn dateCell = new TextColumn(initialsFont);
		dateCell.setLineBetweenParagraphs(true);

		// On a Letter page, x is 612 / 2 - 5 = 301 and the cell is 285 wide, so right-aligned text
		// ends at x 586. The cell's top is 13 above top, so its 16-point height spans the text
		// line drawn at top.
		dateCell.setPosition((page.getWidth() / 2f) - 5, top - 13);
		dateCell.setSize(285, 16);

		Paragraph paragraph = new Paragraph();

		paragraph.add(companyLine);
		paragraph.setAlignment(Align.RIGHT);
		dateCell.addParagraph(paragraph);

		return dateCell;
	}

	/**
	 * The text comes from cursor's current row, not from the parameters, so cursor must be on a Skill_info
	 * row. Column 2 is printed with the year strings and column 1 with the month strings, singular
	 * when the value is "1". For example "2" and "1" give the years value with the plural year
	 * string, then " & ", then the months value with the singular month string. "0" and "0" give
	 * empty text. The comparisons are exact strings, so "00" counts as non-zero.
	 */
	public TextColumn durationCell(String startText,
			String endText, int top) {

		String text = startText;

		TextLine durationLine = new TextLine(labelFont, text);
		text = "";

		// Zero checks are exact string matches on column 2 (years) and column 1 (months);
		// startText only seeds durationLine, which is rebuilt from text at the end.
		if (cursor.getString(2).equals("0") && cursor.getString(1).equals("0"))

			text = text + "";

		else if (cursor.getString(2).equals("0") && !cursor.getString(1).equals("0"))

		{

			if (cursor.getString(1).equals("1")) {

				text = text + cursor.getString(1) + " "
						+ context.getString(R.string.mo);

			}

			else

				text = text + cursor.getString(1) + " "
						+ context.getString(R.string.mos);

		}
		else if (!cursor.getString(2).equals("0") && cursor.getString(1).equals("0")) {

			if (cursor.getString(2).equals("1")) {

				text = text + cursor.getString(2) + " "
						+ context.getString(R.string.yr);

			}

			else
				text = text + cursor.getString(2) + " "
						+ context.getString(R.string.yrs);

		}

		else {

			// When both values are non-zero, the year word and the month word are each chosen
			// singular or plural independently. For example, "1" year and "3" months give 1 with
			// the singular year string, " & ", then 3 with the plural month string.
			if (cursor.getString(2).equals("1") && cursor.getString(1).equals("1")) {

				text = text + cursor.getString(2) + " "
						+ context.getString(R.string.yr) + " & "
						+ cursor.getString(1) + " "
						+ context.getString(R.string.mo);

			}

			else if (cursor.getString(2).equals("1")) {

				text = text + cursor.getString(2) + " "
						+ context.getString(R.string.yr) + " & "
						+ cursor.getString(1) + " "
						+ context.getString(R.string.mos);

			}

			else if (cursor.getString(1).equals("1")) {

				text = text + cursor.getString(2) + " "
						+ context.getString(R.string.yrs) + " & "
						+ cursor.getString(1) + " "
						+ context.getString(R.string.mo);

			}

			else

				text = text + cursor.getString(2) + " "
						+ context.getString(R.string.yrs) + " & "
						+ cursor.getString(1) + " "
						+ context.getString(R.string.mos);

		}
		durationLine = new TextLine(labelFont, text);

		TextColumn dateCell = new TextColumn(initialsFont);
		dateCell.setLineBetweenParagraphs(true);

		dateCell.setPosition((page.getWidth() / 2f) - 5, top - 13);
		dateCell.setSize(285, 16);

		Paragraph paragraph = new Paragraph();

		paragraph.add(durationLine);
		paragraph.setAlignment(Align.RIGHT);
		dateCell.addParagraph(paragraph);

		return dateCell;
	}

	/**
	 * Starts a new Page on the same pdfDocument and resets cursor_Y to 30. Only rightPan is drawn
	 * again.
	 */
	public void newPage() {

		// The panel is sized from the current page before page is replaced. sidePanel is not
		// redrawn, but headings keep placing against its coordinates, which do not depend on the
		// page.
		rightPan = new Box(page.getWidth() - 362, 0, 362f,
				page.getHeight());

		rightPan.setColor(android.graphics.Color.rgb(211, 211, 211));
		rightPan.setFillShape(true);
		try {
			page = new Page(pdfDocument, Letter.PORTRAIT);

			// Continuation pages start their content at y 30.
			cursor_Y = 30;

			rightPan.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * The date text is read from cursor's columns 5 and 6. "None" hides a date, and a value containing
	 * "Present" is printed as it stands. Any other value must be at least a three-letter month, a
	 * space and a four-digit year. For example, "June 2015" to "March 2018" gives "Jun '15 - Mar
	 * '18", and two "None" values give empty text.
	 */
	public TextColumn expCell(String startText, String endText, int top) {
		TextLine dateLine = new TextLine(labelFont, startText);

		// Dates are split on single spaces. In the shortened form, part 0 gives its first three
		// letters and part 1 gives characters 2 and 3, so "2015" becomes "15".
		String[] startParts = cursor.getString(5).split(" ");
		String[] endParts = cursor.getString(6).split(" ");

		// Branches are tried in order, and each tests for "None" and "Present" with contains, so
		// the first pair that matches decides the format.
		if (cursor.getString(5).contains("None") && cursor.getString(6).contains("None"))

			dateLine = new TextLine(labelFont, "");

		else if (cursor.getString(5).contains("Present")
				&& cursor.getString(6).contains("Present"))

			dateLine = new TextLine(labelFont, cursor.getString(5)
					+ " - " + cursor.getString(6));

		else if (cursor.getString(5).contains("Present")
				&& cursor.getString(6).contains("None"))

			dateLine = new TextLine(labelFont, cursor.getString(5));

		else if (cursor.getString(5).contains("Present")
				&& !cursor.getString(6).contains("Present")
				&& !cursor.getString(6).contains("None"))

			dateLine = new TextLine(labelFont, cursor.getString(5)
					+ "" + " - " + endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4));

		else if (cursor.getString(5).contains("None")
				&& cursor.getString(6).contains("Present")) {
			dateLine = new TextLine(labelFont, cursor.getString(6));
		}

		else if (!cursor.getString(5).contains("None")
				&& cursor.getString(6).contains("Present"))

			dateLine = new TextLine(labelFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + "" + " - " + cursor.getString(6));

		else if (cursor.getString(5).contains("None")
				&& !cursor.getString(6).contains("Present")
				&& !cursor.getString(6).contains("None")) {

			dateLine = new TextLine(labelFont, endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4) + "");

		}

		else if (!cursor.getString(5).contains("None")
				&& cursor.getString(6).contains("None"))
			dateLine = new TextLine(labelFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + "");

		else if (!cursor.getString(5).contains("None")
				&& !cursor.getString(6).contains("Present")
				&& !cursor.getString(6).contains("None")) {

			dateLine = new TextLine(labelFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + "" + " - " + endParts[0].substring(0, 3)
					+ " '" + endParts[1].substring(2, 4));

		}

		TextColumn dateCell = new TextColumn(initialsFont);
		dateCell.setLineBetweenParagraphs(true);

		// Placed like the other date cells: the right edge at x 586 on a Letter page and the top
		// 13 above top.
		dateCell.setPosition((page.getWidth() / 2f) - 5, top - 13);
		dateCell.setSize(285, 16);

		Paragraph paragraph = new Paragraph();

		paragraph.add(dateLine);
		paragraph.setAlignment(Align.RIGHT);
		dateCell.addParagraph(paragraph);

		return dateCell;
	}

	// returns a cell showing the education dates
	public TextColumn eduCell(String startText, String endText, int top) {
		// Uses the same date rules as expCell, applied to cursor's columns 1 and 2, so cursor must be on the
		// education row being written.
		TextLine dateLine = new TextLine(labelFont, startText);

		// Column 1 is the start date and column 2 the end date, in the order writeEducation
		// selects them.
		String[] startParts = cursor.getString(1).split(" ");
		String[] endParts = cursor.getString(2).split(" ");

		// For example, "Sep 2012" to "Present" gives "Sep '12 - Present", and "None" to "May 2016"
		// gives "May '16".
		if (cursor.getString(1).contains("None") && cursor.getString(2).contains("None"))

			dateLine = new TextLine(labelFont, "");

		else if (cursor.getString(1).contains("Present")
				&& cursor.getString(2).contains("Present"))

			dateLine = new TextLine(labelFont, cursor.getString(1)
					+ " - " + cursor.getString(2));

		else if (cursor.getString(1).contains("Present")
				&& cursor.getString(2).contains("None"))

			dateLine = new TextLine(labelFont, cursor.getString(1));

		else if (cursor.getString(1).contains("Present")
				&& !cursor.getString(2).contains("Present")
				&& !cursor.getString(2).contains("None"))

			dateLine = new TextLine(labelFont, cursor.getString(1)
					+ "" + " - " + endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4));

		else if (cursor.getString(1).contains("None")
				&& cursor.getString(2).contains("Present")) {
			dateLine = new TextLine(labelFont, cursor.getString(2));
		}

		else if (!cursor.getString(1).contains("None")
				&& cursor.getString(2).contains("Present"))

			dateLine = new TextLine(labelFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + "" + " - " + cursor.getString(2));

		else if (cursor.getString(1).contains("None")
				&& !cursor.getString(2).contains("Present")
				&& !cursor.getString(2).contains("None")) {

			dateLine = new TextLine(labelFont, endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4) + "");

		}

		else if (!cursor.getString(1).contains("None")
				&& cursor.getString(2).contains("None"))
			dateLine = new TextLine(labelFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + "");

		else if (!cursor.getString(1).contains("None")
				&& !cursor.getString(2).contains("Present")
				&& !cursor.getString(2).contains("None")) {

			dateLine = new TextLine(labelFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + "" + " - " + endParts[0].substring(0, 3)
					+ " '" + endParts[1].substring(2, 4));

		}

		// create relative location cell
		TextColumn dateCell = new TextColumn(initialsFont);

		dateCell.setLineBetweenParagraphs(true);

		// set the location in pdf
		dateCell.setPosition((page.getWidth() / 2f) - 5, top - 13);
		dateCell.setSize(285, 16);

		Paragraph paragraph = new Paragraph();

		paragraph.add(dateLine);
		paragraph.setAlignment(Align.RIGHT);

		// add text to the cell
		dateCell.addParagraph(paragraph);

		return dateCell;
	}

	/**
	 * Shares the file that generatePdf just wrote; the contact lookup below must succeed before
	 * the chooser opens.
	 */
	public void sharePdf() {

		try {

			i = ((Activity) context).getIntent();

			// The extra key has a space at each end, so the sender must use exactly that key.
			// resumeId is overwritten with the value read here.
			resumeId = i.getStringExtra(" resume_id "); 

			// If no contact row exists for this id, getString on the empty cursor throws, and the
			// catch shows the toast instead of sharing.
			cursor = database.rawQuery("select * from contact_info where res_id=? ;",
					new String[] { resumeId });
			cursor.moveToFirst();

			Log.e("name", cursor.getString(2) + "  count" + cursor.getCount());

			// Rebuilds the path that generatePdf wrote: the external storage root, then
			// ResumeBuilder/Resume.pdf.
			File sdCard = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(sdCard, "ResumeBuilder");

			String pdfFolderPath = pdfFolder.getPath();
			String pdfPath = pdfFolderPath + "/Resume.pdf";
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("application/pdf");

			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pdfPath));

			context.startActivity(Intent.createChooser(shareIntent,
					"Share Pdf File"));
		}

		catch (Exception e) {
			// Any exception in this method lands here; the message joins the plzcorct and
			// contactinfo strings with " :- req*".
			String message = context.getString(R.string.plzcorct) + "  "
			+ "\n" + context.getString(R.string.contactinfo) + " :- req*";

			Toast.makeText(context, message, Toast.LENGTH_SHORT)
					.show();

		}

	}

}
