/*
 * Builds a US Letter portrait résumé PDF for one resume id from rows in a local SQLite database.
 * It writes the PDF to a ResumeBuilder folder on external storage, then either opens a share
 * chooser or prepares an "open" dialog. The constructor opens the database and runs initCounts,
 * which allocates the arrays and counts the rows in each section table. writePdf then loads the
 * contact and objective strings into contactData, creates the fonts and first page, and calls
 * drawSection for each index stored in resumefields. Every draw method shares the yPos cursor and
 * the page field, so sections stack down the page in the order the indexes are read. When yPos
 * passes a section's limit, a new page starts and yPos resets to 30.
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
import com.torbenix.android.resumebuilder.free.R;
import com.torbenix.android.resumebuilder.free.SqlEscaper;
import com.torbenix.android.resumebuilder.free.LineWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ResumePdfExporter {

	/**
	 * Read from the "resume" preferences key "share" after the PDF is written; only the value 1
	 * sends the file to the share chooser instead of building the open dialog.
	 */
	int shareFlag = 0;
	/**
	 * Stays null when openOrCreateDatabase throws, because the constructor only prints that
	 * exception.
	 */
	SQLiteDatabase database = null;
	/**
	 * Shared by almost every method and reassigned by each query. A section loop that walks it
	 * runs its nested description query on a separate local cursor so the outer row position is
	 * kept.
	 */
	Cursor cursor;
	Context context;
	private PDF pdfDocument;
	private Font labelFont;
	private Font serifFont;
	private Font bodyFont;
	private Font nameFont;
	private Font contactFont;
	private Font sectionFont;
	private Font headingFont;
	private Font titleFont;
	private Color colorHelper;
	/**
	 * Decimal text of resumeId, built in initCounts and spliced into the res_id filters;
	 * shareResume overwrites it with the intent extra, which changes what later queries select.
	 */
	String resumeIdText;
	Intent launchIntent;
	SqlEscaper escaper;
	int pageIndex = 0;
	/**
	 * Six slots filled by the constructor, in the order contact, objective, experience, education,
	 * skills, references; this differs from the drawSection numbering, where 3 is education and 4
	 * is experience.
	 */
	String[] sectionTitles;
	String[] sectionDescriptions;
	/**
	 * Reassigned with a fresh Page whenever yPos passes a section's limit. Draw calls after that use
	 * the new value, and yPos restarts at 30.
	 */
	private Page page;
	/**
	 * Set in writePdf from the default locale. The draw methods compare it with
	 * Locale.ENGLISH.toString() ("en") to pick the English layout and the wider wrap limits.
	 */
	String language;
	public ProgressDialog progressDialog;

	/**
	 * writePdf only configures this builder, with an OK listener and a null-listener Cancel; it
	 * never calls show() on it.
	 */
	public AlertDialog.Builder alertBuilder;

	/**
	 * After writePdf loads it, index 0 is the name, 1 is "Gender: ...", 2 is the comma-joined
	 * address, 3 is shown as the email, 4 as the phone, and 5 is the objective text. The objective
	 * only lands at index 5 when addContactInfo found exactly one contact row.
	 */
	ArrayList contactData;

	/**
	 * Vertical drawing position, growing down the page. Each section adds its own gaps and
	 * compares it with a page limit, mostly 775 on the 792-point Letter height.
	 */
	int yPos;
	int columnX;
	int textWidth;
	int rowGap;
	/**
	 * Row totals from initCounts. The objective, education, experience and skills sections each
	 * draw only when their count is non-zero, and references depend on referenceCountAll;
	 * referenceCount is refreshed by drawReferencesSection.
	 */
	int contactCount, objectiveCount, experienceCount, educationCount,
			skillCount, referenceCount, referenceCountAll, experienceJoinCount,
			bulletIndex;
	/**
	 * Replaced with a new LineWrapper for each block of text; the second argument is a limit that
	 * varies by section and language (86 or 38 for the objective, 97 for descriptions, 98 or 42
	 * for references).
	 */
	LineWrapper textWrapper;
	int contactRowCount, objectiveRowCount, experienceRowCount,
			educationRowCount, skillRowCount, resumeId;

	/**
	 * Takes the Context used for strings, preferences, dialogs and the Activity intent, plus the
	 * numeric resume id that every res_id query filters on.
	 */
	public ResumePdfExporter(Context context, int resumeId) {
		this.context = context;
		this.resumeId = resumeId;
		colorHelper = new Color();

		try {

			// Creates Resume_db.db if it is absent; the mode constant is read through the instance
			// but is the static Context.MODE_PRIVATE.
			database = context.openOrCreateDatabase(
					"Resume_db.db", context.MODE_PRIVATE,
					null);
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		// Must run before the assignments below, because it allocates sectionTitles and
		// sectionDescriptions; without it the index writes would throw NullPointerException.
		initCounts();

		sectionTitles[0] = context.getString(R.string.contactinfo);
		sectionTitles[1] = context.getString(R.string.Objectiv);
		sectionTitles[2] = context.getString(R.string.experience);
		sectionTitles[3] = context.getString(R.string.educ);
		sectionTitles[4] = context.getString(R.string.skills);
		sectionTitles[5] = context.getString(R.string.refr);

		sectionDescriptions[0] = context.getString(R.string.conctdesc);
		sectionDescriptions[1] = context.getString(R.string.objdesc);
		sectionDescriptions[2] = context.getString(R.string.expdesc);
		sectionDescriptions[3] = context.getString(R.string.educdesc);
		sectionDescriptions[4] = context.getString(R.string.skilldesc);
		sectionDescriptions[5] = context.getString(R.string.refdesc);

	}

	/**
	 * Appends five contact strings to the given list and returns the same list, but only when
	 * exactly one contact_info row matches; with zero or several rows the list comes back
	 * unchanged. Columns 6 to 9 are joined with commas, so empty parts stay visible, e.g.
	 * "a,,c,d".
	 */
	public ArrayList addContactInfo(ArrayList contactArray) {

		cursor = database.rawQuery("select * from " + "contact_info"
				+ " where res_id='" + resumeIdText + "' ;", null);
		// Moving before the count check means getString is only reached when a row exists, since
		// the add calls sit inside the count test.
		cursor.moveToFirst();
		contactRowCount = cursor.getCount();
		if (contactRowCount == 1) {

			contactArray.add(cursor.getString(2));
			contactArray.add("Gender: " + cursor.getString(3));
			String address = cursor.getString(6) + "," + cursor.getString(7)
					+ "," + cursor.getString(8) + "," + cursor.getString(9);
			contactArray.add(address);
			// Column 4 goes to index 3, later labelled as the email, and column 5 to index 4,
			// later labelled as the phone.
			contactArray.add(cursor.getString(4));
			contactArray.add(cursor.getString(5));

		}
		return (contactArray);
	}

	/**
	 * Builds the id text, helper objects and arrays, then stores the row count of each section
	 * table for this resume. The draw methods test these counts rather than requerying.
	 */
	public void initCounts() {

		// Produces the plain decimal form of resumeId, e.g. 7 becomes "7", for the quoted res_id
		// comparisons.
		resumeIdText = new StringBuilder(String.valueOf(resumeId)).toString();
		escaper = new SqlEscaper();
		sectionTitles = new String[6];
		sectionDescriptions = new String[6];
		contactData = new ArrayList();

		cursor = database.rawQuery("select * from " + "contact_info"
				+ " where res_id='" + resumeIdText + "';", null);
		contactCount = cursor.getCount();

		cursor = database.rawQuery("select * from " + "Objective_info"
				+ " where res_id='" + resumeIdText + "';", null);
		objectiveCount = cursor.getCount();
		cursor = database.rawQuery("select * from " + "experience_info"
				+ " where res_id='" + resumeIdText + "';", null);
		experienceCount = cursor.getCount();

		cursor = database.rawQuery("select * from " + "education_info"
				+ " where res_id='" + resumeIdText + "';", null);
		educationCount = cursor.getCount();
		cursor = database.rawQuery("select * from " + "Skill_info"
				+ " where res_id='" + resumeIdText + "';", null);
		skillCount = cursor.getCount();
		cursor = database.rawQuery("select * from " + "reference_info"
				+ " where res_id='" + resumeIdText + "';", null);
		referenceCountAll = cursor.getCount();

		// DISTINCT covers the whole selected row, so a company with three different expdesc rows
		// still counts three times here; the left join keeps companies that have no description
		// rows.
		cursor = database
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from "
						+ "experience_info e left join expdesc d "
						+ "on e.exp_id=d.exp_id where res_id='"
						+ resumeIdText + "'" + " order by e.comp_name", null);
		experienceJoinCount = cursor.getCount();

	}

	/**
	 * Maps a resumefields index to a drawing method: 1 contact, 2 objective, 3 education, 4
	 * experience, 5 skills, 6 references, 7 nothing. Any other value draws nothing and leaves yPos
	 * unchanged.
	 */
	public void drawSection(int section) {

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
			drawEmptySection();
			break;
		}

	}

	/**
	 * Right-aligns a prepared line in a fixed box near the right margin, opposite a label drawn at
	 * x 20 on the same yPos. Dates and skill durations use it. On the 612-point Letter width the
	 * box spans 382 to 582. Drawing errors are printed, not thrown, so the caller continues.
	 */
	public void drawTextItem(TextLine textItem, int yPos) {
		Paragraph paragraph = new Paragraph();

		// The box starts 230 left of page.getWidth(), is 200 by 16, and is lifted 12 so its text
		// lines up with items drawn at yPos.
		float x = page.getWidth() - 230.0F;

		paragraph.setAlignment(Align.RIGHT);

		paragraph.add(textItem);

		TextColumn column = new TextColumn(headingFont);

		column.addParagraph(paragraph);

		column.setPosition(x, yPos - 12);

		column.setSize(200, 16);
		try {
			column.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Appends column 2 of the single Objective_info row to the list and returns it. After
	 * addContactInfo has added its five entries, that text sits at index 5, where
	 * drawObjectiveSection reads it; zero or several rows add nothing.
	 */
	public ArrayList addObjectiveInfo(ArrayList contactArray) {
		cursor = database.rawQuery("select * from " + "Objective_info"
				+ " where res_id='" + resumeIdText + "';", null);
		cursor.moveToFirst();
		objectiveRowCount = cursor.getCount();
		if (objectiveRowCount == 1) {

			contactArray.add(cursor.getString(2));

		}
		return (contactArray);
	}

	/**
	 * Hands this exporter to a PdfGenerationTask and executes it with a null argument array.
	 */
	public void generateInBackground() {
		new PdfGenerationTask(this).execute((Void[]) null);
	}

	/**
	 * Draws a 1-point horizontal rule 20 points in from each side, so on a 612-point page it runs
	 * from 20 to 592 at the given height.
	 */
	public void drawRule(int yPos) {
		Line rule = new Line(20.0F, yPos, page.getWidth() - 20.0F,
				yPos);
		rule.setWidth(1.0F);
		try {
			rule.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Runs the whole export: load strings, create the document, fonts and first page, draw the
	 * sections in resumefields order, close the file, then share or prepare the open dialog. Any
	 * exception thrown outside the draw methods' own catches lands in the final catch, which only
	 * closes the stream.
	 */
	public void writePdf() {

		// Contact data must be loaded before the objective so that the objective text ends up at
		// index 5 of contactData.
		contactData = addContactInfo(contactData);
		FileOutputStream output = null;
		try {
			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath() + "/"
					+ "ResumeBuilder" + "/");
			// The mkdirs result is not checked; an existing folder is fine, and a failure surfaces
			// when the stream is opened below.
			dir.mkdirs();
			// The same file name is used on every run, so each export replaces the previous
			// Resume.pdf; shareResume builds this same path.
			File pdfFile = new File(dir, "Resume.pdf");

			language = Locale.getDefault().getLanguage();
			output = new FileOutputStream(pdfFile);

			pdfDocument = new PDF(output);
			page = new Page(pdfDocument, Letter.PORTRAIT);

			// getLanguage returns a lowercase code such as "en", which is what
			// Locale.ENGLISH.toString() gives. Every font field is assigned whatever the language.
				labelFont = new Font(pdfDocument, CoreFont.HELVETICA);
				serifFont = new Font(pdfDocument, CoreFont.TIMES_ROMAN);
				nameFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				nameFont.setSize(22.0f);
				contactFont = new Font(pdfDocument, CoreFont.HELVETICA);
				contactFont.setSize(13.0f);
				sectionFont = new Font(pdfDocument, CoreFont.HELVETICA);
				sectionFont.setSize(15.0f);
				bodyFont = new Font(pdfDocument, CoreFont.HELVETICA);
				bodyFont.setSize(12.0f);
				headingFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				headingFont.setSize(12.0f);

				titleFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				titleFont.setSize(28.0f);

			// These two sizes are applied after the block, so they override the default sizes the
			// label and serif fonts were created with.
			labelFont.setSize(9.0f);
			serifFont.setSize(8.0f);

			// Sets yPos to 15, though drawContactSection resets it to 30 before drawing.
			setDefaultMargins();
			contactData = addObjectiveInfo(contactData);
			ArrayList selIndexes = new ArrayList();

			// The section order comes from every resumefields row, in the order the query returns
			// them, with no res_id filter.
			cursor = database.rawQuery(
					"select indexno from " + "resumefields" + ";", null);
			cursor.moveToFirst();
			int index = 0;
			while (!cursor.isAfterLast()) {

				// Because index always equals the current size, add(index, value) simply appends.
				selIndexes.add(index, Integer.valueOf(cursor.getInt(cursor
						.getColumnIndex("indexno"))));

				cursor.moveToNext();
				index++;
			}

			for (int i = 0; i != selIndexes.size(); i++) {
				drawSection(((Integer) selIndexes.get(i)).intValue());

			}

			// The PDF is closed before its stream so the document finishes writing to the file
			// first.
			pdfDocument.close();

			output.close();
			SharedPreferences preferences = context.getSharedPreferences("resume",
					Context.MODE_PRIVATE);
			preferences.edit();
			shareFlag = preferences.getInt("share", 0);

			// Only the stored value 1 triggers sharing; a missing key reads as 0 and leads to the
			// dialog branch.
			if (shareFlag == 1)
				shareResume();
			else {
				alertBuilder = new AlertDialog.Builder(context);
				alertBuilder.setTitle(context.getString(R.string.open));
				alertBuilder.setMessage(context.getString(R.string.opentext));
				alertBuilder.setPositiveButton(
						context.getString(R.string.ok),
						new OpenPdfListener(this));
				alertBuilder.setNegativeButton(
						context.getString(R.string.cancel), null);
				alertBuilder.setCancelable(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (output != null) output.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}

	}

	/**
	 * Draws the centred name at y 30 for any language. In English it then adds phone and email at
	 * the page's right half and address lines at x 20; every language ends with a rule 12 below
	 * the last row. It assumes addContactInfo filled contactData, or get(0) throws.
	 */
	public void drawContactSection() {

		cursor = database.rawQuery("select * from " + "contact_info"
				+ " where res_id='" + resumeIdText + "';", null);
		cursor.moveToFirst();

		TextLine contactLine = new TextLine(nameFont, ((String) contactData.get(0))
				.trim());
		// Centers the name by estimating 6 units per character. A 20-character name starts 120
		// left of page.getWidth()/2. The untrimmed length is used, although the drawn text is
		// trimmed.
		float x = page.getWidth() / 2.0F - ((String) contactData
				.get(0)).length() * 6;
		// Fixes the first row at 30 regardless of what earlier sections or setDefaultMargins left
		// in yPos.
		yPos = 30;
		contactLine.setPosition(x, yPos);
		try {
			contactLine.drawOn(page);
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		String gender = "" + ((String) contactData.get(1)).toString().trim();
		String address = "" + ((String) contactData.get(2)).toString().trim();
		String[] addressParts = address.split(",");

		int partIndex = 0;
		for (String part : addressParts) {
			addressParts[partIndex++] = part;
		}

		// Moves 35 below the name for the phone and first address row, e.g. from 30 to 65.
		yPos += 35;

		// Outside English only the name and the rule are drawn, and yPos goes straight from the
		// name row plus 35 to the rule.
		if (language.equals(Locale.ENGLISH.toString())) {

			// The phone is drawn at half the page width plus 50 (356 on Letter), on the same row
			// as the first address line.
			String phoneText = new StringBuilder(String.valueOf(context
					.getString(R.string.phone))).append("     : ")
					.append(((String) contactData.get(4)).toString().trim())
					.toString();
			contactLine = new TextLine(contactFont, " " + phoneText);
			x = page.getWidth() / 2.0F + 50;
			contactLine.setPosition(x, yPos);
			try {
				contactLine.drawOn(page);
			} catch (Exception e1) {

				e1.printStackTrace();
			}

			// Columns 6 and 7 produce at most one line: both filled gives "A, B", only 6 gives
			// "A", only 7 gives ", B". When both are empty nothing is drawn and yPos does not
			// advance.
			if ((cursor.getString(6).length() > 0)
					&& (cursor.getString(7).length() == 0)) {

				contactLine = new TextLine(contactFont, ""
						+ cursor.getString(6).trim());
				contactLine.setPosition(20, yPos);
				try {
					contactLine.drawOn(page);
				} catch (Exception e) {

					e.printStackTrace();
				}
				yPos += 16;
			}

			if ((cursor.getString(6).length() == 0)
					&& (cursor.getString(7).length() > 0)) {
				contactLine = new TextLine(contactFont, ", "
						+ cursor.getString(7).trim());
				contactLine.setPosition(20, yPos);
				try {
					contactLine.drawOn(page);
				} catch (Exception e) {

					e.printStackTrace();
				}
				yPos += 16;
			}

			if ((cursor.getString(6).length() > 0)
					&& (cursor.getString(7).length() > 0)) {
				contactLine = new TextLine(contactFont,
						cursor.getString(6).trim() + ", "
								+ cursor.getString(7).trim());
				contactLine.setPosition(20, yPos);
				try {
					contactLine.drawOn(page);
				} catch (Exception e) {

					e.printStackTrace();
				}
				yPos += 16;
			}
			// This line is drawn without advancing yPos, so the email below shares its row. Trace:
			// phone at 65, one street line moves yPos to 81, city and email both at 81, then the
			// rule at 93.
			if (cursor.getString(8).length() > 0) {
				contactLine = new TextLine(contactFont, cursor.getString(
						8).trim()
						+ ", "
						+ cursor.getString(9).trim()
						+ " "
						+ cursor.getString(10).trim());
				contactLine.setPosition(20, yPos);
				try {
					contactLine.drawOn(page);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			// With an empty column 8 the row is skipped instead, so the email sits alone 16 lower.
			if (cursor.getString(8).length() <= 0) {

				yPos += 16;
			}

			phoneText = new StringBuilder(String.valueOf(context
					.getString(R.string.emlid))).append("  : ")
					.append(((String) contactData.get(3)).toString().trim())
					.toString();
			contactLine = new TextLine(contactFont, " " + phoneText);
			x = page.getWidth() / 2.0F + 50;
			contactLine.setPosition(x, yPos);
			try {
				contactLine.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		yPos += 12;
		drawRule(yPos);

	}

	/**
	 * Draws the objective heading at x 20 and the wrapped text at x 100, starting on the heading's
	 * own row; nothing is drawn when objectiveCount is zero. No page-break check is made here.
	 */
	public void drawObjectiveSection() {
		String objectiveText;

		if (objectiveCount != 0) {
			yPos += 18;
			objectiveText = ((String) contactData.get(5)).toString();

			// English uses " : " after the heading and wrap limit 86; other languages use " :" and
			// 38.
			if (language.equals(Locale.ENGLISH.toString())) {
				TextLine heading = new TextLine(
						sectionFont,
						new StringBuilder(String.valueOf(
								context.getString(R.string.Objectiv)))
								.append(" : ").toString());
				heading.setPosition(20, yPos);
				try {
					heading.drawOn(page);
				} catch (Exception e) {

					e.printStackTrace();
				}

				textWrapper = new LineWrapper(objectiveText, 86);

			} else {
				TextLine heading = new TextLine(
						sectionFont,
						new StringBuilder(String.valueOf(
								context.getString(R.string.Objectiv)))
								.append(" :").toString());
				heading.setPosition(20, yPos);
				try {
					heading.drawOn(page);
				} catch (Exception e) {

					e.printStackTrace();
				}
				textWrapper = new LineWrapper(objectiveText, 38);
			}
			// Each line is drawn at the current yPos and then yPos moves 16 down.
			while (textWrapper.hasMore()) {

				String line = textWrapper.nextLine();
				Log.v("substring",
						new StringBuilder(String.valueOf(line))
								.append(" ").append(line.length())
								.toString());

				TextLine objectiveLine = new TextLine(bodyFont, line);
				objectiveLine.setPosition(100, yPos);
				yPos += 16;

				try {
					objectiveLine.drawOn(page);
				} catch (Exception e) {

					e.printStackTrace();
				}

			}

			// Takes back the last 16 so yPos is on the final line; the rule then goes 12 below it.
			// Two lines at Y and Y+16 give a rule at Y+28.
			yPos -= 16;

			yPos += 12;

			drawRule(yPos);

		}

	}

	/**
	 * Draws the education heading, then one entry per education_info row: course name at x 20,
	 * date range right-aligned on the same row, and bulleted description lines below. Entries are
	 * spaced 22 apart, and the rule ends up 10 below the last drawn line.
	 */
	public void drawEducationSection() {
		TextLine textLine;

		if (educationCount != 0) {
			yPos += 18;
			TextLine label = new TextLine(sectionFont,
					new StringBuilder(String.valueOf(context
							.getString(R.string.educ))).append(" : ").toString());
			label.setPosition(20, yPos);
			try {
				label.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}
			yPos += 18;

			try {

				cursor = database.rawQuery(
						"select course_name,jdate,lvdate,eductn_id from "
								+ "education_info" + " where " + "res_id"
								+ "='" + resumeIdText + "';", null);
				educationRowCount = cursor.getCount();

				cursor.moveToFirst();
				int index = 0;
				while (!cursor.isAfterLast()) {

					// The page-break test runs before each entry, so a new entry starting below
					// 775 moves to y 30 on a new page.
					if (yPos > 775) {
						page = new Page(pdfDocument, Letter.PORTRAIT);

						yPos = 30;
					}

					try {

						// Dates are expected as a word then a year, which the branches below
						// shorten to the first three letters and the last two year digits:
						// "January 2015" becomes "Jan '15". "None" and "Present" are passed
						// through or dropped.
						String startParts[] = cursor.getString(1).split(" ");
						String endParts[] = cursor.getString(2).split(" ");

						// The nine None/Present/other combinations of start and end each have one
						// branch; both None gives an empty label, and a shorter or one-word date
						// makes substring throw, which the catch below absorbs so only the date is
						// lost.
						if ((cursor.getString(1).contains("None"))
								&& (cursor.getString(2).contains("None"))) {

							label = new TextLine(headingFont, "");
						} else if ((cursor.getString(1).contains("Present"))
								&& (cursor.getString(2).contains("Present"))) {

							label = new TextLine(
									headingFont,
									new StringBuilder(String.valueOf(cursor
											.getString(1))).append(" - ")
											.append(cursor.getString(2))
											.toString());
						} else if ((cursor.getString(1).contains("Present"))
								&& (cursor.getString(2).contains("None"))) {

							label = new TextLine(headingFont, cursor.getString(1));
						} else if ((cursor.getString(1).contains("Present"))
								&& (!cursor.getString(2).contains("Present"))
								&& (!cursor.getString(2).contains("None"))) {

							label = new TextLine(
									headingFont,
									new StringBuilder(
											String.valueOf(cursor.getString(1)))
											.append(" - ")
											.append(endParts[0].substring(0, 3))
											.append(" '").append(endParts[1] = endParts[1]
															.substring(2, 4))
											.toString());
						} else if ((cursor.getString(1).contains("None"))
								&& (cursor.getString(2).contains("Present"))) {

							label = new TextLine(headingFont, cursor.getString(2));
						} else if ((!cursor.getString(1).contains("None"))
								&& (cursor.getString(2).contains("Present"))) {

							label = new TextLine(
									headingFont,
									new StringBuilder(String.valueOf(startParts[0]
											.substring(0, 3)))
											.append(" '")
											.append(startParts[1]
													.substring(2, 4))
											.append(" - ")
											.append(cursor.getString(2))
											.toString());
						} else if ((cursor.getString(1).contains("None"))
								&& (!cursor.getString(2).contains("Present"))
								&& (!cursor.getString(2).contains("None"))) {

							label = new TextLine(
									headingFont,
									new StringBuilder(String.valueOf(endParts[0]
											.substring(0, 3)))
											.append(" '")
											.append(endParts[1] = endParts[1].substring(
													2, 4)).toString());
						} else if ((!cursor.getString(1).contains("None"))
								&& (cursor.getString(2).contains("None"))) {

							label = new TextLine(
									headingFont,
									new StringBuilder(String.valueOf(startParts[0]
											.substring(0, 3)))
											.append(" '")
											.append(startParts[1]
													.substring(2, 4))
											.toString());
						} else if ((!cursor.getString(1).contains("None"))
								&& (!cursor.getString(2).contains("Present"))
								&& (!cursor.getString(2).contains("None"))) {

							label = new TextLine(
									headingFont,
									new StringBuilder(String.valueOf(startParts[0]
											.substring(0, 3)))
											.append(" '")
											.append(startParts[1].substring(2, 4))
											.append(" - ")
											.append(endParts[0].substring(0, 3))
											.append(" '")
											.append(endParts[1].substring(2, 4))
											.toString());
						}

						// The range shares the course row, right-aligned against the name drawn
						// next at x 20.
						drawTextItem(label, yPos);
					} catch (Exception e1) {

						e1.printStackTrace();
					}

					// Outside the date try, so a failure drawing the course name goes to the outer
					// catch and stops the remaining education rows.
					label = new TextLine(headingFont,
							cursor.getString(0));
					label.setPosition(20, yPos);
					label.drawOn(page);

					try {

						Log.v("",
								"value normal = "
										+ cursor.getString(0)
										+ "  value rp repchar = "
										+ escaper.escapeQuotes(cursor
												.getString(0)));

						// The id links this course to its description rows in education_desc.
						int educationId = cursor.getInt(cursor
								.getColumnIndex("eductn_id"));

						Log.v("",
								"value normal = "
										+ cursor.getString(0)
										+ "  value rp repchar = "
										+ escaper.escapeQuotes(cursor
												.getString(0)));
						database
								.rawQuery(
										"select eductn_id from "
												+ "education_info"
												+ " where course_name=" + "'"
												+ escaper.escapeQuotes(cursor
														.getString(0)) + "'",
										null);

						String s[] = new String[1];
						s[0] = (new StringBuilder()).append(educationId).toString();
						// Reads the whole education_desc table and keeps the rows whose eductn_id
						// matches, in table order.
						Cursor descCursor = database.rawQuery(
								"SELECT * FROM education_desc ;", null);

						ArrayList descriptions = new ArrayList();
						int rowCount = descCursor.getCount();
						descCursor.moveToFirst();
						try {
							for (int row = 0; row < rowCount; row++) {

								int rowEducationId = descCursor
										.getInt(descCursor
												.getColumnIndex("eductn_id"));
								if (rowEducationId == educationId) {
									descriptions
											.add(descCursor
													.getString(descCursor
															.getColumnIndex("educationdesc")));
								}

								descCursor.moveToNext();

							}
						} catch (Exception e) {

							e.printStackTrace();
						}

						// Each description moves down 16 before every wrapped line, so text starts
						// one row below the course. Only its first line gets a 28-point bold "."
						// bullet at x 30; text is at x 40.
						for (int descIndex = 0; descIndex < descriptions.size(); descIndex++) {

							boolean first = true;

							String description = (String) descriptions.get(descIndex);
							textWrapper = new LineWrapper(description, 97);
							String line;

							while (textWrapper.hasMore()) {
								yPos += 16;
								line = textWrapper.nextLine();
								Log.v("substring",
										new StringBuilder(String.valueOf(line))
												.append(" ")
												.append(line.length()).toString());

								// Checked after the step down, so a line that would fall below 775
								// is drawn at 30 on a new page instead.
								if (yPos > 775) {

									page = new Page(pdfDocument, Letter.PORTRAIT);

									yPos = 30;

								}

								if (first) {

									textLine = new TextLine(titleFont, ".");
									textLine.setPosition(30, yPos);

									textLine.drawOn(page);
									first = false;

								}

								textLine = new TextLine(bodyFont, line);
								textLine.setPosition(40, yPos);

								textLine.drawOn(page);

							}

						}
					} catch (Exception e) {

						e.printStackTrace();
					}

					// Adds 22 in total between the last line of one entry and the next course row.
					yPos += 4;
					yPos += 18;

					cursor.moveToNext();
					index++;
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
			// Pulls back 12 from the final 22-point step, so the rule sits 10 below the last
			// entry's last line.
			yPos -= 12;

			drawRule(yPos);

		}

	}

	/**
	 * Draws the skills heading, then for each Skill_info row the skill name at x 20, a
	 * right-aligned duration, and wrapped description lines below. The section is skipped when
	 * skillCount from initCounts is zero, even though the query result is stored in skillRowCount.
	 */
	public void drawSkillsSection() {
		String durationText;
		TextLine textLine;
		try {

			// Columns come back as 0 skill_name, 1 to_date, 2 from_date, 3 skill_desc; the
			// duration below treats column 2 as years and column 1 as months.
			cursor = database
					.rawQuery(
							"select skill_name,to_date,from_date,skill_desc from "
									+ "Skill_info" + " where " + "res_id"
									+ "='" + resumeIdText + "';", null);

			skillRowCount = cursor.getCount();
		} catch (Exception e) {
		}
		if (skillCount != 0) {

			yPos += 18;

			if (yPos > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);

				} catch (Exception e) {

					e.printStackTrace();
				}

				yPos = 30;
			}

			textLine = new TextLine(sectionFont,
					new StringBuilder(String.valueOf(context
							.getString(R.string.skills))).append(" : ").toString());
			textLine.setPosition(20, yPos);
			try {
				textLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				cursor.moveToFirst();
				int index = 0;
				while (!cursor.isAfterLast()) {

					// Each skill row sits 20 below the previous text, with the usual page-break
					// test afterwards.
					yPos += 20;

					if (yPos > 775) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);

						yPos = 30;
					}

					textLine = new TextLine(headingFont,
							cursor.getString(0));
					textLine.setPosition(20, yPos);
					textLine.drawOn(page);

					// Values are compared as text with "0" and "1" to choose singular or plural.
					// For years "2" and months "1", the year and month are not 0, not both 1,
					// years are not 1 but months are, giving "2 <yrs> & 1 <mo>". Both "0" gives an
					// empty duration.
					if ((cursor.getString(2).equals("0"))
							&& (cursor.getString(1).equals("0"))) {
						durationText = "";
						textLine = new TextLine(headingFont, durationText);

					} else if ((cursor.getString(2).equals("0"))
							&& (!cursor.getString(1).equals("0"))) {
						if (cursor.getString(1).equals("1")) {
							durationText = new StringBuilder(String.valueOf(cursor
									.getString(1)))
									.append(" ")
									.append(context.getString(R.string.mo))
									.toString();
							textLine = new TextLine(headingFont, durationText);
						} else {
							durationText = new StringBuilder(String.valueOf(cursor
									.getString(1)))
									.append(" ")
									.append(context.getString(R.string.mos))
									.toString();
							textLine = new TextLine(headingFont, durationText);
						}
					} else if ((!cursor.getString(2).equals("0"))
							&& (cursor.getString(1).equals("0")))

					{
						if (cursor.getString(2).equals("1")) {
							durationText = new StringBuilder(String.valueOf(cursor
									.getString(2)))
									.append(" ")
									.append(context.getString(R.string.yr))
									.toString();
							textLine = new TextLine(headingFont, durationText);

						} else {
							durationText = new StringBuilder(String.valueOf(cursor
									.getString(2)))
									.append(" ")
									.append(context.getString(R.string.yrs))
									.toString();
							textLine = new TextLine(headingFont, durationText);
						}
					} else if ((cursor.getString(2).equals("1"))
							&& (cursor.getString(1).equals("1"))) {

						durationText = new StringBuilder(String.valueOf(cursor
								.getString(2)))
								.append(" ")
								.append(context.getString(R.string.yr))
								.append(" & ")
								.append(cursor.getString(1))
								.append(" ")
								.append(context
										.getString(R.string.mo))
								.toString();
						textLine = new TextLine(headingFont, durationText);

					} else if (cursor.getString(2).equals("1")) {

						durationText = new StringBuilder(String.valueOf(cursor
								.getString(2)))
								.append(" ")
								.append(context.getString(R.string.yr))
								.append(" & ")
								.append(cursor.getString(1))
								.append(" ")
								.append(context
										.getString(R.string.mos))
								.toString();
						textLine = new TextLine(headingFont, durationText);

					} else if (cursor.getString(1).equals("1")) {

						durationText = new StringBuilder(String.valueOf(cursor
								.getString(2)))
								.append(" ")
								.append(context.getString(R.string.yrs))
								.append(" & ")
								.append(cursor.getString(1))
								.append(" ")
								.append(context
										.getString(R.string.mo))
								.toString();
						textLine = new TextLine(headingFont, durationText);

					} else {

						durationText = new StringBuilder(String.valueOf(cursor
								.getString(2)))
								.append(" ")
								.append(context.getString(R.string.yrs))
								.append(" & ")
								.append(cursor.getString(1))
								.append(" ")
								.append(context
										.getString(R.string.mos))
								.toString();
						textLine = new TextLine(headingFont, durationText);

					}
					drawTextItem(textLine, yPos);

					String description = cursor.getString(3);

					// Description lines start one row below the skill name, at x 20, each preceded
					// by a 16-point step and a page-break test.
					textWrapper = new LineWrapper(description, 98);

					while (textWrapper.hasMore()) {
						yPos += 16;
						String line = textWrapper.nextLine();
						Log.v("substring", new StringBuilder(
								String.valueOf(line)).append(" ")
								.append(line.length()).toString());

						if (yPos > 775) {
							page = new Page(
									pdfDocument, Letter.PORTRAIT);
							yPos = 30;
						}
						TextLine descriptionLine = new TextLine(bodyFont, line);

						descriptionLine.setPosition(20, yPos);

						descriptionLine.drawOn(page);

					}

					cursor.moveToNext();
					index++;

				}
				// The rule is 12 below the last line drawn. An exception inside the loop skips
				// this rule, because the catch sits after it.
				yPos += 12;
				drawRule(yPos);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}

	}

	/**
	 * Draws the experience heading, then for each experience_info row the company (column 2) at x
	 * 20 and a right-aligned date range from columns 5 and 6. Column 3 follows on its own row,
	 * then bulleted description lines. Entries are separated by 4 extra points and the section
	 * ends with a rule 9 below.
	 */
	public void drawExperienceSection() {
		TextLine textLine;

		if (experienceCount != 0) {

			yPos += 20;

			if (yPos > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);

				} catch (Exception e) {

					e.printStackTrace();
				}

				yPos = 30;
			}

			TextLine label = new TextLine(

			sectionFont,
					new StringBuilder(String.valueOf(context
							.getString(R.string.experience))).append(" : ")
							.toString());
			label.setPosition(20, yPos);
			try {
				label.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}

			try {

				cursor = database.rawQuery("select * from "
						+ "experience_info" + " where " + "res_id" + "='"
						+ resumeIdText + "';", null);
				experienceRowCount = cursor.getCount();

				cursor.moveToFirst();
				int index = 0;
				int i = 0;
				while (!cursor.isAfterLast()) {

					yPos += 18;

					// Uses 760 rather than 775 here, so a company row starts a new page earlier,
					// leaving room for the lines that follow it.
					if (yPos > 760) {
						page = new Page(
								pdfDocument, Letter.PORTRAIT);

						yPos = 30;
					}

					ArrayList values = new ArrayList();
					textLine = new TextLine(headingFont, cursor.getString(2));
					textLine.setPosition(20, yPos);

					textLine.drawOn(page);

					// Same date formatting as education, but with no inner try: a malformed date
					// throws to the outer catch and ends the loop for all remaining rows.
					String startParts[] = cursor.getString(5).split(" ");
					String endParts[] = cursor.getString(6).split(" ");

					if ((cursor.getString(5).contains("None"))
							&& (cursor.getString(6).contains("None"))) {

						label = new TextLine(headingFont, "");
					} else if ((cursor.getString(5).contains("None"))
							&& (cursor.getString(6).contains("Present"))) {

						label = new TextLine(headingFont, cursor.getString(6));
					} else if ((cursor.getString(5).contains("Present"))
							&& (cursor.getString(6).contains("Present"))) {

						label = new TextLine(
								headingFont,
								new StringBuilder(String.valueOf(cursor
										.getString(5))).append(" - ")
										.append(cursor.getString(6))
										.toString());
					} else if ((cursor.getString(5).contains("Present"))
							&& (cursor.getString(6).contains("None"))) {

						label = new TextLine(headingFont, cursor.getString(5));
					} else if ((cursor.getString(5).contains("Present"))
							&& (!cursor.getString(6).contains("Present"))
							&& (!cursor.getString(6).contains("None"))) {

						label = new TextLine(headingFont,
								new StringBuilder(String.valueOf(cursor
										.getString(5))).append(" - ")
										.append(endParts[0].substring(0, 3))
										.append(" '")
										.append(endParts[1] = endParts[1].substring(2, 4))
										.toString());
					} else if ((!cursor.getString(5).contains("None"))
							&& (cursor.getString(6).contains("Present"))) {

						label = new TextLine(headingFont,
								new StringBuilder(String.valueOf(startParts[0]
										.substring(0, 3))).append(" '")
										.append(startParts[1] = startParts[1].substring(2, 4))
										.append(" - ").append(cursor.getString(6))
										.toString());
					} else if ((cursor.getString(5).contains("None"))
							&& (!cursor.getString(6).contains("Present"))
							&& (!cursor.getString(6).contains("None"))) {

						label = new TextLine(headingFont,
								new StringBuilder(String.valueOf(endParts[0]
										.substring(0, 3))).append(" '")
										.append(endParts[1] = endParts[1].substring(2, 4))
										.toString());
					} else if ((!cursor.getString(5).contains("None"))
							&& (cursor.getString(6).contains("None"))) {

						label = new TextLine(headingFont,
								new StringBuilder(String.valueOf(startParts[0]
										.substring(0, 3))).append(" '")
										.append(startParts[1] = startParts[1].substring(2, 4))
										.toString());
					} else if ((!cursor.getString(5).contains("None"))
							&& (!cursor.getString(6).contains("Present"))
							&& (!cursor.getString(6).contains("None"))) {

						label = new TextLine(headingFont,
								new StringBuilder(String.valueOf(startParts[0]
										.substring(0, 3))).append(" '")
										.append(startParts[1].substring(2, 4))
										.append(" - ")
										.append(endParts[0].substring(0, 3))
										.append(" '")
										.append(endParts[1].substring(2, 4))
										.toString());
					}

					drawTextItem(label, yPos);

					int flag = 0;

					// Column 3 moves down a row only when non-empty; an empty value is drawn as an
					// empty line on the company row, so no space is used.
					if (cursor.getString(3).toString().length() != 0) {

						yPos += 16;

						if (yPos > 775) {
							page = new Page(pdfDocument,
									Letter.PORTRAIT);

							yPos = 30;
						}

					}

					textLine = new TextLine(bodyFont,
							cursor.getString(3));
					textLine.setPosition(20, yPos);

					textLine.drawOn(page);

					flag++;

					try {

						database.rawQuery("select exp_id from "
								+ "experience_info" + " where " + "comp_name"
								+ "='"
								+ escaper.escapeQuotes(cursor.getString(2))
								+ "'", null);

						// The id is read from the main cursor's current row and matched against
						// every expdesc row below.
						int experienceId = cursor.getInt(cursor
								.getColumnIndex("exp_id"));
						Cursor descCursor = database.rawQuery(
								"SELECT * FROM expdesc ;", null);

						ArrayList descriptions = new ArrayList();
						int rowCount = descCursor.getCount();
						descCursor.moveToFirst();
						try {
							for (int row = 0; row < rowCount; row++) {

								int rowExperienceId = descCursor.getInt(descCursor
										.getColumnIndex("exp_id"));
								if (rowExperienceId == experienceId) {

									descriptions
											.add(descCursor.getString(descCursor
													.getColumnIndex("jobdesc")));
								}

								descCursor.moveToNext();

							}
						} catch (Exception e) {

							e.printStackTrace();
						}

						bulletIndex = descriptions.size() + 1;

						// Each description moves down 16, gets a bullet at x 30, then its lines
						// are drawn at x 40 with 16 between them.
						for (int descIndex = 0; descIndex < descriptions.size(); descIndex++) {

							String description = (String) descriptions.get(descIndex);
							textWrapper = new LineWrapper(description, 97);
							String line;

							yPos += 16;
							if (yPos > 775) {
								page = new Page(pdfDocument, Letter.PORTRAIT);

								yPos = 30;
							}
							TextLine bulletMark = new TextLine(titleFont, ".");
							bulletMark.setPosition(30, yPos);

							bulletMark.drawOn(page);

							while (textWrapper.hasMore()) {

								line = textWrapper.nextLine();
								Log.v("substring",
										new StringBuilder(String.valueOf(line))
												.append(" ")
												.append(line.length()).toString());
								if (yPos > 775) {
									page = new Page(pdfDocument,
											Letter.PORTRAIT);

									yPos = 30;
								}
								TextLine descriptionLine = new TextLine(bodyFont, line);
								descriptionLine.setPosition(40, yPos);

								descriptionLine.drawOn(page);

								yPos += 16;

							}

							// Removes the step taken after the final line, so the next description
							// or entry measures from the last drawn line.
							yPos -= 16;

						}
					} catch (Exception e) {

						e.printStackTrace();
					}

					i++;
					yPos += 4;
					index++;

					cursor.moveToNext();
				}

			} catch (Exception e) {

				e.printStackTrace();

			}

			yPos += 9;
			drawRule(yPos);

		}

	}

	/**
	 * Draws the references heading, then for each reference_info row the person name at x 20 and
	 * the company right-aligned on the same row. The email goes on the next row and wrapped
	 * job_desc lines follow, with 22 points between entries. No rule is drawn after this section.
	 */
	public void drawReferencesSection() {

		String company;
		TextLine textLine;

		try {

			cursor = database.rawQuery("select person_name,company_name,"
					+ "email,job_desc" + " from " + "reference_info"
					+ " where " + "res_id" + "='" + resumeIdText + "';", null);
			referenceCount = cursor.getCount();

			// Adds 10 whenever the query succeeds, even when there are no references and nothing
			// else is drawn.
			yPos += 10;

		} catch (Exception e) {
		}
		if (referenceCountAll != 0) {

			yPos += 12;
			// The heading gets an earlier break at 740 so it is not left alone at the bottom of a
			// page.
			if (yPos > 740) {
				try {
					page = new Page(pdfDocument,
							Letter.PORTRAIT);
				} catch (Exception e) {

					e.printStackTrace();
				}

				yPos = 30;
			}

			TextLine heading = new TextLine(sectionFont,
					new StringBuilder(String.valueOf(context
							.getString(R.string.refr))).append(" : ").toString());
			heading.setPosition(20, yPos);
			try {
				heading.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}

			yPos += 22;

			try {

				cursor.moveToFirst();
				int index = 0;
				while (!cursor.isAfterLast()) {

					if (yPos > 775) {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);

						yPos = 30;
					}

					TextLine nameLine = new TextLine(headingFont,
							cursor.getString(0));
					nameLine.setPosition(20, yPos);
					nameLine.drawOn(page);

					company = cursor.getString(1);

					// Company text longer than 51 characters is cut to its first 51 before being
					// right-aligned.
					if (company.length() > 51) {
						company = company.substring(0, 51);
					}

					textLine = new TextLine(headingFont, company);

					Paragraph paragraph = new Paragraph();
					paragraph.setAlignment(Align.RIGHT);
					paragraph.add(textLine);
					TextColumn column = new TextColumn(headingFont);
					column.addParagraph(paragraph);
					// The box starts 40 left of the centre (266 on Letter) and is 315 wide, so its
					// right edge is at 581, close to drawTextItem's 582; it is lifted 10 to line
					// up with the name.
					column.setPosition(page.getWidth() / 2.0F - 40.0F,
							yPos - 10);
					column.setSize(315.0F, 16.0F);
					try {
						column.drawOn(page);
					} catch (Exception e) {

						e.printStackTrace();
					}

					yPos += 16;

					if (yPos > 775) {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);

						yPos = 30;
					}

					TextLine emailLine = new TextLine(bodyFont,
							cursor.getString(2));
					emailLine.setPosition(20, yPos);

					emailLine.drawOn(page);

					// English wraps job_desc at 98, other languages at 42; each line moves down 16
					// before it is drawn.
					if (language.equals(Locale.ENGLISH.toString())) {

						textWrapper = new LineWrapper(cursor.getString(3),
								98);

					} else {
						textWrapper = new LineWrapper(cursor.getString(3),
								42);

					}

					while (textWrapper.hasMore()) {

						String line = textWrapper.nextLine();

						Log.v("substring", new StringBuilder(
								String.valueOf(line)).append(" ")
								.append(line.length()).toString());
						yPos += 16;

						if (yPos > 775) {
							page = new Page(
									pdfDocument, Letter.PORTRAIT);

							yPos = 30;
						}
						textLine = new TextLine(bodyFont, line);

						textLine.setPosition(20, yPos);

						textLine.drawOn(page);

					}

					yPos += 22;

					cursor.moveToNext();
					index++;

				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}

	}

	/**
	 * Handles section index 7 by drawing nothing and leaving yPos unchanged.
	 */
	public void drawEmptySection() {

	}

	/**
	 * Resets the cursor to 15 and sets columnX, textWidth and rowGap.
	 */
	public void setDefaultMargins() {
		yPos = 15;
		columnX = 90;
		textWidth = 200;
		rowGap = 50;
	}

	public void shareResume() {
		try {

			launchIntent = ((Activity) context).getIntent();

			// The extra key includes the surrounding spaces. The result replaces the shared
			// resumeIdText, so any later query in this object uses this value.
			resumeIdText = launchIntent.getStringExtra(" resume_id ");

			// the id comes from the launching intent, so it is bound rather than concatenated
			cursor = database.rawQuery(
					"select * from " + "contact_info" + " where " + "res_id"
							+ "=? ;", new String[] { resumeIdText });
			cursor.moveToFirst();

			// Reading column 2 throws when no contact row matched, which routes to the toast below
			// before any intent is built.
			String name = cursor.getString(2);

			Log.e("name", new StringBuilder(String.valueOf(name))
					.append("  count").append(cursor.getCount()).toString());

			File sdCard = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(sdCard, "ResumeBuilder");

			// Rebuilds the same ResumeBuilder/Resume.pdf path that writePdf writes to, so the file
			// must already exist from an earlier export.
			String pdfPath = pdfFolder.getPath() + "/" + "Resume" + ".pdf";

			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("application/pdf");
			intent.putExtra("android.intent.extra.STREAM",
					Uri.parse("file://" + pdfPath));
			context.startActivity(Intent.createChooser(intent,
					"Share Pdf File"));

			return;
		} catch (Exception ex) {
			String message = new StringBuilder(String.valueOf(context
					.getString(R.string.plzcorct))).append("  ").append("\n")
					.append(context.getString(R.string.contactinfo))
					.append(" :- req*").toString();
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	static String defaultFlag = "false";

}
