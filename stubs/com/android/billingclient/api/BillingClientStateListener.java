// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): the connection
// listener WatchVideoActivity implements.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
