// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): the listener of
// acknowledgePurchase (an empty lambda in WatchVideoActivity).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
