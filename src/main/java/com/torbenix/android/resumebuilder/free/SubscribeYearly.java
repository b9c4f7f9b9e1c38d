/*
 * Offers the yearly subscription purchase, with the licence-server checks around it. onCreate
 * reads the stored unlock flag, builds both billing listeners and starts IabHelper setup. The
 * subscribe button hands off to CheckTimeThenStartTask, and startSubscription launches the
 * purchase flow whose result goes to PurchaseListener. acceptPurchase keeps only purchases
 * carrying developerPayload and records their time in createdTime. Back always returns to a fresh
 * Front, and onDestroy releases the billing helper.
 */
package com.torbenix.android.resumebuilder.free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.torbenix.android.licence.LicenceServer;
import com.torbenix.android.resumebuilder.free.billing.util.BillingCallback;
import com.torbenix.android.resumebuilder.free.billing.util.IabHelper;
import com.torbenix.android.resumebuilder.free.billing.util.Purchase;
import com.torbenix.android.resumebuilder.free.billing.util.PurchaseCallback;

/**
 * Offers the yearly subscription. Opened from the subscribe/buy dialogs of MainActivity and
 * PagerView; back (and a finished purchase) leads to Front.
 */
public class SubscribeYearly extends Activity implements View.OnClickListener {
    /**
     * The same string as Front.SUBSCRIPTION_SKU, so both screens sell the same product.
     */
    static final String subscriptionSku = "resume_builder_yearly";
    // Sent with every purchase; acceptPurchase takes only purchases that carry it.
    static final String developerPayload = "resume_builder_subscription";

    private EasyTracker mTracker = null;

    /**
     * Created in onCreate and set to null in onDestroy. startSubscription uses it directly, so it
     * may only be called between those two.
     */
    IabHelper billingHelper;
    BillingCallback purchaseFinishedListener;
    PurchaseCallback purchaseListener;
    SharedPreferences.Editor prefsEditor;
    /**
     * Read once in onCreate from the same "resumePreference" key Front reads; it is "false" when
     * nothing is stored.
     */
    String unlockedFlag;
    long startTime = 0;
    long expireTime = 0;
    /**
     * Set by acceptPurchase from the accepted purchase's time. It stays 0 until some purchase
     * passes the payload check.
     */
    long createdTime = 0;
    /**
     * Holds the last result of checkCurrentTime3; it is false until that has run.
     */
    boolean timeVerified = false;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subscribe_yearly);
        mTracker = EasyTracker.getInstance(this);

        SharedPreferences prefs = getSharedPreferences("resumePreference", MODE_PRIVATE);
        unlockedFlag = prefs.getString("Resume_Subscription_unlock", "false");
        prefsEditor = prefs.edit();

        findViewById(R.id.btn_subscribe_yearly).setOnClickListener(this);
        findViewById(R.id.btn_subscribe_back).setOnClickListener(this);

        // Both listeners exist before startSetup, so any billing callback that follows can already
        // use them.
        purchaseFinishedListener = new InventoryQueryListener2(this);
        purchaseListener = new PurchaseListener(this);
        billingHelper = new IabHelper(this);
        billingHelper.startSetup(new SetupListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subscribe_yearly:
                // execute() runs the task's background work off the UI thread, where the server
                // calls below are meant to run.
                new CheckTimeThenStartTask(this).execute();
                break;
            case R.id.btn_subscribe_back:
                onBackPressed();
                break;
        }
    }

    /** Launches the purchase flow of the yearly subscription; PurchaseListener gets the result. */
    void startSubscription() {
        billingHelper.launchSubscriptionPurchaseFlow(this, subscriptionSku, purchaseListener, developerPayload);
    }

    /** A purchase counts only if it carries the payload sent with it. */
    boolean acceptPurchase(Purchase purchase) {
        // A payload of "resume_builder_subscription" passes. Any other payload, including null,
        // returns false and leaves createdTime unchanged.
        if (!developerPayload.equals(purchase.getDeveloperPayload())) {
            return false;
        }
        createdTime = purchase.getPurchaseTime();
        return true;
    }

    /** Asks the licence server whether the device clock is right (runs off the UI thread). */
    boolean checkCurrentTime3() {
        // The result is stored before it is returned, so code that runs later can read
        // timeVerified.
        timeVerified = LicenceServer.isDeviceTimeValid(System.currentTimeMillis());
        return timeVerified;
    }

    /** Check subscription from server (runs off the UI thread). */
    boolean verifyPurchaseWithServer(String time, String... data) {
        return LicenceServer.verifyPurchase(time, data);
    }

    @Override
    public void onBackPressed() {
        // Back starts a new Front instead of returning to an earlier screen. Front's onCreate then
        // reloads the resume list and restarts billing.
        Intent intent = new Intent(getApplicationContext(), Front.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        // Screen views are recorded under the same name Front uses.
        mTracker.set("&cd", "Front : Resume Builder");
        mTracker.send(MapBuilder.createAppView().build());
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is disposed only if it still exists. Nulling it afterwards shows later code
        // that billing is gone.
        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;
    }
}
