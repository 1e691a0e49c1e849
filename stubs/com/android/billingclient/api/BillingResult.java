// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): the result
// the stand-in client reports.
package com.android.billingclient.api;

public final class BillingResult {

    /**
     * Only a code in this stub; the real result also carries a debug message.
     */
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
