/*
 * Checks each section screen of a resume end to end by clicking through real activities and then
 * reading Resume_db.db directly. Each test starts from openResume, which creates one resume
 * through Front's dialog and opens it, so the resume has id 1 and main holds its MainActivity.
 * next simulates navigation by building whichever activity the previous one started last; section,
 * open and save wrap a click around it. exec seeds rows before a screen loads them. rows flattens
 * query results into pipe-joined strings so that a whole table can be compared with one
 * assertEquals.
 */
package com.torbenix.android.resumebuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The six section screens of one resume, reached from Front through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * Reassigned whenever a section screen returns, because going back starts a new MainActivity
     * rather than resuming this one.
     */
    private MainActivity main;

    /** A fresh install; a resume made through Front's new-resume dialog, then opened. */
    @Before
    public void openResume() throws Exception {
        Phone.prepare();
        Activity front = Phone.launch();
        front.findViewById(R.id.front_btn_new_resume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dec)).setText("My CV");
        dialog.findViewById(R.id.btnok).performClick();
        // OK in the dialog makes Front start another activity; the rest of setup works on the one
        // next builds from it.
        front = next(front);
        // On a fresh install, row 0 is the only resume.
        shadowOf((ListView) front.findViewById(R.id.front_resume_list)).performItemClick(0);
        main = (MainActivity) next(front);
    }

    @Test
    public void eachSectionOpensFromTheMenuAndReturns() throws Exception {
        Class<?>[] screens = {ContactActivity.class, ObjectiveActivity.class, ExperienceActivity.class,
                EducationActivity.class, SkillActivity.class, ReferenceActivity.class};
        // Rows of MainActivity's list follow the order of screens. Each screen must receive the
        // resume id under the extra whose key has a space on each side.
        for (int row = 0; row < screens.length; row++) {
            Activity section = section(row);
            assertEquals(screens[row], section.getClass());
            assertEquals("1", section.getIntent().getStringExtra(" resume_id "));
            // Back starts MainActivity again, so main is rebuilt from that intent before the next
            // row is clicked.
            section.onBackPressed();
            main = (MainActivity) next(section);
        }
    }

    @Test
    public void contactIsSavedThenEdited() throws Exception {
        Activity contact = section(0);
        fill(contact, R.id.xedt_name, "Ann Lee", R.id.xedt_email, "ann@mail.com", R.id.xedt_ph_no, "555123",
                R.id.xedt_street1, "Main St", R.id.xedt_city, "Oslo", R.id.xedt_state, "Viken");
        main = (MainActivity) save(contact, R.id.xibtn_savecontact, "Data saved successfully");
        contact = section(0);
        assertEquals("ann@mail.com", text(contact, R.id.xedt_email));
        // Only the city changes. The one-row expectation shows that the second save updates the
        // existing row instead of adding one.
        fill(contact, R.id.xedt_city, "Bergen");
        save(contact, R.id.xibtn_savecontact, "Data updated successfully");
        assertEquals(Arrays.asList("Ann Lee|ann@mail.com|555123|Bergen"), rows("select name,email,ph_no,city from contact_info"));
    }

    @Test
    public void contactRefusesABadEmailOrAMissingField() throws Exception {
        Activity contact = section(0);
        // "ann@mail" has no dot after the @ part, and the screen rejects it.
        fill(contact, R.id.xedt_name, "Ann Lee", R.id.xedt_email, "ann@mail", R.id.xedt_ph_no, "555123",
                R.id.xedt_street1, "Main St", R.id.xedt_city, "Oslo", R.id.xedt_state, "Viken");
        contact.findViewById(R.id.xibtn_savecontact).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Email ID :-  Enter a valid email address"));
        // A field holding only a space counts as missing, and the toast then lists just City.
        fill(contact, R.id.xedt_email, "ann@mail.com", R.id.xedt_city, " ");
        contact.findViewById(R.id.xibtn_savecontact).performClick();
        assertEquals("Please correct the following: \nCity :- req*", ShadowToast.getTextOfLatestToast());
        // A refused save starts nothing and writes no row.
        assertNull(shadowOf(contact).getNextStartedActivity());
        assertEquals(0, rows("select * from contact_info").size());
    }

    @Test
    public void objectiveIsSavedEditedThenCleared() throws Exception {
        Activity objective = section(1);
        fill(objective, R.id.Objective_text, "Build apps");
        main = (MainActivity) save(objective, R.id.xibtn_save_objective, "Data saved successfully");
        objective = section(1);
        assertEquals("Build apps", text(objective, R.id.Objective_text));
        fill(objective, R.id.Objective_text, "Lead teams");
        main = (MainActivity) save(objective, R.id.xibtn_save_objective, "Data updated successfully");
        assertEquals(Arrays.asList("1|Lead teams"), rows("select res_id,obj_desc from Objective_info"));
        objective = section(1);
        // Saving an empty objective removes the row, yet the toast still says "saved".
        fill(objective, R.id.Objective_text, "");
        save(objective, R.id.xibtn_save_objective, "Data saved successfully");
        assertEquals(0, rows("select * from Objective_info").size());
    }

    @Test
    public void experienceIsAddedWithJoinAndLeaveDatesThenDeleted() throws Exception {
        Activity add = open(section(2), R.id.xibtn_add_experience);
        fill(add, R.id.xedt_cname, "Acme", R.id.xedt_desg, "Engineer");
        // The year is stepped down once before Set, so the join date ends with last year. The
        // expected year is computed at run time so the assertion keeps passing in later years.
        String join = pick(add, R.id.xedt_jdate, "Set", R.id.yearminus);
        assertTrue(join.endsWith(" " + (Calendar.getInstance().get(Calendar.YEAR) - 1)));
        assertEquals("Present", pick(add, R.id.xedt_lv_date, "Present"));
        ExperienceActivity list = (ExperienceActivity) save(add, R.id.xibtn_save_experience, "Data saved successfully");
        assertEquals(Arrays.asList("Acme|Engineer|" + join + "|Present"), rows("select comp_name,designation,jdate,lvdate from experience_info"));
        assertEquals("Acme", cell(list.lstExperience, 0, R.id.lst_it_cname));
        // The list shows a short form: the first three letters of the month text, a space, an
        // apostrophe, the last two characters of the year, then " - Present".
        assertEquals(join.substring(0, 3) + " '" + join.substring(join.length() - 2) + " - Present", cell(list.lstExperience, 0, R.id.lst_it_jbdesc));
        longClick(list.lstExperience, 0);
        answer("Yes");
        assertEquals("Record deleted", ShadowToast.getTextOfLatestToast());
        // Deleting starts the list screen again, so the checks run on the new instance.
        list = (ExperienceActivity) next(list);
        assertEquals(0, list.lstExperience.getAdapter().getCount());
        assertEquals(0, rows("select * from experience_info").size());
    }

    @Test
    public void experienceIsEdited() throws Exception {
        // Both seeded rows get id 1, so exp_id 1 ties the bullet to this experience.
        exec("insert into experience_info(res_id,comp_name,designation,jdate,lvdate) values (1,'Acme','Engineer','June 2020','Present')",
                "insert into expdesc(exp_id,jobdesc) values (1,'Built X')");
        ExperienceActivity list = (ExperienceActivity) section(2);
        shadowOf(list.lstExperience).performItemClick(0);
        Activity edit = next(list);
        assertEquals("Engineer", text(edit, R.id.xedt_desg));
        fill(edit, R.id.xedt_desg, "Lead");
        assertEquals("None", pick(edit, R.id.xedt_lv_date, "None"));
        list = (ExperienceActivity) save(edit, R.id.xibtn_save_experience, "Data updated successfully");
        // Save starts the list exactly once, so nothing is left queued on the edit screen.
        assertNull("the list screen is started once", shadowOf(edit).getNextStartedActivity());
        assertEquals(Arrays.asList("Acme|Lead|June 2020|None"), rows("select comp_name,designation,jdate,lvdate from experience_info"));
        // Editing the experience leaves its bullet row unchanged.
        assertEquals(Arrays.asList("1|Built X"), rows("select exp_id,jobdesc from expdesc"));
        // With None as the leave date, the list shows only the shortened join date, with no dash.
        assertEquals("Jun '20", cell(list.lstExperience, 0, R.id.lst_it_jbdesc));
    }

    @Test
    public void experienceBulletIsAddedThenEditedAndDeletedInItsOwnRow() throws Exception {
        // An unrelated bullet for exp_id 99 takes row id 1. The expectations below then show that
        // the update and the delete touch only the new bullet's row.
        exec("insert into expdesc(exp_id,jobdesc) values (99,'Other resume')");
        Activity add = open(section(2), R.id.xibtn_add_experience);
        fill(add, R.id.xedt_cname, "Acme");
        pick(add, R.id.xedt_jdate, "Present");
        pick(add, R.id.xedt_lv_date, "None");
        // Adding a description opens the bullet screen with its add dialog up. Its back button
        // starts a new add screen, and that is the one saved.
        add = open(addPoint(open(add, R.id.xibtn_add_desc), "Built X"), R.id.xibtn_back_to_experience);
        ExperienceActivity list = (ExperienceActivity) save(add, R.id.xibtn_save_experience, "Data saved successfully");
        // select * returns the row id first, then exp_id and the text.
        assertEquals(Arrays.asList("1|99|Other resume", "2|1|Built X"), rows("select * from expdesc"));
        shadowOf(list.lstExperience).performItemClick(0);
        Activity edit = next(list);
        // Saved bullets appear as TextViews inside the jobdesc container: a click opens an edit
        // dialog whose view is the EditText, and a long click asks before deleting.
        TextView saved = (TextView) ((ViewGroup) edit.findViewById(R.id.jobdesc)).getChildAt(0);
        assertEquals("Built X", saved.getText().toString());
        saved.performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Built Y");
        answer("Update");
        assertEquals(Arrays.asList("1|99|Other resume", "2|1|Built Y"), rows("select * from expdesc"));
        saved.performLongClick();
        answer("Yes");
        assertEquals(Arrays.asList("1|99|Other resume"), rows("select * from expdesc"));
    }

    @Test
    public void savedExperiencePointDeletesItsOwnRowAfterAPendingPointIsDeleted() throws Exception {
        exec("insert into experience_info(res_id,comp_name,designation,jdate,lvdate) values (1,'Acme','Engineer','June 2020','Present')",
                "insert into expdesc(exp_id,jobdesc) values (1,'Built X')", "insert into expdesc(exp_id,jobdesc) values (1,'Built Y')");
        ExperienceActivity list = (ExperienceActivity) section(2);
        shadowOf(list.lstExperience).performItemClick(0);
        ADD_Experience edit = (ADD_Experience) next(list);
        // Position 0 is deleted through descListView, then a long click on jobdesc's child 2. The
        // end state must keep only the Built X row.
        longClick(edit.descListView, 0);
        answer("Yes");
        ((ViewGroup) edit.findViewById(R.id.jobdesc)).getChildAt(2).performLongClick();
        answer("Yes");
        assertEquals(Arrays.asList("1|Built X"), rows("select exp_id,jobdesc from expdesc"));
    }

    @Test
    public void unsavedExperienceIsDiscarded() throws Exception {
        Activity add = open(section(2), R.id.xibtn_add_experience);
        fill(add, R.id.xedt_cname, "Acme");
        add = open(addPoint(open(add, R.id.xibtn_add_desc), "Built X"), R.id.xibtn_back_to_experience);
        // Back on an unsaved experience asks for confirmation. Yes must leave both tables empty
        // and the expTempArr_size count at 0.
        add.onBackPressed();
        answer("Yes");
        ExperienceActivity list = (ExperienceActivity) next(add);
        assertEquals(0, list.lstExperience.getAdapter().getCount());
        assertEquals(0, rows("select * from experience_info").size() + rows("select * from expdesc").size());
        // getInt's default of 0 means a missing key also passes.
        assertEquals(0, list.getSharedPreferences("expTempPreferences", 0).getInt("expTempArr_size", 0));
    }

    @Test
    public void educationIsAddedWithJoinAndLeaveDatesThenDeleted() throws Exception {
        Activity add = open(section(3), R.id.xibtn_add_education);
        fill(add, R.id.xedt_course, "BSc Physics");
        assertEquals("Present", pick(add, R.id.jdate, "Present"));
        assertEquals("Appear", pick(add, R.id.lvdate, "Appear"));
        // open is used instead of save here, so no toast is checked on this save.
        EducationActivity list = (EducationActivity) open(add, R.id.xibtn_save_education);
        assertEquals(Arrays.asList("BSc Physics|Present|Appear"), rows("select course_name,jdate,lvdate from education_info"));
        assertEquals("BSc Physics", cell(list.lv, 0, R.id.edlst_it_cname));
        // Both dates are words, so the list joins them unshortened with " - ".
        assertEquals("Present - Appear", cell(list.lv, 0, R.id.edlst_it_addr));
        longClick(list.lv, 0);
        answer("Yes");
        assertEquals("Record deleted", ShadowToast.getTextOfLatestToast());
        list = (EducationActivity) next(list);
        assertEquals(0, list.lv.getAdapter().getCount());
        assertEquals(0, rows("select * from education_info").size());
    }

    @Test
    public void educationIsEdited() throws Exception {
        exec("insert into education_info(res_id,course_name,jdate,lvdate) values (1,'BSc','None','Present')",
                "insert into education_desc(eductn_id,educationdesc) values (1,'Thesis')");
        EducationActivity list = (EducationActivity) section(3);
        shadowOf(list.lv).performItemClick(0);
        Activity edit = next(list);
        assertEquals("BSc", text(edit, R.id.xedt_course));
        fill(edit, R.id.xedt_course, "MSc");
        // yearplus steps one year forward before Set.
        String leave = pick(edit, R.id.lvdate, "Set", R.id.yearplus);
        assertTrue(leave.endsWith(" " + (Calendar.getInstance().get(Calendar.YEAR) + 1)));
        list = (EducationActivity) save(edit, R.id.xibtn_save_education, "Data updated successfully");
        assertEquals(Arrays.asList("MSc|None|" + leave), rows("select course_name,jdate,lvdate from education_info"));
        assertEquals(Arrays.asList("1|Thesis"), rows("select eductn_id,educationdesc from education_desc"));
        // The join date is None, so only the shortened leave date shows, with no dash.
        assertEquals(leave.substring(0, 3) + " '" + leave.substring(leave.length() - 2), cell(list.lv, 0, R.id.edlst_it_addr));
    }

    @Test
    public void educationBulletIsAddedThenEditedAndDeletedInItsOwnRow() throws Exception {
        // As with experience bullets, the unrelated row 1 shows that edits and deletes stay on the
        // new bullet's row.
        exec("insert into education_desc(eductn_id,educationdesc) values (99,'Other resume')");
        Activity add = open(section(3), R.id.xibtn_add_education);
        fill(add, R.id.xedt_course, "BSc");
        pick(add, R.id.jdate, "None");
        pick(add, R.id.lvdate, "None");
        add = open(addPoint(open(add, R.id.add_edu_desc), "Thesis"), R.id.xibtn_back_to_education);
        EducationActivity list = (EducationActivity) save(add, R.id.xibtn_save_education, "Data saved successfully");
        assertEquals(Arrays.asList("1|99|Other resume", "2|1|Thesis"), rows("select * from education_desc"));
        shadowOf(list.lv).performItemClick(0);
        Activity edit = next(list);
        TextView saved = (TextView) ((ViewGroup) edit.findViewById(R.id.jobdesc)).getChildAt(0);
        assertEquals("Thesis", saved.getText().toString());
        saved.performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Thesis on optics");
        answer("Update");
        assertEquals(Arrays.asList("1|99|Other resume", "2|1|Thesis on optics"), rows("select * from education_desc"));
        saved.performLongClick();
        answer("Yes");
        assertEquals(Arrays.asList("1|99|Other resume"), rows("select * from education_desc"));
    }

    @Test
    public void savedEducationPointEditsItsOwnRowAfterAPendingPointIsDeleted() throws Exception {
        exec("insert into education_info(res_id,course_name,jdate,lvdate) values (1,'BSc','None','Present')",
                "insert into education_desc(eductn_id,educationdesc) values (1,'Thesis')",
                "insert into education_desc(eductn_id,educationdesc) values (1,'Optics')");
        EducationActivity list = (EducationActivity) section(3);
        shadowOf(list.lv).performItemClick(0);
        Save_educationActivity edit = (Save_educationActivity) next(list);
        // List position 0 is deleted first, then jobdesc's child 2 is edited. The result keeps
        // Thesis and renames only Optics.
        longClick(edit.descriptionList, 0);
        answer("Yes");
        ((ViewGroup) edit.findViewById(R.id.jobdesc)).getChildAt(2).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Optics lab");
        answer("Update");
        assertEquals(Arrays.asList("1|Thesis", "1|Optics lab"), rows("select eductn_id,educationdesc from education_desc"));
    }

    @Test
    public void unsavedEducationIsDiscarded() throws Exception {
        Activity add = open(section(3), R.id.xibtn_add_education);
        fill(add, R.id.xedt_course, "BSc");
        add = open(addPoint(open(add, R.id.add_edu_desc), "Thesis"), R.id.xibtn_back_to_education);
        // Yes on the discard prompt must leave no rows in either table and the tempArr_size count
        // at 0.
        add.onBackPressed();
        answer("Yes");
        EducationActivity list = (EducationActivity) next(add);
        assertEquals(0, list.lv.getAdapter().getCount());
        assertEquals(0, rows("select * from education_info").size() + rows("select * from education_desc").size());
        assertEquals(0, list.getSharedPreferences("tempPreferences", 0).getInt("tempArr_size", 0));
    }

    @Test
    public void skillIsAddedEditedAndDeletedWithYearsAndMonths() throws Exception {
        Activity add = open(section(4), R.id.xibtn_add_skills);
        fill(add, R.id.xedt_skillname, "Java", R.id.xedt_desc, "Android apps");
        ((Spinner) add.findViewById(R.id.spinner_year)).setSelection(4);
        ((Spinner) add.findViewById(R.id.spinner_month)).setSelection(7);
        SkillActivity list = (SkillActivity) save(add, R.id.xibtn_save_skill, "Data saved successfully");
        assertEquals(Arrays.asList("Java|6|3|Android apps"), rows("select skill_name,to_date,from_date,skill_desc from Skill_info"));
        // The skill list's items are the plain skill names.
        assertEquals("Java", list.skillList.getItemAtPosition(0));
        shadowOf(list.skillList).performItemClick(0);
        Activity edit = next(list);
        Spinner years = (Spinner) edit.findViewById(R.id.spinner_year);
        assertEquals("3", years.getSelectedItem());
        assertEquals("6", ((Spinner) edit.findViewById(R.id.spinner_month)).getSelectedItem());
        // Position 11 holds "10", so after the update from_date reads 10 while to_date stays 6.
        years.setSelection(11);
        list = (SkillActivity) save(edit, R.id.xibtn_save_skill, "Data updated successfully");
        assertEquals(Arrays.asList("Java|6|10|Android apps"), rows("select skill_name,to_date,from_date,skill_desc from Skill_info"));
        longClick(list.skillList, 0);
        answer("Yes");
        list = (SkillActivity) next(list);
        assertEquals(0, list.skillList.getCount());
        assertEquals(0, rows("select * from Skill_info").size());
    }

    @Test
    public void skillRefusesAMissingNameMonthOrYear() throws Exception {
        Activity add = open(section(4), R.id.xibtn_add_skills);
        ((Spinner) add.findViewById(R.id.spinner_year)).setSelection(2);
        add.findViewById(R.id.xibtn_save_skill).performClick();
        assertEquals("Please correct the following: \nSkill Name :- req*\nMonth :- req*", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(0, rows("select * from Skill_info").size());
    }

    @Test
    public void referenceIsAddedEditedAndDeleted() throws Exception {
        Activity add = open(section(5), R.id.xibtn_add_reference);
        fill(add, R.id.xedt_cw_name, "Bob Smith", R.id.xedt_cw_email, "bob@acme.com", R.id.xedt_cw_compname, "Acme",
                R.id.xedt_howuwork, "My manager");
        ReferenceActivity list = (ReferenceActivity) save(add, R.id.xibtn_save_reference, "Data saved successfully");
        assertEquals("Bob Smith", cell(list.referenceList, 0, R.id.ref_cw_name));
        assertEquals("Acme", cell(list.referenceList, 0, R.id.ref_comp_name));
        shadowOf(list.referenceList).performItemClick(0);
        Activity edit = next(list);
        assertEquals("bob@acme.com", text(edit, R.id.xedt_cw_email));
        fill(edit, R.id.xedt_cw_compname, "Beta");
        list = (ReferenceActivity) save(edit, R.id.xibtn_save_reference, "Data updated successfully");
        assertEquals(Arrays.asList("1|Bob Smith|bob@acme.com|Beta|My manager"),
                rows("select res_id,person_name,email,company_name,job_desc from reference_info"));
        longClick(list.referenceList, 0);
        answer("Yes");
        list = (ReferenceActivity) next(list);
        assertEquals(0, list.referenceList.getAdapter().getCount());
        assertEquals(0, rows("select * from reference_info").size());
    }

    @Test
    public void referenceRefusesABadEmailOrAMissingCompany() throws Exception {
        Activity add = open(section(5), R.id.xibtn_add_reference);
        fill(add, R.id.xedt_cw_name, "Bob Smith", R.id.xedt_cw_email, "bob@acme");
        add.findViewById(R.id.xibtn_save_reference).performClick();
        // Company is listed before the bad email, which shows the order in which the screen checks
        // its fields.
        assertEquals("Please correct the following: \nCompany Name :- req*\nEmail ID :-  Enter a valid email address",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(0, rows("select * from reference_info").size());
    }

    // ---- helpers ----

    private Activity section(int row) throws Exception {
        // Row numbers run from 0 for contact to 5 for reference, matching the screens array in the
        // first test.
        shadowOf((ListView) main.findViewById(R.id.lstvwresume)).performItemClick(row);
        return next(main);
    }

    /** Starts the activity that the given one started last, as Android would. */
    private static Activity next(Activity from) throws Exception {
        // Idling first lets a posted startActivity happen. getNextStartedActivity then removes the
        // intent it returns, so each started intent is used once.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is read from the intent's component, so this only works for explicit intents.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks a button that leaves the screen; checks the toast and returns the next screen. */
    private static Activity save(Activity activity, int button, String toast) throws Exception {
        activity.findViewById(button).performClick();
        // The toast is read before next idles the looper, so it has to be shown during the click
        // itself.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return next(activity);
    }

    private static void fill(Activity activity, Object... idsAndTexts) {
        // Arguments alternate between id and text; an odd count throws on the last id.
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity open(Activity activity, int button) throws Exception {
        activity.findViewById(button).performClick();
        return next(activity);
    }

    /** Opens a date field's month/year picker, steps it and presses the button with that label. */
    private static String pick(Activity activity, int field, String label, int... steps) {
        // Each step is a picker button id, clicked in order before the labelled button. The result
        // is the field's text afterwards.
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int step : steps)
            dialog.findViewById(step).performClick();
        press(dialog, label);
        return text(activity, field);
    }

    /** Types a point into a bullet screen's open add dialog and confirms it. */
    private static Activity addPoint(Activity bullets, String point) {
        // Takes the latest dialog, which here is the add dialog the bullet screen has open once it
        // starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dec)).setText(point);
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals("Point added", ShadowToast.getTextOfLatestToast());
        return bullets;
    }

    private static void answer(String button) {
        press(ShadowAlertDialog.getLatestAlertDialog(), button);
        // Idling after the press lets anything the answer posted, such as a restart, run before
        // the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the dialog's button that shows this label. */
    private static void press(Dialog dialog, String label) {
        // Breadth-first walk down from the decor view. The list grows while it is being walked,
        // which an index loop allows but an iterator would reject.
        List<View> views = new ArrayList<View>();
        views.add(dialog.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // contentEquals compares with the CharSequence directly, so styled button text matches
            // without conversion first.
            if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
                view.performClick();
                return;
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++)
                views.add(((ViewGroup) view).getChildAt(c));
        }
        throw new AssertionError("no " + label + " button");
    }

    private static void longClick(ListView list, int position) {
        // The listener is called directly with a null row view, so it must not depend on that
        // view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getItemIdAtPosition(position));
    }

    private static String cell(ListView list, int position, int id) {
        // Builds a fresh row from the adapter, so it reads what the adapter would show even when
        // the ListView has laid nothing out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void exec(String... sql) {
        // Opens the app's database file by name with mode 0 (private), the same file the screens
        // use.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Resume_db.db", 0, null);
        for (String statement : sql)
            db.execSQL(statement);
        db.close();
    }

    private static List<String> rows(String sql) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Resume_db.db", 0, null);
        // Values are read with getString, so numbers come back as text and a NULL column appends
        // as "null". For example, a row (1, 'Lead teams') becomes "1|Lead teams".
        Cursor cursor = db.rawQuery(sql, null);
        List<String> rows = new ArrayList<String>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++)
                row.append(i == 0 ? "" : "|").append(cursor.getString(i));
            rows.add(row.toString());
        }
        cursor.close();
        db.close();
        return rows;
    }
}
