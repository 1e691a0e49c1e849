// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): the listener
// WatchVideoActivity implements (the list may be null).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
