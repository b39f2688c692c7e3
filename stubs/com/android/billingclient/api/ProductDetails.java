// Stand-in for the Play billing library (com.android.billingclient:billing 5.x-7.x), which no registry
// here serves. Written from the project's callers (id/fn/library/LibGooglePayment.java,
// id/fn/model/BoilerplateMain.java); only the members they use. See BillingClient.java.
package com.android.billingclient.api;

// One product as the stand-in store lists it; BillingClient.queryProductDetailsAsync makes these.
public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final String name;
    private final String title;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, String productType, String appLabel, OneTimePurchaseOfferDetails offer) {
        this.productId = productId;
        this.productType = productType;
        // Name and description are just the product id here, where the library returns those set
        // for the product in Google Play.
        this.name = productId;
        this.title = productId + " (" + appLabel + ")";
        this.description = productId;
        this.oneTimePurchaseOfferDetails = offer;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails(" + productId + ", " + productType + ", " + oneTimePurchaseOfferDetails.getFormattedPrice() + ")";
    }

    public static final class OneTimePurchaseOfferDetails {

        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode, String formattedPrice) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
