/*
 * Runs in-app purchases through the Play Billing client. initBillingClient builds one shared
 * client and connects it. googlePayment checks for owned purchases and then queries the product
 * and launches the billing flow, and the purchase listener reports, acknowledges and consumes the
 * results. Every field is static, so the activity, client, caller callback, pending web request
 * and retry counters are shared by all instances and calls. Failures pass through ErrorPayment and
 * the InterfaceCallbackGooglePayment_ relay, which toast, log and forward them. Pending purchases
 * are appended to an encrypted preference record that stuckgooglepaymentsolve later reconciles.
 */
package id.fn.library;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.model.BoilerplateGooglePayment;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackGooglePayment;
import id.fn.model.InterfaceCallbackGooglePaymentSDK;
import id.fn.model.InterfaceCallbackTopupCheckstuck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LibGooglePayment implements ProductDetailsResponseListener,AcknowledgePurchaseResponseListener {

    /**
     * Set by initBillingClient. The billing flow, toasts and UI-thread posts use it, so they use
     * the activity from that call, not the one passed to googlePayment.
     */
    public static Activity Activity_;
    /**
     * Built once by initBillingClient and null until then.
     */
    private static BillingClient BillingClient_;
    /**
     * Caller's callback, replaced on every googlePaymentprocessp call; the relay forwards
     * successes and failures here.
     */
    private static InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_;
    /**
     * Web request tied to a pending purchase. It is filled from BoilerplateWebapi_pending_temp
     * when a PENDING purchase arrives while it is null, and set back to null once owned purchases
     * are sent for consumption.
     */
    public static BoilerplateWebapi BoilerplateWebapi_pending;
    /**
     * Request of the most recent product query, saved just before that query so a later PENDING
     * purchase can be linked to it.
     */
    static BoilerplateWebapi BoilerplateWebapi_pending_temp;
    /**
     * Holds the last runnable built by googlePayment_consumeAsync; each call replaces it.
     */
    static Runnable RunnableToast;
    static final boolean updatepending = true;
    static final boolean islockPurchasesResult = updatepending;
    private static boolean isBillingClientConnected_ = false;
    /**
     * Order id of the last purchase turned into a result by
     * googlePayment_consumeAsync_bypass_confirm.
     */
    public static String gpaprev = "";

    /**
     * Seven retries 7000 ms apart mean a stuck-purchase wait lasts up to about 49 seconds before
     * the attempt gives up.
     */
    public static final int try_googlePayment_max = 7;
    /**
     * Retries made in the current purchase attempt; googlePayment resets it, and so does each
     * branch that ends the retry loop.
     */
    public static int try_googlePayment = 0;
    /**
     * Set to 1 while a retry is scheduled; the relay and the failure helper drop failures while it
     * is 1, so a short-lived stuck state is not reported to the caller.
     */
    public static int try_googlePayment_onwaiting = 0;

    /**
     * Code for errors found by this class rather than returned by the billing library;
     * ErrorPayment maps it to GooglePurchaseFailed_another and passes the detail text through.
     */
    public static final int responseCodeCustom = 9119;
    /**
     * Type value that makes an error toast and log only, without the failure callback; any other
     * type, such as 0, also calls back.
     */
    public static int type_ErrorPayment_nocallback = 321;
    public static final boolean testk=false;

    /**
     * Instances act as the product-details and acknowledge listener for googlePayment; all the
     * state they touch is static.
     */
    public static LibGooglePayment init() {
        LibGooglePayment LibOkhttp_ = new LibGooglePayment();
        return LibOkhttp_;
    }

    public static Common c() {
        return Common.c();
    }

    /**
     * Records a pending purchase and starts the pending-solver service. The request is first
     * stamped with the purchase time, token and order id, then its getPaymentpending JSON object
     * is appended. For example, a stored [{A}] with pending {B} becomes [{A},{B}], and an empty
     * entry gives [{B}]. An exception before the write, such as from a null request or stored text
     * that is not a JSON array, leaves the record unchanged.
     */
    public static void stuckgooglepaymentwrite(BoilerplateWebapi BoilerplateWebapi_, Purchase Purchase_) {
        try {
            BoilerplateWebapi_.setPaymentPendingFinal(String.valueOf(Purchase_.getPurchaseTime()), Purchase_.getPurchaseToken(), Purchase_.getOrderId());
            final boolean updatepending_ = Common.c().fpaymentpendingsolver;
            String strpending = BoilerplateWebapi_.getPaymentpending();
            String arrayStr;
            // The result of the get_id call is taken as the stored record; an empty value means
            // nothing is recorded yet.
            final String strk_stuckgooglepayment = Common.c().setget_preference_str_crypt("", BoilerplateWebapi_.Activity_, Common.c().get_id, "sdkidfn1122stu93g00glpy");
            JSONArray JSONArray_;
            if (TextUtils.isEmpty(strk_stuckgooglepayment)) {
                JSONArray_ = new JSONArray();
                JSONObject JSONObject_ = new JSONObject(strpending);
                JSONArray_.put(JSONObject_);

            } else {
                JSONArray_ = new JSONArray(strk_stuckgooglepayment);
                JSONObject JSONObject_ = new JSONObject(strpending);
                JSONArray_.put(JSONObject_);
            }
            arrayStr = JSONArray_.toString();
            // The set_id call receives the whole extended array, so the record is replaced rather
            // than patched.
            Common.c().setget_preference_str_crypt(arrayStr, BoilerplateWebapi_.Activity_, Common.c().set_id, "sdkidfn1122stu93g00glpy");
            Common.c().GooglePaymentPendingSolverService();
        } catch (Exception e) {

        }
    }

    /**
     * Returns true on every path, so stuckgooglepaymentset treats each order id as one to record.
     */
    public static boolean stuckgooglepaymentcheckgpa(String googleorderid) {
        try {
            return true;
        } catch (Exception e) {
            return true;
        }

    }

    /**
     * Because stuckgooglepaymentcheckgpa returns true, both branches end in
     * stuckgooglepaymentwrite, so a purchase that passes through here twice is appended twice.
     */
    public static void stuckgooglepaymentset(Context Context_, BoilerplateWebapi BoilerplateWebapi_, Purchase Purchase_) {

        final boolean fpaymentpendingsolver = Common.c().fpaymentpendingsolver;
        final String strk_stuckgooglepayment = Common.c().setget_preference_str_crypt("", Context_, Common.c().get_id, "sdkidfn1122stu93g00glpy");
        try {
            if (TextUtils.isEmpty(strk_stuckgooglepayment)) {
                stuckgooglepaymentwrite(BoilerplateWebapi_, Purchase_);
            } else {


                boolean isFound = stuckgooglepaymentcheckgpa(Purchase_.getOrderId());
                if (isFound) {
                    stuckgooglepaymentwrite(BoilerplateWebapi_, Purchase_);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void stuckgooglepaymentsolvefinal(Activity Context_) {
    }

    /**
     * Defers a purchase. The outer runnable runs on the UI thread, so the Handler it creates is
     * bound to the main looper, and the inner runnable calls googlePayment_consumeAsync_process
     * 4000 ms later. With no activity set, nothing is posted and the purchase is neither
     * acknowledged nor consumed by this path.
     */
    private static void googlePayment_consumeAsync(final Purchase Purchase_, final boolean isListenerF) {

        RunnableToast = new Runnable() {

            @Override
            public void run() {
                Runnable RunnableToastA = new Runnable() {

                    @Override
                    public void run() {

                        googlePayment_consumeAsync_process(Purchase_, isListenerF);
                    }
                };
                Handler handler = new Handler();
                handler.postDelayed(RunnableToastA, 4000L);

            }
        };
        if (Activity_ != null) {
            Activity_.runOnUiThread(RunnableToast);
        }
    }


    /**
     * Acknowledgement results go to the relay's onSuccessAcknowledge, which only logs.
     */
    private static AcknowledgePurchaseResponseListener AcknowledgePurchaseResponseListener_ = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {

            if (InterfaceCallbackGooglePayment_ != null) {
                InterfaceCallbackGooglePayment_.onSuccessAcknowledge(billingResult);
            }
        }
    };


    /**
     * Queries INAPP details for the product ids saved in the encrypted preference entry and hands
     * them to BoilerplateMain.setSkuDetails. The isLibGooglePaymentReady flag is set before the
     * query, so a failed query is not retried; an empty entry leaves the flag false, so a later
     * call tries again.
     */
    public static void getSKUALL(final Activity Activity_) {
        final boolean isgetfromapi = Common.c().isLibGooglePaymentReady;
        // Already queried, so nothing is done.
        if (isgetfromapi) {

        } else {
            try {

                final String strskulist = Common.c().setget_preference_str_crypt("", Activity_, Common.c().get_id, "sku2233lists");
                if (TextUtils.isEmpty(strskulist)) {

                } else {
                    // Each array element becomes one product id; optString turns non-string
                    // elements into text.
                    JSONArray skuarray = new JSONArray(strskulist);
                    Common.c().isLibGooglePaymentReady = true;

                    List<String> skuList = new ArrayList<String>();

                    for (int i = 0; i < skuarray.length(); i++) {
                        skuList.add(skuarray.optString(i));
                    }

                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    for (String id : skuList) {
                        productList.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(id)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build());
                    }

                    QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
                    BillingClient_.queryProductDetailsAsync(
                            params,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                    BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                                    BoilerplateMain_.setSkuDetails(productDetailsList, Activity_);
                                }
                            }
                    );

                }
            } catch (Exception e) {

            }
        }


    }

    /**
     * Must run before any purchase call. It stores the activity and stops when the
     * indosdk_isGooglePayment resource flag is false. Otherwise it builds and connects the client,
     * but only when none exists yet; later calls only replace the activity.
     */
    public static void initBillingClient(Activity Activity_) {
        LibGooglePayment.Activity_ = Activity_;

        if (Common.c().getXMLBool(R.bool.indosdk_isGooglePayment, LibGooglePayment.Activity_)) {
        } else {
            Common.c().log("dev -> failed isGooglePayment");
            return;
        }


        if (BillingClient_ == null) {
            BillingClient_ = BillingClient.newBuilder(LibGooglePayment.Activity_)
                    .enablePendingPurchases()
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                            // Purchases from the billing flow arrive here. An OK code with a list
                            // processes each purchase; anything else goes to ErrorPayment with
                            // type 0, so the failure callback can fire. For OK with a null list,
                            // the code 0 falls to ErrorPayment's default branch and the message is
                            // GooglePurchaseFailed_another followed by 0.
                            int responseCode = billingResult.getResponseCode();
                            if ((responseCode == BillingClient.BillingResponseCode.OK) && (purchases != null)) {
                                int a_index_repeat = 0;
                                for (Purchase Purchasemp : purchases) {
                                    boolean isproses = true;


                                    if (isproses) {
                                        int purchasesSize_ = purchases.size();

                                        // only a single purchase is confirmed to the caller; the rest are just consumed
                                        if (a_index_repeat == (purchasesSize_ - 1)) {
                                            // Example: with three purchases, indices 0, 1 and 2
                                            // all go to googlePayment_consumeAsync with false and
                                            // none is reported. With one purchase, index 0 is also
                                            // the last, so it is reported first and then
                                            // acknowledged and consumed.
                                            if (purchasesSize_ == 1) {
                                                googlePayment_consumeAsync_bypass_confirm(Purchasemp, billingResult, true, Purchasemp.getPurchaseToken());
                                                googlePayment_consumeAsync(Purchasemp, true);
                                            } else {
                                                googlePayment_consumeAsync(Purchasemp, false);
                                            }

                                        } else {
                                            googlePayment_consumeAsync(Purchasemp, false);
                                        }
                                    }

                                    a_index_repeat++;

                                }
                            } else {
                                ErrorPayment(responseCode, "", 0);
                            }

                        }
                    }).build();
            // The connection result sets the flag that the purchase paths check. On success, the
            // saved product list is queried and, when fpaymentpendingsolver is on, the solver
            // service is started.
            BillingClient_.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // A non-OK setup leaves the flag as it was.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        isBillingClientConnected_ = true;
                        Common.c().log("onBillingSetupFinished   isBillingClientConnected_ " + isBillingClientConnected_);
                        getSKUALL(LibGooglePayment.Activity_);
                        final boolean fpaymentpendingsolver = Common.c().fpaymentpendingsolver;
                        if (fpaymentpendingsolver) {
                            Common.c().GooglePaymentPendingSolverService();
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // While the flag is false, googlePayment does nothing and
                    // googlePaymentprocessp fails with GooglePurchaseFailed_billingnotconnect.
                    isBillingClientConnected_ = false;
                    Common.c().log("onBillingSetupFinished   isBillingClientConnected_ " + isBillingClientConnected_);
                }
            });
        }
    }

    /**
     * Reconciles the recorded pending purchases with the purchases Google Play still lists as
     * owned. An empty record answers false at once; otherwise the callback is not invoked, and all
     * the work happens in the query response.
     */
    public static void stuckgooglepaymentsolve(final Activity Context_, final InterfaceCallbackTopupCheckstuck InterfaceCallbackTopupCheckstuck_) {
        final String strk_stuckgooglepayment = Common.c().setget_preference_str_crypt("", Context_, Common.c().get_id, "sdkidfn1122stu93g00glpy");

        Common.c().log("stuckgooglepaymentsolve source " + strk_stuckgooglepayment);
        if (TextUtils.isEmpty(strk_stuckgooglepayment)) {
            InterfaceCallbackTopupCheckstuck_.onSuccess(false);
            return;
        }


        // getBillingClient() is used directly, so initBillingClient must already have built the
        // client.
        getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
            boolean isStuck = false;

            @Override
            public void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> purchases) {
                boolean isStuckComplete = false;

                // Any non-null list, even an empty one, sends each purchase to be consumed after
                // the usual delay and keeps the record. Only a null list goes on to clear it.
                if (purchases != null) {
                    if (purchases.size() > 0) {
                        for (Purchase Purchase_ : purchases) {
                            googlePayment_consumeAsync(Purchase_, false);
                        }
                        BoilerplateWebapi_pending = null;
                    }
                    isStuckComplete = true;
                }

                if (isStuckComplete == false) {

                    // b is always 1 at the test below, so a null purchase list always clears the
                    // stored record after stuckgooglepaymentsolvefinal, which has an empty body.
                    int b = 0;
                    b = b + 1;


                    stuckgooglepaymentsolvefinal(Context_);


                    if (b == 1) {
                        Common.c().setget_preference_str_crypt("", Context_, Common.c().set_id, "sdkidfn1122stu93g00glpy");
                    }

                }


            }
        });
    }

    public static boolean isBillingClientConnected() {
        return isBillingClientConnected_;
    }

    public static BillingClient getBillingClient() {
        return BillingClient_;
    }

    /**
     * Relay between billing results and the caller's InterfaceCallbackGooglePaymentSDK_. Successes
     * pass only the BoilerplateGooglePayment on; the billing result and token stop here. Failures
     * are dropped while a retry is waiting.
     */
    public static InterfaceCallbackGooglePayment InterfaceCallbackGooglePayment_ = new InterfaceCallbackGooglePayment() {
        @Override
        public void onSuccessAcknowledge(BillingResult billingResult) {
            Common.c().log("PY SCaa call ");
        }

        @Override
        public void onSuccess(final BoilerplateGooglePayment BoilerplateGooglePayment_, BillingResult billingResult, String purchaseToken) {
            try {
                Common.c().log("PY SC call ");

                // Exceptions thrown by the caller's callback are caught and logged, so they do not
                // propagate out of the relay.
                if (InterfaceCallbackGooglePaymentSDK_ != null) {
                    InterfaceCallbackGooglePaymentSDK_.onSuccess(BoilerplateGooglePayment_);
                }
            } catch (Exception e) {
                Common.c().log("PY SC call " + e);
            }

        }

        @Override
        public void onFailure(String response_message, String response_code) {
            Common.c().log("PY SCf call ");
            if (try_googlePayment_onwaiting == 1) {
                return;
            }
            try {
                if (InterfaceCallbackGooglePaymentSDK_ != null) {
                    InterfaceCallbackGooglePaymentSDK_.onFailure(response_message, response_code);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Shared failure path. It toasts the message only when an activity is set and both the
     * indosdk_GooglePayment_onfailuretoast flag and isShowToast are true. It always logs. It
     * forwards to the relay only when iscallfailure is true and no retry is waiting.
     */
    private static void onFailure_InterfaceCallbackGooglePayment_MoreSetting(String response_message, String response_code, boolean isShowToast, boolean iscallfailure) {
        if (Activity_ != null) {
            boolean isGooglePayment_onfailuretoast = Common.c().getXMLBool(R.bool.indosdk_GooglePayment_onfailuretoast, Activity_);
            if (isGooglePayment_onfailuretoast && isShowToast) {
                Common.c().Toast(Activity_, response_message, 1);
            }
        }
        Common.c().log("\nonFailure_InterfaceCallbackGooglePayment \nresponse_code " + response_code + " \nresponse_message " + response_message);

        if (iscallfailure) {
            if (try_googlePayment_onwaiting == 1) {
                return;
            }
            if (InterfaceCallbackGooglePayment_ != null) {
                InterfaceCallbackGooglePayment_.onFailure(response_message, response_code);
            }
        }


    }

    /**
     * Both toasts (subject to the resource flag) and calls back.
     */
    private static void onFailure_InterfaceCallbackGooglePayment(String response_message, String response_code) {
        onFailure_InterfaceCallbackGooglePayment_MoreSetting(response_message, response_code, true, true);
    }


    /**
     * For the no-callback type, the message becomes the detail text. Example:
     * ErrorPayment(responseCodeCustom, " Google purchase state unspecified state",
     * type_ErrorPayment_nocallback) arrives with GooglePurchaseFailed_another, that text and
     * "9119"; the text replaces the message and is only toasted and logged. Any other type calls
     * back with the original message.
     */
    private static void googlePayment_seterror(String response, String responseextra, String responseGoogle, int type) {
        if (type == type_ErrorPayment_nocallback) {
            response = responseextra;
        }
        if (istype_ErrorPayment_nocallback(response, responseGoogle, type)) {
            return;
        }

        onFailure_InterfaceCallbackGooglePayment(response, responseGoogle);
    }

    /**
     * Does nothing when the client is not connected. Otherwise it acknowledges a PURCHASED,
     * unacknowledged purchase and then sends a consume request for it. The consume request is sent
     * for every purchase state, including PENDING, and the consume listener does nothing with the
     * response.
     */
    private static void googlePayment_consumeAsync_process(final Purchase Purchase_, final boolean isListenerF) {
        if (isBillingClientConnected()) {
            // Sets the shared iscanpayment flag true, as the other paths that end a purchase
            // attempt do.
            Garvitia.iscanpayment = true;

            if (Purchase_.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!(Purchase_.isAcknowledged())) {
                    AcknowledgePurchaseParams AcknowledgePurchaseParams_ =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(Purchase_.getPurchaseToken())
                                    .build();
                    if (BillingClient_ != null) {
                        BillingClient_.acknowledgePurchase(AcknowledgePurchaseParams_, AcknowledgePurchaseResponseListener_);
                    }
                }

            }
            final ConsumeResponseListener ConsumeResponseListener_ = new ConsumeResponseListener() {
                boolean isListener = isListenerF;

                @Override
                public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {

                }
            };
            final Runnable consumeRequest = new Runnable() {
                @Override
                public void run() {
                    ConsumeParams ConsumeParams_ = ConsumeParams.newBuilder()
                            .setPurchaseToken(Purchase_.getPurchaseToken())
                            .build();
                    getBillingClient().consumeAsync(ConsumeParams_, ConsumeResponseListener_);
                }
            };
            // Runs synchronously on the current thread; the Runnable only groups the request.
            consumeRequest.run();

        }


    }


    /**
     * Answers whether Google Play still lists any INAPP purchase as owned; any non-empty list
     * counts as stuck. With the client disconnected, no query is made and the callback never
     * fires.
     */
    private static void googlePayment_checkStuck(Activity Activity_, final InterfaceCallbackTopupCheckstuck InterfaceCallbackTopupCheckstuck_) {
        if (isBillingClientConnected()) {
            getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                boolean isStuck = false;

                @Override
                public void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> purchases) {
                    // A null list counts as not stuck.
                    if (purchases != null) {
                        if (purchases.size() > 0) {
                            isStuck = true;
                        }

                    }
                    InterfaceCallbackTopupCheckstuck_.onSuccess(isStuck);
                }
            });
        }

    }

    /**
     * Turns one purchase into a BoilerplateGooglePayment for the relay, depending on its state.
     * Within this class it is only called by the purchase listener for a single-purchase update,
     * with an OK result and isListener true. PURCHASED reports status "1". PENDING and
     * UNSPECIFIED_STATE report status "0" only when fgooglependingpayment is on. An unknown state
     * or any exception becomes a failure callback.
     */
    private static void googlePayment_consumeAsync_bypass_confirm(final Purchase Purchase_, BillingResult billingResult, boolean isListener, String purchaseToken) {
        try {


            final int purchaseState = Purchase_.getPurchaseState();
            Garvitia.iscanpayment = true;

            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                if ((isListener)) {


                    final BoilerplateGooglePayment BoilerplateResponse_ = BoilerplateGooglePayment.init();
                    BoilerplateResponse_.purchaseDate = String.valueOf(Purchase_.getPurchaseTime());
                    BoilerplateResponse_.purchaseGoogleOrderId = String.valueOf(Purchase_.getOrderId());
                    gpaprev = BoilerplateResponse_.purchaseGoogleOrderId;
                    BoilerplateResponse_.purchaseToken = Purchase_.getPurchaseToken();
                    final int BillingResult_code = billingResult.getResponseCode();
                    final boolean isSC = (BillingResult_code == BillingClient.BillingResponseCode.OK);
                    if (isSC) {
                        if (InterfaceCallbackGooglePayment_ != null) {
                            BoilerplateResponse_.purchaseStatus = "1";
                            final boolean fgooglependingpayment = Common.c().fgooglependingpayment;

                            InterfaceCallbackGooglePayment_.onSuccess(BoilerplateResponse_, billingResult, purchaseToken);
                        }


                    } else {
                        // A non-OK code can still report status "0" when fgooglependingpayment is
                        // on; the error itself is then only toasted and logged.
                        final boolean fgooglependingpayment = Common.c().fgooglependingpayment;
                        if (fgooglependingpayment) {
                            if (InterfaceCallbackGooglePayment_ != null) {
                                BoilerplateResponse_.purchaseStatus = "0";
                                InterfaceCallbackGooglePayment_.onSuccess(BoilerplateResponse_, billingResult, purchaseToken);
                            }
                        }


                        ErrorPayment(BillingResult_code, "", type_ErrorPayment_nocallback);

                    }

                }
            } else if ((purchaseState == Purchase.PurchaseState.PENDING)) {
                // Links the purchase to the request of the last product query when none is linked
                // yet, so the stored record carries that request.
                if (BoilerplateWebapi_pending == null) {
                    BoilerplateWebapi_pending = BoilerplateWebapi_pending_temp;
                }


                final boolean fgooglependingpayment = Common.c().fgooglependingpayment;
                if (fgooglependingpayment && Purchase_ != null) {
                    final BoilerplateGooglePayment BoilerplateResponse_ = BoilerplateGooglePayment.init();
                    BoilerplateResponse_.purchaseDate = String.valueOf(Purchase_.getPurchaseTime());
                    BoilerplateResponse_.purchaseGoogleOrderId = String.valueOf(Purchase_.getOrderId());
                    gpaprev = BoilerplateResponse_.purchaseGoogleOrderId;
                    BoilerplateResponse_.purchaseToken = Purchase_.getPurchaseToken();
                    if (InterfaceCallbackGooglePayment_ != null) {
                        BoilerplateResponse_.purchaseStatus = "0";
                        InterfaceCallbackGooglePayment_.onSuccess(BoilerplateResponse_, billingResult, purchaseToken);
                    }
                }


                final boolean fpaymentpendingsolver = Common.c().fpaymentpendingsolver;
                // With the solver on, the purchase is appended to the encrypted record; if no
                // request is linked, the write fails inside its own try and nothing is stored.
                if (fpaymentpendingsolver) {
                    stuckgooglepaymentset(Activity_, BoilerplateWebapi_pending, Purchase_);
                }
            } else if (Purchase_.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                final boolean fgooglependingpayment = Common.c().fgooglependingpayment;
                if (fgooglependingpayment) {
                    if (Purchase_ != null) {

                        final BoilerplateGooglePayment BoilerplateResponse_ = BoilerplateGooglePayment.init();
                        BoilerplateResponse_.purchaseDate = String.valueOf(Purchase_.getPurchaseTime());
                        BoilerplateResponse_.purchaseGoogleOrderId = String.valueOf(Purchase_.getOrderId());
                        gpaprev = BoilerplateResponse_.purchaseGoogleOrderId;
                        BoilerplateResponse_.purchaseToken = Purchase_.getPurchaseToken();
                        if (InterfaceCallbackGooglePayment_ != null) {
                            BoilerplateResponse_.purchaseStatus = "0";
                            InterfaceCallbackGooglePayment_.onSuccess(BoilerplateResponse_, billingResult, purchaseToken);
                        }
                    }
                }

                // The detail text is only toasted and logged; the caller hears no more than the
                // status "0" success above, if that was sent.
                ErrorPayment(responseCodeCustom, " Google purchase state unspecified state", type_ErrorPayment_nocallback);

            } else {
                // Any other state reaches the caller's failure callback.
                ErrorPayment(responseCodeCustom, " Google purchase state unknown", 0);
            }
        } catch (Exception e) {
            ErrorPayment(responseCodeCustom, " Google payment error " + e.toString(), 0);
        }

    }

    /**
     * Maps a billing response code to a Common message string and passes it to
     * googlePayment_seterror with the code as text. USER_CANCELED is reported only when
     * indosdk_GooglePayment_usercanceled_showError is true, and DEVELOPER_ERROR also shows the
     * delay toast. Unlisted codes get the number appended to GooglePurchaseFailed_another.
     * USER_CANCELED and unlisted codes pass an empty detail, so with the no-callback type their
     * toast text is empty.
     */
    private static void ErrorPayment(final int responseCode, String responseSource, int type) {

        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            boolean jq_usercanceled_showError = Common.c().getXMLBool(R.bool.indosdk_GooglePayment_usercanceled_showError, Activity_);
            if (jq_usercanceled_showError) {
                googlePayment_seterror(Common.c().GooglePurchaseFailed_USER_CANCELED, "", String.valueOf(responseCode), type);
            }

        } else if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_BILLING_UNAVAILABLE, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_DEVELOPER_ERROR, responseSource, String.valueOf(responseCode), type);
            Common.c().paymentDelayToast(Activity_);
        } else if (responseCode == BillingClient.BillingResponseCode.ERROR) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_ERROR, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_FEATURE_NOT_SUPPORTED, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_ITEM_ALREADY_OWNED, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_ITEM_NOT_OWNED, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_ITEM_UNAVAILABLE, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_SERVICE_DISCONNECTED, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_SERVICE_TIMEOUT, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_SERVICE_UNAVAILABLE, responseSource, String.valueOf(responseCode), type);
        } else if (responseCode == responseCodeCustom) {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_another, responseSource, String.valueOf(responseCode), type);
        } else {
            googlePayment_seterror(Common.c().GooglePurchaseFailed_another + String.valueOf(responseCode), "", String.valueOf(responseCode), type);
        }

    }

    /**
     * Returns true for the no-callback type after toasting and logging without calling back. False
     * leaves the caller to send the failure.
     */
    private static boolean istype_ErrorPayment_nocallback(String response, String responseGoogle, int type) {
        if (type == type_ErrorPayment_nocallback) {
            onFailure_InterfaceCallbackGooglePayment_MoreSetting(response, responseGoogle, true, false);
            return true;
        }
        return false;
    }

    /**
     * Sends every owned INAPP purchase to be acknowledged and consumed after the 4000 ms delay,
     * and unlinks the pending request. It reports nothing back, so the retry loop in
     * googlePaymentprocessp reruns the stuck check to see whether it finished.
     */
    private void googlePayment_checkStuck_solve(Activity Activity_) {
        if (isBillingClientConnected()) {
            getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                boolean isStuck = false;

                @Override
                public void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> purchases) {
                    if (purchases != null) {
                        if (purchases.size() > 0) {
                            for (Purchase Purchase_ : purchases) {
                                googlePayment_consumeAsync(Purchase_, false);
                            }
                            BoilerplateWebapi_pending = null;

                        }
                    }

                }
            });
        }

    }

    /**
     * Entry point for a purchase. It clears the iscanpayment flag and both retry counters, so each
     * purchase starts with a fresh retry budget, then runs the stuck check.
     */
    public void googlePayment(final Activity Activity_, final String sku, BoilerplateWebapi BoilerplateWebapi_, InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_) {
        Garvitia.iscanpayment = false;
        try_googlePayment = 0;
        try_googlePayment_onwaiting=0;

        googlePaymentprocess(Activity_, sku, BoilerplateWebapi_, InterfaceCallbackGooglePaymentSDK_);
    }

    /**
     * Continues in googlePaymentprocessp with the stuck-check answer. When the client is not
     * connected, nothing happens and no callback fires.
     */
    public void googlePaymentprocess(final Activity Activity_, final String sku, BoilerplateWebapi BoilerplateWebapi_, InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_) {

        if (isBillingClientConnected()) {
            googlePayment_checkStuck(Activity_, new InterfaceCallbackTopupCheckstuck() {
                @Override
                public void onSuccess(boolean reponse) {

                    googlePaymentprocessp(Activity_, sku, BoilerplateWebapi_, InterfaceCallbackGooglePaymentSDK_, reponse);
                }

            });
        }


    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (InterfaceCallbackGooglePayment_ != null) {
            InterfaceCallbackGooglePayment_.onSuccessAcknowledge(billingResult);
        }
    }

    /**
     * Either clears stuck purchases or starts the purchase. When stuck, it starts consumption and
     * then, unless PaymentDelayToastGetMessage returns true, retries or reports
     * GooglePurchaseFailed_stuck. When not stuck, it resets the counters and queries the product
     * with this instance as listener, which leads to onProductDetailsResponse.
     */
    public void googlePaymentprocessp(final Activity Activity_, final String sku, final BoilerplateWebapi BoilerplateWebapi_, InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_, boolean googlePayment_checkStuck) {
        // This field is static, so a second purchase started before the first one ends also
        // receives the first one's results.
        LibGooglePayment.InterfaceCallbackGooglePaymentSDK_ = InterfaceCallbackGooglePaymentSDK_;
        if (isBillingClientConnected()) {

            final boolean notoastdelayfirst = Common.c().notoastdelayfirst;
            // At least one INAPP purchase is still owned.
            if (googlePayment_checkStuck) {
                googlePayment_checkStuck_solve(Activity_);

                boolean cannext = true;
                final boolean b = Common.c().PaymentDelayToastGetMessage(Activity_);
                // A true result ends the attempt here with no callback and no retry, and leaves
                // the retry counters unchanged.
                if (b) return;
                if (notoastdelayfirst) {
                    // retry while the stuck purchases are being consumed
                    if (try_googlePayment < try_googlePayment_max) {
                        // Set before the delay, so failures during the wait do not reach the
                        // caller.
                        try_googlePayment_onwaiting=1;


                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Common.c().log("Retry Payment");
                                        // Example: the first stuck pass sees 0 and schedules a
                                        // retry, which raises the count to 1. The seventh retry
                                        // raises it to 7, and if purchases are still owned, that
                                        // pass takes the give-up branch. The 7000 ms wait outlasts
                                        // the 4000 ms consume delay.
                                        try_googlePayment = try_googlePayment + 1;
                                        Garvitia.iscanpayment = false;
                                        googlePaymentprocess(Activity_, sku, BoilerplateWebapi_, InterfaceCallbackGooglePaymentSDK_);
                                    }

                                }, 7000L);
                            }
                        });
                        return;
                    } else {

                        // The counters are reset before reporting, so the failure is not
                        // suppressed. With fismessagedelaypayment on, the message is reported
                        // without its own toast, followed by the delay-toast variant.
                        try_googlePayment = 0;
                        try_googlePayment_onwaiting=0;
                        cannext = false;
                        final boolean fismessagedelaypayment = Common.c().fismessagedelaypayment;
                        if (fismessagedelaypayment) {
                            onFailure_InterfaceCallbackGooglePayment_MoreSetting(Common.c().GooglePurchaseFailed_stuck, "", false, true);
                            Common.c().paymentDelayToast_MoreOption(Activity_, false);
                        }
                    }
                }

                // Reached only when notoastdelayfirst is off: the stuck state is reported at once,
                // without retrying.
                if (cannext) {

                    final boolean fismessagedelaypayment = Common.c().fismessagedelaypayment;
                    if (fismessagedelaypayment) {
                        onFailure_InterfaceCallbackGooglePayment(Common.c().GooglePurchaseFailed_stuck, "");
                        Common.c().paymentDelayToast(Activity_);
                    }
                }
            } else {
                // No owned purchase remains, so the attempt goes ahead.
                Garvitia.iscanpayment = true;
                try_googlePayment = 0;
                try_googlePayment_onwaiting=0;
                final boolean fpaymentpendingsolver = Common.c().fpaymentpendingsolver;
                if (fpaymentpendingsolver) {
                    // Uses the static activity and a callback that ignores the answer; it runs
                    // alongside the product query below.
                    stuckgooglepaymentsolve(LibGooglePayment.Activity_, new InterfaceCallbackTopupCheckstuck() {
                        @Override
                        public void onSuccess(boolean reponse) {
                        }

                    });
                }


                Common.c().PaymentDelayToastReset(Activity_);
                // A one-id list, built the same way getSKUALL builds its list.
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);

                List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                for (String id : skuList) {
                    productList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(id)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build());
                }

                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

                if (BillingClient_ != null) {
                    // Saved so that a PENDING result from this flow can be linked back to this
                    // request.
                    BoilerplateWebapi_pending_temp = BoilerplateWebapi_;
                    BillingClient_.queryProductDetailsAsync(params,
                            this);
                }
            }


        } else {
            // Without a connection, the attempt ends with the billingnotconnect failure.
            Garvitia.iscanpayment = true;
            onFailure_InterfaceCallbackGooglePayment(Common.c().GooglePurchaseFailed_billingnotconnect, "");
        }


    }

    /**
     * Launches the billing flow for the first product returned; the purchase outcome arrives later
     * in the listener set in initBillingClient. An empty list fails with
     * GooglePurchaseFailed_SKUnotfound. A null list throws at list.get(0) and is reported as
     * GooglePurchaseFailed_launch with the exception text. The flow uses the static activity from
     * initBillingClient.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        try {
            if (list != null && list.size() == 0) {
                onFailure_InterfaceCallbackGooglePayment(Common.c().GooglePurchaseFailed_SKUnotfound, "");
                return;
            }

            BillingFlowParams.ProductDetailsParams productDetailsParamsListc =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(list.get(0))
                            .build();

            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<BillingFlowParams.ProductDetailsParams>();
            productDetailsParamsList.add(productDetailsParamsListc);

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            BillingClient_.launchBillingFlow(Activity_, billingFlowParams);

        } catch (Exception e) {
            onFailure_InterfaceCallbackGooglePayment(Common.c().GooglePurchaseFailed_launch + " " + e, "");
        }
    }


}
