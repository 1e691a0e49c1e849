// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): the listener of
// queryPurchasesAsync (a two-parameter lambda in WatchVideoActivity).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
