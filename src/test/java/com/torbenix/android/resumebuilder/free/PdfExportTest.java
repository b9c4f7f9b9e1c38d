/*
 * Drives MainActivity's upload, preview and share actions under Robolectric and then reads the
 * written PDF back with PDFBox to check its text. setUp makes the generation task's background
 * step run inline and removes any old output file. openResume writes a resume straight into the
 * app's SQLite tables and then walks Front's list into MainActivity. choose stores a (resumeType,
 * resumeIndex) slot in the "resume" preferences and deletes the file before each export, so an
 * existence check can only pass if the current slot wrote it. The final test exercises LineWrapper
 * on its own, with no activity.
 */
package com.torbenix.android.resumebuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

/** Issue 4: export, preview and share a resume as a PDF from MainActivity, in each of the 14 template slots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfExportTest {
    /** The (resumeType, resumeIndex) pairs MainActivity.openEditor knows. */
    private static final int[][] SLOTS = {{0, 0}, {0, 1}, {1, 0}, {1, 1}, {1, 2}, {2, 0}, {2, 1}, {2, 2}, {2, 3},
            {2, 4}, {3, 0}, {3, 1}, {3, 2}, {3, 3}};

    /**
     * The one output path that every export, preview and share check reads. setUp and choose
     * delete it so that a file left from earlier can't satisfy pdf.exists().
     */
    private File pdf;

    @Before
    public void setUp() throws Exception {
        // The generation task runs its doInBackground at once; onPostExecute still goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Storage has to read as mounted before any export tries to write under external storage.
        Phone.prepare();
        pdf = new File(Environment.getExternalStorageDirectory(), "ResumeBuilder/Resume.pdf");
        // delete returns false when there is no file, and that result is ignored; the only goal is
        // that no earlier PDF remains.
        pdf.delete();
    }

    @Test
    public void exportWritesTheResumeInEveryTemplateAndOffersToOpenIt() throws Exception {
        exportInEveryTemplate();
    }

    /** Fonts are created whatever the device language. */
    @Test
    public void exportWorksOnAFrenchDevice() throws Exception {
        // The old default is restored in finally so that the French locale can't leak into later
        // tests run in the same JVM.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            exportInEveryTemplate();
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * One resume is opened once and reused for all fourteen slots. Each pass stores the slot,
     * clicks upload, lets the posted result run, then checks the file, the order of its text and
     * the follow-up dialog.
     */
    private void exportInEveryTemplate() throws Exception {
        MainActivity main = openResume(true);
        for (int[] slot : SLOTS) {
            // A label such as "2,3" starts every assertion message, so a failure names the slot
            // that failed.
            String name = slot[0] + "," + slot[1];
            choose(main, slot);
            main.findViewById(R.id.xibtn_upload).performClick();
            // Without this call, onPostExecute would not have run and the dialog check below would
            // find nothing new.
            ShadowLooper.idleMainLooper();

            assertTrue(name, pdf.exists());
            String text = pdfText();
            // Each search starts at the previous match, so the seeded words have to appear in this
            // order: contact surname, objective, experience, its bullet, education, its bullet,
            // skill, reference. That puts experience before education, as the resumefields rows
            // demand.
            int at = 0;
            for (String part : new String[]{"Zephyrine", "ledgers", "Analytical", "Bernoulli", "Mathematics", "Morgan",
                    "Fortran", "Babbage"}) {
                int found = text.indexOf(part, at);
                assertTrue(name + ": " + part + " in order in\n" + text, found >= 0);
                // at stays on the match's start rather than moving to its end. This is looser, but
                // it still fails when a later word appears only before an earlier one.
                at = found;
            }
            // The dialog is dismissed at the end of the pass. If a later slot showed no dialog,
            // getLatestAlertDialog would return this dismissed one and isShowing would fail.
            AlertDialog open = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(name, open.isShowing());
            assertEquals(name, main.getString(R.string.open), shadowOf(open).getTitle());
            open.dismiss();
        }
    }

    @Test
    public void previewOkOpensThePdfViewer() throws Exception {
        // Preview first exports and shows a dialog; only its positive button leads to the viewer
        // intent.
        MainActivity main = openResume(true);
        main.findViewById(R.id.previewbttn).performClick();
        ShadowLooper.idleMainLooper();
        // The looper is idled twice: once for the export and its dialog, and once for whatever the
        // positive button posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer must get a file Uri for exactly the exported path, typed application/pdf.
        assertEquals(Uri.fromFile(pdf), view.getData());
    }

    @Test
    public void shareSendsThePdfThroughAChooserInEveryTemplate() throws Exception {
        // The slot loop covers the share button. The menu item is checked once afterwards, with
        // the last slot still stored.
        MainActivity main = openResume(true);
        for (int[] slot : SLOTS) {
            choose(main, slot);
            main.findViewById(R.id.xibtn_share_resume).performClick();
            ShadowLooper.idleMainLooper();
            assertShared(slot[0] + "," + slot[1], main);
        }
        shadowOf(main).clickMenuItem(R.id.share_resume);
        ShadowLooper.idleMainLooper();
        assertShared("menu", main);
    }

    @Test
    public void resumeWithoutContactIsRefused() throws Exception {
        MainActivity main = openResume(false);
        // Built from the same string resources the app uses, including the two spaces before the
        // newline and the " :- req*" suffix.
        String refusal = main.getString(R.string.plzcorct) + "  \n" + main.getString(R.string.contactinfo) + " :- req*";
        int[] buttons = {R.id.xibtn_upload, R.id.previewbttn, R.id.xibtn_share_resume};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // The count grows by exactly one per click, so each button must toast once and nothing
            // else may toast.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        }
        // The options menu item uses the preview button's id. It must give a fourth toast with the
        // same text.
        shadowOf(main).clickMenuItem(R.id.previewbttn);
        ShadowLooper.idleMainLooper();
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // No file and no started activity: the refusal comes before any generation or intent.
        assertFalse(pdf.exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A description with a URL longer than the wrap width: every generator wraps it with LineWrapper. */
    @Test
    public void lineWrapperEndsOnAWordLongerThanTheWidth() {
        // The middle word is far longer than the width of 38, so the wrapper has to handle a word
        // it cannot break at a space.
        String text = "see https://example.com/" + "a".repeat(80) + " for more";
        LineWrapper wrapper = new LineWrapper(text, 38);
        StringBuilder lines = new StringBuilder();
        // The cap of 20 turns a wrapper that never finishes into a failed hasMore assertion
        // instead of a hung test.
        for (int i = 0; i < 20 && wrapper.hasMore(); i++) {
            lines.append(wrapper.nextLine());
        }
        assertFalse(wrapper.hasMore());
        // Joining the lines must give back the input exactly, so nextLine may neither drop nor add
        // characters, spaces included.
        assertEquals(text, lines.toString());
    }

    private void choose(MainActivity main, int[] slot) {
        pdf.delete();
        // commit writes synchronously, so the slot is stored before the button is clicked.
        main.getSharedPreferences("resume", Context.MODE_PRIVATE).edit()
                .putInt("resumeType", slot[0]).putInt("resumeIndex", slot[1]).commit();
    }

    /** The PDF was written and handed to an ACTION_SEND chooser, and no open dialog stays up. */
    private void assertShared(String name, MainActivity main) throws Exception {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(name, Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(name, Intent.ACTION_SEND, send.getAction());
        assertEquals(name, "application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Both sides are made canonical so that the comparison is by the file each path names, not
        // by how the path is spelled.
        assertEquals(name, pdf.getCanonicalFile(), new File(stream.getPath()).getCanonicalFile());
        assertTrue(name, pdfText().contains("Zephyrine"));
        // The share flow must not leave the open-file dialog showing.
        assertFalse(name, ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Front's list → MainActivity for a resume whose sections were stored as the section screens store them. */
    private MainActivity openResume(boolean withContact) throws Exception {
        // This first launch has to come before the inserts, which assume the app's tables already
        // exist.
        Activity front = Phone.launch();
        SQLiteDatabase db = front.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
        // On a fresh install this resume is expected to get id 1, the res_id used by every insert
        // below.
        db.execSQL("insert into resumes (name,resume_date) values ('CV','2024-05-01')");
        // Experience before education: the generators must take the section order from resumefields.
        db.execSQL("delete from resumefields");
        // Section 4 is inserted before 3. The order check in exportInEveryTemplate relies on the
        // generators following this sequence.
        for (int section : new int[]{1, 2, 4, 3, 5, 6}) {
            db.execSQL("insert into resumefields (indexno) values (?)", new Object[]{section});
        }
        // Leaving the contact row out is what makes every output path refuse in
        // resumeWithoutContactIsRefused.
        if (withContact) {
            db.execSQL("insert into contact_info (res_id,name,gender,email,ph_no,street1,street2,city,state,pincode)"
                    + " values (1,'Ada Zephyrine','Male','ada@example.com','5550100','1 Main St','Flat 2','Springfield','IL','62701')");
        }
        db.execSQL("insert into Objective_info (res_id,obj_desc) values (1,'Keep the ledgers of the engine exact.')");
        db.execSQL("insert into experience_info (res_id,comp_name,designation,jdate,lvdate)"
                + " values (1,'Analytical Works','Programmer','January 2015','Present')");
        // exp_id 1 and eductn_id 1 refer to the experience and education rows inserted here, which
        // are the first in their tables.
        db.execSQL("insert into expdesc (exp_id,jobdesc) values (1,'Wrote the note on Bernoulli numbers.')");
        db.execSQL("insert into education_info (res_id,course_name,jdate,lvdate) values (1,'Mathematics','June 2010','May 2014')");
        db.execSQL("insert into education_desc (eductn_id,educationdesc) values (1,'Studied with De Morgan.')");
        db.execSQL("insert into Skill_info (res_id,skill_name,to_date,from_date,skill_desc) values (1,'Fortran','3','5','Punched cards')");
        db.execSQL("insert into reference_info (res_id,person_name,contact_no,email,company_name,job_desc)"
                + " values (1,'Charles Babbage','1234567890','cb@example.com','Difference Ltd','My mentor.')");
        db.close();

        // A fresh launch reads the resume list after the rows exist.
        Activity list = Phone.launch();
        ListView resumes = list.findViewById(R.id.front_resume_list);
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        resumes.performItemClick(resumes.getAdapter().getView(0, null, resumes), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // MainActivity is built from the intent Front started, so it gets whatever extras Front
        // put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private String pdfText() throws Exception {
        // Closing in finally releases the document even if text extraction throws.
        PDDocument doc = Loader.loadPDF(pdf);
        try {
            return new PDFTextStripper().getText(doc);
        } finally {
            doc.close();
        }
    }
}
