// Stand-in for the Play billing library (com.android.billingclient:billing 5.x-7.x), which no registry
// here serves. Written from the project's callers (id/fn/library/LibGooglePayment.java,
// id/fn/model/BoilerplateMain.java); only the members they use.
//
// It behaves like a client talking to a store that this process holds in memory (one store for every
// client, as on one device). Every answer reaches its listener later, posted to the main looper.
// - The store lists every product id asked for, with one one-time offer at the same price.
// - It answers unpaid: a billing flow ends in USER_CANCELED with no purchases. Only a test's own call
//   of setUpPurchaseForTest makes the next flow for that product succeed; that purchase's token is
//   "pt." + productId + "." + a random UUID. Nothing in the project's code calls it.
// - A purchase stays owned (queryPurchasesAsync lists it, a new flow for the product answers
//   ITEM_ALREADY_OWNED) until it is consumed; only a PURCHASED one can be acknowledged or consumed.
// - A PENDING purchase stays pending until a test's own call of payPendingPurchaseForTest (the buyer
//   paying) makes it PURCHASED; then, as the store tells a running app, each connected client's
//   listener hears it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private static final String TAG = "BillingClient";
    // The store's price list: every product has this one-time price.
    private static final long PRICE_MICROS = 15_000_000_000L;
    private static final String PRICE_CURRENCY = "IDR";

    private static final Object STORE = new Object();
    private static final Map<String, Integer> purchasesSetUp = new HashMap<>();
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private static final Random random = new Random();
    private static final List<BillingClient> connected = new ArrayList<>();

    /**
     * For tests only: the next billing flow for productId succeeds with a purchase in the given state
     * (Purchase.PurchaseState.PURCHASED or PENDING).
     */
    public static void setUpPurchaseForTest(String productId, int purchaseState) {
        if (purchaseState != Purchase.PurchaseState.PURCHASED && purchaseState != Purchase.PurchaseState.PENDING) {
            throw new IllegalArgumentException("purchaseState " + purchaseState);
        }
        synchronized (STORE) {
            purchasesSetUp.put(productId, purchaseState);
        }
    }

    /**
     * For tests only: the buyer pays the pending purchase of productId. It turns PURCHASED, and each
     * connected client's PurchasesUpdatedListener hears it; false when there is no such purchase.
     */
    public static boolean payPendingPurchaseForTest(String productId) {
        final List<Purchase> purchases = new ArrayList<>();
        final List<BillingClient> clients;
        synchronized (STORE) {
            String token = ownedToken(productId);
            if (token == null || owned.get(token).optInt("purchaseState") != Purchase.PurchaseState.PENDING) {
                return false;
            }
            put(owned.get(token), "purchaseState", Purchase.PurchaseState.PURCHASED);
            purchases.add(snapshot(owned.get(token)));
            clients = new ArrayList<>(connected);
        }
        for (final BillingClient client : clients) {
            client.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    client.purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
                }
            });
        }
        return true;
    }

    /** For tests only: empties the store (purchases set up and purchases owned). */
    public static void resetForTest() {
        synchronized (STORE) {
            purchasesSetUp.clear();
            owned.clear();
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                synchronized (STORE) {
                    connected.add(BillingClient.this);
                }
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        final List<ProductDetails> list = new ArrayList<>();
        if (ready) {
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
            format.setCurrency(Currency.getInstance(PRICE_CURRENCY));
            String formattedPrice = format.format(PRICE_MICROS / 1_000_000.0);
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId != null && !product.productId.isEmpty()) {
                    list.add(new ProductDetails(product.productId, product.productType, appLabel(),
                            new ProductDetails.OneTimePurchaseOfferDetails(PRICE_MICROS, PRICE_CURRENCY, formattedPrice)));
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(new BillingResult(code), list);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        String productId = product.getProductId();
        int code;
        List<Purchase> purchases = null;
        synchronized (STORE) {
            if (ownedToken(productId) != null) {
                code = BillingResponseCode.ITEM_ALREADY_OWNED;
            } else if (!purchasesSetUp.containsKey(productId)) {
                code = BillingResponseCode.USER_CANCELED;
            } else {
                JSONObject json = newPurchase(product, purchasesSetUp.remove(productId));
                owned.put(json.optString("purchaseToken"), json);
                purchases = new ArrayList<>();
                purchases.add(snapshot(json));
                code = BillingResponseCode.OK;
            }
        }
        Log.i(TAG, "billing flow for " + productId + ": response " + code + ", purchases " + purchases);
        final BillingResult result = new BillingResult(code);
        final List<Purchase> updated = purchases;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result, updated);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        final List<Purchase> list = new ArrayList<>();
        if (ready) {
            synchronized (STORE) {
                for (JSONObject json : owned.values()) {
                    if (json.optString("productType").equals(params.productType)) {
                        list.add(snapshot(json));
                    }
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(new BillingResult(code), list);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        int code;
        synchronized (STORE) {
            code = ownedCheck(params.purchaseToken);
            if (code == BillingResponseCode.OK) {
                put(owned.get(params.purchaseToken), "acknowledged", true);
            }
        }
        final BillingResult result = new BillingResult(code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        int code;
        synchronized (STORE) {
            code = ownedCheck(params.purchaseToken);
            if (code == BillingResponseCode.OK) {
                owned.remove(params.purchaseToken);
            }
        }
        final BillingResult result = new BillingResult(code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }

    // OK when this client is connected and the token is an owned purchase that has been paid.
    private int ownedCheck(String purchaseToken) {
        if (!ready) {
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
        JSONObject json = owned.get(purchaseToken);
        if (json == null || json.optInt("purchaseState") != Purchase.PurchaseState.PURCHASED) {
            return BillingResponseCode.ITEM_NOT_OWNED;
        }
        return BillingResponseCode.OK;
    }

    private static String ownedToken(String productId) {
        for (Map.Entry<String, JSONObject> entry : owned.entrySet()) {
            if (productId.equals(entry.getValue().optJSONArray("productIds").optString(0))) {
                return entry.getKey();
            }
        }
        return null;
    }

    private JSONObject newPurchase(ProductDetails product, int purchaseState) {
        JSONObject json = new JSONObject();
        put(json, "orderId", String.format(Locale.ROOT, "GPA.%04d-%04d-%04d-%05d",
                random.nextInt(10000), random.nextInt(10000), random.nextInt(10000), random.nextInt(100000)));
        put(json, "packageName", context.getPackageName());
        put(json, "productIds", new JSONArray().put(product.getProductId()));
        put(json, "productType", product.getProductType());
        put(json, "purchaseTime", System.currentTimeMillis());
        put(json, "purchaseState", purchaseState);
        put(json, "purchaseToken", "pt." + product.getProductId() + "." + UUID.randomUUID());
        put(json, "quantity", 1);
        put(json, "acknowledged", false);
        return json;
    }

    // The store's signature here is a plain digest of the JSON: there is no store key to sign with.
    private static Purchase snapshot(JSONObject json) {
        try {
            String text = json.toString();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return new Purchase(text, Base64.getEncoder().encodeToString(digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String appLabel() {
        try {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            return context.getPackageName();
        }
    }
}
