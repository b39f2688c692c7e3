// Stand-in for the Play billing library (com.android.billingclient:billing 5.x-7.x), which no registry
// here serves. Written from the project's callers (id/fn/library/LibGooglePayment.java,
// id/fn/model/BoilerplateMain.java); only the members they use. See BillingClient.java.
package com.android.billingclient.api;

import org.json.JSONObject;

// A snapshot of one purchase, read from the JSON that the stand-in store keeps for it.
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

    Purchase(String originalJson, String signature) throws org.json.JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson + " Signature: " + signature;
    }
}
