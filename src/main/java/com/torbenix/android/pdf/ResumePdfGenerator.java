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
	static int screenWidth;
	int objectiveRows, resumeNumber, contactCount, objectiveCount,
			experienceCount, educationCount, skillCount;
	int shareFlag = 0;
	Intent i;
	Box sidePanel;

	Font bodyFont, sectionFont, detailFont, labelFont,bulletFont,smallFont,smallTimesFont;

	SQLiteDatabase myDB = null;
	Context context;
	String resumeId;
	Cursor c;
	int contactRows, experienceRows, educationRows, skillRows,
			referenceRows;
	int referenceCount, experienceRows1, jobdescRows;

	android.graphics.Color ha;

	String[] heading;

	LineWrapper lt;

	Font bold, title, headingFont, intials;
	Page page;
	String[] description;
	PDF pdfDocument;
	int cursor_Y, spaceBefoSec, sectionSpaceing, spaceafterSec;
	Box rightPan;
	public AlertDialog.Builder alertBuilder;
	public ProgressDialog progressDialog;

	SqlEscaper replacer;
	ArrayList details;

	/**
	 * When exactly one contact row exists, this appends five entries in a fixed order. Index 0 is
	 * column 2 (name), 1 is "Gender: " plus column 3, 2 is columns 6 to 9 joined by commas, 3 is
	 * column 4 and 4 is column 5. With zero or several rows it adds nothing. Empty parts keep
	 * their commas, so four empty fields give ",,,".
	 */
	public ArrayList loadContact(ArrayList details) {
		// query to get the contact details
		c = myDB.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "' ;", null);
		c.moveToFirst();
		contactCount = c.getCount();

		if (contactCount == 1) {

			details.add(c.getString(2));
			details.add("Gender: " + c.getString(3));
			details.add(c.getString(6) + "," + c.getString(7) + ","
					+ c.getString(8) + "," + c.getString(9));
			details.add(c.getString(4));
			details.add(c.getString(5));
		}
		return details;
	}

	/**
	 * Adds the objective only when exactly one row exists. writeObjective expects it right after
	 * the five contact entries.
	 */
	public ArrayList loadObjective(ArrayList details) {
		c = myDB.rawQuery("select * from Objective_info where res_id='"
				+ resumeId + "';", null);
		c.moveToFirst();
		objectiveCount = c.getCount();

		if (objectiveCount == 1) {

			details.add(c.getString(2));
		}

		return details;
	}

	String language;

	public void startGeneration() {

		new GeneratePdf(this).execute((Void[]) null);
	}

	/**
	 * context must be an Activity, because loadCounts and sharePdf cast it.
	 */
	public ResumePdfGenerator(Context context, int resumeId) {

		this.context = context;
		this.resumeNumber = resumeId;
		ha = new Color();
		try {
			myDB = context.openOrCreateDatabase("Resume_db.db",
					SQLiteDatabase.OPEN_READWRITE, null);
		} catch (Exception e) {

			e.printStackTrace();
		}

		// loadCounts queries myDB and allocates heading and description, so it has to run after
		// the database is opened and before these array assignments.
		loadCounts();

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
	 * Counts are taken once per generator. The section writers decide whether to write at all from
	 * objectiveRows, experienceRows, educationRows, skillRows and referenceCount, not from the
	 * rows they query later. This also allocates fresh heading, description and details
	 * containers.
	 */
	public void loadCounts() {

		resumeId = "" + resumeNumber;
		replacer = new SqlEscaper();
		
		heading = new String[6];

		description = new String[6];
		details = new ArrayList();

		// Any Context that is not an Activity throws ClassCastException here.
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

		c = myDB.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "';", null);

		contactRows = c.getCount();

		c = myDB.rawQuery("select * from Objective_info where res_id='"
				+ resumeId + "';", null);

		objectiveRows = c.getCount();

		c = myDB.rawQuery("select * from experience_info where res_id='"
				+ resumeId + "';", null);

		experienceRows = c.getCount();

		c = myDB.rawQuery("select * from education_info where res_id='"
				+ resumeId + "';", null);

		educationRows = c.getCount();

		c = myDB.rawQuery("select * from Skill_info where res_id='" + resumeId
				+ "';", null);

		skillRows = c.getCount();
		c = myDB.rawQuery("select * from reference_info where res_id='"
				+ resumeId + "';", null);
		
		referenceCount = c.getCount();
		c = myDB
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"
								+ resumeId + "' order by e.comp_name", null);
		experienceRows1 = c.getCount();

	}

	// writes the resume pdf, then shares it or prepares the dialog for opening it
	public void generatePdf() {
		details = loadContact(details);
		FileOutputStream fOut = null;
		try {
			File dir = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/"
					+ "ResumeBuilder" + "/");
			dir.mkdirs();
			File file = new File(dir, "Resume.pdf");

			Locale locale = Locale.getDefault();
			language = locale.getLanguage();

			// Opening the stream truncates any Resume.pdf left from an earlier run.
			fOut = new FileOutputStream(file);

			pdfDocument = new PDF(fOut);

			page = new Page(pdfDocument, Letter.PORTRAIT);

			// getLanguage returns the bare code, so a device set to en_US yields "en" and matches
			// Locale.ENGLISH. Every font is created whatever the language.

				smallFont = new Font(pdfDocument, CoreFont.HELVETICA);
				smallTimesFont = new Font(pdfDocument, CoreFont.TIMES_ROMAN);
				title = new Font(pdfDocument, CoreFont.HELVETICA);
				title.setSize(19f);
				headingFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				headingFont.setSize(21f);
				intials = new Font(pdfDocument, CoreFont.HELVETICA);
				intials.setSize(90f);

				bodyFont = new Font(pdfDocument, CoreFont.HELVETICA);
				bodyFont.setSize(12f);

				bold = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				bold.setSize(12f);
				sectionFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				sectionFont.setSize(15f);
				detailFont = new Font(pdfDocument, CoreFont.HELVETICA);
				detailFont.setSize(12f);
				labelFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				labelFont.setSize(12f);

				bulletFont = new Font(pdfDocument, CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28f);


			smallFont.setSize(9f);
			smallTimesFont.setSize(8f);
			// Sets cursor_Y back to 15 before the first section.
			initLayout();

			// writeObjective reads the objective at index 5, which holds only because loadContact
			// already added its five entries at the start of this method.
			details = loadObjective(details);

			ArrayList sections = new ArrayList();

			// query to obtain all selected fields in the resume
			c = myDB.rawQuery("select indexno from resumefields;", null);

			c.moveToFirst();
			int k = 0;
			while (!c.isAfterLast()) {

				sections
						.add(k, c.getInt(c.getColumnIndex("indexno")));
				c.moveToNext();
				k++;
			}

			// loop to write each section into pdf,ONE BY ONE in the
			// order in which they were added
			for (int i = 0; i != sections.size(); i++) {
				writeSection((Integer) sections.get(i));

			}

			pdfDocument.close(); // writes the pdf data to the file
			fOut.close();

			SharedPreferences sp = context.getSharedPreferences("resume",
					Activity.MODE_PRIVATE);

			SharedPreferences.Editor ed = sp.edit();

			// A stored "share" of 1 sends the file to sharePdf and skips the dialog. Any other
			// value, including the default 0, prepares the open dialog.
			shareFlag = sp.getInt("share", 0);

			if (shareFlag == 1) { // if file is to be shared

				sharePdf();
				return;

			}

			// The builder is only configured here, not shown. alertBuilder is public so the caller
			// can show it.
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

			e.printStackTrace();
			try {
				if (fOut != null) fOut.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
	}

	/**
	 * Index 3 is education and index 4 is experience. Values outside 1 to 6 write nothing.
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

	public void drawDivider(int cursorY) {

		Line cb = new Line(250f, cursorY + 8,
				page.getWidth(), cursorY + 8);
		cb.setPattern("[1 2] 0");// create a dotted line
		cb.setColor(android.graphics.Color.rgb(157, 157, 157));
		cb.setWidth(.2f);
		try {// write to document
			cb.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	// HEADER SECTION

	public void writeContactSection() {

		c = myDB.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "';", null);
		c.moveToFirst();

		// set the side panel,that is a portion of pdf
		sidePanel = new Box(0f, 0f, 250f,
				page.getHeight());

		sidePanel.setColor(android.graphics.Color.WHITE);
		sidePanel.setFillShape(true);
		try {
			sidePanel.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();

		}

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
		String[] trimmedName = details.get(0).toString().trim().split("\\s+");

		String middlename = "";
		for (int k = 1; k <= trimmedName.length - 1; k++)

			middlename = middlename + trimmedName[k] + " ";

		TextLine chunkfirstname = new TextLine(title,
				trimmedName[0].trim());
		TextLine chunklastname = new TextLine(headingFont,
				middlename.trim());
		chunkfirstname.setColor(android.graphics.Color.rgb(137, 137, 137));
		chunklastname.setColor(android.graphics.Color.rgb(137, 137, 137));

		try {
			chunkfirstname.placeIn(sidePanel, 35, 40);

			chunkfirstname.drawOn(page);

			chunklastname.placeIn(sidePanel, 35, 72);
			chunklastname.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();
		}

		String contact = context.getString(R.string.phone) + " ";

		TextLine chunkPhone = new TextLine(bold, " " + contact.trim());
		chunkPhone.setColor(android.graphics.Color.rgb(217, 108, 16));

		cursor_Y = 30;
		chunkPhone.setPosition(270, cursor_Y);

		try {

			chunkPhone.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();
		}

		int i = 4;

		// Index 4 (column 5) is printed as the phone, and index 3 (column 4) as the email below.
		String phone = details.get(i).toString();

		TextLine chunkPhone2 = new TextLine(bodyFont, " :  " + phone.trim());
		chunkPhone2.setColor(android.graphics.Color.rgb(217, 108, 16));
		chunkPhone2.setPosition(310, cursor_Y);

		try {
			chunkPhone2.drawOn(page);
		} catch (Exception e) {

			e.printStackTrace();
		}

		String email = context.getString(R.string.eml) + " ";

		TextLine chunkemail = new TextLine(bold, " " + email.trim());

		cursor_Y=cursor_Y+16;
		
		chunkemail.setPosition(270, cursor_Y);

		chunkemail.setColor(android.graphics.Color.rgb(217, 108, 16));
		try {
			chunkemail.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		i = 3;
		String emaild = details.get(i).toString();
		TextLine chunkemaild = new TextLine(bodyFont, " :  " + emaild.trim());
		chunkemaild.setPosition(310, cursor_Y);
		chunkemaild.setColor(android.graphics.Color.rgb(217, 108, 16));
		try {
			chunkemaild.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (c.getString(6).length() > 0) {

			String address = "";

			if (c.getString(7).length() > 0) {

				address = address + c.getString(6);
			}

			else

				address = c.getString(6);

			TextLine chunkAdd = new TextLine(bodyFont, "" + address.trim());
			cursor_Y = 72;
			chunkAdd.setPosition(270, cursor_Y);
			try {
				chunkAdd.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		else
			cursor_Y = cursor_Y+16;

		// The cursor has already advanced whether or not column 6 was printed. This line adds 16
		// only when column 7 is non-empty.
		if (c.getString(7).length() > 0) {

			String address = "";
			address = "" + c.getString(7);

			TextLine chunkAdd = new TextLine(bodyFont, "" + address.trim());
			cursor_Y=cursor_Y+16;
			chunkAdd.setPosition(270, cursor_Y);

			try {
				chunkAdd.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Printed when columns 8 and 9 are both set, or column 10 is set. For example "City",
		// "State", "12345" gives "City, State 12345". The cursor moves 16 either way.
		if ((c.getString(8).length() > 0 && c.getString(9).length() > 0)
				|| c.getString(10).length() > 0) {
			String address = "";

			address = stripLeadingSpaces(c.getString(8).trim()) + ", "
					+ stripLeadingSpaces(c.getString(9).trim()) + " "
					+ stripLeadingSpaces(c.getString(10).trim());

			TextLine caddressPhone = new TextLine(bodyFont, address);
			cursor_Y=cursor_Y+16;
			caddressPhone.setPosition(270, cursor_Y);
			try {
				caddressPhone.drawOn(page);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		else
			cursor_Y = cursor_Y+16;

		
		String Mcontact = "";
		Mcontact = Mcontact + details.get(1).toString().trim();

		
		String Fcontact = "";
		
		Fcontact = Fcontact + details.get(2).toString().trim();

		String[] itemscontact = Fcontact.split(",");

		int cstr = 0;
		for (String add : itemscontact) {

			itemscontact[cstr] = add; // array elements
			cstr++;
		}		
		drawDivider(cursor_Y);

	}

	/**
	 * Only leading whitespace is removed, so "  Main St " becomes "Main St ".
	 */
	public String stripLeadingSpaces(String text) {
		return text.replaceAll("^\\s+", "");
	}

	public void writeObjective() {

		// write objective section
		if (objectiveRows != 0) {
			// Page checks use 743 before a heading or an entry and 759 before each text line.
			// newPage restarts the cursor at 30.
			if (cursor_Y > 743)

				newPage();
			cursor_Y = cursor_Y +25;

			String text = details.get(5).toString();

			TextLine chuckdesc = new TextLine(sectionFont,
					context.getString(R.string.Objectiv).toUpperCase()
							+ " ");
			chuckdesc.setColor(android.graphics.Color.rgb(103, 188, 215));
			try {
				// The heading sits at x 35 in the side panel. The first text line is drawn on the
				// same row at x 270.
				chuckdesc.placeIn(sidePanel, 35,
						cursor_Y);
				chuckdesc.drawOn(page);

			} catch (Exception e) {
				e.printStackTrace();
			}

			lt = new LineWrapper(text, 52);
			

			while (lt.hasMore()) {

				if (cursor_Y > 759)
					newPage();

				String sub = lt.nextLine();
				Log.v("substring", sub + " " + sub.length());

				TextLine chunktext = new TextLine(detailFont, sub);

				chunktext.setPosition(270, cursor_Y);
				cursor_Y=cursor_Y+16;

				try {

					chunktext.drawOn(page);

				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			// Each line leaves the cursor 16 below it, so this steps back onto the last line. For
			// example, a heading at 100 with lines at 100 and 116 leaves the cursor at 132, which
			// goes back to 116, putting the divider at 124.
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

			TextLine chuckdesc = new TextLine(sectionFont,
					context.getString(R.string.educ).toUpperCase() + " ");
			chuckdesc.setColor(android.graphics.Color.rgb(103, 188, 215));
			try {

				chuckdesc.placeIn(sidePanel, 35, cursor_Y);
				chuckdesc.drawOn(page);

			} catch (Exception e) {

				e.printStackTrace();
			}

			// initialYPosition is the row for each course name and its date cell. Descriptions
			// start 16 below it.
			int initialYPosition = cursor_Y;
			cursor_Y = cursor_Y+16;

			int eduId;
			try {

				c = myDB
						.rawQuery(
								"select course_name,jdate,lvdate,eductn_id from education_info where res_id='"
										+ resumeId + "';", null);
				educationCount = c.getCount();

				Paragraph[] rightCell12 = new Paragraph[educationCount * 3];

				Paragraph[] rightCell = new Paragraph[educationCount * 3];

				int r = 0;

				c.moveToFirst();

				while (!c.isAfterLast()) {

					if (r > 0)
						cursor_Y = cursor_Y+16;

					if (cursor_Y > 743) {
						newPage();
						// After a page break the entry restarts at the new top: the name at 30 and
						// descriptions from 46.
						initialYPosition = cursor_Y;
						cursor_Y=cursor_Y+16;
					}

					try {

						// eduCell reads the dates from c itself, so c must not move before this
						// call.
						eduCell(c.getString(1), c.getString(2),
								initialYPosition).drawOn(page);

					} catch (Exception e) {

						e.printStackTrace();
					}

					String data = c.getString(0);

					TextLine chunkEmployer = new TextLine(labelFont, data);

					chunkEmployer.setPosition(270, initialYPosition);

					chunkEmployer.drawOn(page);

					c.getString(0).length();

					try {
						// for special characters like single quotes
						Log.v("",
								"value normal = " + c.getString(0)
										+ "  value rp repchar = "
										+ replacer.escapeQuotes(c.getString(0)));

						eduId = c.getInt(c.getColumnIndex("eductn_id"));

						Log.v("",
								"value normal = " + c.getString(0)
										+ "  value rp repchar = "
										+ replacer.escapeQuotes(c.getString(0)));

						myDB.rawQuery(
								"select eductn_id from education_info where course_name='"
										+ replacer.escapeQuotes(c
												.getString(0)) + "'",
								null);

						String[] arg = { eduId + "" };

						// All education_desc rows are read and filtered here by eductn_id, so
						// descriptions appear in table order.
						Cursor descCursor = myDB.rawQuery("SELECT * FROM education_desc ;",
								null);

						ArrayList job = new ArrayList();

						int rs = descCursor.getCount();
						descCursor.moveToFirst();
						try {
							for (int k = 0; k < rs; k++) {

								if (descCursor.getInt(descCursor.getColumnIndex("eductn_id")) == eduId)

									job.add(descCursor.getString(descCursor
											.getColumnIndex("educationdesc")));
								descCursor.moveToNext();
							}
						} catch (Exception e) {

							e.printStackTrace();
						}

						for (int j = 0; j < job.size(); j++) {

							// create new line wrapper objects
							lt = new LineWrapper((String) job.get(j), 50);

							// The bullet is drawn once per description, beside its first wrapped
							// line. The text is indented to 280.
							boolean flag = true;

							while (lt.hasMore()) {

								String sub = lt.nextLine();
								Log.v("substring", sub + " " + sub.length());

								if (cursor_Y > 759)
									newPage();

								if (flag) {
									TextLine chunchback = new TextLine(bulletFont, ".");

									chunchback.setPosition(270, cursor_Y);

									chunchback.drawOn(page);

									flag = false;
								}

								TextLine chunkbackdes = new TextLine(detailFont, sub);

								chunkbackdes.setPosition(280, cursor_Y);
								chunkbackdes
										.drawOn(page);
								cursor_Y=cursor_Y+16;
							}

						}

					}

					catch (Exception e) {

						e.printStackTrace();
					}

					// Entries are separated by these 9 points plus the 16 added when the next
					// entry starts.
					cursor_Y=cursor_Y+9;
					initialYPosition = cursor_Y;

					c.moveToNext();
					r++;

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The divider goes 15 above the cursor. The cursor then drops 25, so the next
			// section's +25 lands back here. For example, cursor 200 gives a divider at 185 and a
			// cursor of 175.
			int lineCursor = cursor_Y;
			Line cb = new Line(250f, lineCursor - 15,
					page.getWidth(), lineCursor - 15);
			cb.setPattern("[1 2] 0");
			cb.setColor(android.graphics.Color.rgb(157, 157, 157));
			cb.setWidth(.2f);
			try {
				cb.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			cursor_Y=cursor_Y-25;
		}
	}

	public void writeSkills() {

		int sl = 0;

		try {
			c = myDB
					.rawQuery(
							"select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"
									+ resumeId + "';", null);
			skillCount = c.getCount();
		} catch (Exception e) {
		}

		// write skills section
		if (skillRows != 0) {
			cursor_Y=cursor_Y+25;

			if (cursor_Y > 743)
				newPage();

			TextLine chuckdesc = new TextLine(sectionFont, context
					.getString(R.string.skills).toUpperCase()
					+ " ");

			chuckdesc.setColor(android.graphics.Color.rgb(103, 188, 215));
			try {

				chuckdesc.placeIn(sidePanel, 35, cursor_Y);
				chuckdesc
						.drawOn(page);

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				c.moveToFirst();
				sl = 0;

				while (!c.isAfterLast()) {

					if (sl > 0)
						cursor_Y=cursor_Y+25;

					if (cursor_Y > 743)
						newPage();

					String data = c.getString(0);

					TextLine chunkEmployer = new TextLine(labelFont, data);

					chunkEmployer.setPosition(270, cursor_Y);

					chunkEmployer.drawOn(page);

					String getDuration = c.getString(2);
					String getTime = c.getString(1);

					// create cell for dates
					TextColumn daCell = durationCell(getDuration, getTime,
							cursor_Y);

					daCell.drawOn(page);

					if (cursor_Y > 759)
						newPage();

					lt = new LineWrapper(c.getString(3), 52);

					while (lt.hasMore()) {

						cursor_Y=cursor_Y+16;
						String sub = lt.nextLine();

						if (cursor_Y > 759)
							newPage();

						TextLine chunchback = new TextLine(detailFont, sub);

						chunchback.setPosition(270, cursor_Y);

						chunchback.drawOn(page);

					}

					c.moveToNext();
					sl++;
				}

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

			TextLine chuckdesc = new TextLine(sectionFont, context
					.getString(R.string.experience).toUpperCase()
					+ " ");
			chuckdesc.setColor(android.graphics.Color
					.rgb(103, 188, 215));

			try {

				chuckdesc.placeIn(sidePanel, 35,
						cursor_Y);
				chuckdesc.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = myDB.rawQuery(
						"select * from experience_info where res_id='"
								+ resumeId + "';", null);
				experienceCount = c.getCount();

				Paragraph[] rightCell = new Paragraph[experienceCount * 4];

				Paragraph[] rightCell1 = new Paragraph[experienceCount * 4];

				int r = 0;

				c.moveToFirst();
				int e = 0;

				while (!c.isAfterLast()) {

					if (r > 0)
						cursor_Y=cursor_Y+16;

					if (cursor_Y > 743)
						newPage();

					int em = cursor_Y;

					// Columns 2, 3, 5 and 6 of experience_info are printed as company, job title,
					// start date and end date.
					TextLine chunkEmployer = new TextLine(labelFont, c.getString(2));

					chunkEmployer.setPosition(270, em);
					chunkEmployer.drawOn(page);

					expCell(c.getString(5), c.getString(6),
							cursor_Y).drawOn(page);

					e++;

					// An empty job title leaves the cursor on the company row, so descriptions
					// then start 16 below the company.
					if (!c.getString(3).toString().equalsIgnoreCase("")) {
						cursor_Y=cursor_Y+16;

						if (cursor_Y > 759)
							newPage();

					}

					TextLine chunkJobTitle = new TextLine(detailFont, c.getString(3));

					chunkJobTitle.setPosition(270, cursor_Y);

					chunkJobTitle.drawOn(page);

					e++;
					try {
						myDB.rawQuery(
								"select exp_id from experience_info where comp_name='"
										+ replacer.escapeQuotes(c.getString(2))
										+ "'", null);
						// exp_id is taken from the current experience row of c.
						int expId = c.getInt(c.getColumnIndex("exp_id"));

						Cursor descCursor = myDB.rawQuery("SELECT * FROM expdesc ;", null);

						ArrayList job = new ArrayList();

						int rs = descCursor.getCount();
						descCursor.moveToFirst();
						try {
							for (int k = 0; k < rs; k++) {

								if (descCursor.getInt(descCursor.getColumnIndex("exp_id")) == expId)

									job.add(descCursor.getString(descCursor
											.getColumnIndex("jobdesc")));
								descCursor.moveToNext();
							}
						} catch (Exception e3) {

							e3.printStackTrace();
						}

						jobdescRows = job.size() + 1;

						for (int j = 0; j < job.size(); j++) {

							if (language.equals(Locale.ENGLISH.toString())) {

								lt = new LineWrapper((String) job.get(j), 50);
							} else

								lt = new LineWrapper((String) job.get(j), 50);
							// Each description starts 16 below the previous text, with a bullet at
							// 270 and its lines at 280.
							cursor_Y=cursor_Y+16;

							if (cursor_Y > 759)
								newPage();

							
							TextLine chunchback = new TextLine(bulletFont,
									".");
							chunchback.setPosition(270, cursor_Y);
							chunchback.drawOn(page);

							while (lt.hasMore()) {

								String sub = lt.nextLine();

								if (cursor_Y > 759)
									newPage();

								TextLine chunkbackdec = new TextLine(detailFont,
										sub);
								
								chunkbackdec.setPosition(280, cursor_Y);

								chunkbackdec.drawOn(page);

								cursor_Y=cursor_Y+16;
							}

							// Steps back onto the last line so the next description's +16 follows
							// it directly.
							cursor_Y=cursor_Y-16;

						}

						e = 0;

					}

					catch (Exception e2) {

						e2.printStackTrace();
					}

					e++;

					cursor_Y=cursor_Y+9;

					em = cursor_Y;

					c.moveToNext();
					r++;

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Removes the last entry's 9-point gap and adds 2 before the divider.
			cursor_Y=cursor_Y-9;
			cursor_Y=cursor_Y+2;

			drawDivider(cursor_Y);

		}

	}

	public void writeReferences() {

		int rc = 0;

		try {

			c = myDB.rawQuery("select "
					+ "person_name,company_name,email,job_desc from reference_info where res_id='"
					+ resumeId + "';", null);

			referenceRows = c.getCount();
		} catch (Exception e) {

		}

		// write reference section
		if (referenceCount != 0) {

			cursor_Y=cursor_Y+25;

			if (cursor_Y > 743)
				newPage();

			TextLine chuckdesc = new TextLine(sectionFont, context
					.getString(R.string.refr).toUpperCase()
					+ "  ");
			chuckdesc.setColor(android.graphics.Color.rgb(103, 188, 215));

			try {
				// set position
				chuckdesc.placeIn(sidePanel, 35, cursor_Y);
				chuckdesc.drawOn(page);

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c.moveToFirst();
				rc = 0;

				while (!c.isAfterLast()) {

					if (cursor_Y > 743)
						newPage();

					// The name and company share a row, the email goes 16 below, then each
					// job_desc line goes 16 further.
					TextLine chunkEmployer = new TextLine(labelFont, c.getString(0));
					chunkEmployer.setPosition(270, cursor_Y);
					Log.v("comp person", "" + cursor_Y);
					chunkEmployer.drawOn(page);

					if (cursor_Y > 759)
						newPage();

					TextColumn thirdCell = singleDateCell(c.getString(1),
							cursor_Y);

					thirdCell.drawOn(page);

					Log.v("comp coly", "" + cursor_Y);

					cursor_Y=cursor_Y+16;

					if (cursor_Y > 759)
						newPage();

					TextLine chunkJobTitle = new TextLine(detailFont, c.getString(2));

					chunkJobTitle.setPosition(270, cursor_Y);

					chunkJobTitle.drawOn(page);

					if (language.equals(Locale.ENGLISH.toString())) {

						lt = new LineWrapper(c.getString(3), 52);
					} else

						lt = new LineWrapper(c.getString(3), 50);

					while (lt.hasMore()) {

						String sub = lt.nextLine();
						Log.v("substring", sub + " " + sub.length());

						cursor_Y=cursor_Y+16;

						if (cursor_Y > 759)
							newPage();
						
						
						TextLine chunkbacdes = new TextLine(detailFont, sub);

						chunkbacdes.setPosition(270, cursor_Y);
						chunkbacdes.drawOn(page);

					}

					// References are 25 apart. The last 25 is taken back before the divider.
					cursor_Y=cursor_Y+25;
					rc++;

					c.moveToNext();

				}

				cursor_Y=cursor_Y-25;

				drawDivider(cursor_Y);

			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}

	public void initLayout() {
		cursor_Y = 15;
		spaceBefoSec = 90;
		sectionSpaceing = 200;
		spaceafterSec = 50;

	}

	/**
	 * Text longer than 35 characters is cut to 35, taken from c's column 1, so getDate must be
	 * that column. length is the row the cell is aligned with.
	 */
	public TextColumn singleDateCell(String getDate, int length) {

		String text = getDate;

		if (getDate.length() > 35)
			text = c.getString(1).substring(0, 35);

		Log.v("comp para", length + "");

		TextLine chunkdescisTitle = new TextLine(labelFont, text);

		TextColumn dateCell = new TextColumn(intials);
		dateCell.setLineBetweenParagraphs(true);

		dateCell.setPosition((page.getWidth() / 2f) - 5, length - 13);
		dateCell.setSize(285, 16);

		Paragraph para = new Paragraph();

		para.add(chunkdescisTitle);
		para.setAlignment(Align.RIGHT);
		dateCell.addParagraph(para);

		return dateCell;
	}

	/**
	 * The text comes from c's current row, not from the parameters, so c must be on a Skill_info
	 * row. Column 2 is printed with the year strings and column 1 with the month strings, singular
	 * when the value is "1". For example "2" and "1" give the years value with the plural year
	 * string, then " & ", then the months value with the singular month string. "0" and "0" give
	 * empty text. The comparisons are exact strings, so "00" counts as non-zero.
	 */
	public TextColumn durationCell(String getStartDate,
			String getEndDate, int length) {

		String text = getStartDate;

		TextLine chunkdescisTitle = new TextLine(labelFont, text);
		text = "";

		if (c.getString(2).equals("0") && c.getString(1).equals("0"))

			text = text + "";

		else if (c.getString(2).equals("0") && !c.getString(1).equals("0"))

		{

			if (c.getString(1).equals("1")) {

				text = text + c.getString(1) + " "
						+ context.getString(R.string.mo);

			}

			else

				text = text + c.getString(1) + " "
						+ context.getString(R.string.mos);

		}
		else if (!c.getString(2).equals("0") && c.getString(1).equals("0")) {

			if (c.getString(2).equals("1")) {

				text = text + c.getString(2) + " "
						+ context.getString(R.string.yr);

			}

			else
				text = text + c.getString(2) + " "
						+ context.getString(R.string.yrs);

		}

		else {

			if (c.getString(2).equals("1") && c.getString(1).equals("1")) {

				text = text + c.getString(2) + " "
						+ context.getString(R.string.yr) + " & "
						+ c.getString(1) + " "
						+ context.getString(R.string.mo);

			}

			else if (c.getString(2).equals("1")) {

				text = text + c.getString(2) + " "
						+ context.getString(R.string.yr) + " & "
						+ c.getString(1) + " "
						+ context.getString(R.string.mos);

			}

			else if (c.getString(1).equals("1")) {

				text = text + c.getString(2) + " "
						+ context.getString(R.string.yrs) + " & "
						+ c.getString(1) + " "
						+ context.getString(R.string.mo);

			}

			else

				text = text + c.getString(2) + " "
						+ context.getString(R.string.yrs) + " & "
						+ c.getString(1) + " "
						+ context.getString(R.string.mos);

		}
		chunkdescisTitle = new TextLine(labelFont, text);

		TextColumn dateCell = new TextColumn(intials);
		dateCell.setLineBetweenParagraphs(true);

		dateCell.setPosition((page.getWidth() / 2f) - 5, length - 13);
		dateCell.setSize(285, 16);

		Paragraph para = new Paragraph();

		para.add(chunkdescisTitle);
		para.setAlignment(Align.RIGHT);
		dateCell.addParagraph(para);

		return dateCell;
	}

	/**
	 * Starts a new Page on the same pdfDocument and resets cursor_Y to 30. Only rightPan is drawn
	 * again.
	 */
	public void newPage() {

		rightPan = new Box(page.getWidth() - 362, 0, 362f,
				page.getHeight());

		rightPan.setColor(android.graphics.Color.rgb(211, 211, 211));
		rightPan.setFillShape(true);
		try {
			page = new Page(pdfDocument, Letter.PORTRAIT);

			cursor_Y = 30;

			rightPan.drawOn(page);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * The date text is read from c's columns 5 and 6. "None" hides a date, and a value containing
	 * "Present" is printed as it stands. Any other value must be at least a three-letter month, a
	 * space and a four-digit year. For example, "June 2015" to "March 2018" gives "Jun '15 - Mar
	 * '18", and two "None" values give empty text.
	 */
	public TextColumn expCell(String string1, String string2, int base) {
		TextLine chunkdescisTitle = new TextLine(labelFont, string1);

		String[] date = c.getString(5).split(" ");
		String[] date1 = c.getString(6).split(" ");

		if (c.getString(5).contains("None") && c.getString(6).contains("None"))

			chunkdescisTitle = new TextLine(labelFont, "");

		else if (c.getString(5).contains("Present")
				&& c.getString(6).contains("Present"))

			chunkdescisTitle = new TextLine(labelFont, c.getString(5)
					+ " - " + c.getString(6));

		else if (c.getString(5).contains("Present")
				&& c.getString(6).contains("None"))

			chunkdescisTitle = new TextLine(labelFont, c.getString(5));

		else if (c.getString(5).contains("Present")
				&& !c.getString(6).contains("Present")
				&& !c.getString(6).contains("None"))

			chunkdescisTitle = new TextLine(labelFont, c.getString(5)
					+ "" + " - " + date1[0].substring(0, 3) + " '"
					+ date1[1].substring(2, 4));

		else if (c.getString(5).contains("None")
				&& c.getString(6).contains("Present")) {
			chunkdescisTitle = new TextLine(labelFont, c.getString(6));
		}

		else if (!c.getString(5).contains("None")
				&& c.getString(6).contains("Present"))

			chunkdescisTitle = new TextLine(labelFont, date[0].substring(0, 3) + " '"
					+ date[1].substring(2, 4) + "" + " - " + c.getString(6));

		else if (c.getString(5).contains("None")
				&& !c.getString(6).contains("Present")
				&& !c.getString(6).contains("None")) {

			chunkdescisTitle = new TextLine(labelFont, date1[0].substring(0, 3) + " '"
					+ date1[1].substring(2, 4) + "");

		}

		else if (!c.getString(5).contains("None")
				&& c.getString(6).contains("None"))
			chunkdescisTitle = new TextLine(labelFont, date[0].substring(0, 3) + " '"
					+ date[1].substring(2, 4) + "");

		else if (!c.getString(5).contains("None")
				&& !c.getString(6).contains("Present")
				&& !c.getString(6).contains("None")) {

			chunkdescisTitle = new TextLine(labelFont, date[0].substring(0, 3) + " '"
					+ date[1].substring(2, 4) + "" + " - " + date1[0].substring(0, 3)
					+ " '" + date1[1].substring(2, 4));

		}

		TextColumn dateCell = new TextColumn(intials);
		dateCell.setLineBetweenParagraphs(true);

		dateCell.setPosition((page.getWidth() / 2f) - 5, base - 13);
		dateCell.setSize(285, 16);

		Paragraph para = new Paragraph();

		para.add(chunkdescisTitle);
		para.setAlignment(Align.RIGHT);
		dateCell.addParagraph(para);

		return dateCell;
	}

	// returns a cell showing the education dates
	public TextColumn eduCell(String string1, String string2, int base) {
		// Uses the same date rules as expCell, applied to c's columns 1 and 2, so c must be on the
		// education row being written.
		TextLine chunkdescisTitle = new TextLine(labelFont, string1);

		String[] date = c.getString(1).split(" ");
		String[] date1 = c.getString(2).split(" ");

		if (c.getString(1).contains("None") && c.getString(2).contains("None"))

			chunkdescisTitle = new TextLine(labelFont, "");

		else if (c.getString(1).contains("Present")
				&& c.getString(2).contains("Present"))

			chunkdescisTitle = new TextLine(labelFont, c.getString(1)
					+ " - " + c.getString(2));

		else if (c.getString(1).contains("Present")
				&& c.getString(2).contains("None"))

			chunkdescisTitle = new TextLine(labelFont, c.getString(1));

		else if (c.getString(1).contains("Present")
				&& !c.getString(2).contains("Present")
				&& !c.getString(2).contains("None"))

			chunkdescisTitle = new TextLine(labelFont, c.getString(1)
					+ "" + " - " + date1[0].substring(0, 3) + " '"
					+ date1[1].substring(2, 4));

		else if (c.getString(1).contains("None")
				&& c.getString(2).contains("Present")) {
			chunkdescisTitle = new TextLine(labelFont, c.getString(2));
		}

		else if (!c.getString(1).contains("None")
				&& c.getString(2).contains("Present"))

			chunkdescisTitle = new TextLine(labelFont, date[0].substring(0, 3) + " '"
					+ date[1].substring(2, 4) + "" + " - " + c.getString(2));

		else if (c.getString(1).contains("None")
				&& !c.getString(2).contains("Present")
				&& !c.getString(2).contains("None")) {

			chunkdescisTitle = new TextLine(labelFont, date1[0].substring(0, 3) + " '"
					+ date1[1].substring(2, 4) + "");

		}

		else if (!c.getString(1).contains("None")
				&& c.getString(2).contains("None"))
			chunkdescisTitle = new TextLine(labelFont, date[0].substring(0, 3) + " '"
					+ date[1].substring(2, 4) + "");

		else if (!c.getString(1).contains("None")
				&& !c.getString(2).contains("Present")
				&& !c.getString(2).contains("None")) {

			chunkdescisTitle = new TextLine(labelFont, date[0].substring(0, 3) + " '"
					+ date[1].substring(2, 4) + "" + " - " + date1[0].substring(0, 3)
					+ " '" + date1[1].substring(2, 4));

		}

		// create relative location cell
		TextColumn dateCell = new TextColumn(intials);

		dateCell.setLineBetweenParagraphs(true);

		// set the location in pdf
		dateCell.setPosition((page.getWidth() / 2f) - 5, base - 13);
		dateCell.setSize(285, 16);

		Paragraph para = new Paragraph();

		para.add(chunkdescisTitle);
		para.setAlignment(Align.RIGHT);

		// add text to the cell
		dateCell.addParagraph(para);

		return dateCell;
	}

	public void sharePdf() {

		try {

			i = ((Activity) context).getIntent();

			// The extra key includes the surrounding spaces and must match the launching intent
			// exactly. This id replaces the one set in the constructor.
			resumeId = i.getStringExtra(" resume_id "); 

			// Any failure from here on, such as a missing contact row making getString throw, ends
			// in the toast below.
			c = myDB.rawQuery("select * from contact_info where res_id=? ;",
					new String[] { resumeId });
			c.moveToFirst();

			Log.e("name", c.getString(2) + "  count" + c.getCount());

			File root = Environment.getExternalStorageDirectory();
			File dirCheck = new File(root, "ResumeBuilder");

			String fea = dirCheck.getPath();
			// This is the same path generatePdf writes to, so the two must change together.
			String fileName = fea + "/Resume.pdf";
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setType("application/pdf");

			email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileName));

			context.startActivity(Intent.createChooser(email,
					"Share Pdf File"));
		}

		catch (Exception e) {
			String message = context.getString(R.string.plzcorct) + "  "
			+ "\n" + context.getString(R.string.contactinfo) + " :- req*";

			Toast.makeText(context, message, Toast.LENGTH_SHORT)
					.show();

		}

	}

}
