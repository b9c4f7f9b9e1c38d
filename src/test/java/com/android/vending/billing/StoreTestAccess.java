package com.android.vending.billing;

/** Lets tests switch the store stand-in between unpaid and paid. */
public final class StoreTestAccess {
    private StoreTestAccess() {
    }

    public static void setPaid(boolean paid) {
        StoreBillingService.paid = paid;
    }

    public static void reset() {
        StoreBillingService.reset();
    }
}
