// Stand-in for the Play billing library (com.android.billingclient:billing 5.x-7.x), which no registry
// here serves. Written from the project's callers (id/fn/library/LibGooglePayment.java,
// id/fn/model/BoilerplateMain.java); only the members they use. See BillingClient.java.
package com.android.billingclient.api;

public final class ConsumeParams {

    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
