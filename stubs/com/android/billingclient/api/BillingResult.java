// Stand-in for the Play billing library (com.android.billingclient:billing 5.x-7.x), which no registry
// here serves. Written from the project's callers (id/fn/library/LibGooglePayment.java,
// id/fn/model/BoilerplateMain.java); only the members they use. See BillingClient.java.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult(responseCode=" + responseCode + ")";
    }
}
