/*
 * Exercises the subscription path end to end. A resume is made through Front and opened in
 * MainActivity. Export, preview and share then either run or show the buy dialog, depending on the
 * install time Phone.prepare sets. Purchases go through SubscribeYearly, whose outcome
 * StoreTestAccess sets as paid or unpaid. The result is read from the Resume_Subscription_unlock
 * string in the resumePreference prefs. Store state is reset before and after each test so a paid
 * purchase cannot carry into the next one. Front's start is checked as the place where a stored
 * unlock is checked again against the store.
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
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.android.vending.billing.StoreTestAccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

/** Issue 5: the trial, the subscribe dialog, the purchase (refused or paid) and the licence checks at start. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Thirty days in milliseconds is 2,592,000,000, beyond int range, so the 30L makes the product
     * a long; it serves as an install time well before now.
     */
    private static final long LONG_AGO = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
    /**
     * The file the PDF export leaves behind; tests delete it first, so finding it afterwards
     * proves the export ran.
     */
    private final File pdf = new File(Environment.getExternalStorageDirectory(), "ResumeBuilder/Resume.pdf");

    @Before
    public void setUp() {
        // AsyncTasks run their background step at once; their results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StoreTestAccess.reset();
    }

    @After
    public void tearDown() {
        StoreTestAccess.reset();
    }

    @Test
    public void duringTheTrialExportRuns() throws Exception {
        Phone.prepare();
        MainActivity main = openResume();
        pdf.delete();
        main.findViewById(R.id.xibtn_upload).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(subscribeDialogShown());
        assertTrue(pdf.exists());
    }

    @Test
    public void afterTheTrialExportPreviewAndShareAskToSubscribe() throws Exception {
        Phone.prepare(LONG_AGO);
        MainActivity main = openResume();
        // Each of export, preview and share must show the buy dialog, and its negative button
        // closes it before the next button is tried.
        for (int id : new int[]{R.id.xibtn_upload, R.id.previewbttn, R.id.xibtn_share_resume}) {
            main.findViewById(id).performClick();
            assertTrue(subscribeDialogShown());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
    }

    @Test
    public void unpaidSubscriptionIsRefusedAndTheAppStaysLocked() throws Exception {
        Phone.prepare(LONG_AGO);
        SubscribeYearly subscribe = subscribeFrom(openResume());

        // The button checks the device clock first, and in tests it stops there with a toast.
        subscribe.findViewById(R.id.btn_subscribe_yearly).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(subscribe.getString(R.string.devicedate_incorrect), ShadowToast.getTextOfLatestToast());

        // Calling startSubscription directly skips that clock check; with the store unpaid the
        // purchase fails and a connection toast is shown.
        subscribe.startSubscription();
        ShadowLooper.idleMainLooper();
        assertEquals(subscribe.getString(R.string.please_check_internet_connection_and_playstore_login),
                ShadowToast.getTextOfLatestToast());
        assertEquals("false", unlock(subscribe));
        // A refused purchase leaves the lock in place and keeps this screen open.
        assertNull(shadowOf(subscribe).getNextStartedActivity());
    }

    @Test
    public void paidSubscriptionUnlocksTheApp() throws Exception {
        Phone.prepare(LONG_AGO);
        // Set before SubscribeYearly is built, so its purchase succeeds.
        StoreTestAccess.setPaid(true);
        SubscribeYearly subscribe = subscribeFrom(openResume());
        subscribe.startSubscription();
        ShadowLooper.idleMainLooper();
        assertEquals("true", unlock(subscribe));

        // The purchase leads to Front, whose start keeps the unlock; the resume's export now runs.
        Front front = follow(subscribe, Front.class);
        assertEquals("true", unlock(front));
        MainActivity main = tapResume(front);
        pdf.delete();
        main.findViewById(R.id.xibtn_upload).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(subscribeDialogShown());
        assertTrue(pdf.exists());
    }

    @Test
    public void frontStartChecksTheSubscription() throws Exception {
        Phone.prepare();
        Activity front = Phone.launch();
        // Setup, inventory query, nothing owned: the lock is written.
        assertEquals("false", prefs(front).getString("Resume_Subscription_unlock", null));
        // Front's subscribe button stops at the clock check the licence server refuses.
        front.findViewById(R.id.front_btn_subscribe).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(front.getString(R.string.devicedate_incorrect), ShadowToast.getTextOfLatestToast());

        // A subscription bought 14 days ago is not checked again yet; one bought 15 days ago is, and the store
        // no longer has it, so the app is locked.
        assertEquals("true", unlockAfterStart(front, 14));
        assertEquals("false", unlockAfterStart(front, 15));
        // Front's start also records the failed check as unlock=false in check_subscription_prefs;
        // the default of true makes a missing value fail the assertion.
        assertFalse(front.getSharedPreferences("check_subscription_prefs", 0).getBoolean("unlock", true));
    }

    @Test
    public void trialLastsUntilTheEighthDayAfterInstall() throws Exception {
        Phone.prepare();
        Activity front = Phone.launch();
        Phone.prepare(daysAgo(8));
        // The install time is moved to eight and then nine days ago after Front exists, and
        // TrialPeriodChecker is asked directly each time.
        assertFalse(new TrialPeriodChecker(front).isTrialValid());
        Phone.prepare(daysAgo(9));
        assertTrue(new TrialPeriodChecker(front).isTrialValid());
    }

    private static long daysAgo(int days) {
        // Counts back whole calendar days from now, so the time of day stays the current one.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return calendar.getTimeInMillis();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("resumePreference", Context.MODE_PRIVATE);
    }

    private static String unlock(Context context) {
        // A missing value reads as "false", the same as a stored lock.
        return prefs(context).getString("Resume_Subscription_unlock", "false");
    }

    /** Stores an unlocked subscription bought some days ago, starts Front and gives back the unlock after it. */
    private static String unlockAfterStart(Context context, int days) throws Exception {
        // commit() writes synchronously, so the Front launched next reads both the unlock and the
        // purchase time in milliseconds.
        prefs(context).edit().putString("Resume_Subscription_unlock", "true")
                .putString("Resume_Subscription_time", String.valueOf(daysAgo(days))).commit();
        return unlock(Phone.launch());
    }

    private static boolean subscribeDialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The buy dialog is told apart from other alerts by its message matching the buytext
        // string.
        return dialog != null && dialog.isShowing()
                && dialog.getContext().getString(R.string.buytext).equals(shadowOf(dialog).getMessage().toString());
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Fails early with the class name if a different activity was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Export after the trial → subscribe dialog → Subscribe → SubscribeYearly. */
    private static SubscribeYearly subscribeFrom(MainActivity main) {
        main.findViewById(R.id.xibtn_upload).performClick();
        assertTrue(subscribeDialogShown());
        // The positive button opens SubscribeYearly.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return follow(main, SubscribeYearly.class);
    }

    /** Creates resume "CV" through Front's new-resume dialog, gives it a contact row and opens it. */
    private static MainActivity openResume() throws Exception {
        Activity front = Phone.launch();
        front.findViewById(R.id.front_btn_new_resume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dec)).setText("CV");
        dialog.findViewById(R.id.btnok).performClick();
        // Saving the new resume starts a fresh Front whose list includes it.
        Front list = follow(front, Front.class);

        SQLiteDatabase db = list.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
        ContentValues contact = new ContentValues();
        // res_id 1 links the contact row to the first resume created in a fresh database.
        contact.put("res_id", 1);
        String[] columns = {"name", "gender", "email", "ph_no", "street1", "street2", "city", "state", "pincode"};
        String[] values = {"Ada Lovelace", "Female", "ada@example.com", "5550100", "1 Main St", "Flat 2", "London", "LDN", "10001"};
        for (int i = 0; i < columns.length; i++) {
            contact.put(columns[i], values[i]);
        }
        // insertOrThrow fails the test at once if the row does not fit the contact_info table.
        db.insertOrThrow("contact_info", null, contact);
        db.close();
        return tapResume(list);
    }

    private static MainActivity tapResume(Activity front) {
        ListView resumes = front.findViewById(R.id.front_resume_list);
        // Opens the first resume by clicking position 0 with a row view built by the adapter
        // itself.
        resumes.performItemClick(resumes.getAdapter().getView(0, null, resumes), 0, 0);
        return follow(front, MainActivity.class);
    }
}
