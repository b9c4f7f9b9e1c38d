/*
 * Builds a résumé PDF with the PDFjet library from rows of the app's SQLite database that match
 * one resume id, saves it as ResumeBuilder/Resume.pdf on external storage, then either shares it
 * or prepares an open dialog. The constructor opens the database and counts each section's rows.
 * generatePdf loads contact and objective text into sectionData, creates the fonts and first page,
 * and passes each index from resumefields to writeSection. Each write method draws at the shared
 * yPosition on the shared page and advances it; past 775 a method starts a new Letter portrait
 * page at 30, which startNewPage repaints.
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
import android.view.WindowManager;
import android.widget.Toast;

import com.pdfjet.Align;
import com.pdfjet.Box;
import com.pdfjet.CoreFont;
import com.pdfjet.Font;
import com.pdfjet.Image;
import com.pdfjet.ImageType;
import com.pdfjet.Letter;
import com.pdfjet.PDF;
import com.pdfjet.Page;
import com.pdfjet.Paragraph;
import com.pdfjet.TextColumn;
import com.pdfjet.TextLine;
import com.torbenix.android.resumebuilder.free.R;
import com.torbenix.android.resumebuilder.free.SqlEscaper;
import com.torbenix.android.resumebuilder.free.LineWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ResumePdfGenerator2 {
	static String defaultFlag = "false";
	String resumeId;
	public ProgressDialog progressDialog;
	/**
	 * Row id given to the constructor. loadCounts turns it into the string resumeId used by the
	 * res_id queries; shareResume later replaces resumeId with the value from the Activity's
	 * intent.
	 */
	int resumeRowId;
	Intent intent;
	/**
	 * Display width of the Activity's window, stored by loadCounts; drawImage asks the
	 * WindowManager again instead of reading this.
	 */
	static int screenWidth;
	/**
	 * Page that all drawing goes to. Each page break assigns a new Page here, and all later
	 * drawing goes only to that one.
	 */
	Page page;
	Font nameFont;
	Font initialFont;
	Font smallFont;
	Font textFont;
	Font labelFont;
	Font sectionFont;
	Font itemFont;
	Font dateFont;
	Font timesFont;
	Font bulletFont;
	Context context;
	Color colorHelper;
	/**
	 * Vertical cursor in points from the top of the current page; each method draws at it and then
	 * increases it.
	 */
	int yPosition;
	SqlEscaper escaper;
	PDF pdfDocument;
	public AlertDialog.Builder dialogBuilder;
	LineWrapper lineReader;
	SQLiteDatabase database = null;
	/**
	 * Shared cursor overwritten by most queries. The section loops iterate it while their inner
	 * lookups use local cursors, so nothing inside such a loop may reassign this field.
	 */
	Cursor cursor;
	String language;
	/**
	 * objectiveCount, experienceCount, educationCount, skillCount and referenceCount, taken once
	 * by loadCounts, let the write methods skip a section with no rows; the Rows fields and
	 * referenceTotal are recounted while writing.
	 */
	int contactCount;
	int distinctExperienceCount;
	int contactRows;
	int objectiveRows;
	int objectiveCount;
	int experienceCount;
	int experienceRows;
	int educationCount;
	int educationRows;
	int shareFlag = 0;
	int skillCount;
	int skillRows;
	int referenceCount;
	int referenceTotal;
	int labelX;
	int columnX;
	int indent;
	int jobDescCount;
	/**
	 * Six localized titles and descriptions, indexes 0 to 5 for contact, objective, experience,
	 * education, skills and references; loadCounts allocates both arrays before the constructor
	 * fills them.
	 */
	String[] sectionTitles;
	String[] sectionDescs;
	/**
	 * Output stream to the icon cache file; drawImage opens a new one on each call and closes it
	 * after drawing.
	 */
	private FileOutputStream imageCacheStream;
	/**
	 * Header strings by position: 0 name, 1 the "Gender: " text, 2 address joined with commas, 3
	 * email, 4 phone, 5 objective. writeContact and writeObjective read these fixed positions.
	 */
	ArrayList sectionData;

	/**
	 * Order matters here. The database is opened first because loadCounts queries it, and
	 * loadCounts allocates sectionTitles and sectionDescs before the twelve assignments below
	 * write into them.
	 */
	public ResumePdfGenerator2(Context context, int rowId) {
		this.context = context;
		this.resumeRowId = rowId;
		colorHelper = new Color();
		try {
			// Opens Resume_db.db in app-private mode and creates the file if it does not exist; a
			// failure is only printed, which leaves database null.
			database = context.openOrCreateDatabase("Resume_db.db",
					context.MODE_PRIVATE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadCounts();
		sectionTitles[0] = context
				.getString(R.string.contactinfo);
		sectionTitles[1] = context
				.getString(R.string.Objectiv);
		sectionTitles[2] = context
				.getString(R.string.experience);
		sectionTitles[3] = context
				.getString(R.string.educ);
		sectionTitles[4] = context
				.getString(R.string.skills);
		sectionTitles[5] = context
				.getString(R.string.refr);
		sectionDescs[0] = context
				.getString(R.string.conctdesc);
		sectionDescs[1] = context
				.getString(R.string.objdesc);
		sectionDescs[2] = context
				.getString(R.string.expdesc);
		sectionDescs[3] = context
				.getString(R.string.educdesc);
		sectionDescs[4] = context
				.getString(R.string.skilldesc);
		sectionDescs[5] = context
				.getString(R.string.refdesc);
	}

	/**
	 * Also resets resumeId, the escaper and sectionData, so calling it again discards any loaded
	 * contact and objective strings. Each query keeps only getCount(), and the cursor field ends
	 * up holding the experience join.
	 */
	public void loadCounts() {
		resumeId = resumeRowId + "";
		escaper = new SqlEscaper();
		sectionTitles = new String[6];
		sectionDescs = new String[6];
		sectionData = new ArrayList();

		// taking Screen's width
		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();

		// Loading Contact Info
		cursor = database
				.rawQuery("select * from contact_info where res_id='"
						+ resumeId + "';", null);
		contactCount = cursor.getCount();

		// Loading Objective Info
		cursor = database
				.rawQuery("select * from Objective_info where res_id='"
						+ resumeId + "';", null);
		objectiveCount = cursor.getCount();

		// Loading Experience Info
		cursor = database
				.rawQuery("select * from experience_info where res_id='"
						+ resumeId + "';", null);
		experienceCount = cursor.getCount();

		// Loading Education Info
		cursor = database
				.rawQuery("select * from education_info where res_id='"
						+ resumeId + "';", null);
		educationCount = cursor.getCount();

		// Loading Skills Info
		cursor = database.rawQuery(
				"select * from Skill_info where res_id='" + resumeId + "';",
				null);
		skillCount = cursor.getCount();

		// Loading References Info
		cursor = database.rawQuery(
				"select * from reference_info where res_id='" + resumeId
						+ "';", null);
		referenceCount = cursor.getCount();

		// loading distinct experience id's
		cursor = database
				.rawQuery(
						"select distinct(e.comp_name), e.jdate,e.lvdate, d.jobdesc from experience_info e left join expdesc d on e.exp_id=d.exp_id where res_id='"
								+ resumeId + "' order by e.comp_name", null);

		distinctExperienceCount = cursor.getCount();
	}

	/**
	 * Based on the section argument, this method calls one of the write*()
	 * methods.
	 * 
	 * @param section section index
	 */
	public void writeSection(int section) {
		// Index 3 maps to education and 4 to experience, the reverse of their order in
		// sectionTitles; values outside 1 to 7 reach default and draw nothing.
		switch (section) {
		case 1:
			writeContact();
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
		case 7:
			writeEmptySection();
			break;
		default:
			break;
		}
	}

	/**
	 * Draws a section icon on the PDF page, scaled according to the screen
	 * width of the device.
	 * 
	 * @param y
	 * @param source
	 * @throws IOException
	 */
	public void drawImage(int y, int source) throws IOException {
		// Reads the width through the WindowManager service, then picks the scale factors by exact
		// match. 320, 540 and 1080 each have their own pair, and any other width, such as 720,
		// falls to the final 0.8 by 0.59 pair.
		int screenwidth = ((WindowManager) this.context
				.getSystemService(this.context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		// One cache file, "fnm", is reused for every icon. createNewFile returns false when the
		// file exists, and the FileOutputStream below truncates it, so it holds only the current
		// PNG.
		File imageFile = new File(this.context.getCacheDir(), "fnm");
		imageFile.createNewFile();
		Bitmap bitmap = BitmapFactory
				.decodeResource(this.context.getResources(), source);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */,
				bos);
		byte[] pngBytes = bos.toByteArray();
		imageCacheStream = new FileOutputStream(imageFile);
		imageCacheStream.write(pngBytes);
		// The PNG is written to the file and read back as a stream for PDFjet's Image.
		// FileOutputStream is unbuffered, so the bytes are already in the file when this stream
		// opens.
		FileInputStream imageStream = new FileInputStream(imageFile);
		Image image = null;
		try {
			// If construction fails, image stays null and scaleBy throws. Each caller wraps
			// drawImage in a try, so the section goes on without its icon.
			image = new Image(pdfDocument, imageStream, ImageType.PNG);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (screenwidth == 320) {
			image.scaleBy(1.06F, 0.78F);
		} else if (screenwidth == 540) {
			image.scaleBy(0.73F, 0.52F);
		} else if (screenwidth == 1080) {
			image.scaleBy(0.36F, 0.262F);
		} else {
			image.scaleBy(0.8F, 0.59F);
		}
		// x 0 puts the icon in the 90-point left strip from startNewPage; y - 22 is the same top
		// edge that drawSectionBar uses for the bar.
		image.setPosition(0.0F, y - 22);
		try {
			image.drawOn(page);
			imageCacheStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is called to specify the location of date in eduction and
	 * experience sections.
	 * 
	 * @param text
	 * @param top
	 */
	public void drawRightText(TextLine text, int top) {
		// Right-aligns the text in a column 200 wide and 16 high whose left edge is 230 from the
		// page's right side, so the text ends 30 points before that side; on a 612-wide Letter
		// page the column spans 382 to 582. Starting at top - 12 puts the column's top 12 points
		// above the y where the row's left-hand text is drawn.
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Align.RIGHT);
		paragraph.add(text);
		TextColumn column = new TextColumn(dateFont);
		column.addParagraph(paragraph);
		column.setPosition(page.getWidth() - 230, top - 12);
		column.setSize(200, (float) (16.0));
		try {
			column.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * The bar starts at x 90, right of the icon strip, 22 points above the heading's y and 30
	 * high; its width equals the page width, so it runs past the right edge. Callers draw it
	 * before the heading so the text lands on top of the white fill.
	 */
	public void drawSectionBar(int currentYPosition) {
		// Used to draw a section bar behind each section title
		Box bar = new Box(90.0F,
				currentYPosition - 22, page.getWidth(), 30.0F);
		bar.setColor(Color.WHITE);
		bar.setFillShape(true);
		try {
			bar.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Starting values for a run. writeContact moves yPosition to 40 on its own, so 15 only holds
	 * if another section comes first.
	 */
	public void setLayoutDefaults() {
		yPosition = 15;
		labelX = 90;
		columnX = 200;
		indent = 50;
	}

	// Share the generated resume....
	public void shareResume() {
		// Shares the saved file through an ACTION_SEND chooser, but only when one contact row
		// exists for the id in the Activity's intent. On an empty result moveToFirst returns false
		// and the getString(2) in the log call throws; the catch then shows a toast built from
		// R.string.plzcorct and the contact title instead of sharing.
		try {
			intent = ((Activity) context).getIntent();

			// The extra key is " resume_id " with its spaces. The value replaces the resumeId
			// field, and the query binds it as a parameter rather than joining it into the SQL.
			resumeId = intent.getStringExtra(" resume_id ");

			cursor = database.rawQuery("select * from contact_info where "
					+ "res_id=? ;", new String[] { resumeId });

			cursor.moveToFirst();
			Log.e("name", cursor.getString(2) + "  count" + cursor.getCount());

			File sdCard = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(sdCard, "ResumeBuilder");
			// Same path generatePdf writes to, rebuilt from the external storage root.
			String pdfPath = pdfFolder.getPath() + "/Resume.pdf";

			// This local intent shadows the field read above.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("application/pdf");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pdfPath));
			context.startActivity(Intent.createChooser(intent,"Share Pdf File"));

		} catch (Exception e) {
			String message = context
					.getString(R.string.plzcorct)
					+ "  " + "\n";
			message = message
					+ context.getString(R.string.contactinfo)
					+ " :- req*";
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Paints a fresh page's background: a blue strip 90 wide down the left edge, then grey from x
	 * 90 with the page's full width. Both are opaque fills, so this must run right after a new
	 * Page is made and before anything is drawn, or it would cover existing content. Calling it
	 * twice, as writeObjective's first page break does, repaints the same two boxes.
	 */
	public void startNewPage() {
		Box leftSideBar = new Box(
				0.0F,
				0.0F, 90.0F,
				page.getHeight());
		leftSideBar.setColor(Color.rgb(21, 174, 255));
		leftSideBar.setFillShape(true);
		try {
			leftSideBar.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		
		Box leftSideBarFilled = new Box(
				90.0F,
				0.0F, page.getWidth(), page.getHeight());
		leftSideBarFilled.setColor(Color.rgb(223, 223, 223));
		leftSideBarFilled.setFillShape(true);
		
		try {
			leftSideBarFilled.drawOn(page);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}

	/**
	 * Appends five strings only when exactly one contact row matches; with zero or several rows
	 * the list comes back unchanged. Columns 6 to 9 are joined with commas, so parts A, B, C, D
	 * give "A,B,C,D"; a null column becomes the text "null" through string concatenation.
	 */
	public ArrayList loadContactInfo(ArrayList list) {
		// getting firstname from contact table and adding it to array
		cursor = database.rawQuery(
				"select * from contact_info where res_id='" + resumeId
						+ "' ;", null);

		cursor.moveToFirst();
		contactRows = cursor.getCount();

		if (contactRows == 1) {
			list.add(cursor.getString(2));
			list.add("Gender: "
					+ cursor.getString(3));

			// Address
			list.add(cursor.getString(6) + ',' + cursor.getString(7) + ','
					+ cursor.getString(8) + ',' + cursor.getString(9));
			list.add(cursor.getString(4));

			list.add(cursor.getString(5));
		}

		return list;
	}

	/**
	 * Appends column 2 only when exactly one objective row matches. Because it runs after
	 * loadContactInfo, with one contact row the objective lands at position 5, where
	 * writeObjective reads it.
	 */
	public ArrayList loadObjectiveInfo(ArrayList list) {
		// getting objective Info from objective_info table and adding it to
		// array
		cursor = database.rawQuery("select * from Objective_info where res_id='"
				+ resumeId + "';", null);

		cursor.moveToFirst();
		objectiveRows = cursor.getCount();

		if (objectiveRows == 1) {
			list.add(cursor.getString(2));
		}

		return list;
	}

	public void generateInBackground() {
		new GeneratePdfTask2(this).execute((Void[]) null);
	}

	/**
	 * Draws the header on the first page: the name in blue 22-point bold at x 120, a blue band,
	 * then the email and phone pairs. Traced with "Ann Lee": "Ann" at y 40, "Lee" at 65, the band
	 * at 81, the labels at 101, and yPosition ends at 141. A one-word name skips the 25 and ends
	 * at 116.
	 */
	public void writeContact() {

		// gets contact info from contact_info table
		cursor = database.rawQuery("select * from contact_info where res_id='"
				+ resumeId + "';", null);
		cursor.moveToFirst();
		startNewPage();

		// Name
		TextColumn contactName = new TextColumn(nameFont);
		contactName.setLineBetweenParagraphs(true);
		contactName.setLineSpacing(1.0F);
		String name = (String) sectionData.get(0);
		// trim, then split on runs of whitespace. An empty name gives one empty token, so only the
		// first-name line is drawn.
		String[] nameTokens = name.trim().split("\\s+");
		String wholeName = (String) sectionData.get(0);
		yPosition = 40;
		TextLine firstNameLine = new TextLine(nameFont, nameTokens[0]);
		firstNameLine.setColor(Color.rgb(21, 174, 255));
		firstNameLine.setPosition(120.0F, yPosition);
		try {
			firstNameLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (nameTokens.length > 1) {
			yPosition += 25;
			// Removes the first token and its following space from the whole name (String.replace
			// removes every such occurrence), then trims, so "Ann  Lee" with two spaces still
			// gives "Lee".
			TextLine otherNamesLine = new TextLine(nameFont, wholeName.replace(
					nameTokens[0] + " ", "").trim());
			otherNamesLine.setColor(Color.rgb(21, 174, 255));
			otherNamesLine.setPosition(120.0F, yPosition);
			try {
				otherNamesLine.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		yPosition += 16;
		// Blue band 30 high from x 80 across the rest of the page; the label row, 20 below the
		// band's top, falls inside it.
		Box pdfRect = new Box(80.0F, yPosition, page.getWidth(),
				30.0F);
		pdfRect.setColor(Color.rgb(21, 174, 255));
		pdfRect.setFillShape(true);
		try {
			pdfRect.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Gender
		String gender = "" + sectionData.get(1).toString();

		// Address
		String address = "" + sectionData.get(2).toString();

		String addressParts[] = address.split(",");

		int i = 0;
		for (String part : addressParts) {
			addressParts[i] = part;
			i++;
		}
		yPosition += 20;
		String emailText = context.getString(R.string.eml) + " : ";
		TextLine emailLabel = new TextLine(labelFont, " " + emailText);
		// Email label at x 86 and its value at 132. The phone label and value sit at half the page
		// width plus 100 and plus 150, which is 406 and 456 on a 612-wide page.
		emailLabel.setPosition(86.0F, yPosition);
		try {
			emailLabel.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Email Value
		String email = sectionData.get(3).toString().trim();
		TextLine emailLine = new TextLine(textFont, " " + email);
		emailLine.setPosition(132.0F, yPosition);
		try {
			emailLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Phone label
		String phoneText = context.getString(R.string.phone) + " : ";
		TextLine phoneLabel = new TextLine(labelFont, " " + phoneText);
		phoneLabel.setPosition(page.getWidth() / 2 + 100.0F, yPosition);
		try {
			phoneLabel.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Phone Value
		String phone = sectionData.get(4).toString().trim();
		TextLine phoneLine = new TextLine(textFont, " "
				+ phone);
		phoneLine.setPosition(page.getWidth() / 2 + 150.0F, yPosition);
		try {
			phoneLine.drawOn(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		yPosition += 40;
	}

	/**
	 * Draws the objective only when loadCounts found objective rows. Lines wrapped by LineWrapper
	 * at 81 go at x 120, 16 apart, starting 30 below the heading. After each line a y past 775
	 * starts a new page at 30, so no line is drawn below 775. With the heading at 116 and three
	 * lines, the lines sit at 146, 162 and 178 and yPosition ends at 214.
	 */
	public void writeObjective() {
		if (objectiveCount != 0) {
			// objective text loaded by loadObjectiveInfo()
			String objectiveDescription = sectionData.get(5).toString();
			try {
				drawImage(yPosition, R.drawable.object12);
			} catch (Exception e) {
				e.printStackTrace();
			}
			drawSectionBar(yPosition);

			TextLine heading = new TextLine(sectionFont,
					context.getString(R.string.Objectiv).toUpperCase() + " " );
			heading.setPosition(120.0F, yPosition);
			heading.setColor(Color.rgb(46, 187, 255));
			try {
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			lineReader = new LineWrapper(objectiveDescription,
					81);

			yPosition += 30;
			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				startNewPage();
				startNewPage();
			}
			while (lineReader.hasMore()) {
				String line = lineReader.nextLine();

				TextLine objectiveLine = new TextLine(itemFont, line);
				objectiveLine.setPosition(120.0F, yPosition);
				try {
					objectiveLine.drawOn(page);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition += 16;

				if (yPosition > 775) {
					try {
						page = new Page(pdfDocument, Letter.PORTRAIT);
					} catch (Exception e) {
						e.printStackTrace();
					}
					yPosition = 30;
					startNewPage();
				}

			}
			yPosition += 20;
		}
	}

	// START CODE FOR EDUCATION SECTION
	public void writeEducation() {
		// For each education row of this resume, draws the date range right-aligned and the course
		// name at x 120 on one row, then the course's descriptions. yPosition moves 16 after the
		// name and 16 per description line, 5 between courses and 15 after the section.
		if (educationCount != 0) {
			//Image
			try {
				drawImage(yPosition, R.drawable.edu12);
			} catch (Exception e) {
				e.printStackTrace();
			}
			drawSectionBar(yPosition);

			TextLine heading = new TextLine(sectionFont,
					context.getString(R.string.educ).toUpperCase() + " ");
			heading.setPosition(120.0F, yPosition);
			heading.setColor(Color.rgb(46, 187, 255));
			try {
				heading.drawOn(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

			yPosition += 30;

			/*
			 * With the following statements, a loop is run thru' the
			 * education_info table for each degree and the details are written
			 * into columns in the final résumé.
			 */

			try {
				// Columns used by position: 0 course_name, 1 jdate, 2 lvdate; eductn_id is read by
				// name below.
				cursor = database
						.rawQuery(
								"select course_name,jdate,lvdate,eductn_id from education_info where res_id='"
										+ resumeId + "';", null);
				educationRows = cursor.getCount();

				cursor.moveToFirst();
				for (int i = 0; !cursor.isAfterLast(); i++) {
					if (yPosition > 775) {
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					
					try {

						// For education date we have to concatenate jdate and
						// lvdate
						if (yPosition + 16 > 775) {
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
							startNewPage();
						}
						// Dates other than None and Present are split on spaces and shortened to
						// the first three letters of the first word and characters 2 and 3 of the
						// second, so "September 2015" becomes "Sep '15". A shorter word or a
						// missing second word throws; the catch below then skips the date, but the
						// course name is still drawn.
						String startParts[] = cursor.getString(1).split(" ");

						String endParts[] = cursor.getString(2).split(" ");
						// The nine branches cover each pairing of start and end being None,
						// Present or another value, so heading is replaced in every case. For
						// example, start "Present" with end "March 2018" gives "Present - Mar
						// '18".
						if (cursor.getString(1).contains("None")
								&& cursor.getString(2).contains("None")) {

							heading = new TextLine(dateFont,
									"");
						} else if (cursor.getString(1).contains("Present")
								&& cursor.getString(2).contains("Present")) {
							heading = new TextLine(
									dateFont,
									cursor.getString(1)
											+ " - "
											+ cursor.getString(2));
						} else if (cursor.getString(1).contains("Present")
								&& (cursor.getString(2).contains("None"))) {
							heading = new TextLine(
									dateFont,
									cursor.getString(1));
						} else if (cursor.getString(1).contains("Present")
								&& (cursor.getString(2).contains("Present") == false)
								&& (cursor.getString(2).contains("None") == false)) {
							heading = new TextLine(
									dateFont,
									cursor.getString(1)
											+ " - "
											+ endParts[0].substring(0, 3)
											+ " '"
											+ endParts[1].substring(2,
													4));
						}
						// start date None and end date present
						else if (cursor.getString(1).contains("None")
								&& ((cursor.getString(2).contains("Present")))) {
							heading = new TextLine(
									dateFont,
									cursor.getString(2));
						}

						// start date having date and end date present
						else if ((cursor.getString(1).contains("None") == false)
								&& ((cursor.getString(2).contains("Present")))) {
							heading = new TextLine(
									dateFont,
									startParts[0].substring(0, 3)
											+ " '"
											+ startParts[1].substring(2,
													4) + " - "
											+ cursor.getString(2));
						}
						// start date is None and last date have
						else if ((cursor.getString(1).contains("None"))
								&& (cursor.getString(2).contains("Present") == false
										&& cursor.getString(2).contains("None") == false)) {
							heading = new TextLine(
									dateFont,
									endParts[0].substring(0, 3)
											+ " '"
											+ endParts[1]
													.substring(2, 4));
						}

						// start date have date but end date is none
						else if (((cursor.getString(1).contains("None")) == false
								&& cursor.getString(2).contains("None"))) {
							heading = new TextLine(
									dateFont,
									startParts[0].substring(0, 3)
											+ " '"
											+ startParts[1]
													.substring(2, 4));
						}

						else if (((cursor.getString(1).contains("None")) == false
								&& ((cursor.getString(2).contains("Present") == false)
										&& cursor.getString(2).contains("None") == false))) {
							heading = new TextLine(
									dateFont,
									startParts[0].substring(0, 3)
											+ " '"
											+ startParts[1].substring(2,
													4)
											+ " - "
											+ endParts[0].substring(0, 3)
											+ " '"
											+ endParts[1].substring(2,
													4));
						}
						heading.setColor(Color.BLACK);
						// Used for drawing the date on a table cell
						drawRightText(heading, yPosition);
					} catch (Exception e) {
						e.printStackTrace();
					}

					heading = new TextLine(dateFont,
							cursor.getString(0));
					heading.setPosition(120.0F, yPosition);

					try {
						heading.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}

					yPosition += 16;
					try {
						// fetching the educationId from education table.
						int educationId = cursor.getInt(cursor
								.getColumnIndex("eductn_id"));
						// courseCursor with eductnid
						Cursor courseCursor = database
								.rawQuery(
										"select eductn_id from education_info where course_name='"
												+ escaper
														.escapeQuotes(cursor
																.getString(0))
												+ "'", null);

						String[] data1 = { educationId + "" };

						// Description for education
						Cursor descCursor = database
								.rawQuery(
										"SELECT * FROM education_desc ;",
										null);

						// details is a ArrayList used to store
						// education_details from education_desc table for particular education id.
						
						ArrayList courseDescriptions = new ArrayList();
						int rowCount = descCursor.getCount();
						descCursor.moveToFirst();

						for (int row = 0; row < rowCount; row++) {
							try {
								int rowEducationId = descCursor.getInt(descCursor
										.getColumnIndex("eductn_id"));
								if (rowEducationId == educationId) {
									String description = descCursor.getString(descCursor
											.getColumnIndex("educationdesc"));
									courseDescriptions.add(description);
								}
								descCursor.moveToNext();
							} catch (Exception e) {
								e.printStackTrace();
								break;
							}
						}// for
						// Each description is wrapped at 78. Its first line gets a 28-point bold
						// "." bullet at x 120, and every line goes at x 130, 16 apart, with the
						// page-break check before each line.
						for (int descIndex = 0; descIndex < courseDescriptions.size(); descIndex++) {
							lineReader = new LineWrapper(
									(String) courseDescriptions.get(descIndex),
									78);
							boolean firstLine = true;
							while (lineReader.hasMore()) {
								String line = lineReader.nextLine();
								
								if (yPosition > 775) {
									page = new Page(
											pdfDocument,
											Letter.PORTRAIT);
									yPosition = 30;
									startNewPage();
								}
								
								if (firstLine == true) {
									heading = new TextLine(bulletFont,
											".");
									heading.setPosition(120.0F, yPosition);
									heading.drawOn(page);
									firstLine = false;

								}
								heading = new TextLine(itemFont,
										line);
								heading.setPosition(130.0F, yPosition);
								heading.drawOn(page);
								yPosition += 16;

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					yPosition += 5;
					cursor.moveToNext();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			yPosition += 15;
		}
	}

	/**
	 * Runs the skill query first but draws only when loadCounts found skills. Each skill has its
	 * duration right-aligned and its name at x 120 on one row, followed by description lines
	 * wrapped at 81 and 16 apart. Each skill after the first starts 25 below the previous last
	 * line.
	 */
	public void writeSkills() {

		try {
			cursor = database
					.rawQuery(
							"select skill_name,to_date,from_date,skill_desc from Skill_info where res_id='"
									+ resumeId + "';", null);
			skillRows = cursor.getCount();
		} catch (Exception e) {
		}
		if (skillCount != 0) {
			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				startNewPage();
			}
			// Image
			try {
				drawImage(yPosition, R.drawable.skill12);
			} catch (Exception e) {
				e.printStackTrace();
			}
			drawSectionBar(yPosition);
			TextLine heading = new TextLine(sectionFont,
					context.getString(R.string.skills).toUpperCase() + " ");
			heading.setPosition(120.0F, yPosition);
			heading.setColor(Color.rgb(46, 187, 255));
			try {
				heading.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			yPosition += 30;
			try {
				cursor.moveToFirst();
				for (int i = 0; !cursor.isAfterLast(); i++) {
					if (i > 0)
						yPosition += 25;
					if (yPosition > 775) {
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					// Skill duration: years come from from_date, months from
					// to_date
					if (yPosition + 16 > 775) {
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					// "0" drops a part and exactly "1" picks the singular resource. Values are
					// compared as text, so "01" counts as plural. For example, from_date 2 and
					// to_date 1 give 2 with R.string.yrs, " & ", then 1 with R.string.mo; both "0"
					// give an empty date.
					if (cursor.getString(2).equals("0")
							&& cursor.getString(1).equals("0")) {
						heading = new TextLine(dateFont,
								"");
					} else if (cursor.getString(2).equals("0")
							&& !cursor.getString(1).equals("0")) {

						if (cursor.getString(1).equals("1")) {
							heading = new TextLine(
									dateFont,
									cursor.getString(1)
											+ ' '
											+ context
													.getString(R.string.mo));
						} else {
							heading = new TextLine(
									dateFont,
									cursor.getString(1)
											+ ' '
											+ context
													.getString(R.string.mos));
						}
					} else if (!cursor.getString(2).equals("0")
							&& cursor.getString(1).equals("0")) {

						if (cursor.getString(2).equals("1")) {
							heading = new TextLine(
									dateFont,
									cursor.getString(2)
											+ ' '
											+ context
													.getString(R.string.yr));
						} else {
							heading = new TextLine(
									dateFont,
									cursor.getString(2)
											+ ' '
											+ context
													.getString(R.string.yrs));
						}

					}
					// if both years and months are having 1 then using the
					// singular values for both
					else if (cursor.getString(2).equals("1")
							&& cursor.getString(1).equals("1")) {

						heading = new TextLine(
								dateFont,
								cursor.getString(2)
										+ ' '
										+ context
												.getString(R.string.yr)
										+ " & "
										+ cursor.getString(1)
										+ ' '
										+ context.getString(R.string.mo));

					}
					// years singular and months plural
					else if (cursor.getString(2).equals("1")) {
						heading = new TextLine(
								dateFont,
								cursor.getString(2)
										+ ' '
										+ context
												.getString(R.string.yr)
										+ " & "
										+ cursor.getString(1)
										+ ' '
										+ context
												.getString(R.string.mos));
					}
					// years plural and months singular
					else if (cursor.getString(1).equals("1")) {
						heading = new TextLine(
								dateFont,
								cursor.getString(2)
										+ ' '
										+ context
												.getString(R.string.yrs)
										+ " & "
										+ cursor.getString(1)
										+ ' '
										+ context.getString(R.string.mo));
					} else {
						// years and month are plural
						heading = new TextLine(
								dateFont,
								cursor.getString(2)
										+ ' '
										+ context
												.getString(R.string.yrs)
										+ " & "
										+ cursor.getString(1)
										+ ' '
										+ context
												.getString(R.string.mos));
					}

					heading.setColor(Color.BLACK);

					drawRightText(heading, yPosition);

					heading = new TextLine(dateFont,
							cursor.getString(0));

					heading.setPosition(120.0F, yPosition);
					heading.drawOn(page);

					lineReader = new LineWrapper(cursor.getString(3),
							81);
					// Advances before drawing, so the first description line sits 16 below the
					// skill name and yPosition ends on the last line drawn.
					while (lineReader.hasMore()) {
						yPosition += 16;
						String line = lineReader.nextLine();
						if (yPosition > 775) {
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
							startNewPage();
						}

						TextLine descriptionLine = new TextLine(itemFont,
								line);
						descriptionLine.setPosition(120.0F, yPosition);
						descriptionLine.drawOn(page);
					}
					cursor.moveToNext();
				}
				// Adds the section's closing gap once after the last skill, since the per-skill 25
				// is only added when the next skill starts.
				yPosition += 35;

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * For each experience row, draws the date range right-aligned with the company name at x 120,
	 * the position on the next line, then each matching expdesc description as a bulleted block.
	 * Traced: company at 200, position at 216, one two-line description at 232 and 248; the -16
	 * and the +25 then put the next company at 273.
	 */
	public void writeExperience() {
		if (experienceCount != 0) {
			if (yPosition > 775) {

				try {
					page = new Page(pdfDocument,
							Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				startNewPage();
			}
			try {
				drawImage(yPosition, R.drawable.exp12);
			} catch (Exception e) {
				e.printStackTrace();
			}
			drawSectionBar(yPosition);
			TextLine heading = new TextLine(sectionFont,
					context.getString(R.string.experience).toUpperCase() + " ");
			heading.setPosition(120.0F, yPosition);
			heading.setColor(Color.rgb(46, 187, 255));
			try {
				heading.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			yPosition += 30;
			/*
			 * With the following statements, a loop is run thru' the
			 * experience_info and expdesc table for each experience and the
			 * details are written into columns in the final résumé.
			 */

			try {
				// select * is read by position: 2 company, 3 position, 5 jdate, 6 lvdate; exp_id
				// is read by name.
				cursor = database
						.rawQuery(
								"select * from experience_info where res_id='"
										+ resumeId + "';", null);

				experienceRows = cursor.getCount();

				cursor.moveToFirst();
				int m = 0;
				for (int i = 0; !cursor.isAfterLast(); i++) {
					if (yPosition > 775) {

						page = new Page(pdfDocument,
								Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					ArrayList details = new ArrayList();
					// For experience date we have to concatenate jdate and
					// lvdate
					String startParts[] = cursor.getString(5).split(" ");

					String endParts[] = cursor.getString(6).split(" ");
					if (cursor.getString(5).contains("None")
							&& cursor.getString(6).contains("None")) {
						heading = new TextLine(dateFont,
								"");
					} else if (cursor.getString(5).contains("Present")
							&& cursor.getString(6).contains("Present")) {
						heading = new TextLine(dateFont,
								cursor.getString(5)
										+ " - "
										+ cursor.getString(6));
					}
					// if start date is present and end date is none
					else if (cursor.getString(5).contains("Present")
							&& (cursor.getString(6).contains("None"))) {
						heading = new TextLine(dateFont,
								cursor.getString(5));
					}
					// if end date is other than present and none but start
					// date is present
					else if (cursor.getString(5).contains("Present")
							&& (cursor.getString(6).contains("Present") == false)
							&& (cursor.getString(6).contains("None") == false)) {
						heading = new TextLine(dateFont,
								cursor.getString(5)
										+ " - "
										+ endParts[0].substring(0, 3)
										+ " '"
										+ endParts[1].substring(2,
												4));
					}
					// start date is none but end date present
					else if (cursor.getString(5).contains("None")
							&& ((cursor.getString(6).contains("Present")))) {
						heading = new TextLine(dateFont,
								cursor.getString(6));
					}
					// start date having date and end date present
					else if ((cursor.getString(5).contains("None") == false)
							&& ((cursor.getString(6).contains("Present")))) {
						heading = new TextLine(
								dateFont,
								startParts[0].substring(0, 3)
										+ " '"
										+ startParts[1].substring(2,
												4) + " - "
										+ cursor.getString(6));
					}
					// start date is None and last date have
					else if ((cursor.getString(5).contains("None"))
							&& (cursor.getString(6).contains("Present") == false
									&& cursor.getString(6).contains("None") == false)) {
						heading = new TextLine(
								dateFont,
								endParts[0].substring(0, 3)
										+ " '"
										+ endParts[1]
												.substring(2, 4));
					}
					// start date have date but end date is none
					else if (((cursor.getString(5).contains("None")) == false
							&& cursor.getString(6).contains("None"))) {
						heading = new TextLine(
								dateFont,
								startParts[0].substring(0, 3)
										+ " '"
										+ startParts[1]
												.substring(2, 4));
					} else if (((cursor.getString(5).contains("None")) == false
							&& ((cursor.getString(6).contains("Present") == false)
									&& cursor.getString(6).contains("None") == false))) {
						heading = new TextLine(
								dateFont,
								startParts[0].substring(0, 3)
										+ " '"
										+ startParts[1].substring(2,
												4)
										+ " - "
										+ endParts[0].substring(0, 3)
										+ " '"
										+ endParts[1].substring(2,
												4));
					}
					heading.setColor(Color.BLACK);
					// Moves a row that would start within 16 points of the limit to a new page,
					// the same rule as the other sections.
					if (yPosition + 16 > 775) {
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					drawRightText(heading, yPosition);

					// adding company name in column
					heading = new TextLine(dateFont,
							cursor.getString(2));
					heading.setPosition(120.0F, yPosition);
					try {
						heading.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					m++;

					// to write job position under company name
					if (cursor.getString(3).toString().length() != 0) {
						yPosition += 16;
						if (yPosition > 775) {
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
							startNewPage();
						}
					}
					heading = new TextLine(itemFont,
							cursor.getString(3));
					heading.setPosition(120.0F, yPosition);

					try {
						heading.drawOn(page);
					} catch (Exception e) {
						e.printStackTrace();
					}
					m++;

					try {
						// companyCursor with experience id
						Cursor companyCursor = database
								.rawQuery(
										"select exp_id from experience_info where comp_name='"
												+ escaper
														.escapeQuotes(cursor
																.getString(2))
												+ "'", null);
						int experienceId = cursor.getInt(cursor
								.getColumnIndex("exp_id"));
						// Loads all of expdesc and keeps, in cursor order, the jobdesc values
						// whose exp_id equals this row's; a read failure stops the scan.
						Cursor descCursor = database.rawQuery(
								"SELECT * FROM expdesc ;", null);
						int rowCount = descCursor.getCount();
						ArrayList jobDescriptions = new ArrayList();
						descCursor.moveToFirst();

						for (int row = 0; row < rowCount; row++) {
							try {
								int rowExperienceId = descCursor.getInt(descCursor
										.getColumnIndex("exp_id"));
								if (rowExperienceId == experienceId) {
									String description = descCursor
											.getString(descCursor
													.getColumnIndex("jobdesc"));
									jobDescriptions.add(description);
								}
								descCursor.moveToNext();
							} catch (Exception e) {
								e.printStackTrace();
								break;
							}
						}// for
						jobDescCount = jobDescriptions.size() + 1;
						for (int descIndex = 0; descIndex < jobDescriptions.size(); descIndex++) {
							lineReader = new LineWrapper((String) jobDescriptions.get(descIndex),
									78);

							// Each description starts 16 below the previous line with a bullet at
							// x 120; its text goes at x 130.
							yPosition += 16;
							if (yPosition > 775) {
								page = new Page(pdfDocument, Letter.PORTRAIT);
								yPosition = 30;
								startNewPage();
							}

							heading = new TextLine(bulletFont,
									".");
							heading.setPosition(120.0F,
									yPosition);
							heading.drawOn(page);

							while (lineReader.hasMore()) {
								String line = lineReader.nextLine();

								if (yPosition > 775) {
									page = new Page(pdfDocument, Letter.PORTRAIT);
									yPosition = 30;
									startNewPage();

								}

								heading = new TextLine(itemFont,
										line);
								heading.setPosition(130.0F,
										yPosition);
								heading.drawOn(page);
								yPosition += 16;

							}
							// Undoes the advance after the last line, so the next description or
							// the 25-point row gap counts from the last line drawn.
							yPosition -= 16;
						}
						m = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}
					m++;

					yPosition += 25;
					cursor.moveToNext();
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}
			yPosition += 10;

		}

	}

	/**
	 * Handles section index 7 by drawing nothing and leaving yPosition as it is.
	 */
	public void writeEmptySection() {
	}

	/**
	 * Like writeSkills, runs the query first and draws only when loadCounts found references. Each
	 * reference has the person's name at x 120 with the company right-aligned on the same row, the
	 * email 16 below, then description lines wrapped at 81. There are 25 points before the next
	 * reference and 10 after the last.
	 */
	public void writeReferences() {

		try {
			// Columns by position: 0 person_name, 1 company_name, 2 email, 3 job_desc.
			cursor = database.rawQuery("select person_name,company_name,email,"
					+ "job_desc from reference_info where res_id='" + resumeId
					+ "';", null);
			referenceTotal = cursor.getCount();
		} catch (Exception e) {
		}
		if (referenceCount != 0) {
			if (yPosition > 775) {
				try {
					page = new Page(pdfDocument, Letter.PORTRAIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				yPosition = 30;
				startNewPage();
			}
			try {
				drawImage(yPosition, R.drawable.reference12);
			} catch (Exception e) {
				e.printStackTrace();
			}
			drawSectionBar(yPosition);
			TextLine heading = new TextLine(sectionFont,
					context.getString(R.string.refr).toUpperCase() + " ");
			heading.setPosition(120.0F, yPosition);
			heading.setColor(Color.rgb(46, 187, 255));
			try {
				heading.drawOn(page);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			yPosition += 30;
			try {
				cursor.moveToFirst();
				for (int i = 0; !cursor.isAfterLast(); i++) {
					if (yPosition > 775) {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					TextLine nameLine = new TextLine(dateFont,
							cursor.getString(0));
					if (yPosition + 16 > 775) {
						page = new Page(pdfDocument,
								Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					
					nameLine.setPosition(120.0F, yPosition);
					nameLine.drawOn(page);

					String companyName = cursor.getString(1);

					// company name is cut to 51 characters
					if (companyName.length() > 51) {
						companyName = companyName.substring(0, 51);
					}
				    TextLine companyLine = new TextLine(dateFont,companyName);
					Paragraph paragraph = new Paragraph();
					paragraph.setAlignment(Align.RIGHT);
					paragraph.add(companyLine);
					TextColumn column = new TextColumn(dateFont);
					column.addParagraph(paragraph);
					// The company cell sits at page.getWidth() / 2 - 40 on the person's row, 10 above
					// yPosition and 315 wide.
					column.setPosition(page.getWidth() / 2 - 40 , yPosition - 10);
					column.setSize(315,(float)(16.0));

					try {
						column.drawOn(page);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					yPosition += 16;
					if (yPosition > 775) {
						page = new Page(pdfDocument, Letter.PORTRAIT);
						yPosition = 30;
						startNewPage();
					}
					TextLine emailLine = new TextLine(itemFont,
							cursor.getString(2));
					emailLine.setPosition(120.0F, yPosition);
					emailLine.drawOn(page);

					lineReader = new LineWrapper(cursor.getString(3),
							81);
					while (lineReader.hasMore()) {

						yPosition += 16;
						String line = lineReader.nextLine();
						if (yPosition > 775) {
							page = new Page(pdfDocument, Letter.PORTRAIT);
							yPosition = 30;
							startNewPage();
						}

						TextLine descriptionLine = new TextLine(itemFont,
								line);
						descriptionLine.setPosition(120.0F, yPosition);
						descriptionLine.drawOn(page);
					}
					// Gap before the next reference; yPosition already sits on the last
					// description line, or on the email line when there is no description.
					yPosition += 25;
					cursor.moveToNext();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			yPosition += 10;
		}
	}

	/**
	 * to generate the pdf...
	 */
	public void generatePdf() {
		// loading contact info
		sectionData = loadContactInfo(sectionData);

		// Contact strings are loaded before the file and fonts exist, the objective after them,
		// then the sections run in resumefields order. sectionData is not cleared here, so a
		// second call on the same instance appends after the first run's entries. Any exception
		// goes to the final catch, which only prints it and closes the stream, so no share or
		// dialog follows.
		FileOutputStream pdfStream = null;
		try {
			File sdCard = Environment.getExternalStorageDirectory();
			File pdfFolder = new File(sdCard.getAbsolutePath() + "/"
					+ "ResumeBuilder" + "/");
			// mkdirs creates the ResumeBuilder folder when it is missing, and the FileOutputStream
			// below replaces any earlier Resume.pdf.
			pdfFolder.mkdirs();
			File pdfFile = new File(pdfFolder, "Resume.pdf");
			// getLanguage() returns the bare code, e.g. "en" for both en_US and en_GB, which is
			// what Locale.ENGLISH.toString() gives. The fonts are created whatever the language.
			language = Locale.getDefault().getLanguage();
			pdfStream = new FileOutputStream(pdfFile);
			pdfDocument = new PDF(pdfStream);
			// First page. Only writeContact calls startNewPage for it, so its background comes
			// from that section.
			page = new Page(pdfDocument, Letter.PORTRAIT);
			// Declaring fonts
				smallFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				timesFont = new Font(pdfDocument,
						CoreFont.TIMES_ROMAN);
				nameFont = new Font(
						pdfDocument,
						CoreFont.HELVETICA_BOLD);
				nameFont.setSize(22);
				initialFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				initialFont.setSize(70);
				textFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				textFont.setSize(12);
				labelFont = new Font(
						pdfDocument,
						CoreFont.HELVETICA_BOLD);
				labelFont.setSize(13);
				sectionFont = new Font(
						pdfDocument,
						CoreFont.HELVETICA);
				sectionFont.setSize(15);

				itemFont = new Font(pdfDocument,
						CoreFont.HELVETICA);
				itemFont.setSize(12);
				dateFont = new Font(
						pdfDocument,
						CoreFont.HELVETICA_BOLD);
				dateFont.setSize(12);
				bulletFont = new Font(
						pdfDocument,
						CoreFont.HELVETICA_BOLD);
				bulletFont.setSize(28);

			// These sizes are set on fonts created above.
			smallFont.setSize(9);
			timesFont.setSize(8);

			// set initial layout positions
			setLayoutDefaults();
			// Loading objective
			sectionData = loadObjectiveInfo(sectionData);

			// order in which the sections are written
			ArrayList sectionIndexes = new ArrayList();

			// resumefields is read without a res_id filter, in the order the query returns its
			// rows. Each indexno goes to writeSection, so rows 1, 2, 4, 3, 5, 6 give contact,
			// objective, experience, education, skills, references.
			cursor = database.rawQuery("select indexno from resumefields;",
					null);
			cursor.moveToFirst();
			int index = 0;
			while (!cursor.isAfterLast()) {
				// index always equals the list size here, so add(index, ...) appends.
				sectionIndexes.add(index,
						cursor.getInt(cursor.getColumnIndex("indexno")));
				cursor.moveToNext();
				index++;
			}

			for (int i = 0; i != sectionIndexes.size(); i++) {
				writeSection((Integer) sectionIndexes.get(i));
			}

			// pdfStream is closed here only after pdfDocument.close() returns, since the document was built
			// on that stream. After an exception the catch closes it.
			pdfDocument.close();
			pdfStream.close();
			
			// The int under "share" in the "resume" preferences picks the ending: 1 shares, and
			// any other value, including the default 0 when unset, builds an open dialog.
			SharedPreferences preferences = context.getSharedPreferences(
					"resume", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();

			shareFlag = preferences.getInt("share", 0);

			if (shareFlag == 1) {
				shareResume();
			} else {

				// The builder is stored in dialogBuilder and not shown here. Its positive button
				// gets an OpenPdfListener holding this generator, and its cancel button has no
				// listener.
				dialogBuilder = new AlertDialog.Builder(context);
				dialogBuilder.setTitle(context.getString(R.string.open));
				dialogBuilder
						.setMessage(context.getString(R.string.opentext));
				dialogBuilder.setPositiveButton(
						context.getString(R.string.ok),
						new OpenPdfListener(this));
				dialogBuilder.setNegativeButton(
						context.getString(R.string.cancel), null);
				dialogBuilder.setCancelable(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
			try {
				// pdfStream is still null when the failure came in or before the FileOutputStream
				// constructor.
				if (pdfStream != null) pdfStream.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}
	}
}
