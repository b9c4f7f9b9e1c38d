/*
 * Drives the backup screen as a user would. Setup creates one resume named My CV through Front's
 * dialog and opens BackupRestore. Each test then exports, restores, lists or deletes backups,
 * checking toasts, started intents and the names stored in the database files. Backups are looked
 * for in a fixed folder under external storage. The data directory is redirected for each test and
 * put back afterwards, and next() moves on by building whatever activity the current one last
 * started.
 */
package com.torbenix.android.resumebuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** Backup and restore of Resume_db.db, reached from Front's backup button. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private File dataDirectory, phoneData;
    private Activity backup;

    /**
     * A phone keeps the app's files under /data/data/<package>, the path BackupRestore and
     * DatabaseImportRunnable name; here a temporary /data links there to Robolectric's app directory.
     */
    @Before
    public void openBackupScreen() throws Exception {
        Phone.prepare();
        Context app = RuntimeEnvironment.getApplication();
        dataDirectory = Environment.getDataDirectory();
        // A fresh temporary root per test; the symlink below points its data/<package> at the
        // app's real data directory, so both paths reach the same Resume_db.db.
        phoneData = Files.createTempDirectory("phone-data").toFile();
        new File(phoneData, "data").mkdir();
        Files.createSymbolicLink(new File(phoneData, "data/" + app.getPackageName()).toPath(),
                new File(app.getApplicationInfo().dataDir).toPath());
        // Environment reads this static field for getDataDirectory; the original is saved above
        // and put back in the @After method.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", phoneData);

        Activity front = Phone.launch();
        // A resume must exist before export, so one is created through Front's new-resume dialog,
        // and pressing OK starts a fresh Front.
        front.findViewById(R.id.front_btn_new_resume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dec)).setText("My CV");
        dialog.findViewById(R.id.btnok).performClick();
        front = next(front);
        front.findViewById(R.id.front_btn_backup_restore).performClick();
        backup = next(front);
    }

    @After
    public void restoreDataDirectory() throws Exception {
        // The symlink is removed before its parent directories; Files.delete on a link removes the
        // link itself, not the app data it points to.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", dataDirectory);
        Files.delete(new File(phoneData, "data/" + RuntimeEnvironment.getApplication().getPackageName()).toPath());
        Files.delete(new File(phoneData, "data").toPath());
        Files.delete(phoneData.toPath());
    }

    @Test
    public void databaseIsBackedUpToStorage() throws Exception {
        File saved = export(0);
        assertEquals("Data backed up successfully", ShadowToast.getTextOfLatestToast());
        // The name must read Resume_db, a two-digit day, a month name, a four-digit year, then
        // hours, minutes and seconds joined by hyphens, ending in .db.
        assertTrue(saved.getName().matches("Resume_db \\d\\d\\w+\\d{4} \\d\\d-\\d\\d-\\d\\d\\.db"));
        assertEquals("My CV", resumes(saved));
    }

    @Test
    public void databaseIsBackedUpAndShared() throws Exception {
        File saved = export(1);
        Intent chooser = shadowOf(backup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("file://" + saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("My CV", resumes(saved));
    }

    @Test
    public void databaseIsRestoredFromABackup() throws Exception {
        export(0);
        // A row added after the backup; if the restore really replaced the database, only My CV is
        // left and Later is gone.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Resume_db.db", 0, null);
        db.execSQL("insert into resumes(name,resume_date) values ('Later','2024-01-01')");
        db.close();
        backup.findViewById(R.id.imp).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ok();
        // The restore reports success later than the click. So the loop sleeps 10 ms and drains
        // the main looper up to 500 times, about five seconds, until the success toast shows.
        for (int i = 0; i < 500 && !"Data restored successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Data restored successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("My CV", resumes(RuntimeEnvironment.getApplication().getDatabasePath("Resume_db.db")));
    }

    @Test
    public void backupsAreListedAndDeletedOneOrAll() throws Exception {
        File saved = export(0);
        // An empty second file with a backup-style name makes two entries, so deleting one can be
        // told apart from clearing all.
        new FileOutputStream(new File(saved.getParentFile(), "Resume_db 01Jan2020 10-00-00.db")).close();
        backup.findViewById(R.id.info).performClick();
        FileList files = (FileList) next(backup);
        ListView list = files.fileListView;
        assertEquals(2, list.getAdapter().getCount());
        // Long-pressing row 0 and confirming removes one file from both the list and the folder.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, saved.getParentFile().list().length);
        // Clear all, once confirmed, empties both the list and the folder.
        files.findViewById(R.id.btnClearAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, saved.getParentFile().list().length);
    }

    @Test
    public void helpScreenOpensAndReturns() throws Exception {
        backup.findViewById(R.id.infobutton).performClick();
        Activity info = next(backup);
        assertTrue(info instanceof Info);
        // Back from Info must lead to BackupRestore again.
        info.onBackPressed();
        assertTrue(next(info) instanceof BackupRestore);
    }

    @Test
    public void emptyChoicesAndMissingBackupsAreReported() throws Exception {
        // Pressing OK with no option picked is refused with a toast.
        backup.findViewById(R.id.exp).performClick();
        ok();
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast());
        backup.findViewById(R.id.imp).performClick();
        // Import and the file list both check for backups first, and they start nothing when the
        // folder holds none.
        assertEquals("No backup file exists", ShadowToast.getTextOfLatestToast());
        backup.findViewById(R.id.info).performClick();
        assertEquals("No backup files found", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(backup).getNextStartedActivity());
    }

    /** Export dialog: picks the option and presses OK; returns the one backup file. */
    private File export(int option) {
        backup.findViewById(R.id.exp).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        ok();
        File folder = new File(Environment.getExternalStorageDirectory(), "ResumeBuilder/Resume-Builder-Torbenix-BackupFolder");
        File[] files = folder.listFiles();
        // The folder must hold exactly one file; on failure the message lists what it does hold.
        assertEquals(Arrays.toString(files), 1, files.length);
        return files[0];
    }

    private static void ok() {
        // The listener runs on the click; idling the main looper lets the work it posts, such as
        // toasts and dismissal, finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String resumes(File database) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // group_concat joins all names with commas into one value, so one resume gives just its
        // name and no rows give null.
        Cursor cursor = db.rawQuery("select group_concat(name) from resumes", null);
        cursor.moveToFirst();
        String names = cursor.getString(0);
        cursor.close();
        db.close();
        return names;
    }

    private static Activity next(Activity from) throws Exception {
        // Idling first lets a click's pending work start the next activity before the intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class comes from the intent, so callers get whichever activity was really
        // started.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume with that same intent.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
