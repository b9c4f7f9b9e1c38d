package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Receives the result of the billing setup.
 */
public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
