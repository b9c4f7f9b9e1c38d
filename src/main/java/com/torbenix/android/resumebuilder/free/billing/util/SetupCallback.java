package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Second name of {@link OnSetupFinishedListener}, so the helper's startSetup takes both.
 */
public interface SetupCallback extends OnSetupFinishedListener {
}
