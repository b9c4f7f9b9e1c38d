package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Second name of {@link BillingResult}; the helper hands out IabResult objects, which serve both names.
 */
public class IabResult extends BillingResult {
    public IabResult(int response, String message) {
        super(response, message);
    }
}
