/*
 * Builds a resume PDF with PDFjet from rows in the app's private SQLite database, selected by the
 * resume number given to the constructor. The constructor counts each section's rows. generatePdf
 * then loads contact and objective text into the shared details list, creates fonts, and reads the
 * section order from resumefields. Each index goes through writeSection to a section writer that
 * draws on the current page and advances the shared yPos. startNewPage replaces page and redraws
 * the sidebar when yPos passes a limit. One cursor field is shared, and the label helpers read
 * whichever row it currently points at.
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

public class ResumePdfWriter {
	/**
	 * Six-entry arrays allocated by loadRowCounts and filled by the constructor from string
	 * resources; index 0 is contact and index 5 is references.
	 */
	String[] sectionTitles, sectionDescriptions;
	/**
	 * Row counts taken once at construction; the section writers use them to skip a section that
	 * has no rows, even after re-querying.
	 */
	int contactCount, objectiveCount, experienceCount, educationCount, skillCount, referenceCount,
			distinctExperienceCount, jobDescCount;

	Context context;
	Intent intent;
	static int screenWidth;
	public ProgressDialog progressDialog;
	public AlertDialog.Builder dialogBuilder;
	/**
	 * yPos is the vertical text position shared by every writer on the current page; 743 is the
	 * limit checked before a heading or entry and 759 the limit checked before a text line.
	 */
	int yPos, baseY, pageLimit, bottomMargin;
	PDF document;
	Page page;
	Font smallHelveticaFont, smallTimesFont, firstNameFont, lastNameFont, verticalFont,
			contactFont, boldFont, sectionHeadingFont, bulletFont, textFont, boldTextFont;
	Box sidebarBox;
	/**
	 * Shared result set: each writer replaces it with its own query, and makeExperienceDateLabel,
	 * makeEducationDateLabel, makeDurationLabel and makeSidebarTitle read the row it currently
	 * points at.
	 */
	Cursor cursor;
	String resumeId, language;
	int contactRowCount;
	int objectiveRowCount;
	int experienceRowCount;
	int educationRowCount;
	int skillRowCount;
	int referenceRowCount;
	/**
	 * Filled by loadContactInfo (five entries) and loadObjective (one entry); writeContactSection
	 * and writeObjectiveSection read it by position.
	 */
	ArrayList details;
	int resumeNumber, shareFlag = 0;
	LineWrapper lineWrapper;
	Color colorHelper;
	static String defaultFlag = "false";
	SQLiteDatabase database = null;
	SqlEscaper escaper;


	/**
	 * Requires context to be an Activity, because loadRowCounts casts it to read the display
	 * width.
	 */
	public ResumePdfWriter(Context context, int resumenumber) {
		this.context = context;
		this.resumeNumber = resumenumber;

		colorHelper = new Color();
		try {
			// If opening fails, only the stack trace is printed, database stays null, and the
			// first query in loadRowCounts throws.
			database = context.openOrCreateDatabase("Resume_db.db",
					Context.MODE_PRIVATE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Must run before the title lines below, since it allocates sectionTitles and
		// sectionDescriptions; it also fixes resumeId, which every later query uses.
		loadRowCounts();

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
	 * Right-aligned text cell for the reference company; the cell is 285 points wide and starts at
	 * half the page width minus 5, so on a 612-point Letter page it spans x 301 to 586.
	 */
	public TextColumn makeSidebarTitle(String value, int top) {
		int x;
		// Text longer than 35 characters is cut to 35, taken from column 1 of the current cursor
		// row; writeReferencesSection passes that same column, so it is the value itself.
		if(value.length() >35 )
	{
		x = 35;
		value = cursor.getString(1).substring(0, x);
	}
		TextLine label = new TextLine(boldTextFont, value);
		TextColumn cell = new TextColumn(verticalFont);
		cell.setLineBetweenParagraphs(true);
		// Uses top - 30 rather than the top - 13 of the date labels, because the caller has
		// already moved yPos down 16: for a name at 200 the column top is 216 - 30 = 186, about
		// where 200 - 13 would put it, on the name's row.
		cell.setPosition(((page.getWidth() / 2) - 5), top - 30);
		cell.setSize(285, 16);
		Paragraph paragraph = new Paragraph();
		paragraph.add(label);
		// centre alignment
		paragraph.setAlignment(Align.RIGHT);
		cell.addParagraph(paragraph);

		return cell;
	}

	/**
	 * Builds the right-aligned date range for an experience row from columns 5 (start) and 6 (end)
	 * of the current cursor row; the text parameters only seed a label that some branch always
	 * replaces.
	 */
	public TextColumn makeExperienceDateLabel(String startText, String endText, int top) {
		String startParts[] = null;
		String endParts[] = null;
		TextLine label = new TextLine(boldTextFont, startText);
		// An ordinary date must have at least two space-separated words, the first of 3 or more
		// characters and the second of 4 or more, or the substring calls throw.
		startParts = cursor.getString(5).split(" ");
		endParts = cursor.getString(6).split(" ");

		// Both dates contain "None", so the label is empty.
		if (cursor.getString(5).contains("None") && cursor.getString(6).contains("None")) {
			label = new TextLine(boldTextFont, "");
		} else if (cursor.getString(5).contains("Present")
				&& cursor.getString(6).contains("Present")) {
			label = new TextLine(boldTextFont, cursor.getString(5) + " - "
					+ cursor.getString(6));
		} else if (cursor.getString(5).contains("Present") && cursor.getString(6).contains("None")) {

			label = new TextLine(boldTextFont, cursor.getString(5));

		} else if (cursor.getString(5).contains("Present")
				&& !cursor.getString(6).contains("Present")
				&& !cursor.getString(6).contains("None")) {

			// Present start with a real end date: "Present - " plus the end date shortened, e.g.
			// "March 2019" becomes "Mar '19" (first three letters of the word, characters 2 to 3
			// of the year).
			label = new TextLine(boldTextFont, cursor.getString(5) + " - "
					+ endParts[0].substring(0, 3) + " '" + endParts[1].substring(2, 4));
		} else if (cursor.getString(5).contains("None")
				&& cursor.getString(6).contains("Present")) {

			label = new TextLine(boldTextFont, cursor.getString(6));

		} else if (!cursor.getString(5).contains("None")
				&& cursor.getString(6).contains("Present")) {
			// Real start with a Present end: "January 2015" gives "Jan '15 - Present".
			label = new TextLine(boldTextFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + " - " + cursor.getString(6));
		}

		else if (cursor.getString(5).contains("None")
				&& !cursor.getString(6).contains("Present")
				&& !cursor.getString(6).contains("None")) {

			// No start date but a real end date: only the shortened end date is shown.
			label = new TextLine(boldTextFont, endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4));
		}

		else if (!cursor.getString(5).contains("None")
				&& cursor.getString(6).contains("None")) {

			// A real start date with a "None" end date: only the shortened start date is shown.
			label = new TextLine(boldTextFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4));
		}

		else if (!cursor.getString(5).contains("None")
				&& !cursor.getString(6).contains("Present")
				&& !cursor.getString(6).contains("None")) {

			// Both dates real: "June 2010" and "August 2012" give "Jun '10 - Aug '12".
			label = new TextLine(boldTextFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + " - " + endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4));
		}

		TextColumn cell = new TextColumn(verticalFont);
		cell.setLineBetweenParagraphs(true);
		// top - 13 lifts the column so its text sits on the same line as a TextLine whose baseline
		// is top.
		cell.setPosition(((page.getWidth() / 2) - 5), top - 13);

		cell.setSize(285, 16);
		Paragraph paragraph = new Paragraph();

		paragraph.add(label);
		paragraph.setAlignment(Align.RIGHT);
		cell.addParagraph(paragraph);

		return cell;
	}

	/**
	 * The regex removes only leading whitespace; trailing spaces stay.
	 */
	public String trimLeading(String value) {
		return value.replaceAll("^\\s+", "");
	}

	/**
	 * Adds five entries in a fixed order when exactly one contact row exists: name (column 2),
	 * "Gender: " plus column 3, columns 6 to 9 joined by commas, column 4, then column 5; any
	 * other row count adds nothing.
	 */
	public ArrayList loadContactInfo(ArrayList details) {
		cursor = database.rawQuery("select * from contact_info where res_id='" + resumeId + "' ;",
				null);
		// Positions the cursor on the first row; getString would fail on the starting position
		// before the first row.
		cursor.moveToFirst();
		contactRowCount = cursor.getCount();
		if (contactRowCount == 1) {
			details.add(cursor.getString(2));
			details.add("Gender: " + cursor.getString(3));
			details.add(cursor.getString(6) + "," + cursor.getString(7) + "," + cursor.getString(8)
					+ "," + cursor.getString(9));
			details.add(cursor.getString(4));
			details.add(cursor.getString(5));
		}

		return details;
	}

	/**
	 * Sets resumeId from resumeNumber, allocates the arrays and the details list, and counts each
	 * section's rows for this resume.
	 */
	public void loadRowCounts() {
		resumeId = resumeNumber + "";
		escaper = new SqlEscaper();
		sectionTitles = new String[6];
		sectionDescriptions = new String[6];

		details = new ArrayList();
		// Static, so it is shared by every instance; reading it needs context to be an Activity.
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

		cursor = database.rawQuery("select * from contact_info where res_id='" + resumeId + "';",
				null);
		contactCount = cursor.getCount();
		cursor = database.rawQuery("select * from Objective_info where res_id='" + resumeId + "';",
				null);
		objectiveCount = cursor.getCount();
		cursor = database.rawQuery("select * from experience_info where res_id='" + resumeId + "';",
				null);
		experienceCount = cursor.getCount();
		cursor = database.rawQuery("select * from education_info where res_id='" + resumeId + "';",
				null);
		educationCount = cursor.getCount();
		cursor = database.rawQuery("select * from Skill_info where res_id='" + resumeId + "';",
				null);
		skillCount = cursor.getCount();
		cursor = database.rawQuery("select * from reference_info where res_id='" + resumeId + "';",
				null);
		referenceCount = cursor.getCount();

		// The count of distinct company, join date, leave date and description combinations; a job
		// with three descriptions counts as three rows.
		cursor = database
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"
								+ resumeId
								+ "' order by e.comp_name",
						null);
		distinctExperienceCount = cursor.getCount();
	}

	/**
	 * Maps an indexno value from resumefields to a writer: 1 contact, 2 objective, 3 education, 4
	 * experience, 5 skills, 6 references, 7 nothing; any other value is ignored.
	 */
	public void writeSection(int sectionIndex) {
		switch (sectionIndex) {
		case 1:
			writeContactSection();
			break;

		case 2:
			writeObjectiveSection();
			break;

		case 3:
			writeEducationSection();
			break;

		case 4:
			writeExperienceSection();
			break;

		case 5:
			writeSkillsSection();
			break;

		case 6:
			writeReferencesSection();
			break;

		case 7:
			writeEmptySection();
			break;
		}
	}

	/**
	 * Same date rules as makeExperienceDateLabel, but it reads columns 1 (jdate) and 2 (lvdate) of
	 * the education query in writeEducationSection.
	 */
	public TextColumn makeEducationDateLabel(String startText, String endText, int top) {
		String startParts[] = null;
		String endParts[] = null;
		TextLine label = new TextLine(boldTextFont, startText);
		startParts = cursor.getString(1).split(" ");
		endParts = cursor.getString(2).split(" ");

		if (cursor.getString(1).contains("None") && cursor.getString(2).contains("None")) {
			label = new TextLine(boldTextFont, "");
		} else if (cursor.getString(1).contains("Present")
				&& cursor.getString(2).contains("Present")) {
			label = new TextLine(boldTextFont, cursor.getString(1) + " - "
					+ cursor.getString(2));
		} else if (cursor.getString(1).contains("Present") && cursor.getString(2).contains("None")) {

			label = new TextLine(boldTextFont, cursor.getString(1));

		} else if (cursor.getString(1).contains("Present")
				&& !cursor.getString(2).contains("Present")
				&& !cursor.getString(2).contains("None")) {

			label = new TextLine(boldTextFont, cursor.getString(1) + " - "
					+ endParts[0].substring(0, 3) + " '" + endParts[1].substring(2, 4));
		} else if (cursor.getString(1).contains("None")
				&& cursor.getString(2).contains("Present")) {

			label = new TextLine(boldTextFont, cursor.getString(2));

		} else if (!cursor.getString(1).contains("None")
				&& cursor.getString(2).contains("Present")) {
			label = new TextLine(boldTextFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + " - " + cursor.getString(2));
		}

		else if (cursor.getString(1).contains("None")
				&& !cursor.getString(2).contains("Present")
				&& !cursor.getString(2).contains("None")) {

			label = new TextLine(boldTextFont, endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4));
		}

		else if (!cursor.getString(1).contains("None")
				&& cursor.getString(2).contains("None")) {

			label = new TextLine(boldTextFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4));
		}

		else if (!cursor.getString(1).contains("None")
				&& !cursor.getString(2).contains("Present")
				&& !cursor.getString(2).contains("None")) {

			label = new TextLine(boldTextFont, startParts[0].substring(0, 3) + " '"
					+ startParts[1].substring(2, 4) + " - " + endParts[0].substring(0, 3) + " '"
					+ endParts[1].substring(2, 4));
		}

		TextColumn cell = new TextColumn(verticalFont);
		cell.setLineBetweenParagraphs(true);
		cell.setPosition(((page.getWidth() / 2) - 5), top - 13);
		cell.setSize(285, 16);
		Paragraph paragraph = new Paragraph();

		paragraph.add(label);
		paragraph.setAlignment(Align.RIGHT);
		cell.addParagraph(paragraph);

		return cell;
	}

	/**
	 * Appends the objective text (column 2) when exactly one objective row exists; after a full
	 * contact load it lands at index 5, where writeObjectiveSection reads it.
	 */
	public ArrayList loadObjective(ArrayList details) {
		cursor = database.rawQuery("select * from Objective_info where res_id='" + resumeId + "';",
				null);
		cursor.moveToFirst();

		objectiveRowCount = cursor.getCount();
		if (objectiveRowCount == 1)
			details.add(cursor.getString(2));
		return details;
	}

	/**
	 * Hands this writer to PdfTask and starts it with no parameters.
	 */
	public void runPdfTask() {
		PdfTask pdfTask = new PdfTask(this);
		pdfTask.execute((Void[]) null);
	}

	// Builds the "x yrs & y mos" label from the skill's month (column 1) and year (column 2) values
	public TextColumn makeDurationLabel(String startText, String endText, int top) {
		// The comparisons are on strings, so only the exact text "0" or "1" counts; column 2 gets
		// the year words and column 1 the month words, e.g. "2" and "1" give "2 yrs & 1 mo" in the
		// resource wording, and "0" and "0" give an empty label.
		TextLine label1 = new TextLine(boldTextFont, startText);
		TextLine label = cursor.getString(2).equals("0") && cursor.getString(1).equals("0") ? new TextLine(
				boldTextFont, "")
				: cursor.getString(2).equals("0") && !cursor.getString(1).equals("0") ? (cursor
						.getString(1).equals("1") ? new TextLine(boldTextFont,
						cursor.getString(1)
								+ " "
								+ context
										.getString(R.string.mo))
						: new TextLine(boldTextFont,
								cursor.getString(1)
										+ " "
										+ context
												.getString(R.string.mos)))
						: !cursor.getString(2).equals("0")
								&& cursor.getString(1).equals("0") ? (cursor
								.getString(2).equals("1") ? new TextLine(boldTextFont,
								cursor.getString(2)
										+ " "
										+ context
												.getString(R.string.yr)) : new TextLine(
								boldTextFont,
								cursor.getString(2)
										+ " "
										+ context
												.getString(R.string.yrs)))
								: cursor.getString(2).equals("1")
										&& cursor.getString(1).equals("1") ? new TextLine(
										boldTextFont,
										cursor.getString(2)
												+ " "
												+ context
														.getString(R.string.yr)
												+ " & "
												+ cursor.getString(1)
												+ " "
												+ context
														.getString(R.string.mo))
										: cursor.getString(2).equals("1") ? new TextLine(
												boldTextFont,
												cursor.getString(2)
														+ " "
														+ context
																.getString(R.string.yr)
														+ " & "
														+ cursor.getString(1)
														+ " "
														+ context
																.getString(R.string.mos))
												: cursor.getString(1).equals("1") ? new TextLine(
														boldTextFont,
														cursor.getString(2)
																+ " "
																+ context
																		.getString(R.string.yrs)
																+ " & "
																+ cursor.getString(1)
																+ " "
																+ context
																		.getString(R.string.mo))
														: new TextLine(
																boldTextFont,
																cursor.getString(2)
																		+ " "
																		+ context
																				.getString(R.string.yrs)
																		+ " & "
																		+ cursor.getString(1)
																		+ " "
																		+ context
																				.getString(R.string.mos));

		TextColumn cell = new TextColumn(verticalFont);
		cell.setLineBetweenParagraphs(true);
		cell.setPosition(((page.getWidth() / 2) - 5), top - 13);
		cell.setSize(285, 16);
		Paragraph paragraph = new Paragraph();
		paragraph.add(label);
		paragraph.setAlignment(Align.RIGHT);
		cell.addParagraph(paragraph);

		return cell;
	}

	/**
	 * Contact data must be loaded before any section runs, because writeContactSection reads
	 * details by position.
	 */
	public void generatePdf() {
		details = loadContactInfo(details);

		FileOutputStream pdfStream = null;
		try {
			// The output path is fixed as ResumeBuilder/Resume.pdf under external storage, so each
			// run overwrites the previous file; mkdirs makes the folder if needed.
			File pdfFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
					+ "ResumeBuilder" + "/");
			pdfFolder.mkdirs();

			File pdfFile = new File(pdfFolder, "Resume.pdf");
			language = Locale.getDefault().getLanguage();

			pdfStream = new FileOutputStream(pdfFile);

			document = new PDF(pdfStream);

			page = new Page(document, Letter.PORTRAIT);

				// Fonts belong to this document, so they are created after the PDF object and
				// again on every call.
				smallHelveticaFont = new Font(document, CoreFont.HELVETICA);
				smallTimesFont = new Font(document, CoreFont.TIMES_ROMAN);
				firstNameFont = new Font(document, CoreFont.HELVETICA_BOLD);
				firstNameFont.setSize(24f);
				lastNameFont = new Font(document, CoreFont.HELVETICA_BOLD);
				lastNameFont.setSize(24f);
				verticalFont = new Font(document, CoreFont.HELVETICA);
				verticalFont.setSize(90f);
				contactFont = new Font(document, CoreFont.HELVETICA);
				contactFont.setSize(12f);
				boldFont = new Font(document, CoreFont.HELVETICA_BOLD);
				boldFont.setSize(12f);
				sectionHeadingFont = new Font(document, CoreFont.HELVETICA);
				sectionHeadingFont.setSize(16f);
				textFont = new Font(document, CoreFont.HELVETICA);
				textFont.setSize(12f);
				boldTextFont = new Font(document, CoreFont.HELVETICA_BOLD);
				boldTextFont.setSize(12f);
				bulletFont = new Font(document, CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28f);

			smallHelveticaFont.setSize(9f);
			smallTimesFont.setSize(8f);
			// Sets the starting yPos to 15; writeContactSection resets it to 30 before drawing.
			setMargins();
			details = loadObjective(details);

			ArrayList sectionKeys = new ArrayList();

			// Section order comes from the row order of resumefields, with no ORDER BY clause;
			// each indexno is collected before any drawing starts.
			cursor = database.rawQuery("select indexno from resumefields;", null);
			cursor.moveToFirst();
			int i = 0;
			while (!cursor.isAfterLast()) {

				sectionKeys.add(i, cursor.getInt(cursor.getColumnIndex("indexno")));
				cursor.moveToNext();
				i++;
			}
			for (int k = 0; k != sectionKeys.size(); k++) {

				writeSection((Integer) sectionKeys.get(k));
			}
			// The document is closed before the stream so PDFjet can finish writing into it.
			document.close();
			pdfStream.close();
			SharedPreferences settings = context
					.getSharedPreferences("resume", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// A stored "share" value of 1 sends the file at once; any other value, default 0, only
			// configures dialogBuilder with an OK button wired to OpenPdfListener, and no show()
			// call is made here.
			shareFlag = settings.getInt("share", 0);
			if (shareFlag == 1) {
				shareResume();
			} else {
				dialogBuilder = new AlertDialog.Builder(context);
				dialogBuilder.setTitle(context.getString(R.string.open));
				dialogBuilder.setMessage(context.getString(R.string.opentext));
				dialogBuilder.setPositiveButton(context.getString(R.string.ok),
						new OpenPdfListener(this));
				dialogBuilder.setNegativeButton(context.getString(R.string.cancel), null);
				dialogBuilder.setCancelable(true);
			}
		} catch (Exception e) {
			// Any failure while building prints the trace and closes the stream if it was opened;
			// a partly written file can be left behind.
			e.printStackTrace();
			try {
				if (pdfStream != null) pdfStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
	}

	public void writeContactSection() {
		cursor = database.rawQuery("select * from contact_info where res_id='" + resumeId + "';",
				null);
		cursor.moveToFirst();
		// Full-height sidebar, 250 points wide, filled with the brown fill; section headings are
		// later placed inside it.
		sidebarBox = new Box(0.0f, 0.0f, 250.0f, page.getHeight());
		sidebarBox.setColor(Color.rgb(156, 137, 89));
		sidebarBox.setFillShape(true);
		try {
			sidebarBox.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The first whitespace-separated word becomes the first name, and the remaining words
		// joined with spaces become the second line, e.g. "Ana Maria Lopez" gives "Ana" and "Maria
		// Lopez".
		String nameParts[] = ((String) details.get(0)).trim().split("\\s+");
		String lastName = "";
		for (int i = 1; i <= nameParts.length - 1; i++) {
			lastName = lastName + nameParts[i] + " ";
		}
		TextLine firstNameLine = new TextLine(firstNameFont, (nameParts[0]).trim());
		TextLine lastNameLine = new TextLine(lastNameFont, ((lastName).trim()));
		firstNameLine.setColor(Color.rgb(255, 255, 255));
		lastNameLine.setColor(Color.rgb(255, 255, 255));
		try {
			// The two name lines are placed 32 points apart near the top of the sidebar, in white
			// on the brown fill.
			firstNameLine.placeIn(sidebarBox, 35, 40);
			firstNameLine.drawOn(page);
			lastNameLine.placeIn(sidebarBox, 35, 72);
			lastNameLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Index 4 is column 5 of the contact row and index 3 is column 4, so the phone is drawn on
		// the line above the email.
		String phone = (details.get(4)).toString();
		TextLine phoneLine = new TextLine(boldTextFont, " " + (phone.trim()));
		phoneLine.setColor(Color.rgb(0, 0, 0));
		yPos = 30;
		phoneLine.setPosition(270, yPos);

		try {

			phoneLine.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}
		String email = (details.get(3)).toString();
		TextLine emailLine = new TextLine(boldTextFont, " " + (email.trim()));

		yPos += 16;
		emailLine.setPosition(270, yPos);

		emailLine.setColor(Color.rgb(8, 8, 8));

		try {

			emailLine.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}

		// An empty first street line still advances yPos by 16, so the city line keeps its place;
		// the second street line adds space only when present.
		if (cursor.getString(6).length() > 0) {
			String street1 = (cursor.getString(6));
			TextLine street1Line = new TextLine(contactFont, "" + (street1.trim()));

			yPos += 16;
			street1Line.setPosition(273, yPos);

			try {

				street1Line.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}

		} else {
			yPos += 16;
		}

		if (cursor.getString(7).length() > 0) {

			TextLine street2Line = new TextLine(contactFont, ""
					+ (cursor.getString(7).trim()));
			yPos += 16;
			street2Line.setPosition(273, yPos);

			try {

				street2Line.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

		// The city line is drawn when both city and state are present or the zip (column 10) is
		// present, formatted "City, State Zip".
		if ((cursor.getString(8).length() > 0 && cursor.getString(9).length() > 0)
				|| cursor.getString(10).length() > 0) {

			TextLine cityLine = new TextLine(contactFont, trimLeading(cursor.getString(8))
					.trim()
					+ ", "
					+ trimLeading(cursor.getString(9)).trim()
					+ " "
					+ (trimLeading(cursor.getString(10).trim())));

			yPos += 16;
			cityLine.setPosition(273, yPos);

			try {

				cityLine.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}

		} else {
			yPos += 16;
		}

		String genderLabel = "";

		String gender = (details.get(1)).toString();
		genderLabel = genderLabel + gender;
		String addressText = "";

		String address = (details.get(2)).toString();
		addressText = addressText + address;

		String addressParts[] = addressText.split(",");
		int partIndex = 0;
		for (String part : addressParts) {
			addressParts[partIndex] = part;
			partIndex++;
		}

		// A 25-point gap before the next section: with every address line present, yPos goes 30,
		// 46, 62, 78, 94 and ends at 119.
		yPos += 25;

	}

	/**
	 * Returns early when no objective row exists; otherwise draws a heading in the sidebar and
	 * wraps the text at 52 characters into the right column.
	 */
	public void writeObjectiveSection() {
		if (objectiveCount == 0)
			return;
		yPos += 16;
		if (yPos > 743) {
			startNewPage();

		}
		Log.v("Coly--", yPos + "");
		// Index 5 holds the objective only when loadContactInfo added its five entries first.
		String objectiveText = details.get(5).toString();
		drawSectionBar();
		String objectiveTitle = context.getString(R.string.Objectiv);
		TextLine heading = new TextLine(sectionHeadingFont, objectiveTitle.toUpperCase() + " ");
		heading.setPosition(35, yPos);
		heading.setColor(Color.rgb(164, 147, 102));
		try {
			heading.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The body starts on the heading's own line, one line per 16 points.
		lineWrapper = new LineWrapper(objectiveText, 52);
		while (lineWrapper.hasMore()) {

			if (yPos > 759) {
				startNewPage();
			}
			String line = lineWrapper.nextLine();
			Log.v("substring", line + " " + line.length());
			TextLine objectiveLine = new TextLine(textFont, line);
			objectiveLine.setPosition(270, yPos);
			yPos += 16;
			try {
				objectiveLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Removes the advance after the last line, then adds a 9-point gap and a 16-point line: a
		// heading at 135 with two lines leaves yPos at 167 after the loop and 176 after these
		// steps.
		yPos -= 16;
		yPos += 9;
		yPos += 16;
	}

	/**
	 * Draws the education heading, then for each course the name on the left and the date range on
	 * the right of the same line, followed by bulleted descriptions.
	 */
	public void writeEducationSection() {
		if (educationCount == 0)
			return;
		if (yPos > 743) {
			
			startNewPage();

		}
		drawSectionBar();
		String educationTitle = context.getString(R.string.educ);
		TextLine heading = new TextLine(sectionHeadingFont, educationTitle.toUpperCase() + " ");
		heading.setColor(Color.rgb(164, 147, 102));
		try {
			// The sidebar box starts at 0,0, so placing in it here gives page coordinates (35,
			// yPos).
			heading.placeIn(sidebarBox, 35, yPos);
			heading.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// startPos keeps the line of the current course name; descriptions begin 16 points below
		// it.
		int startPos = yPos;
		yPos = yPos + 16;
		try {
			cursor = database.rawQuery("select course_name,jdate,lvdate,eductn_id from education_info where res_id='"
					+ resumeId + "';", null);
			educationRowCount = cursor.getCount();

			cursor.moveToFirst();

			int i = 0;
			while (!cursor.isAfterLast()) {
				if (i > 0) {
					yPos = yPos + 16;
				}
				// After a page break the course starts again at the top: startPos becomes 30 and
				// descriptions start at 46.
				if (yPos > 743) {
					startNewPage();
					startPos = yPos;
					yPos = yPos + 16;
				}

				try {
					TextColumn dateLabel = makeEducationDateLabel(cursor.getString(1),
							cursor.getString(2), startPos);
					dateLabel.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}

				String courseName = cursor.getString(0);
				TextLine courseLine = new TextLine(boldTextFont, courseName);
				courseLine.setPosition(270, startPos);
				courseLine.drawOn(page);
				cursor.getString(0).length();
				try {
					Log.v("", "value normal = " + cursor.getString(0) + "  value rp repchar = "
							+ escaper.escapeQuotes(cursor.getString(0)));
					int educationId = cursor.getInt(cursor
							.getColumnIndex("eductn_id"));
					Log.v("", "value normal = " + cursor.getString(0) + "  value rp repchar = "
							+ escaper.escapeQuotes(cursor.getString(0)));
					database.rawQuery("select eductn_id"
							+ " from education_info where course_name='"
							+ escaper.escapeQuotes(cursor.getString(0)) + "'", null);
					String[] idArgs = new String[] { educationId + "" };

					// Reads every description row and keeps those whose eductn_id matches the
					// current course; the loop stops at the first row that fails to read.
					Cursor descCursor = database.rawQuery("SELECT * FROM education_desc ;",
							null);
					ArrayList descriptionList = new ArrayList();
					int desccount = descCursor.getCount();
					descCursor.moveToFirst();
					for (int descindex = 0; descindex < desccount; descindex++) {
						try {
							if (descCursor.getInt(descCursor
									.getColumnIndex("eductn_id")) == educationId) {
								descriptionList.add(descCursor.getString(descCursor
										.getColumnIndex("educationdesc")));
							}
							descCursor.moveToNext();
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}

					}

					for (int descIndex = 0; descIndex < descriptionList.size(); descIndex++) {
						int chars = 50;

						// Each description is wrapped at 50 characters: the bullet at x 270 and
						// the text indented to x 280.
						lineWrapper = new LineWrapper(
								(String) descriptionList.get(descIndex), chars);
						boolean firstLine = true;

						while (lineWrapper.hasMore()) {
							String lineText = lineWrapper.nextLine();
							Log.v("substring", lineText + " " + lineText.length());

							if (yPos > 759) {
								startNewPage();

							}

							// bullet only before the first line of each description
							if (firstLine == true) {
								TextLine bullet = new TextLine(bulletFont, ".");
								bullet.setPosition(270, yPos);
								bullet.drawOn(page);
								firstLine = false;
							}

							TextLine descriptionLine = new TextLine(textFont, lineText);
							descriptionLine.setPosition(280, yPos);
							descriptionLine.drawOn(page);
							yPos = yPos + 16;
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// A 9-point gap after each course; the next course adds 16 more at the top of the
				// loop, so its name lands 25 points below the last description line.
				yPos += 9;
				startPos = yPos;

				cursor.moveToNext();
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	/**
	 * Re-queries the skills but decides whether to draw from skillCount, counted at construction.
	 */
	public void writeSkillsSection() {
		try {

			cursor = database
					.rawQuery(
							"select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"
									+ resumeId + "';", null);
			skillRowCount = cursor.getCount();

		} catch (Exception e) {
		}
		if (skillCount == 0)
			return;
		yPos += 9;
		if (yPos > 743) {
			startNewPage();

		}

		drawSectionBar();
		String skillsTitle = context.getString(R.string.skills);

		TextLine heading = new TextLine(sectionHeadingFont, skillsTitle.toUpperCase() + " ");
		heading.setColor(Color.rgb(164, 147, 102));
		try {
			heading.placeIn(sidebarBox, 35, yPos);
			heading.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			cursor.moveToFirst();
			int i = 0;
			while (!cursor.isAfterLast()) {
				// Skills after the first start 25 points below the previous skill's last line.
				if (i > 0)
					yPos = yPos + 25;
				if (yPos > 743) {
					startNewPage();

				}

				TextLine skillLine = new TextLine(boldTextFont, cursor.getString(0));
				skillLine.setPosition(270, yPos);
				skillLine.drawOn(page);

				// The duration label reads columns 1 and 2 of the current row itself and is drawn
				// right-aligned on the skill name's line.
				TextColumn label = makeDurationLabel(cursor.getString(2), cursor.getString(1), yPos);
				label.drawOn(page);

				if (yPos > 759) {
					startNewPage();

				}
				lineWrapper = new LineWrapper(cursor.getString(3), 52);
				while (lineWrapper.hasMore()) {
					// yPos moves before each line, so the first description line sits 16 points
					// below the skill name.
					yPos += 16;
					String line = lineWrapper.nextLine();
					if (yPos > 759) {
						startNewPage();

					}
					TextLine descriptionLine = new TextLine(textFont, line);
					descriptionLine.setPosition(270, yPos);
					descriptionLine.drawOn(page);

				}
				cursor.moveToNext();
				i++;
			}
			yPos += 25;

		} catch (Exception e2) {
			e2.printStackTrace();
		}

	}

	/**
	 * For each job, draws the company on the first line with the date range at the right, the
	 * title below it when present, then bulleted descriptions.
	 */
	public void writeExperienceSection() {
		if (experienceCount == 0)
			return;
		if (yPos > 743) {
			startNewPage();
			
		}

		drawSectionBar();
		String experienceTitle = context.getString(R.string.experience);
		TextLine heading = new TextLine(sectionHeadingFont, experienceTitle.toUpperCase()
				+ " ");
		heading.setColor(Color.rgb(164, 147, 102));
		try {
			heading.placeIn(sidebarBox, 35, yPos);
			heading.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		int posCount = 0;

		try {
			cursor = database.rawQuery("select * from experience_info where res_id='" + resumeId
					+ "';", null);
			experienceRowCount = cursor.getCount();

			cursor.moveToFirst();

			int i = 0;
			while (!cursor.isAfterLast()) {
				if (i > 0)
					yPos = yPos + 16;
				if (yPos > 743) {
					startNewPage();

				}

				int startPos = yPos;
				// A date that does not match the expected format throws here, and the outer
				// handler ends the rest of the section.
				TextColumn dateLabel = makeExperienceDateLabel(cursor.getString(5),
						cursor.getString(6), yPos);
				dateLabel.drawOn(page);
				posCount++;

				// An empty title does not advance yPos, so the empty line is drawn over the
				// company's line and no line is left blank.
				if (cursor.getString(3).toString().length() != 0) {
					yPos += 16;
					if (yPos > 759) {
						startNewPage();
					}
				}
				TextLine designationLine = new TextLine(textFont, cursor.getString(3));
				designationLine.setPosition(270, yPos);
				designationLine.drawOn(page);
				Log.v("veg 3", cursor.getString(3));
				Log.v("veg 2", cursor.getString(2));
				TextLine companyLine = new TextLine(boldTextFont, cursor.getString(2));
				companyLine.setPosition(270, startPos);
				companyLine.drawOn(page);
				posCount++;

				try {
					database.rawQuery("select exp_id from experience_info where comp_name='"
							+ escaper.escapeQuotes(cursor.getString(2))
							+ "'", null);
					// The description key is the exp_id of the current experience row.
					int experienceId = cursor.getInt(cursor.getColumnIndex("exp_id"));

					// Reads every expdesc row and keeps those with a matching exp_id, stopping at
					// the first row that fails to read.
					Cursor descCursor = database.rawQuery("SELECT * FROM expdesc ;",
							null);
					ArrayList descriptionList = new ArrayList();
					int desccount = descCursor.getCount();

					descCursor.moveToFirst();

					for (int descindex = 0; descindex < desccount; descindex++) {
						try {
							if (descCursor.getInt(descCursor.getColumnIndex("exp_id")) == experienceId) {
								descriptionList.add(descCursor.getString(descCursor
										.getColumnIndex("jobdesc")));
							}
							descCursor.moveToNext();
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}

					}
					jobDescCount = descriptionList.size() + 1;
					for (int descIndex = 0; descIndex < descriptionList.size(); descIndex++) {
						if (language.equals(Locale.ENGLISH.toString())) {
							lineWrapper = new LineWrapper((String) descriptionList.get(descIndex), 50);
						} else {
							lineWrapper = new LineWrapper((String) descriptionList.get(descIndex), 50);
						}

						// Each description starts 16 points lower with a bullet at x 270; text
						// lines go at x 280.
						yPos = yPos + 16;

						if (yPos > 759) {
							startNewPage();

						}
						TextLine bullet = new TextLine(bulletFont, ".");
						bullet.setPosition(270, yPos);
						bullet.drawOn(page);

						while (lineWrapper.hasMore()) {
							String lineText = lineWrapper.nextLine();
							if (yPos > 759) {
								startNewPage();
							}

							TextLine descriptionLine = new TextLine(textFont, lineText);
							descriptionLine.setPosition(280, yPos);
							descriptionLine.drawOn(page);
							yPos = yPos + 16;

						}
						// Pulls yPos back onto the last drawn line, so the next description's +16
						// puts it directly below.
						yPos = yPos - 16;
					}
					posCount = 0;
				} catch (Exception e) {
					e.printStackTrace();
				}
				posCount++;
				// A 9-point gap after each job and another after the whole section.
				yPos += 9;
				startPos = yPos;

				cursor.moveToNext();
				i++;
			}
			yPos += 9;
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	/**
	 * Draws each reference as its name, then on the next line the email at the left and the
	 * company at the right, then wrapped description lines.
	 */
	public void writeReferencesSection() {
		try {

			cursor = database
					.rawQuery(
							"select person_name,company_name,email,job_desc from reference_info where res_id='"
									+ resumeId + "';", null);
			referenceRowCount = cursor.getCount();

		} catch (Exception e) {
		}
		// With no reference rows nothing is drawn, but the 16-point pull-back at the end still
		// runs.
		if (referenceCount == 0) {

		} else {
			if (yPos > 743) {
				startNewPage();

			}

			drawSectionBar();
			String referencesTitle = context.getString(R.string.refr);
			TextLine heading = new TextLine(sectionHeadingFont, referencesTitle.toUpperCase()
					+ "  ");
			heading.setColor(Color.rgb(164, 147, 102));
			try {
				heading.placeIn(sidebarBox, 35, yPos);
				heading.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				cursor.moveToFirst();
				int i = 0;
				while (!cursor.isAfterLast()) {
					if (i > 0)
						yPos = yPos + 16;
					if (yPos > 743) {
						startNewPage();

					}

					TextLine nameLine = new TextLine(boldTextFont, cursor.getString(0));
					nameLine.setPosition(270, yPos);
					nameLine.drawOn(page);
					yPos += 16;
					if (yPos > 759)
						startNewPage();

					// makeSidebarTitle subtracts 30 from this already advanced yPos, which puts
					// the company on the name's line at the right, as traced there.
					TextColumn companyLabel = makeSidebarTitle(cursor.getString(1), yPos);
					companyLabel.drawOn(page);
					if (yPos > 759)
						startNewPage();

					TextLine emailLine = new TextLine(textFont, cursor.getString(2));
					emailLine.setPosition(270, yPos);
					emailLine.drawOn(page);

					// Description lines are wrapped at 52 characters, and each advances yPos
					// before drawing, so the first sits 16 below the email line.
					lineWrapper = new LineWrapper(cursor.getString(3), 52);
					while (lineWrapper.hasMore()) {

						String line = lineWrapper.nextLine();

						yPos += 16;
						if (yPos > 759)
							startNewPage();

						TextLine descriptionLine = new TextLine(textFont, line);
						descriptionLine.setPosition(270, yPos);
						descriptionLine.drawOn(page);

					}
					yPos += 9;
					cursor.moveToNext();
					i++;
				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		yPos -= 16;
	}

	public void writeEmptySection() {

	}

	/**
	 * Sets the starting yPos and three spacing values; of these, only yPos is read by the drawing
	 * methods.
	 */
	public void setMargins() {
		yPos = 15;
		baseY = 90;
		pageLimit = 200;
		bottomMargin = 50;

	}

	public void shareResume() {
		try {
			intent = ((Activity) context).getIntent();
			// The extra key is used exactly as written, with its surrounding spaces.
			resumeId = intent.getStringExtra((" resume_id "));
			cursor = database.rawQuery(
					"select * from contact_info where res_id=? ;",
					new String[] { String.valueOf(resumeId) });
			cursor.moveToFirst();
			// Reading column 2 throws when no contact row matches, and the handler below then
			// shows the toast asking for contact information.
			Log.e("name", cursor.getString(2) + "  count" + cursor.getCount());
			File sdCard = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(sdCard, "ResumeBuilder");

			String pdfPath = pdfFolder.getPath() + "/" + "Resume.pdf";

			Intent sendIntent = new Intent(Intent.ACTION_SEND);

			sendIntent.setType("application/pdf");

			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pdfPath));
			context.startActivity(Intent.createChooser(sendIntent, "Share Pdf File"));
		} catch (Exception e) {
			String message = context.getString(R.string.plzcorct) + "  " + "\n"
					+ context.getString(R.string.contactinfo) + " :- req*";
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	// Starts a new page with the coloured sidebar and resets the vertical position
	public void startNewPage() {

		// The box is sized from the current page before it is replaced; both pages are Letter
		// portrait, so the height matches.
		sidebarBox = new Box(0.0f, 0.0f, 250.0f, page.getHeight());
		sidebarBox.setColor(Color.rgb(156, 137, 89));
		sidebarBox.setFillShape(true);
		try {

			page = new Page(document, Letter.PORTRAIT);
			yPos = 30;
			// Redrawing the sidebar keeps the coloured column on every page and makes sidebarBox
			// refer to the box on the new page.
			sidebarBox.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Paints a white band 260 wide and 40 tall starting 25 points above yPos, cutting across the
	 * sidebar behind the heading drawn on that line.
	 */
	public void drawSectionBar() {
		Box sidebarBox2 = new Box(-5, yPos - 25, 260, 40);
		sidebarBox2.setColor(Color.rgb(255, 255, 255));
		sidebarBox2.setFillShape(true);
		try {
			sidebarBox2.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
