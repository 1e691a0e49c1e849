// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): product
// details, a type only. The stand-in client never reports any.
package com.android.billingclient.api;

public final class SkuDetails {

    /**
     * Unlike Play Billing's SkuDetails, this one has no JSON constructor and no getters.
     */
    private SkuDetails() {
    }
}
