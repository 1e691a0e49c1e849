// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): the listener
// WatchVideoActivity implements (purchases may be null).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
