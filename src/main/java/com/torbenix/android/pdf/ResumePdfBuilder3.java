/*
 * Builds a resume PDF on Letter pages from the app's SQLite tables for one resume id and writes it
 * to Resume.pdf in a ResumeBuilder folder on external storage. The constructor opens the database,
 * and loadCounts records a row count per section; the draw methods skip a section when its count
 * is zero. generatePdf loads the contact and objective text into the shared fields list and
 * creates the fonts. It then draws sections through drawSection in the order given by the indexno
 * rows of resumefields. Every draw step shares the page, yPos and cursor fields, advances yPos
 * downward, and calls startNewPage once yPos passes 775.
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
import com.torbenix.android.resumebuilder.free.LineWrapper;
import com.torbenix.android.resumebuilder.free.R;
import com.torbenix.android.resumebuilder.free.SqlEscaper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ResumePdfBuilder3 {
	public ProgressDialog progressDialog;
	public AlertDialog.Builder dialogBuilder;
	static String defaultFlag = "false";
	Color colorHelper;
	/**
	 * yPos is the running baseline on the current page, in points from the top. setMargins sets it
	 * to 15, drawHeader ends it at 135, and startNewPage resets it to 45. The other three values
	 * are assigned only in setMargins.
	 */
	int rightColumnX, yPos, columnBreakY, bodyTopOffset;
	SQLiteDatabase database = null;
	/**
	 * loadCounts fills these from the row count of a query filtered by resumeId. The objective,
	 * experience, education, skill and reference counts decide whether their sections are drawn at
	 * all. jobDescCount is set in drawExperience to one more than the number of descriptions for
	 * the current job.
	 */
	int contactCount, objectiveCount, experienceCount, educationCount,
			skillCount, referenceCount, experienceJoinCount, jobDescCount;
	/**
	 * This one cursor is shared. Each query replaces it, and the date and duration helpers read
	 * the caller's current row, so they must be called while the caller's cursor sits on the row
	 * being drawn.
	 */
	Cursor cursor;
	Context context;
	PDF pdfDocument;
	Page page;
	String[] headings, descriptions;
	int contactRows, objectiveRows, experienceRows, educationRows, skillRows,
			referenceRows;
	/**
	 * loadContactInfo and loadObjective fill this in order: 0 name, 1 gender label, 2 joined
	 * columns 6 to 9, 3 contact column 4, 4 contact column 5, 5 objective. If a table has no
	 * matching row, or more than one, its entries are missing and the later indexes shift.
	 */
	ArrayList fields;
	/**
	 * Every font is created in generatePdf against pdfDocument, so the draw methods can run only
	 * after generatePdf has reached setMargins.
	 */
	Font bodyFont, boldFont, sectionFont, titleFont, bulletFont,
			textFont, labelFont, verticalFont, smallFont, timesFont;
	Box footerBar;
	Box headerBar;
	Box topBar;
	LineWrapper wordWrapper;
	String language;
	/**
	 * Set in loadCounts from the default display width of the Activity that context is cast to.
	 */
	static int screenWidth;
	Intent shareIntent;
	String resumeId;
	int shareFlag = 0;
	int resumeKey;
	SqlEscaper sqlSanitizer;

	/**
	 * context must be an Activity, because loadCounts casts it to reach the window manager and
	 * sharePdf casts it to read its intent.
	 */
	public ResumePdfBuilder3(Context _context, int _resumeKey) {
		context = _context;
		resumeKey = _resumeKey;
		colorHelper = new Color();
		try {
			// If opening fails, database stays null, and the first rawQuery in loadCounts throws a
			// NullPointerException out of the constructor.
			database = context.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
		}

		catch (Exception err) {
			err.printStackTrace();
		}
		// loadCounts allocates headings and descriptions, so it has to run before the assignments
		// below.
		loadCounts();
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
	 * Right-aligned text is placed in a 285-point-wide box whose left edge is 5 points left of the
	 * page centre. On a 612-point Letter page the box spans 301 to 586, so the text ends near the
	 * right margin. It sits 13 points above yPos so that it lines up with a left-hand line drawn
	 * at yPos.
	 */
	public TextColumn referenceCompanyBox(String companyName, int yPos) {
		// long company names are cut to 35 characters
		String text = companyName.length() > 35 ? cursor.getString(1)
				.substring(0, 35) : companyName;
		TextLine companyLine = new TextLine(labelFont, text);
		// The three builders share these numbers (page.getWidth() / 2 - 5, yPos - 13, and 285 by 16).
		// Change them in all three together.
		TextColumn box = new TextColumn(verticalFont);
		box.setLineBetweenParagraphs(true);
		box.setPosition(page.getWidth() / 2.0F - 5.0F, yPos - 13);
		Log.v("Comp para", yPos + "");
		box.setSize(285.0F, 16.0F);
		Paragraph cell = new Paragraph();
		cell.add(companyLine);
		cell.setAlignment(Align.RIGHT);
		box.addParagraph(cell);
		return box;
	}

	/**
	 * Builds the date text from columns 5 and 6 of the current cursor row, so the cursor must sit
	 * on a select * row of experience_info. A date that is neither "None" nor "Present" needs at
	 * least two space-separated words, the first of 3 or more characters and the second of 4 or
	 * more. For example, "January 2015" becomes "Jan '15". The branches cover every pairing of
	 * None, Present and other, so the label made from startText is always replaced. A null column
	 * throws.
	 */
	public TextColumn experienceDateBox(String startText, String endText, int yPos) {
		TextLine dateLine = new TextLine(labelFont, startText);
		String fromDate = cursor.getString(5);
		String toDate = cursor.getString(6);
		// split(" ") on "January 2015" gives ["January", "2015"]; substring(0, 3) keeps "Jan" and
		// substring(2, 4) keeps "15".
		String startDate[] = fromDate.split(" ");
		String endDate[] = toDate.split(" ");

		// The branches are tried top to bottom and the first match wins. contains matches the word
		// anywhere in the text. The None and None case returns an empty label before any substring
		// call.
		if (fromDate.contains("None") && toDate.contains("None")) {
			dateLine = new TextLine(labelFont, "");
		}
		else if (fromDate.contains("Present") && toDate.contains("Present")) {
			dateLine = new TextLine(labelFont, fromDate + " - " + toDate);
		}
		else if (fromDate.contains("Present") && toDate.contains("None")) {
			dateLine = new TextLine(labelFont, fromDate);
		}
		else if (fromDate.contains("Present") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			// A start of "Present" and an end of "June 2019" give "Present - Jun '19"; only the
			// end date is shortened.
			dateLine = new TextLine(labelFont, fromDate + " - "
					+ endDate[0].substring(0, 3) + " '"
					+ endDate[1].substring(2, 4));
		}
		else if (fromDate.contains("None") && toDate.contains("Present")) {
			dateLine = new TextLine(labelFont, toDate);
		}
		else if (!fromDate.contains("None") && toDate.contains("Present")) {
			// A start of "March 2018" and an end of "Present" give "Mar '18 - Present".
			dateLine = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4) + " - " + toDate);
		}
		else if (fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			dateLine = new TextLine(labelFont, endDate[0].substring(0, 3)
					+ " '" + endDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && toDate.contains("None")) {
			// An end of "None" shows only the shortened start, so "March 2018" and "None" give
			// "Mar '18".
			dateLine = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			dateLine = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4) + " - "
					+ endDate[0].substring(0, 3) + " '"
					+ endDate[1].substring(2, 4));
		}

		TextColumn box = new TextColumn(verticalFont);
		box.setLineBetweenParagraphs(true);
		// The same placement as referenceCompanyBox keeps the date right-aligned on the job
		// title's baseline.
		box.setPosition(page.getWidth() / 2.0F - 5.0F, yPos - 13);
		box.setSize(285.0F, 16.0F);
		Paragraph cell = new Paragraph();
		cell.add(dateLine);
		cell.setAlignment(Align.RIGHT);
		box.addParagraph(cell);
		return box;
	}

	public ArrayList loadContactInfo(ArrayList list) {
		// Reads the first contact_info row for resumeId. Columns 2 to 9 are copied into list in
		// the order that drawHeader's indexes expect.
		cursor = database.rawQuery(
				"select * from contact_info where res_id='" + resumeId + "' ;",
				null);
		// On an empty result moveToFirst fails, getCount is 0, and the guard below adds nothing.
		cursor.moveToFirst();
		contactRows = cursor.getCount();
		if (contactRows == 1) {
			list.add(cursor.getString(2));
			list.add("Gender: " + cursor.getString(3));
			// Four values a, b, c and d become "a,b,c,d", with no spaces added.
			list.add(cursor.getString(6) + "," + cursor.getString(7) + ","
					+ cursor.getString(8) + "," + cursor.getString(9));
			list.add(cursor.getString(4));
			list.add(cursor.getString(5));
		}
		return list;
	}

	/**
	 * Prepares the shared state that the rest of the class reads: resumeId, the heading arrays,
	 * fields, screenWidth and every section count. Each count comes from running the section's
	 * select and keeping only getCount.
	 */
	public void loadCounts() {
		// Stored as text because every query here splices it into a quoted res_id literal.
		resumeId = "" + resumeKey;
		sqlSanitizer=new SqlEscaper();
		headings = new String[6];
		descriptions = new String[6];
		fields = new ArrayList();
		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		cursor = database.rawQuery(
				"select * from contact_info where res_id='" + resumeId + "';",
				null);
		contactCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from Objective_info where res_id='" + resumeId + "';",
				null);
		objectiveCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from experience_info where res_id='" + resumeId
						+ "';", null);
		experienceCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from education_info where res_id='" + resumeId
						+ "';", null);
		educationCount = cursor.getCount();
		cursor = database
				.rawQuery("select * from Skill_info where res_id='" + resumeId
						+ "';", null);
		skillCount = cursor.getCount();
		cursor = database.rawQuery(
				"select * from reference_info where res_id='" + resumeId
						+ "';", null);
		referenceCount = cursor.getCount();
		// The count covers distinct company, dates and description rows of the left join. A job
		// with no expdesc rows still adds one row with a null jobdesc, and a job with three
		// different descriptions adds three.
		cursor = database
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"
								+ resumeId + "' order by e.comp_name", null);
		experienceJoinCount = cursor.getCount();

	}

	/**
	 * indexno maps 1 header, 2 objective, 3 education, 4 experience, 5 skills, 6 references, 7
	 * placeholder; any other value draws nothing. drawHeader sets yPos to fixed values whatever
	 * its starting value, so sections drawn before it start at setMargins' 15.
	 */
	public void drawSection(int section) {
		switch (section) {
		case 1:
			drawHeader();
			break;
		case 4:
			drawExperience();
			break;
		case 3:
			drawEducation();
			break;
		case 5:
			drawSkills();
			break;
		case 6:
			drawReferences();
			break;
		case 2:
			drawObjective();
			break;
		case 7:
			drawPlaceholder();
			break;
		}
	}

	/**
	 * Same formatting as experienceDateBox, but it reads columns 1 and 2 of the current row, which
	 * are jdate and lvdate in drawEducation's query.
	 */
	public TextColumn educationDateBox(String startText, String endText, int yPos) {
		TextLine dateLine = new TextLine(labelFont, startText);
		// drawEducation's query selects course_name, jdate, lvdate and eductn_id, so columns 1 and
		// 2 are the start and end dates.
		String fromDate = cursor.getString(1);
		String toDate = cursor.getString(2);
		String startDate[] = fromDate.split(" ");
		String endDate[] = toDate.split(" ");

		if (fromDate.contains("None") && toDate.contains("None")) {
			dateLine = new TextLine(labelFont, "");
		}
		else if (fromDate.contains("Present") && toDate.contains("Present")) {
			dateLine = new TextLine(labelFont, fromDate + " - " + toDate);
		}
		else if (fromDate.contains("Present") && toDate.contains("None")) {
			dateLine = new TextLine(labelFont, fromDate);
		}
		else if (fromDate.contains("Present") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			dateLine = new TextLine(labelFont, fromDate + " - "
					+ endDate[0].substring(0, 3) + " '"
					+ endDate[1].substring(2, 4));
		}
		else if (fromDate.contains("None") && toDate.contains("Present")) {
			dateLine = new TextLine(labelFont, toDate);
		}
		else if (!fromDate.contains("None") && toDate.contains("Present")) {
			dateLine = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4) + " - " + toDate);
		}
		else if (fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			dateLine = new TextLine(labelFont, endDate[0].substring(0, 3)
					+ " '" + endDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && toDate.contains("None")) {
			// For example, a jdate of "September 2010" with an lvdate of "None" gives "Sep '10".
			dateLine = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			// Both dates are real: "August 2008" and "May 2012" give "Aug '08 - May '12".
			dateLine = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4) + " - "
					+ endDate[0].substring(0, 3) + " '"
					+ endDate[1].substring(2, 4));
		}

		TextColumn box = new TextColumn(verticalFont);
		box.setLineBetweenParagraphs(true);
		box.setPosition(page.getWidth() / 2.0F - 5.0F, yPos - 13);
		Log.v("Comp para", yPos + "");
		box.setSize(285.0F, 16.0F);
		Paragraph cell = new Paragraph();
		cell.add(dateLine);
		cell.setAlignment(Align.RIGHT);
		box.addParagraph(cell);
		return box;
	}

	/**
	 * Adds the objective as index 5 only when exactly one row matches. drawObjective reads index 5
	 * whenever objectiveCount is non-zero, so it also relies on the contact row having supplied
	 * indexes 0 to 4.
	 */
	public ArrayList loadObjective(ArrayList list) {
		cursor = database.rawQuery(
				"select * from Objective_info where res_id='" + resumeId + "';",
				null);
		cursor.moveToFirst();
		objectiveRows = cursor.getCount();
		if (objectiveRows == 1) {
			list.add(cursor.getString(2));
		}
		return list;
	}

	public void runLoadTask() {
		// Passes this builder to LoadResumeTask and starts it with no arguments.
		new LoadResumeTask(this).execute((Void[]) null);
	}

	/**
	 * Chooses a label from years in column 2 and months in column 1 of the current row. The tests
	 * are string equality, so "01" is treated as plural and a null column throws. The first three
	 * branches handle a zero part; the rest handle both parts being non-zero. For example, years
	 * "2" and months "1" give 2, the yrs string, "&", 1 and the mo string.
	 */
	public TextColumn skillDurationBox(String startText, String endText, int yPos) {
		new TextLine(labelFont, startText);
		String years = cursor.getString(2);
		String months = cursor.getString(1);
		TextLine durationLine;

		// "0" and "0" leave an empty label, so no duration is shown for the skill.
		if (years.equals("0") && months.equals("0")) {
			durationLine = new TextLine(labelFont, "");
		}
		else if (years.equals("0") && !months.equals("0")) {
			if (months.equals("1")) {
				durationLine = new TextLine(labelFont, months + " "
						+ context.getString(R.string.mo));
			}
			else {
				durationLine = new TextLine(labelFont, months + " "
						+ context.getString(R.string.mos));
			}
		}
		else if (!years.equals("0") && months.equals("0")) {
			if (years.equals("1")) {
				durationLine = new TextLine(labelFont, years + " "
						+ context.getString(R.string.yr));
			}
			else {
				durationLine = new TextLine(labelFont, years + " "
						+ context.getString(R.string.yrs));
			}
		}
		else if (years.equals("1") && months.equals("1")) {
			durationLine = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yr) + " & " + months + " "
					+ context.getString(R.string.mo));
		}
		else if (years.equals("1")) {
			durationLine = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yr) + " & " + months + " "
					+ context.getString(R.string.mos));
		}
		else if (months.equals("1")) {
			durationLine = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yrs) + " & " + months + " "
					+ context.getString(R.string.mo));
		}
		else {
			durationLine = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yrs) + " & " + months + " "
					+ context.getString(R.string.mos));
		}

		// The box uses the same right-aligned placement as the other helpers, so the duration sits
		// on the skill name's baseline.
		TextColumn box = new TextColumn(verticalFont);
		box.setLineBetweenParagraphs(true);
		box.setPosition(page.getWidth() / 2.0F - 5.0F, yPos - 13);
		Log.v("Comp para", yPos + "");
		box.setSize(285.0F, 16.0F);
		Paragraph cell = new Paragraph();
		cell.add(durationLine);
		cell.setAlignment(Align.RIGHT);
		box.addParagraph(cell);
		return box;
	}

	public void generatePdf() {
		// Contact entries must be loaded first so that they take indexes 0 to 4, ahead of the
		// objective that loadObjective adds later.
		fields = loadContactInfo(fields);
		FileOutputStream pdfStream = null;
		try {
			File sdRoot = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/" + "ResumeBuilder" + "/");
			// The mkdirs result is ignored, and an existing folder is simply reused.
			sdRoot.mkdirs();

			File pdfFile = new File(sdRoot, "Resume.pdf");
			language = Locale.getDefault().getLanguage();
			// FileOutputStream truncates any earlier Resume.pdf, so each run replaces the last
			// file.
			pdfStream = new FileOutputStream(pdfFile);

			pdfDocument = new PDF(pdfStream);
			// This is the first page; startNewPage adds every later one.
			page = new Page(pdfDocument, Letter.PORTRAIT);


				smallFont = new Font(pdfDocument, CoreFont.HELVETICA);

				timesFont = new Font(pdfDocument, CoreFont.TIMES_ROMAN);

				titleFont = new Font(pdfDocument, CoreFont.HELVETICA);
				titleFont.setSize(22.0F);

				verticalFont = new Font(pdfDocument, CoreFont.HELVETICA);
				verticalFont.setSize(90.0F);

				bodyFont = new Font(pdfDocument, CoreFont.HELVETICA);
				bodyFont.setSize(12.0F);

				boldFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				boldFont.setSize(12.0F);

				sectionFont = new Font(pdfDocument, CoreFont.HELVETICA);
				sectionFont.setSize(15.0F);

				textFont = new Font(pdfDocument, CoreFont.HELVETICA);
				textFont.setSize(12.0F);

				labelFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				labelFont.setSize(12.0F);

				bulletFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28.0F);

			smallFont.setSize(9.0F);

			timesFont.setSize(8.0F);
			// setMargins has to run before any section is drawn, because it sets the starting yPos
			// of 15.
			setMargins();
			fields = loadObjective(fields);
			// sections are drawn in the order stored in resumefields
			ArrayList list = new ArrayList();
			// The query has no res_id filter, so the same section order applies to every resume. A
			// value that appears twice is drawn twice.
			cursor = database.rawQuery(
					"select indexno from resumefields;", null);
			cursor.moveToFirst();
			int index = 0;
			while (!cursor.isAfterLast()) {
				// index always equals the list size here, so add(index, ...) appends in cursor
				// order.
				list.add(index, Integer.valueOf(cursor.getInt(cursor
						.getColumnIndex("indexno"))));
				cursor.moveToNext();
				index++;
			}
			for (int i = 0; i != list.size(); i++) {

				drawSection(((Integer) list.get(i)).intValue());

			}

			// Keep pdfDocument.close() ahead of closing pdfStream, which the document was given when it
			// was created.
			pdfDocument.close();
			pdfStream.close();
			SharedPreferences prefs = context.getSharedPreferences("resume",
					Context.MODE_PRIVATE);
			prefs.edit();
			shareFlag = prefs.getInt("share", 0);
			// When the "share" preference is 1, the chooser replaces the open dialog and the
			// method returns early.
			if (shareFlag == 1) {
				sharePdf();
				return;
			}

			// dialogBuilder is filled here but not shown, and the positive button hands this
			// builder to OpenPdfListener.
			dialogBuilder = new AlertDialog.Builder(context);
			dialogBuilder.setTitle(context.getString(R.string.open));
			dialogBuilder.setMessage(context.getString(R.string.opentext));
			dialogBuilder.setPositiveButton(context
					.getString(R.string.ok), new OpenPdfListener(this));
			dialogBuilder.setNegativeButton(
					context.getString(R.string.cancel), null);
			dialogBuilder.setCancelable(true);

		}
		catch (Exception err) {
			// Any failure during layout or writing ends up here. The stream is closed without
			// pdfDocument.close() being called.
			err.printStackTrace();
			try {
				if (pdfStream != null) pdfStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}

	}

	public void drawHeader() {
		// The cursor is queried and moved here, but the header text comes from fields, which
		// loadContactInfo filled.
		cursor = database.rawQuery(
				"select * from contact_info where res_id='" + resumeId + "';",
				null);
		cursor.moveToFirst();

		// pdfjet's y axis grows downward, so this bar covers the top 25 points and footerBar the
		// bottom 15.
		headerBar = new Box(0.0F, 0.0F, page.getWidth(), 25.0F);
		headerBar.setColor(Color.rgb(8, 8, 8));
		headerBar.setFillShape(true);
		try {
			headerBar.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}
		footerBar = new Box(0.0F, page.getHeight() - 15.0F, page.getWidth(), 15.0F);
		footerBar.setColor(Color.rgb(8, 8, 8));
		footerBar.setFillShape(true);
		Line rule = new Line(0.0F, 26.0F, page.getWidth(), 26.0F);
		rule.setColor(Color.rgb(149, 149, 149));
		rule.setWidth(1.0F);

		try {
			footerBar.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}
		// Index 3 is contact column 4. It is drawn in grey at the left of the first header row.
		String designation = fields.get(3).toString();
		TextLine designationLine = new TextLine(bodyFont,
				" " + designation.trim());
		designationLine.setColor(Color.rgb(149, 149, 149));

		// The first header row sits at a baseline of 55: the designation on the left and the first
		// name in the right half.
		yPos = 55;
		designationLine.setPosition(20.0F, yPos);
		try {
			designationLine.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}
		// The name is split on runs of whitespace. Part 0 gets the dark colour at x = width/2 +
		// 30, which is 336 on a 612-point page.
		String fullNameParts[] = ((String) fields.get(0)).trim().split("\\s+");
		TextLine firstNameLine = new TextLine(titleFont, fullNameParts[0].trim());
		firstNameLine.setColor(Color.rgb(25, 25, 25));
		firstNameLine.setPosition(page.getWidth() / 2.0F + 30.0F, yPos);
		int nameY = yPos;

		try {
			firstNameLine.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}

		String contactInfo = fields.get(4).toString();
		TextLine contactLine = new TextLine(bodyFont,
				" " + contactInfo.trim());
		contactLine.setColor(Color.rgb(149, 149, 149));

		// The second header row, 30 points lower at 85, holds index 4 on the left and the
		// remaining names on the right.
		yPos = yPos + 30;
		contactLine.setPosition(20.0F, yPos);
		try {
			contactLine.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}

		// the rest of the name goes in a lighter colour beside the first name
		String fullName = ((String) fields.get(0)).trim();

		// For "Ann Marie Lee", the first line holds "Ann" and this one "Marie Lee". A one-word
		// name draws nothing here.
		if (fullNameParts.length > 1) {
			// String.replace removes every copy of the first word followed by a space, not just
			// the leading one.
			TextLine otherNamesLine = new TextLine(titleFont, fullName.replace(
					fullNameParts[0] + " ", "").trim());
			otherNamesLine.setColor(Color.rgb(176, 176, 176));
			otherNamesLine.setPosition(page.getWidth() / 2.0F + 30.0F, yPos);
			try {
				otherNamesLine.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}
		}
		// The horizontal rule at 110 closes the header, and the vertical rule at the page centre
		// splits it into the two halves used above.
		yPos = 110;
		Line rule1 = new Line(0.0F, yPos, page.getWidth(), yPos);
		rule1.setColor(Color.rgb(149, 149, 149));
		rule1.setWidth(1.0F);
		Line rule2 = new Line(page.getWidth() / 2.0F, 0.0F,
				page.getWidth() / 2.0F, yPos);
		rule2.setColor(Color.rgb(149, 149, 149));
		rule2.setWidth(1.0F);
		try {
			rule1.drawOn(page);
			rule2.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}
		// Body sections start at 135, 25 points below the rule.
		yPos = yPos + 25;
	}

	/**
	 * Draws the objective heading, then the wrapped objective text, 16 points per line, from
	 * fields index 5.
	 */
	public void drawObjective() {
		if (objectiveCount != 0) {
			String objective = fields.get(5).toString();

			TextLine objectiveHeading = new TextLine(sectionFont,
					context.getString(R.string.Objectiv).toUpperCase() + " ");
			objectiveHeading.setPosition(30.0F, yPos);
			objectiveHeading.setColor(Color.rgb(46, 187, 255));
			try {
				objectiveHeading.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}

			wordWrapper = new LineWrapper(objective, 97);
			yPos = yPos + 20;
			// 775 is the page-break limit used throughout. Letter is 792 points tall and the
			// footer starts at 777, so a baseline past 775 would reach the footer.
			if (yPos > 775) {
				try {
					startNewPage();
				}
				catch (Exception err) {
					err.printStackTrace();
				}
			}
			while (wordWrapper.hasMore()) {
				String line = wordWrapper.nextLine();
				Log.v("VegT objective", line.length() + line);
				TextLine objectiveLine = new TextLine(textFont, line);
				objectiveLine.setPosition(30.0F, yPos);
				try {
					objectiveLine.drawOn(page);
				}
				catch (Exception err) {
					err.printStackTrace();
				}
				yPos = yPos + 16;
				if (yPos > 775) {
					try {
						startNewPage();
					}
					catch (Exception err) {
						err.printStackTrace();
					}
				}

			}
			// Adds 9 more points after the last line, so the next heading sits 25 points below
			// that line.
			yPos = yPos + 9;

		}
	}

	/**
	 * For each education_info row, draws the course name with its date box on one line, then the
	 * course's descriptions as bulleted, wrapped lines. Any exception in a row's descriptions is
	 * printed and the next row continues.
	 */
	public void drawEducation() {

		if (educationCount != 0) {
			TextLine educationHeading = new TextLine(sectionFont,
					context.getString(R.string.educ).toUpperCase() + " ");
			educationHeading.setPosition(30.0F, yPos);
			educationHeading.setColor(Color.rgb(46, 187, 255));
			try {
				educationHeading.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}

			yPos = yPos + 20;
			try {
				cursor = database.rawQuery(
						("select course_name,jdate,lvdate,eductn_id from education_info where res_id='")
								+ resumeId + "';", null);
				educationRows = cursor.getCount();
				cursor.moveToFirst();
				int i = 0;
				while (!cursor.isAfterLast()) {

					if (yPos > 775) {
						startNewPage();
					}
					try {
						// The second check also moves a course to a new page when its 16-point
						// line would cross 775; at yPos 765, 781 > 775 starts a new page at 45.
						if (yPos + 16 > 775) {
							startNewPage();
						}
						educationDateBox(cursor.getString(1), cursor.getString(2),
								yPos).drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					TextLine courseLine = new TextLine(labelFont,
							cursor.getString(0));
					courseLine.setPosition(30.0F, yPos);

					try {
						courseLine.drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					yPos = yPos + 16;
					try {

						// Read before the description loop, while the cursor is still on this
						// course's row.
						int educationId = cursor.getInt(cursor
								.getColumnIndex("eductn_id"));
						database.rawQuery(
								("select eductn_id from education_info where course_name='")
										+ sqlSanitizer.escapeQuotes(cursor.getString(0))+"'", null);
						String[] edu = new String[1];

						edu[0] = "" + educationId;

						// Every education_desc row is read, and the loop keeps those whose
						// eductn_id equals educationId, in table order.
						Cursor descCursor = database.rawQuery(
								"SELECT * FROM education_desc ;", null);

						ArrayList courseDescriptions = new ArrayList();
						int len = descCursor.getCount();

						descCursor.moveToFirst();
						int j = 0;
						// The loop is bounded by getCount. An error on a row stops the scan but
						// keeps the descriptions already collected.
						while (j < len) {
							try {
								if (descCursor.getInt(descCursor
										.getColumnIndex("eductn_id")) == educationId) {
									courseDescriptions.add(descCursor.getString(descCursor
											.getColumnIndex("educationdesc")));
								}

								descCursor.moveToNext();
								j++;
							}
							catch (Exception err) {
								err.printStackTrace();
								break;
							}
						}

						for (int k = 0; k < courseDescriptions.size(); k++) {
							wordWrapper = new LineWrapper((String) courseDescriptions
									.get(k), 96);

							// a bullet goes before the first line of each entry only
							boolean bulletPending = true;
							while (wordWrapper.hasMore()) {

								String line = wordWrapper.nextLine();
								if (yPos > 775) {
									startNewPage();
								}
								if (bulletPending) {
									TextLine bulletMark = new TextLine(bulletFont, ".");
									bulletMark.setPosition(30.0F, yPos);
									bulletMark.drawOn(page);
									bulletPending = false;
								}
								TextLine descriptionLine = new TextLine(textFont, line);
								descriptionLine.setPosition(40.0F, yPos);
								descriptionLine.drawOn(page);
								yPos = yPos + 16;
							}

						}
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					// Each course is followed by 5 extra points, and the whole section by 4 more.
					yPos = yPos + 5;

					cursor.moveToNext();
					i++;
				}

			}
			catch (Exception err) {
				err.printStackTrace();
			}
			yPos = yPos + 4;
		}
	}

	public void drawSkills() {
		// The query runs even when skillCount is 0, and any failure is ignored; in that case
		// cursor keeps its earlier value.
		try {
			cursor = database.rawQuery("select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='" + resumeId + "';",
					null);
			skillRows = cursor.getCount();
		}
		catch (Exception err) {
		}

		if (skillCount != 0) {
			if (yPos > 775) {
				try {
					startNewPage();
				}
				catch (Exception err) {
					err.printStackTrace();
				}
			}
			TextLine skillsHeading = new TextLine(sectionFont,
					context.getString(R.string.skills).toUpperCase() + " ");
			skillsHeading.setPosition(30.0F, yPos);
			skillsHeading.setColor(Color.rgb(46, 187, 255));
			try {
				skillsHeading.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}
			yPos = yPos + 20;
			try {
				cursor.moveToFirst();
				int i = 0;
				while (!cursor.isAfterLast()) {

					// Every skill after the first starts 25 points below the previous skill's last
					// line.
					if (i > 0) {
						yPos = yPos + 25;
					}

					if (yPos > 775) {
						startNewPage();
					}
					if (yPos + 16 > 775) {
						startNewPage();
					}
					// In this query column 2 is from_date and column 1 is to_date; skillDurationBox
					// reads them as years and months.
					skillDurationBox(cursor.getString(2), cursor.getString(1),
							yPos).drawOn(page);
					TextLine skillLine = new TextLine(labelFont,
							cursor.getString(0));
					skillLine.setPosition(30.0F, yPos);
					skillLine.drawOn(page);
					wordWrapper = new LineWrapper(cursor.getString(3), 97);

					// yPos moves down before each line is drawn, so the first description line
					// sits 16 points below the skill name.
					while (wordWrapper.hasMore()) {
						yPos = yPos + 16;
						String line = wordWrapper.nextLine();
						if (yPos > 775) {
							startNewPage();
						}
						TextLine descriptionLine = new TextLine(textFont, line);
						descriptionLine.setPosition(30.0F, yPos);
						descriptionLine.drawOn(page);

					}
					cursor.moveToNext();
					i++;

				}
				// The 25-point gap after the last skill matches the gap between skills.
				yPos = yPos + 25;
				return;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For each experience_info row, draws the dates and company, the designation below it when
	 * that is non-empty, then the bulleted job descriptions. Columns 2, 3, 5 and 6 and the exp_id
	 * column are read by position or by name from select *.
	 */
	public void drawExperience() {

		if (experienceCount != 0) {
			if (yPos > 775) {
				try {
					startNewPage();
				}
				catch (Exception err) {
					err.printStackTrace();
				}
			}

			TextLine experienceHeading = new TextLine(sectionFont,
					context.getString(R.string.experience).toUpperCase() + " ");
			experienceHeading.setPosition(30.0F, yPos);
			experienceHeading.setColor(Color.rgb(46, 187, 255));
			try {
				experienceHeading.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}
			yPos = yPos + 20;
			try {
				cursor = database.rawQuery(
						"select * from experience_info where res_id='"
								+ resumeId + "';", null);
				experienceRows = cursor.getCount();

				cursor.moveToFirst();
				int i = 0;
				int desc = 0;

				while (!cursor.isAfterLast()) {
					if (yPos > 775) {
						startNewPage();
					}

					ArrayList descList = new ArrayList();
					experienceDateBox(cursor.getString(5), cursor.getString(6),
							yPos).drawOn(page);
					TextLine companyLine = new TextLine(labelFont,
							cursor.getString(2));
					companyLine.setPosition(30.0F, yPos);
					try {
						companyLine.drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					desc++;

					// An empty designation keeps yPos on the company line, so its empty text adds
					// no height. A null designation throws here, and the outer catch ends the
					// section.
					if (cursor.getString(3).toString().length() != 0) {
						yPos = yPos + 16;
						if (yPos > 775) {
							startNewPage();
						}
					}
					TextLine designationLine = new TextLine(textFont,
							cursor.getString(3));
					designationLine.setPosition(30.0F, yPos);
					try {
						designationLine.drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					desc++;

					try {
						database.rawQuery(
								("select exp_id from experience_info where comp_name='")
										+ sqlSanitizer.escapeQuotes(cursor.getString(2)) + "'", null);
						// exp_id is read from the current experience row. The matching
						// descriptions are then picked out of the full expdesc table below.
						int experienceId = cursor.getInt(cursor
								.getColumnIndex("exp_id"));

						Cursor descCursor = database.rawQuery(
								"SELECT * FROM expdesc ;", null);

						ArrayList jobDescriptions = new ArrayList();
						int len = descCursor.getCount();

						descCursor.moveToFirst();
						int j = 0;
						while (j < len) {
							try {
								if (descCursor.getInt(descCursor
										.getColumnIndex("exp_id")) == experienceId) {
									jobDescriptions.add(descCursor.getString(descCursor
											.getColumnIndex("jobdesc")));
								}

								descCursor.moveToNext();
								j++;
							}
							catch (Exception e) {
								e.printStackTrace();
								break;
							}

						}

						jobDescCount = jobDescriptions.size() + 1;
						for (int k = 0; k < jobDescriptions.size(); k++) {
							wordWrapper = new LineWrapper((String) jobDescriptions
									.get(k), 96);
							// Each description starts 16 points below the previous line, with the
							// bullet on its first line.
							yPos = yPos + 16;
							if (yPos > 775) {
								startNewPage();
							}
							TextLine bulletMark = new TextLine(bulletFont, ".");
							bulletMark.setPosition(30.0F, yPos);
							bulletMark.drawOn(page);
							while (wordWrapper.hasMore()) {
								String line = wordWrapper.nextLine();
								if (yPos > 775) {
									startNewPage();
								}
								Log.v("VegT exp", line.length() + line);
								TextLine descriptionLine = new TextLine(textFont, line);
								descriptionLine.setPosition(40.0F, yPos);
								descriptionLine.drawOn(page);
								yPos = yPos + 16;
							}
							// Undoes the step added after the last wrapped line. For example, from
							// 200 a two-line description draws at 216 and 232 and leaves yPos at
							// 232, so the next bullet falls at 248.
							yPos = yPos - 16;
						}
						desc = 0;

					}

					catch (Exception e) {
						e.printStackTrace();
					}
					desc++;
					// The next job starts 25 points below the current one.
					yPos = yPos + 25;
					cursor.moveToNext();
					i++;
				}

			}

			catch (Exception err) {
				err.printStackTrace();
			}
		}
	}

	/**
	 * Per reference, draws the person on the left with the company right-aligned on the same
	 * baseline, the email 16 points below, then the wrapped job_desc lines, and leaves 25 points
	 * before the next reference.
	 */
	public void drawReferences() {

		try {
			// As in drawSkills, a failed query is ignored and the count check below still decides
			// whether anything is drawn.
			cursor = database
					.rawQuery(
							"select person_name,company_name,email,job_desc from reference_info where res_id='"
									+ resumeId + "';", null);
			referenceRows = cursor.getCount();

		}
		catch (Exception e) {
		}

		if (referenceCount != 0) {
			if (yPos > 775) {
				try {
					startNewPage();
				}
				catch (Exception err) {
					err.printStackTrace();
				}
			}
			TextLine referencesHeading = new TextLine(sectionFont,
					context.getString(R.string.refr).toUpperCase() + " ");
			referencesHeading.setPosition(30.0F, yPos);
			referencesHeading.setColor(Color.rgb(46, 187, 255));
			try {
				referencesHeading.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}
			yPos = yPos + 20;
			try {
				cursor.moveToFirst();
				int i = 0;
				while (!cursor.isAfterLast()) {

					if (yPos > 775) {
						startNewPage();
					}
					TextLine nameLine = new TextLine(labelFont,
							cursor.getString(0));
					if (yPos + 16 > 775) {
						startNewPage();
					}
					nameLine.setPosition(30.0F, yPos);
					Log.v("Comp person", yPos + "");
					nameLine.drawOn(page);
					if (yPos > 775) {
						startNewPage();
					}

					// Drawn at the name's yPos, before the step down, so that the name and the
					// company share a line.
					referenceCompanyBox(cursor.getString(1), yPos).drawOn(page);
					Log.v("Comp name", yPos + "");

					yPos = yPos + 16;
					if (yPos > 775) {
						startNewPage();
					}
					TextLine emailLine = new TextLine(textFont,
							cursor.getString(2));
					emailLine.setPosition(30.0F, yPos);
					emailLine.drawOn(page);

					wordWrapper = new LineWrapper(cursor.getString(3), 97);

					while (wordWrapper.hasMore()) {

						String line = wordWrapper.nextLine();
						// The step happens before drawing, so the first description line sits 16
						// points below the email.
						yPos = yPos + 16;
						if (yPos > 775) {
							startNewPage();
						}
						Log.v("VegT", line.length() + line);
						TextLine descriptionLine = new TextLine(textFont, line);
						descriptionLine.setPosition(30.0F, yPos);
						descriptionLine.drawOn(page);

					}
					yPos = yPos + 25;
					cursor.moveToNext();
					i++;

				}
				return;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Section 7 maps here and adds nothing to the page.
	 */
	public void drawPlaceholder() {
	}

	public void setMargins() {
		// Only yPos matters to the drawing code; 15 is the baseline before drawHeader moves it.
		yPos = 15;
		columnBreakY = 90;
		rightColumnX = 200;
		bodyTopOffset = 50;
	}

	public void sharePdf() {
		try {
			shareIntent = ((Activity) context).getIntent();
			// The id is taken from the Activity intent's " resume_id " extra, and it replaces
			// resumeId.
			resumeId = shareIntent.getStringExtra(" resume_id ");
			cursor = database
					.rawQuery(
							"select * from contact_info where res_id=? ;",
							new String[] { resumeId });
			// With no matching contact row, getString below throws and the catch shows the toast
			// instead of sharing.
			cursor.moveToFirst();
			Log.e("name", cursor.getString(2) + "  count" + cursor.getCount());
			File pdfDirectory = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(pdfDirectory, "ResumeBuilder");
			// This is the same ResumeBuilder/Resume.pdf path that generatePdf wrote.
			String pdfPath = pdfFolder.getPath() + "/" + "Resume.pdf";
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("application/pdf");
			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pdfPath));
			context.startActivity(Intent.createChooser(sendIntent, "Share Pdf File"));

		}
		catch (Exception err) {
			// The message joins the plzcorct string, a line break and the contact heading marked
			// as required.
			String message = context.getString(R.string.plzcorct) + "  ";
			message += "\n";
			message += context.getString(R.string.contactinfo) + " :- req*";
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * page.getWidth() is read from the outgoing page before it is replaced; every page here is created
	 * with the same Letter.PORTRAIT argument. yPos restarts at 45 on each new page.
	 */
	public void startNewPage() {

		// The top bar is sized from the outgoing page. It is drawn only after the new page exists,
		// so it lands on that page.
		topBar = new Box(0.0F, 0.0F, page.getWidth(), 25.0F);
		topBar.setColor(Color.rgb(8, 8, 8));
		topBar.setFillShape(true);
		try {
			page = new Page(pdfDocument, Letter.PORTRAIT);
			yPos = 45;
			topBar.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}

		// The footer is rebuilt for each page at page height minus 15, matching the one drawHeader
		// draws on the first page.
		footerBar = new Box(0.0F, page.getHeight() - 15.0F, page.getWidth(), 15.0F);
		footerBar.setColor(Color.rgb(8, 8, 8));
		footerBar.setFillShape(true);
		try {
			footerBar.placeIn(topBar, 0.0F, page.getHeight() - 15.0F);
			footerBar.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}

	}

}
