/*
 * Stand-in for the app maker's licence server (purchase verification and device-clock check).
 * The code does not name that server and it cannot be had here, so every request is refused:
 * a purchase is never verified and the device time is never confirmed.
 */
package com.torbenix.android.licence;

public class LicenceServer {

    /** Verifies a purchase (purchase time, order id, token/payload). Always refused. */
    public static boolean verifyPurchase(String purchaseTime, String... data) {
        return false;
    }

    /** Confirms the device clock. Always refused, so the time cannot be confirmed. */
    public static boolean isDeviceTimeValid(long deviceTimeMillis) {
        return false;
    }
}
