/*
 * Pairs a store response code with a readable message. isSuccess compares the code only with
 * IabHelper's OK constant, so every other code counts as a failure, including ones not listed
 * anywhere.
 */
package com.torbenix.android.resumebuilder.free.billing.util;

/**
 * Outcome of a billing operation: the store's response code (0 = OK) and a message.
 */
public class BillingResult {
    final int response;
    final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + response + ")";
    }
}
