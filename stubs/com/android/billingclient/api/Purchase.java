// Stand-in for Play Billing (com.android.billingclient:billing 4.x API, not served): a purchase.
// The stand-in client never makes one; only a test does (see BillingClient.testPurchases).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    /**
     * Every value is read from originalJson: "productIds" (array of strings), "purchaseState" (a
     * PurchaseState value), "purchaseToken" (string), "acknowledged" (boolean); a missing key reads
     * as empty, UNSPECIFIED_STATE, "" or false. The signature is kept as given and not checked.
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        }
        return skus;
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", "");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }
}
