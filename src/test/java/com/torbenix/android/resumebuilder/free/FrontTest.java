/*
 * Checks the launcher Front against its database. start() writes resumes straight into Front's
 * database and launches again, so the list is read from the stored rows. The tests then drive the
 * new, rename, delete, search, sort, share and back controls. They read the results from toasts,
 * dialogs, started intents, list rows and SQL queries. next() builds the activity Front last
 * started, and press() idles the main looper so alert listeners and dismissals finish before the
 * assertions.
 */
package com.torbenix.android.resumebuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Issue 6: the launcher Front (resume list and its dialogs) and the database it creates. */
@RunWith(RobolectricTestRunner.class)
public class FrontTest {

    @Test
    public void listShowsEachResumesNameAndDate() throws Exception {
        Front front = start("Alpha", "2013-03-07", "Beta", "2021-11-25");
        // Dates stored as yyyy-MM-dd show as the day without a leading zero, a short month name
        // and a two-digit year after an apostrophe.
        assertEquals(Arrays.asList("Alpha 7 Mar '13", "Beta 25 Nov '21"), shown(front));
    }

    @Test
    public void createResume() throws Exception {
        Front front = start();
        front.findViewById(R.id.front_btn_new_resume).performClick();
        // OK with a new title saves it, shows the saved toast and starts a fresh Front.
        type(ShadowDialog.getLatestDialog(), R.id.btnok, "Curriculum");
        assertEquals(front.getString(R.string.datasavedsuc), ShadowToast.getTextOfLatestToast());
        // next() also idles the main looper, so the new Front has finished loading before its list
        // is read.
        Front next = next(front, Front.class);
        assertEquals(Arrays.asList("Curriculum"), names(next));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The resume is stored with today's date in yyyy-MM-dd form.
        assertEquals(Arrays.asList("Curriculum|" + today), rows(next, "select name, resume_date from resumes"));
        // Front ran twice; the section order every PDF reads is seeded once.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), rows(next, "select indexno from resumefields"));
    }

    @Test
    public void createRefusesBlankAndDuplicateTitles() throws Exception {
        Front front = start("Alpha", "2013-03-07");
        front.findViewById(R.id.front_btn_new_resume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A title of only spaces is refused with a toast, and the dialog stays open for another
        // try.
        type(dialog, R.id.btnok, "   ");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(front.getString(R.string.plzcorct)));
        assertTrue(dialog.isShowing());

        // Typing an existing title into the same dialog brings up the exists alert instead of
        // saving.
        type(dialog, R.id.btnok, "Alpha");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(front.getString(R.string.exists), shadowOf(alert).getTitle().toString());
        assertEquals(front.getString(R.string.restitleexists), shadowOf(alert).getMessage().toString());
        // The positive button only closes the alert: no activity starts and the table still has
        // its one row.
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
        assertNull(shadowOf(front).getNextStartedActivity());
        assertEquals(1, rows(front, "select name from resumes").size());
    }

    @Test
    public void renameResume() throws Exception {
        Front front = start("Alpha", "2013-03-07");
        // A long press opens a chooser titled with that resume's name.
        Dialog chooser = longClick(front, 0);
        assertEquals("Alpha", ((TextView) chooser.findViewById(R.id.front_edit_delete_title)).getText().toString());
        chooser.findViewById(R.id.front_btn_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename dialog starts filled with the current name.
        assertEquals("Alpha", ((EditText) rename.findViewById(R.id.edt_dec)).getText().toString());
        type(rename, R.id.btnok, "Gamma");
        assertEquals(front.getString(R.string.dataupdtsuc), ShadowToast.getTextOfLatestToast());
        // The new name keeps the resume's original date.
        assertEquals(Arrays.asList("Gamma 7 Mar '13"), shown(next(front, Front.class)));
    }

    @Test
    public void deleteResume() throws Exception {
        // The name holds a quote, which the delete statement escapes.
        Front front = start("O'Neil", "2013-03-07", "Beta", "2013-03-07");
        longClick(front, 0).findViewById(R.id.front_btn_delete).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // On this alert the negative button carries the yes label, and it is the one that deletes.
        assertEquals(front.getString(R.string.yes), alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(alert, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(front.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Beta 7 Mar '13"), shown(next(front, Front.class)));
    }

    @Test
    public void renameBlankAndDeleteNoChangeNothing() throws Exception {
        Front front = start("Alpha", "2013-03-07");
        longClick(front, 0).findViewById(R.id.front_btn_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // Renaming to a single space is refused like a blank new title; cancel then closes the
        // dialog.
        type(rename, R.id.btnok, " ");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(front.getString(R.string.plzcorct)));
        assertTrue(rename.isShowing());
        rename.findViewById(R.id.btncan).performClick();
        assertFalse(rename.isShowing());

        longClick(front, 0).findViewById(R.id.front_btn_delete).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button on the delete alert just closes it and leaves the row as it was.
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
        assertNull(shadowOf(front).getNextStartedActivity());
        assertEquals(Arrays.asList("Alpha|2013-03-07"), rows(front, "select name, resume_date from resumes"));
    }

    @Test
    public void searchByName() throws Exception {
        Front front = start("Alpha", "2013-03-07", "beta", "2014-03-07", "alfred", "2015-03-07");
        EditText search = front.findViewById(R.id.front_search);
        TextView info = front.findViewById(R.id.info_title);
        // A text longer than any stored name matches nothing and shows the no-results text.
        search.setText("Alphabet");
        assertEquals(0, names(front).size());
        assertEquals(front.getString(R.string.noresl), info.getText().toString());
        // Matching ignores case: AL finds Alpha and alfred but not beta, in the order shown.
        search.setText("AL");
        assertEquals(Arrays.asList("Alpha", "alfred"), names(front));
        search.setText("Alx");
        assertEquals(0, names(front).size());
        assertEquals(front.getString(R.string.noresl), info.getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
    }

    @Test
    public void sortByNameOrDateAscendingOrDescending() throws Exception {
        Front front = start("beta", "2022-01-02", "Alpha", "2020-05-06", "Gamma", "2019-07-08");
        // Choosing a sort key reveals the ascending/descending group; sorting by name ignores
        // case, so beta lands between Alpha and Gamma.
        front.findViewById(R.id.radio_byname).performClick();
        assertEquals(View.VISIBLE, front.findViewById(R.id.front_order_group).getVisibility());
        assertEquals(Arrays.asList("Alpha", "beta", "Gamma"), names(front));
        // Descending reverses the name order.
        front.findViewById(R.id.radio_desc).performClick();
        assertEquals(Arrays.asList("Gamma", "beta", "Alpha"), names(front));
        // Switching to date keeps descending, so the newest date comes first.
        front.findViewById(R.id.radio_bydate).performClick();
        assertEquals(Arrays.asList("beta 2 Jan '22", "Alpha 6 May '20", "Gamma 8 Jul '19"), shown(front));
        front.findViewById(R.id.radio_asc).performClick();
        // Ascending by date puts the oldest first.
        assertEquals(Arrays.asList("Gamma", "Alpha", "beta"), names(front));
    }

    @Test
    public void openResumeSectionMenu() throws Exception {
        Front front = start("Alpha", "2013-03-07", "Beta", "2014-01-01");
        ListView list = front.findViewById(R.id.front_resume_list);
        // Clicking the second row starts MainActivity with that resume's id as a string under a
        // key with surrounding spaces, and Front finishes itself.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent intent = shadowOf(front).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra(" resume_id "));
        assertTrue(front.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ListView sections = main.findViewById(R.id.lstvwresume);
        // The opened resume's section list has six entries.
        assertEquals(6, sections.getAdapter().getCount());
    }

    @Test
    public void backupAndRestoreOpens() throws Exception {
        Front front = start();
        front.findViewById(R.id.front_btn_backup_restore).performClick();
        // next() itself asserts that BackupRestore was started.
        next(front, BackupRestore.class);
    }

    @Test
    public void templatesOpen() throws Exception {
        Front front = start();
        front.findViewById(R.id.front_btn_templates).performClick();
        TemplateType templates = next(front, TemplateType.class);
        // The template grid offers four categories.
        assertEquals(4, ((GridView) templates.findViewById(R.id.template_grid)).getAdapter().getCount());
    }

    @Test
    public void shareOpensFacebookPage() throws Exception {
        Front front = start();
        front.findViewById(R.id.front_btn_share).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // The share dialog's first item is the front_facebook string; pressing positive opens a
        // web page with ACTION_VIEW and closes the dialog.
        assertEquals(front.getString(R.string.front_facebook), share.getListView().getAdapter().getItem(0).toString());
        press(share, DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(front).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://www.facebook.com/"));
        assertFalse(share.isShowing());
    }

    @Test
    public void backupAndShareRefuseWithoutStorageOrNetwork() throws Exception {
        Front front = start();
        // With external storage removed, backup and restore is refused with a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        front.findViewById(R.id.front_btn_backup_restore).performClick();
        assertEquals(front.getString(R.string.unable_to_open_back_up_and_restore_internal_memory_sd_card_not_available_),
                ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) front.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the share choice shows network_err and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        front.findViewById(R.id.front_btn_share).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(front.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(front).getNextStartedActivity());
    }

    @Test
    public void backOffersExit() throws Exception {
        Front front = start();
        // Back asks before leaving instead of finishing at once.
        front.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(front.getString(R.string.front_exit), shadowOf(exit).getMessage().toString());
        assertEquals(front.getString(R.string.yes), exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // "yes" ends the process (System.exit), so only "no" is pressed here.
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        // Choosing no keeps Front open.
        assertFalse(front.isFinishing());
    }

    /** The app's start with the given (name, yyyy-MM-dd) resumes stored, as Front shows them on its next start. */
    private Front start(String... resumes) throws Exception {
        Phone.prepare();
        Front front = (Front) Phone.launch();
        // With no resumes, the first launch is returned as is.
        if (resumes.length == 0)
            return front;
        // Arguments are read two at a time, name then date, so an odd count fails on the missing
        // date; bound parameters keep quotes in names intact.
        for (int i = 0; i < resumes.length; i += 2)
            front.database.execSQL("insert into resumes (name, resume_date) values (?, ?);", new Object[]{resumes[i], resumes[i + 1]});
        // A second launch rebuilds the list from the rows just inserted.
        return (Front) Phone.launch();
    }

    /** Follows the activity the given one started last, after checking its class. */
    private <T extends Activity> T next(Front front, Class<T> type) {
        // Takes the next started intent off Robolectric's queue and fails if its class differs.
        Intent intent = shadowOf(front).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Alert buttons run their listener and dismiss through the main looper. */
    private void press(AlertDialog alert, int button) {
        alert.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void type(Dialog dialog, int button, String text) {
        ((EditText) dialog.findViewById(R.id.edt_dec)).setText(text);
        // Clicks the given button after typing; callers then read the toast or dialog it leaves.
        dialog.findViewById(button).performClick();
    }

    private Dialog longClick(Front front, int position) {
        ListView list = front.findViewById(R.id.front_resume_list);
        View row = list.getAdapter().getView(position, null, list);
        // Calls the long-click listener directly with a row from the adapter, then returns the
        // dialog it opened.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, 0);
        return ShadowDialog.getLatestDialog();
    }

    /** Each row of the list as the user sees it: "name date". */
    private List<String> shown(Front front) {
        ListView list = front.findViewById(R.id.front_resume_list);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built by the adapter, so all rows are read, not only those on screen.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.xtxt_res_name_txt)).getText() + " "
                    + ((TextView) row.findViewById(R.id.xtxt_res_date_txt)).getText());
        }
        return rows;
    }

    private List<String> names(Front front) {
        List<String> names = new ArrayList<String>();
        // Keeps the text up to the first space, so it suits only names without spaces; a row of
        // name then date gives back just the name.
        for (String row : shown(front))
            names.add(row.substring(0, row.indexOf(' ')));
        return names;
    }

    private List<String> rows(Front front, String sql) {
        // Queries go straight to Front's open database.
        Cursor c = front.database.rawQuery(sql, null);
        List<String> rows = new ArrayList<String>();
        while (c.moveToNext()) {
            String row = c.getString(0);
            // Columns are joined with a bar, so selecting name and resume_date gives name|date.
            for (int i = 1; i < c.getColumnCount(); i++)
                row += "|" + c.getString(i);
            rows.add(row);
        }
        c.close();
        return rows;
    }
}
