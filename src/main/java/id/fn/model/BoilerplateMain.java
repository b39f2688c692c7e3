/*
 * Holds the mutable state of one SDK session as public fields, plus three routines that feed
 * shared storage and outgoing requests. setSkuDetails turns Play Billing product details into a
 * JSON array and saves it through Common's setget_preference_str_crypt. getAdvertisingIdInfo reads
 * the advertising ID, saves it the same way and then fires a callback. The UI-init method packs
 * the game ID, the SDK key and device identifiers into a form body and a matching query string.
 * The last two read Context_ or Activity_, so callers set those first; all three swallow
 * exceptions, so a failure shows only as missing output.
 */
package id.fn.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import id.fn.controller.Common;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoilerplateMain {

    public BoilerplateMain(){}

    /**
     * Returns a fresh instance whose fields all hold their declared defaults.
     */
    public static BoilerplateMain init(){
        BoilerplateMain return_ = new BoilerplateMain();
        return return_;
    }

    /**
     * Set only at the very end of the UI-init method, so a failure before that point leaves it
     * null or holding an earlier body.
     */
    public RequestBody RequestBody_;

    public InterfaceCallbackSdk InterfaceCallbackSdk_ = null;
    public InterfaceCallbackSdk InterfaceCallbackSdk_2 = null;
    public InterfaceCallbackSdk InterfaceCallbackSdk_getsku = null;

    public boolean isLoginAfterConfig = false;
    public String process = "";
    public String ismodemulti = "";
    public String url_api = "";
    public String isfromusercenter = "";
    public String id_FirebaseAnalytics = "";
    public String json_multiplepayment = "";
    public boolean isLoadingStop = false;
    public boolean isBinding = false;
    public String mode = "";
    public String productName = "";
    public String productPrice = "";
    public String transNo = "";
    public String gameAppId = "";
    public String uid = "";
    public String sign = "";
    public String serviceName = "";
    public String serviceId = "";
    public String roleName = "";
    public String roleid = "";
    public String rolegrade = "";
    public String external_info = "";
    public String SignType = "";
    public boolean isbackExitSwitchAccount = false;
    public String ssoid = "";
    public boolean is_fromBindAlert = false;
    public String response = "";
    /**
     * getAdvertisingIdInfo passes Context_ to the lookup and Activity_ to storage, and the UI-init
     * method reads Activity_, so both fields need values before those calls.
     */
    public Activity Activity_ = null;
    public int counter_ = 0;
    public Context Context_ = null;
    public String raw = "";
    public String email = "";
    public int responseCode = 0;
    public String isInterfaceExit_close = "";

    public String aOrderId = "";
    public String aServerId = "";
    public String aServerName = "";
    public String aCharacterLevel = "";
    public String aCharacterId = "";
    public String aCharacterName = "";
    public String aGoodsId = "";
    public String aGoodsName = "";
    public String aCustomParameters = "";
    public String isURLAds = "";
    public int amount = 0;
    public String countrycodeVivo = "";
    public String sReference = "";
    public String sGameOrderId = "";
    public String sServerId = "";
    public String sServerName = "";
    public String sCharacterId = "";
    public String sInGameName = "";
    public String sGoodsName = "";
    public String sProductName = "";
    public String country_code = "";
    public String description = "";
    public String currency_code = "";
    public String payment_reference_webapi = "";
    public String url_api_custom = "";
    public String flag = "";
    public String flag2 = "";

    public boolean isTimer = false;
    public String isAutoRegisterTheme = "";
    public String isAutoRegisterLogin = "";

    public String url_result = "";
    public String callbackUrl = "";

    /**
     * Rebuilt by the UI-init method as unencoded key=value pairs joined by '&', holding the same
     * entries as RequestBody_.
     */
    public String query = "";
    public String queryRaw = "";

    public String tokenUser = "";
    public String token = "";
    public String userId ="";
    public String username = "";
    public String firebasetoken = "";

    /**
     * Shortcut to the Common singleton, which supplies logging, preference storage and device
     * identifiers here.
     */
    public static Common c() {
        return Common.c();
    }

    /**
     * Saves the product array as a string under sku334DetailsList, using the parameter Activity_
     * rather than the field, and only when that parameter is non-null; a null list throws at
     * size() and the outer catch means nothing is saved.
     */
    public void setSkuDetails(List<ProductDetails> skuDetailsList, Activity Activity_) {
        try {
            c().log("PurchaseUpdatedListenerJava  skuDetailsList " + skuDetailsList);
            JSONObject JSONObject_ = new JSONObject();
            JSONArray JSONArray_ = new JSONArray();

            // Each product has its own try, so a failing entry is dropped while the remaining ones
            // are still added.
            for(int x=0;x<skuDetailsList.size();x ++) {
                try {
                    ProductDetails SkuDetails_ = skuDetailsList.get(x);
                    String Description = "";
                    // The trial, introductory and subscription values are never filled, so they
                    // are written as empty strings and every entry keeps the same set of keys.
                    String FreeTrialPeriod = "";
                    String IntroductoryPrice = "";
                    String IntroductoryPriceAmountMicros = "";
                    String IntroductoryPriceCycles = "";
                    String IntroductoryPricePeriod = "";
                    String Price = "";
                    String PriceAmountMicros = "";
                    String PriceCurrencyCode = "";
                    String Sku = "";
                    String SubscriptionPeriod = "";
                    String Title = "";
                    String Name = "";
                    String Type = "";

                    Description = c().StringToEmpty(SkuDetails_.getDescription());
                    // getOneTimePurchaseOfferDetails returns null for products without a one-time
                    // offer, so those products throw here and are left out of the array.
                    Price = c().StringToEmpty(SkuDetails_.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    // Micros are the price times one million, so a price of 1.99 is stored as the
                    // string 1990000.
                    PriceAmountMicros = c().StringToEmpty(String.valueOf(SkuDetails_.getOneTimePurchaseOfferDetails().getPriceAmountMicros()));
                    PriceCurrencyCode = c().StringToEmpty(SkuDetails_.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                    Sku = c().StringToEmpty(SkuDetails_.getProductId());
                    Title = c().StringToEmpty(SkuDetails_.getTitle());
                    Name = c().StringToEmpty(SkuDetails_.getName());
                    Type = c().StringToEmpty(SkuDetails_.getProductType());

                    // A new object is made for each product because the array holds references,
                    // and reusing one object would make every entry show the last product.
                    JSONObject_ = new JSONObject();
                    JSONObject_.put("Description",Description);
                    JSONObject_.put("FreeTrialPeriod",FreeTrialPeriod);
                    JSONObject_.put("IntroductoryPrice",IntroductoryPrice);
                    JSONObject_.put("IntroductoryPriceAmountMicros",IntroductoryPriceAmountMicros);
                    JSONObject_.put("IntroductoryPriceCycles",IntroductoryPriceCycles);
                    JSONObject_.put("IntroductoryPricePeriod",IntroductoryPricePeriod);
                    JSONObject_.put("Price",Price);
                    JSONObject_.put("PriceAmountMicros",PriceAmountMicros);
                    JSONObject_.put("PriceCurrencyCode",PriceCurrencyCode);
                    JSONObject_.put("Sku",Sku);
                    JSONObject_.put("SubscriptionPeriod",SubscriptionPeriod);
                    JSONObject_.put("Title",Title);
                    JSONObject_.put("Name",Name);
                    JSONObject_.put("Type",Type);
                    JSONArray_.put(JSONObject_);
                }catch(Exception e){}
            }

            if(Activity_ != null){
                c().setget_preference_str_crypt(JSONArray_.toString(),Activity_, c().set_id,"sku334DetailsList");
            }
        }catch(Exception e){}
    }

    /**
     * Blocks on the Play services lookup, which throws when run on the main thread; any failure
     * lands in the catch. The callback, when given, is always invoked last with null, whether or
     * not the lookup succeeded.
     */
    public void getAdvertisingIdInfo(InterfaceCallbackSdk InterfaceCallbackSdk_){
        boolean isAdidEmpty = false;
        try {
            AdvertisingIdClient.Info AdvertisingIdClientInfo = AdvertisingIdClient.getAdvertisingIdInfo(Context_);
            String id = AdvertisingIdClientInfo.getId();

            // A non-empty value from getAdidMod replaces the ID reported by the device.
            if(!TextUtils.isEmpty(c().getAdidMod()))
                id= c().getAdidMod();

            try {
                // The literal text "null" becomes empty. A null id throws here, and that exception
                // is swallowed so the isEmpty check below can still handle it.
                if (id.equals("null")) id = "";
                id.contains("00-0000-00");
            }catch (Exception e){}

            // Both null and empty IDs are saved as the empty string and flagged for
            // adidEmptyConfirmed.
            if(TextUtils.isEmpty(id)) {
                id = "";
                isAdidEmpty = true;
            }

            boolean isLAT = AdvertisingIdClientInfo.isLimitAdTrackingEnabled();

            c().log("getAdvertisingIdInfo id " + id);

            c().setget_preference_str_crypt(id,Activity_, c().set_id,"ad23r43id");

            c().log("getAdvertisingIdInfo isLAT " + isLAT);
        } catch (Exception e) {
            // Any failure in the lookup or storage saves an empty ID and raises the same flag as a
            // blank ID.
            c().setget_preference_str_crypt("",Activity_, c().set_id,"ad23r43id");
            isAdidEmpty = true;
        }
        // Runs after both paths, so an empty ID is reported once whether it came from a blank
        // value or an exception.
        if(isAdidEmpty)c().adidEmptyConfirmed(Activity_);
        if(InterfaceCallbackSdk_ != null) InterfaceCallbackSdk_.onCallbackSdk(null);
    }

    /**
     * The game ID and SDK key are read first. If either read throws, the outer catch leaves both
     * query and RequestBody_ as they were.
     */
    public void setInitGarvitiaUI(){
        try{
            Bundle Bundle_ = new Bundle();
            Bundle_.putString("g", c().getGameId(Activity_));
            Bundle_.putString("s", c().getSdkKey(Activity_));

            // The identifier reads share one try, so if any read throws, none of fid, did, dsn,
            // duid or adid is added. The body is then still built from g and s.
            try {
                String Android_id = "";
                String UUID = "";
                String Build_SERIAL = "";
                String tokenFCM ="";
                String AdvertisingIdClientInfo = "";
                Android_id = c().did(Activity_);
                UUID = c().uuid();
                Build_SERIAL = c().dsn();
                // Uses get_id where the saving calls use set_id; with the empty value, this reads
                // the stored push token.
                tokenFCM = c().setget_preference_str_crypt("", Activity_.getApplicationContext(), c().get_id, "pus2323hnotifi242342cationtoken");
                AdvertisingIdClientInfo = c().getAdid(Activity_);

                // test mode: fixed device identifiers, the push token stays as read
                if(c().f_mod_deviceid_test) {
                    String testId = "test5362babayaga";
                    Android_id = testId;
                    AdvertisingIdClientInfo = testId;
                    UUID = testId;
                    Build_SERIAL = testId;
                }

                Bundle_.putString("fid", tokenFCM);
                Bundle_.putString("did", Android_id);
                Bundle_.putString("dsn", Build_SERIAL);
                Bundle_.putString("duid", UUID);
                Bundle_.putString("adid", AdvertisingIdClientInfo);

                c().f_remove_imsi();
            } catch (Exception e) {}

            FormBody.Builder FormBodyBuilder_ = new FormBody.Builder();
            query = "";
            // String.valueOf turns a null identifier into the text "null". Bundle key order is not
            // fixed, but the body and query come from the same loop, so their orders always match.
            for (String key : Bundle_.keySet()) {
                String value = String.valueOf(Bundle_.get(key));
                FormBodyBuilder_.add(key, value);
                query += "&" + key + "=" + value;
            }
            // Drops the leading '&': entries g=7 and s=k give "&g=7&s=k" and then "g=7&s=k". g and
            // s are always present at this point, so the string is never empty here.
            query = query.substring(1, query.length());
            RequestBody_ = FormBodyBuilder_.build();
        }catch(Exception e){}
    }
}
