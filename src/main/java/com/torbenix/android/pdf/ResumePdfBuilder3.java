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
	int rightColumnX, yPos, columnBreakY, bodyTopOffset;
	SQLiteDatabase database = null;
	int contactCount, objectiveCount, experienceCount, educationCount,
			skillCount, referenceCount, experienceJoinCount, jobDescCount;
	Cursor cursor;
	Context context;
	PDF pdfDocument;
	Page page;
	String[] headings, descriptions;
	int contactRows, objectiveRows, experienceRows, educationRows, skillRows,
			referenceRows;
	ArrayList fields;
	Font bodyFont, boldFont, sectionFont, titleFont, bulletFont,
			textFont, labelFont, verticalFont, smallFont, timesFont;
	Box footerBar;
	Box headerBar;
	Box topBar;
	LineWrapper wordWrapper;
	String language;
	static int screenWidth;
	Intent shareIntent;
	String resumeId;
	int shareFlag = 0;
	int resumeKey;
	SqlEscaper sqlSanitizer;

	/**
	 * loadCounts must run before the heading assignments because it allocates headings and
	 * descriptions. If opening the database fails, the error is only printed and the first query
	 * in loadCounts throws out of the constructor.
	 */
	public ResumePdfBuilder3(Context _context, int _resumeKey) {
		context = _context;
		resumeKey = _resumeKey;
		colorHelper = new Color();
		try {
			database = context.openOrCreateDatabase("Resume_db.db", 0, null);
		}

		catch (Exception err) {
			err.printStackTrace();
		}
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
	 * None, Present and other, so the label made from string is always replaced. A null column
	 * throws.
	 */
	public TextColumn exyPostablecall(String string, String string2, int yPos) {
		TextLine exyPost = new TextLine(labelFont, string);
		String fromDate = cursor.getString(5);
		String toDate = cursor.getString(6);
		String startDate[] = fromDate.split(" ");
		String endDate[] = toDate.split(" ");

		// The first matching branch wins, and each test only checks whether the text contains
		// "None" or "Present".
		if (fromDate.contains("None") && toDate.contains("None")) {
			exyPost = new TextLine(labelFont, "");
		}
		else if (fromDate.contains("Present") && toDate.contains("Present")) {
			exyPost = new TextLine(labelFont, fromDate + " - " + toDate);
		}
		else if (fromDate.contains("Present") && toDate.contains("None")) {
			exyPost = new TextLine(labelFont, fromDate);
		}
		else if (fromDate.contains("Present") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			exyPost = new TextLine(labelFont, fromDate + " - "
					+ endDate[0].substring(0, 3) + " '"
					+ endDate[1].substring(2, 4));
		}
		else if (fromDate.contains("None") && toDate.contains("Present")) {
			exyPost = new TextLine(labelFont, toDate);
		}
		else if (!fromDate.contains("None") && toDate.contains("Present")) {
			exyPost = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4) + " - " + toDate);
		}
		else if (fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			exyPost = new TextLine(labelFont, endDate[0].substring(0, 3)
					+ " '" + endDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && toDate.contains("None")) {
			exyPost = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			exyPost = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4) + " - "
					+ endDate[0].substring(0, 3) + " '"
					+ endDate[1].substring(2, 4));
		}

		TextColumn box = new TextColumn(verticalFont);
		box.setLineBetweenParagraphs(true);
		box.setPosition(page.getWidth() / 2.0F - 5.0F, yPos - 13);
		box.setSize(285.0F, 16.0F);
		Paragraph cell = new Paragraph();
		cell.add(exyPost);
		cell.setAlignment(Align.RIGHT);
		box.addParagraph(cell);
		return box;
	}

	/**
	 * Appends five entries, but only when exactly one contact row exists: column 2, "Gender: "
	 * plus column 3, columns 6 to 9 joined by commas, column 4, and column 5. drawHeader reads
	 * them at positions 0, 3 and 4, so keep this order.
	 */
	public ArrayList loadContactInfo(ArrayList list) {
		cursor = database.rawQuery(
				"select * from contact_info where res_id='" + resumeId + "' ;",
				null);
		cursor.moveToFirst();
		contactRows = cursor.getCount();
		if (contactRows == 1) {
			list.add(cursor.getString(2));
			list.add("Gender: " + cursor.getString(3));
			list.add(cursor.getString(6) + "," + cursor.getString(7) + ","
					+ cursor.getString(8) + "," + cursor.getString(9));
			list.add(cursor.getString(4));
			list.add(cursor.getString(5));
		}
		return list;
	}

	/**
	 * Must run before anything reads headings, descriptions, fields or the counts; the counts
	 * decide which sections are drawn. context must be an Activity for the cast below. resumeId is
	 * the key as text, so 42 gives "42".
	 */
	public void loadCounts() {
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
		cursor = database
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"
								+ resumeId + "' order by e.comp_name", null);
		experienceJoinCount = cursor.getCount();

	}

	/**
	 * Maps the indexno values from resumefields to sections; values outside 1 to 7 draw nothing.
	 * drawHeader sets yPos from fixed values, ending at 135, whatever was drawn before it on the
	 * page.
	 */
	public void drawSection(int num) {
		switch (num) {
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
	 * Same formatting as exyPostablecall, but it reads columns 1 and 2 of the current row, which
	 * are jdate and lvdate in drawEducation's query.
	 */
	public TextColumn edyPostablecall(String string, String string2, int yPos) {
		TextLine edyPost = new TextLine(labelFont, string);
		String fromDate = cursor.getString(1);
		String toDate = cursor.getString(2);
		String startDate[] = fromDate.split(" ");
		String endDate[] = toDate.split(" ");

		if (fromDate.contains("None") && toDate.contains("None")) {
			edyPost = new TextLine(labelFont, "");
		}
		else if (fromDate.contains("Present") && toDate.contains("Present")) {
			edyPost = new TextLine(labelFont, fromDate + " - " + toDate);
		}
		else if (fromDate.contains("Present") && toDate.contains("None")) {
			edyPost = new TextLine(labelFont, fromDate);
		}
		else if (fromDate.contains("Present") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			edyPost = new TextLine(labelFont, fromDate + " - "
					+ endDate[0].substring(0, 3) + " '"
					+ endDate[1].substring(2, 4));
		}
		else if (fromDate.contains("None") && toDate.contains("Present")) {
			edyPost = new TextLine(labelFont, toDate);
		}
		else if (!fromDate.contains("None") && toDate.contains("Present")) {
			edyPost = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4) + " - " + toDate);
		}
		else if (fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			edyPost = new TextLine(labelFont, endDate[0].substring(0, 3)
					+ " '" + endDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && toDate.contains("None")) {
			edyPost = new TextLine(labelFont, startDate[0].substring(0, 3)
					+ " '" + startDate[1].substring(2, 4));
		}
		else if (!fromDate.contains("None") && !toDate.contains("Present")
				&& !toDate.contains("None")) {
			edyPost = new TextLine(labelFont, startDate[0].substring(0, 3)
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
		cell.add(edyPost);
		cell.setAlignment(Align.RIGHT);
		box.addParagraph(cell);
		return box;
	}

	/**
	 * Appends the objective only when there is exactly one row. drawObjective expects it at index
	 * 5 of fields, which holds only when loadContactInfo added its five entries first. With no
	 * contact row it lands at index 0.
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
		new LoadResumeTask(this).execute((Void[]) null);
	}

	/**
	 * Reads column 2 as years and column 1 as months of the current row. The values are compared
	 * as strings, so only an exact "0" counts as zero and only an exact "1" takes the singular.
	 * For example, "2" and "1" give "2 " + yrs + " & 1 " + mo. Null values throw.
	 */
	public TextColumn skyPostablecall(String string, String string2, int yPos) {
		new TextLine(labelFont, string);
		String years = cursor.getString(2);
		String months = cursor.getString(1);
		TextLine skyPost;

		if (years.equals("0") && months.equals("0")) {
			skyPost = new TextLine(labelFont, "");
		}
		else if (years.equals("0") && !months.equals("0")) {
			if (months.equals("1")) {
				skyPost = new TextLine(labelFont, months + " "
						+ context.getString(R.string.mo));
			}
			else {
				skyPost = new TextLine(labelFont, months + " "
						+ context.getString(R.string.mos));
			}
		}
		else if (!years.equals("0") && months.equals("0")) {
			if (years.equals("1")) {
				skyPost = new TextLine(labelFont, years + " "
						+ context.getString(R.string.yr));
			}
			else {
				skyPost = new TextLine(labelFont, years + " "
						+ context.getString(R.string.yrs));
			}
		}
		else if (years.equals("1") && months.equals("1")) {
			skyPost = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yr) + " & " + months + " "
					+ context.getString(R.string.mo));
		}
		else if (years.equals("1")) {
			skyPost = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yr) + " & " + months + " "
					+ context.getString(R.string.mos));
		}
		else if (months.equals("1")) {
			skyPost = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yrs) + " & " + months + " "
					+ context.getString(R.string.mo));
		}
		else {
			skyPost = new TextLine(labelFont, years + " "
					+ context.getString(R.string.yrs) + " & " + months + " "
					+ context.getString(R.string.mos));
		}

		TextColumn box = new TextColumn(verticalFont);
		box.setLineBetweenParagraphs(true);
		box.setPosition(page.getWidth() / 2.0F - 5.0F, yPos - 13);
		Log.v("Comp para", yPos + "");
		box.setSize(285.0F, 16.0F);
		Paragraph cell = new Paragraph();
		cell.add(skyPost);
		cell.setAlignment(Align.RIGHT);
		box.addParagraph(cell);
		return box;
	}

	/**
	 * Writes ResumeBuilder/Resume.pdf under external storage, replacing any earlier file. sharePdf
	 * attaches the same path, so the two must change together. Any exception is printed and ends
	 * the method.
	 */
	public void generatePdf() {
		// Must run before loadObjective below so the objective lands at index 5.
		fields = loadContactInfo(fields);
		FileOutputStream fpout = null;
		try {
			File sdRoot = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/" + "ResumeBuilder" + "/");
			sdRoot.mkdirs();

			File resume = new File(sdRoot, "Resume.pdf");
			language = Locale.getDefault().getLanguage();
			fpout = new FileOutputStream(resume);

			pdfDocument = new PDF(fpout);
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
			// yPos starts at 15 before any section draws.
			setMargins();
			fields = loadObjective(fields);
			// sections are drawn in the order stored in resumefields
			ArrayList list = new ArrayList();
			cursor = database.rawQuery(
					"select indexno from resumefields;", null);
			cursor.moveToFirst();
			int index = 0;
			while (!cursor.isAfterLast()) {
				list.add(index, Integer.valueOf(cursor.getInt(cursor
						.getColumnIndex("indexno"))));
				cursor.moveToNext();
				index++;
			}
			for (int i = 0; i != list.size(); i++) {

				drawSection(((Integer) list.get(i)).intValue());

			}

			// Keep pdfDocument.close() ahead of closing fpout, which the document was given when it
			// was created.
			pdfDocument.close();
			fpout.close();
			SharedPreferences prefs = context.getSharedPreferences("resume",
					Context.MODE_PRIVATE);
			prefs.edit();
			shareFlag = prefs.getInt("share", 0);
			// When the "share" preference is 1, the file is shared at once and the open dialog is
			// skipped.
			if (shareFlag == 1) {
				sharePdf();
				return;
			}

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
			err.printStackTrace();
			try {
				if (fpout != null) fpout.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}

	}

	/**
	 * Uses fixed positions: yPos 55 for the designation and first name, 85 for the contact text
	 * and the rest of the name, and 110 for the rules. It leaves yPos at 135 for the next section.
	 */
	public void drawHeader() {
		cursor = database.rawQuery(
				"select * from contact_info where res_id='" + resumeId + "';",
				null);
		cursor.moveToFirst();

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
		// With no single contact row, fields lacks these entries, get throws, and generatePdf
		// stops in its catch.
		String designation = fields.get(3).toString();
		TextLine designationChnk = new TextLine(bodyFont,
				" " + designation.trim());
		designationChnk.setColor(Color.rgb(149, 149, 149));

		yPos = 55;
		designationChnk.setPosition(20.0F, yPos);
		try {
			designationChnk.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}
		String fullNameParts[] = ((String) fields.get(0)).trim().split("\\s+");
		TextLine chunk = new TextLine(titleFont, fullNameParts[0].trim());
		chunk.setColor(Color.rgb(25, 25, 25));
		chunk.setPosition(page.getWidth() / 2.0F + 30.0F, yPos);
		int nameY = yPos;

		try {
			chunk.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}

		String contactInfo = fields.get(4).toString();
		TextLine contactChunk = new TextLine(bodyFont,
				" " + contactInfo.trim());
		contactChunk.setColor(Color.rgb(149, 149, 149));

		yPos = yPos + 30;
		contactChunk.setPosition(20.0F, yPos);
		try {
			contactChunk.drawOn(page);
		}
		catch (Exception err) {
			err.printStackTrace();
		}

		// the rest of the name goes in a lighter colour beside the first name
		String fullName = ((String) fields.get(0)).trim();

		// For "Ann Marie Lee", the first chunk holds "Ann" and this one "Marie Lee". A one-word
		// name draws nothing here.
		if (fullNameParts.length > 1) {
			TextLine chunk2 = new TextLine(titleFont, fullName.replace(
					fullNameParts[0] + " ", "").trim());
			chunk2.setColor(Color.rgb(176, 176, 176));
			chunk2.setPosition(page.getWidth() / 2.0F + 30.0F, yPos);
			try {
				chunk2.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}
		}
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
		yPos = yPos + 25;
	}

	/**
	 * Drawn only if loadCounts found an objective row. Every section starts a new page once yPos
	 * passes 775. Lines step down 16, and the section ends 9 below the last line.
	 */
	public void drawObjective() {
		if (objectiveCount != 0) {
			String objective = fields.get(5).toString();

			TextLine objHeadingChk = new TextLine(sectionFont,
					context.getString(R.string.Objectiv).toUpperCase() + " ");
			objHeadingChk.setPosition(30.0F, yPos);
			objHeadingChk.setColor(Color.rgb(46, 187, 255));
			try {
				objHeadingChk.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}

			wordWrapper = new LineWrapper(objective, 97);
			yPos = yPos + 20;
			if (yPos > 775) {
				try {
					startNewPage();
				}
				catch (Exception err) {
					err.printStackTrace();
				}
			}
			while (wordWrapper.hasMore()) {
				String line1 = wordWrapper.nextLine();
				Log.v("VegT objective", line1.length() + line1);
				TextLine objectiveChunk = new TextLine(textFont, line1);
				objectiveChunk.setPosition(30.0F, yPos);
				try {
					objectiveChunk.drawOn(page);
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
			yPos = yPos + 9;

		}
	}

	public void drawEducation() {

		if (educationCount != 0) {
			TextLine edHeadingChk = new TextLine(sectionFont,
					context.getString(R.string.educ).toUpperCase() + " ");
			edHeadingChk.setPosition(30.0F, yPos);
			edHeadingChk.setColor(Color.rgb(46, 187, 255));
			try {
				edHeadingChk.drawOn(page);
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
				Paragraph[] edyPostable = new Paragraph[educationRows * 3];
				Paragraph[] edyPostcell = new Paragraph[educationRows * 3];
				cursor.moveToFirst();
				int i = 0;
				while (!cursor.isAfterLast()) {

					if (yPos > 775) {
						startNewPage();
					}
					try {
						if (yPos + 16 > 775) {
							startNewPage();
						}
						edyPostablecall(cursor.getString(1), cursor.getString(2),
								yPos).drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					TextLine courseChk = new TextLine(labelFont,
							cursor.getString(0));
					courseChk.setPosition(30.0F, yPos);

					try {
						courseChk.drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					yPos = yPos + 16;
					try {

						// Description rows belong to this entry by eductn_id; the whole
						// education_desc table is read and filtered here.
						int educationId = cursor.getInt(cursor
								.getColumnIndex("eductn_id"));
						database.rawQuery(
								("select eductn_id from education_info where course_name='")
										+ sqlSanitizer.escapeQuotes(cursor.getString(0))+"'", null);
						String[] edu = new String[1];

						edu[0] = "" + educationId;

						Cursor cursor1 = database.rawQuery(
								"SELECT * FROM education_desc ;", null);

						ArrayList list3 = new ArrayList();
						int len = cursor1.getCount();

						cursor1.moveToFirst();
						int j = 0;
						while (j < len) {
							try {
								if (cursor1.getInt(cursor1
										.getColumnIndex("eductn_id")) == educationId) {
									list3.add(cursor1.getString(cursor1
											.getColumnIndex("educationdesc")));
								}

								cursor1.moveToNext();
								j++;
							}
							catch (Exception err) {
								err.printStackTrace();
								break;
							}
						}

						for (int k = 0; k < list3.size(); k++) {
							wordWrapper = new LineWrapper((String) list3
									.get(k), 96);

							// a bullet goes before the first line of each entry only
							boolean hyphenFlag = true;
							while (wordWrapper.hasMore()) {

								String line3 = wordWrapper.nextLine();
								if (yPos > 775) {
									startNewPage();
								}
								if (hyphenFlag) {
									TextLine hyphChk = new TextLine(bulletFont, ".");
									hyphChk.setPosition(30.0F, yPos);
									hyphChk.drawOn(page);
									hyphenFlag = false;
								}
								TextLine chunk = new TextLine(textFont, line3);
								chunk.setPosition(40.0F, yPos);
								chunk.drawOn(page);
								yPos = yPos + 16;
							}

						}
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					// Entries are separated by 5 more, and the section ends with a further 4.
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

	/**
	 * The section is gated by skillCount from loadCounts, not by the rows of this query. Entries
	 * are 25 apart, and each description line moves down 16 before it is drawn, so the first sits
	 * 16 under the skill name.
	 */
	public void drawSkills() {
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
			TextLine skillHeadingChk = new TextLine(sectionFont,
					context.getString(R.string.skills).toUpperCase() + " ");
			skillHeadingChk.setPosition(30.0F, yPos);
			skillHeadingChk.setColor(Color.rgb(46, 187, 255));
			try {
				skillHeadingChk.drawOn(page);
			}
			catch (Exception err) {
				err.printStackTrace();
			}
			yPos = yPos + 20;
			try {
				cursor.moveToFirst();
				int i = 0;
				while (!cursor.isAfterLast()) {

					if (i > 0) {
						yPos = yPos + 25;
					}

					if (yPos > 775) {
						startNewPage();
					}
					if (yPos + 16 > 775) {
						startNewPage();
					}
					// In this query column 2 is from_date and column 1 is to_date; skyPostablecall
					// reads them as years and months.
					skyPostablecall(cursor.getString(2), cursor.getString(1),
							yPos).drawOn(page);
					TextLine skillChk = new TextLine(labelFont,
							cursor.getString(0));
					skillChk.setPosition(30.0F, yPos);
					skillChk.drawOn(page);
					wordWrapper = new LineWrapper(cursor.getString(3), 97);

					while (wordWrapper.hasMore()) {
						yPos = yPos + 16;
						String line2 = wordWrapper.nextLine();
						if (yPos > 775) {
							startNewPage();
						}
						TextLine skillsDescChk = new TextLine(textFont, line2);
						skillsDescChk.setPosition(30.0F, yPos);
						skillsDescChk.drawOn(page);

					}
					cursor.moveToNext();
					i++;

				}
				yPos = yPos + 25;
				return;
			}
			catch (Exception err1) {
				err1.printStackTrace();
			}
		}
	}

	/**
	 * Relies on experience_info column positions from select *: 2 is the company, 3 the title, 5
	 * and 6 the dates, plus an exp_id column. Companies are 25 apart.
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

			TextLine expHeadingChk = new TextLine(sectionFont,
					context.getString(R.string.experience).toUpperCase() + " ");
			expHeadingChk.setPosition(30.0F, yPos);
			expHeadingChk.setColor(Color.rgb(46, 187, 255));
			try {
				expHeadingChk.drawOn(page);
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
				Paragraph[] exyPostable = new Paragraph[experienceRows * 4];
				Paragraph[] exyPostcell = new Paragraph[experienceRows * 4];

				cursor.moveToFirst();
				int i = 0;
				int desc = 0;

				while (!cursor.isAfterLast()) {
					if (yPos > 775) {
						startNewPage();
					}

					ArrayList descList = new ArrayList();
					exyPostablecall(cursor.getString(5), cursor.getString(6),
							yPos).drawOn(page);
					TextLine companyChk = new TextLine(labelFont,
							cursor.getString(2));
					companyChk.setPosition(30.0F, yPos);
					try {
						companyChk.drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					desc++;

					// An empty title adds no line, so its empty text goes on the company row.
					if (cursor.getString(3).toString().length() != 0) {
						yPos = yPos + 16;
						if (yPos > 775) {
							startNewPage();
						}
					}
					TextLine titleChk = new TextLine(textFont,
							cursor.getString(3));
					titleChk.setPosition(30.0F, yPos);
					try {
						titleChk.drawOn(page);
					}
					catch (Exception err) {
						err.printStackTrace();
					}
					desc++;

					try {
						database.rawQuery(
								("select exp_id from experience_info where comp_name='")
										+ sqlSanitizer.escapeQuotes(cursor.getString(2)) + "'", null);
						// exp_id comes from the current experience row; the whole expdesc table is
						// then filtered by it.
						int pae = cursor.getInt(cursor
								.getColumnIndex("exp_id"));

						Cursor cursor1 = database.rawQuery(
								"SELECT * FROM expdesc ;", null);

						ArrayList list1 = new ArrayList();
						int len = cursor1.getCount();

						cursor1.moveToFirst();
						int j = 0;
						while (j < len) {
							try {
								if (cursor1.getInt(cursor1
										.getColumnIndex("exp_id")) == pae) {
									list1.add(cursor1.getString(cursor1
											.getColumnIndex("jobdesc")));
								}

								cursor1.moveToNext();
								j++;
							}
							catch (Exception er) {
								er.printStackTrace();
								break;
							}

						}

						jobDescCount = list1.size() + 1;
						for (int k = 0; k < list1.size(); k++) {
							wordWrapper = new LineWrapper((String) list1
									.get(k), 96);
							yPos = yPos + 16;
							if (yPos > 775) {
								startNewPage();
							}
							TextLine hyphenChk = new TextLine(bulletFont, ".");
							hyphenChk.setPosition(30.0F, yPos);
							hyphenChk.drawOn(page);
							while (wordWrapper.hasMore()) {
								String line2 = wordWrapper.nextLine();
								if (yPos > 775) {
									startNewPage();
								}
								Log.v("VegT exp", line2.length() + line2);
								TextLine chunk = new TextLine(textFont, line2);
								chunk.setPosition(40.0F, yPos);
								chunk.drawOn(page);
								yPos = yPos + 16;
							}
							// Undoes the advance after the entry's last line, so the +16 before
							// the next bullet puts it one line below. Example: an entry that wraps
							// to 2 lines and starts at y has its bullet and first line at y+16 and
							// its second line at y+32, and yPos ends at y+32.
							yPos = yPos - 16;
						}
						desc = 0;

					}

					catch (Exception er) {
						er.printStackTrace();
					}
					desc++;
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
	 * Columns are 0 name, 1 company, 2 email and 3 description. The company shares the name's
	 * yPos, the email is 16 below, each description line is a further 16, and references are 25
	 * apart.
	 */
	public void drawReferences() {

		try {
			cursor = database
					.rawQuery(
							"select person_name,company_name,email,job_desc from reference_info where res_id='"
									+ resumeId + "';", null);
			referenceRows = cursor.getCount();

		}
		catch (Exception err1) {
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
			TextLine refHeadingChk = new TextLine(sectionFont,
					context.getString(R.string.refr).toUpperCase() + " ");
			refHeadingChk.setPosition(30.0F, yPos);
			refHeadingChk.setColor(Color.rgb(46, 187, 255));
			try {
				refHeadingChk.drawOn(page);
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
					TextLine namChk = new TextLine(labelFont,
							cursor.getString(0));
					if (yPos + 16 > 775) {
						startNewPage();
					}
					namChk.setPosition(30.0F, yPos);
					Log.v("Comp person", yPos + "");
					namChk.drawOn(page);
					if (yPos > 775) {
						startNewPage();
					}

					referenceCompanyBox(cursor.getString(1), yPos).drawOn(page);
					Log.v("Comp name", yPos + "");

					yPos = yPos + 16;
					if (yPos > 775) {
						startNewPage();
					}
					TextLine mailChk = new TextLine(textFont,
							cursor.getString(2));
					mailChk.setPosition(30.0F, yPos);
					mailChk.drawOn(page);

					wordWrapper = new LineWrapper(cursor.getString(3), 97);

					while (wordWrapper.hasMore()) {

						String line = wordWrapper.nextLine();
						yPos = yPos + 16;
						if (yPos > 775) {
							startNewPage();
						}
						Log.v("VegT", line.length() + line);
						TextLine descChk = new TextLine(textFont, line);
						descChk.setPosition(30.0F, yPos);
						descChk.drawOn(page);

					}
					yPos = yPos + 25;
					cursor.moveToNext();
					i++;

				}
				return;
			}
			catch (Exception err1) {
				err1.printStackTrace();
			}
		}
	}

	public void drawPlaceholder() {
	}

	public void setMargins() {
		yPos = 15;
		columnBreakY = 90;
		rightColumnX = 200;
		bodyTopOffset = 50;
	}

	/**
	 * The resume id comes from the intent extra named " resume_id ", spaces included, and replaces
	 * resumeId. A missing extra or a missing contact row throws before sending, and the catch
	 * shows the toast asking to correct the contact info.
	 */
	public void sharePdf() {
		try {
			shareIntent = ((Activity) context).getIntent();
			resumeId = shareIntent.getStringExtra(" resume_id ");
			cursor = database
					.rawQuery(
							"select * from contact_info where res_id=? ;",
							new String[] { resumeId });
			cursor.moveToFirst();
			Log.e("name", cursor.getString(2) + "  count" + cursor.getCount());
			File pdfDirectory = Environment.getExternalStorageDirectory();
			File pdfFilePath = new File(pdfDirectory, "ResumeBuilder");
			String attachment = pdfFilePath.getPath() + "/" + "Resume.pdf";
			Intent email = new Intent(android.content.Intent.ACTION_SEND);
			email.setType("application/pdf");
			email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + attachment));
			context.startActivity(Intent.createChooser(email, "Share Pdf File"));

		}
		catch (Exception err) {
			String string = context.getString(R.string.plzcorct) + "  ";
			string += "\n";
			string += context.getString(R.string.contactinfo) + " :- req*";
			Toast.makeText(context, string, Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * page.getWidth() is read from the outgoing page before it is replaced; every page here is created
	 * with the same Letter.PORTRAIT argument. yPos restarts at 45 on each new page.
	 */
	public void startNewPage() {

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
