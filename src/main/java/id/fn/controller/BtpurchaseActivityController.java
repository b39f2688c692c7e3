/*
 * Drives a rewards screen with three tabs: purchase bundles, basic claim rewards and special claim
 * rewards. initVar must supply the Activity before onCreate runs; onCreate then reads intent
 * extras and the parsed config, wires the views, builds six RecyclerView adapters over private
 * lists and shows the first enabled tab. The claim tabs keep one parsed item list per category in
 * an array, and the visible list holds the same objects, so claimed flags persist across category
 * switches. Network calls go through WebApi with InterfaceCallbackOkhttp callbacks, which hop to
 * the UI thread and use integer isButton flags so a button sends one request at a time.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.android.Garvitia;

import custom.ListenerBTrewards;

import id.fn.R;
import id.fn.activity.BtpurchaseActivity;
import id.fn.activity.BtpurchaselandscapeActivity;
import id.fn.library.LibOkhttp;
import id.fn.model.AdapterRView;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateItemRView;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceClick;
import id.fn.model.InterfaceClick_addon;
import id.fn.model.InterfaceCloseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BtpurchaseActivityController {

    /**
     * Prefix for the log lines written by the static startActivity overloads.
     */
    public static final String cname = "BtpurchaseActivityController ";
    View setitem2;
    View setitem;
    ImageView bgpurchase;
    ImageView bgclaim;
    ImageView bgspecial;
    ImageView imgbtnoneclickbasic;
    ImageView imgbtnoneclickspecial;
    TextView textdescriptionclaim;
    TextView textdescriptionspecialclaim;
    /**
     * Host activity set by initVar; nearly every method dereferences it, so initVar has to run
     * before onCreate.
     */
    public Activity Activity_;
    ImageView imgclaimhead;
    ImageView imgspecialclaimhead;
    ImageView bgimg;
    /**
     * Holds the last runnable built by onExitActivity; the shown code only writes this field.
     */
    public Runnable Runnable_onExitActivity;
    /**
     * No-op default that returns an empty order id; onCreate replaces it with
     * listenerBTrewards_static.
     */
    public ListenerBTrewards listenerBTrewards_ = new ListenerBTrewards() {

        @Override
        public String onGenerateOrderId(String goods_id) {
            return "";
        }

        @Override
        public void onPurchaseButtonClicked(String info) {

        }
    };

    /**
     * Public callback invoked by the recharge buttons and by onBackPressedprocess when no add-on
     * panel is open; the default body does nothing, so the owner has to assign its own for those
     * actions to close anything.
     */
    public InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity() {
        @Override
        public void onCloseForcedActivity() {

        }
    };

    /**
     * Plain factory; the new controller has no Activity until initVar is called.
     */
    public static BtpurchaseActivityController init() {
        BtpurchaseActivityController me = new BtpurchaseActivityController();
        return me;
    }

    /**
     * Shortcut to the Common singleton used by the static startActivity overloads for logging.
     */
    public static Common c() {
        return Common.c();
    }

    public void initVar(Activity Activity_) {
        this.Activity_ = Activity_;
    }

    /**
     * Hands the back press to the host Activity, and is silent when initVar has not run yet.
     */
    public void onBackPressed() {
        if (Activity_ != null) {
            Activity_.onBackPressed();
        }
    }

    /**
     * Back handling in two stages: an open add-on picker is closed first, and only a second press
     * reaches onCloseForcedActivity.
     */
    public void onBackPressedprocess() {
        if (isshowAddon) {
            showAddon(View.GONE);
        } else {
            InterfaceCloseActivity_.onCloseForcedActivity();
        }
    }

    /**
     * Reloads the purchase list after a purchase page has been opened, because isrefreshpurchase
     * is set only when a vendor request succeeds. When the flag is clear it does nothing but clear
     * it.
     */
    public void onResumeisrefreshpurchase() {
        if (isrefreshpurchase) {
            // Cleared first so a failed or rejected reload leaves no stale data behind; onSuccess
            // writes the new body here only after ParseJson.isS accepts it.
            responsedoLoadbtlistitem = "";
            InterfaceCallbackOkhttp InterfaceCallbackOkhttpme= new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    do {
                        // Bodies that ParseJson.isS rejects end the callback here, leaving the
                        // list on screen untouched.
                        if (!ParseJson.isS(response)) return;

                        responsedoLoadbtlistitem = response;
                        // The network callback may arrive off the main thread, so all view and
                        // adapter work is moved onto the UI thread.
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String stlimit = "";
                                // The expired-time string is shown as it is; any other non-empty
                                // value gets the event-ends-in label and a space in front, and an
                                // empty value clears the label.
                                stlimit = ParseJson.getendtimedoLoadbtlistitem(responsedoLoadbtlistitem,Activity_);
                                if (!TextUtils.isEmpty(stlimit)) {
                                    if (stlimit.equals(Common.getStringXML(R.string.timeexpiredx,Activity_))) {
                                        tlimit.setText(stlimit);
                                    } else {
                                        stlimit = Common.getStringXML(R.string.eventendsintx,Activity_) + " " + stlimit;
                                        tlimit.setText(stlimit);
                                    }
                                } else {
                                    tlimit.setText("");
                                }

                                // The list is emptied and the adapter told before reparsing, so
                                // getdoLoadbtlistitem fills an empty list and the RecyclerView
                                // never shows the old rows during the swap.
                                List_purchase.clear();
                                AdapterRView_.notifyDataSetChanged();

                                getdoLoadbtlistitem(responsedoLoadbtlistitem);
                            }
                        });
                    } while (false);
                }

                @Override
                public void onFailure(String _rmsg) {

                }
            };

            BoilerplateWebapi boilerplateWebapiv = BoilerplateWebapi.init();
            boilerplateWebapiv.Activity_ = Activity_;
            boilerplateWebapiv.doLoadbtlistitem(Activity_, role_level, id_server, role_id);
            WebApi.init().doLoadbtlistitem(boilerplateWebapiv, InterfaceCallbackOkhttpme);
        }
        // Reset as soon as the request is sent, not when the reply comes, so a second onResume
        // before the reply does not start another reload.
        isrefreshpurchase = false;
    }

    /**
     * Lifecycle hook that the host Activity calls from its own onResume.
     */
    public void onResume() {
        onResumeisrefreshpurchase();
    }

    /**
     * Greys the basic one-click button with the shared zero-saturation filter when isoneclick
     * finds nothing left to collect, and restores the normal colours otherwise.
     */
    public void isoneclick_typervclaimbutton() {
        if (isoneclick(List_rvclaimitem)) {
            imgbtnoneclickbasic.setColorFilter(getColorMatrixColorFilter());
        } else {
            imgbtnoneclickbasic.setColorFilter(null);
        }
    }

    /**
     * Same greying rule as the basic button, applied to the special one-click button over the
     * special item list.
     */
    public void isoneclick_special() {
        if (isoneclick(List_rvclaimspecialitem)) {
            imgbtnoneclickspecial.setColorFilter(getColorMatrixColorFilter());
        } else {
            imgbtnoneclickspecial.setColorFilter(null);
        }
    }

    // true when there is nothing left to collect with the one-click button
    public boolean isoneclick(List<BoilerplateItemRView> List_rvclaimitem) {


        // First pass: if no item is claimable at all, the method returns true right away; an empty
        // list takes this path too.
        boolean isset = false;
        for (int i = 0; i < List_rvclaimitem.size(); i++) {
            if (List_rvclaimitem.get(i).claimable) {
                isset = true;
                break;
            }
        }
        if (!isset) return true;


        // Second pass: one item that is claimable but not yet claimed makes the result false.
        // Example: items (claimable, claimed) and (claimable, unclaimed) give false, while
        // (claimable, claimed) and (not claimable, unclaimed) give true.
        boolean isttrue = true;


        for (int i = 0; i < List_rvclaimitem.size(); i++) {
            if (!List_rvclaimitem.get(i).isclaimed) {
                if (List_rvclaimitem.get(i).claimable) {
                    isttrue = false;
                    break;
                }
            }
        }

        if (!isttrue) return false;

        return true;
    }

    public boolean isoneclickold(List<BoilerplateItemRView> List_rvclaimitem) {
        return true;
    }


    /**
     * Maps an image URL to its local cache path, cacheDir + LibOkhttp.folderbt + "/" + last URL
     * segment. An empty or null URL returns "" at once.
     */
    public String getcachefile(Activity Activity_, String url) {
        try {
            String folderimage = LibOkhttp.folderbt;
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            // Example: "a/b/img.png" yields "img.png". Trailing empty parts are dropped by split,
            // so "a/b/" yields "b", and "/" yields an empty array whose index -1 throws; the catch
            // then returns "".
            String[] splited = url.split("/");
            String last = splited[splited.length - 1];

            String urlz = Activity_.getCacheDir() + folderimage + "/" + last;
            return urlz;

        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Stores the runnable in Runnable_onExitActivity, posts it to a Handler on the calling
     * thread's looper and also runs it directly; every exception thrown by onBackPressed is
     * swallowed.
     */
    public void onExitActivity() {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    onBackPressed();
                } catch (NullPointerException e) {
                } catch (Exception e) {
                }
            }

        };
        Handler mHandler = new Handler();
        Runnable_onExitActivity = runnable;
        mHandler.post(runnable);
        runnable.run();
    }


    ColorMatrixColorFilter ColorMatrixColorFilter_;
    ColorMatrix ColorMatrix_;

    /**
     * Lazily builds one zero-saturation (greyscale) ColorMatrix and one filter wrapping it, and
     * then returns that same cached filter to every caller.
     */
    public ColorMatrixColorFilter getColorMatrixColorFilter() {

        if (ColorMatrix_ == null) {
            ColorMatrix_ = new ColorMatrix();
            ColorMatrix_.setSaturation(0);
        }

        if (ColorMatrixColorFilter_ == null) {
            ColorMatrixColorFilter_ = new ColorMatrixColorFilter(ColorMatrix_);
        }

        return ColorMatrixColorFilter_;
    }


    /**
     * Builds the whole screen: window flags, layout, extras and config, cached images, tab
     * buttons, the purchase list with its add-on picker, and then the basic and special claim
     * sections when their flags are "1".
     */
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView, so these calls and setLocale
        // stay above the layout inflation.
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Common.setLocale(Activity_);

        // The landscape-only setting picks the landscape layout; otherwise the portrait layout is
        // used. All the view ids below have to exist in both layouts.
        int sourceId = R.layout.acbtpurchasep;
        if (Common.isF_landscape_only()) {
            sourceId = R.layout.acbtpurchasel;
        } else {
            sourceId = R.layout.acbtpurchasep;
        }
        Activity_.setContentView(sourceId);


        // An app-wide bitmap set in Common, when present, replaces the root view's background; API
        // 16 and later use setBackground, older ones the deprecated setBackgroundDrawable.
        if (Common.bitmapappbg != null) {
            View base = Activity_.findViewById(R.id.base);
            if (Build.VERSION.SDK_INT >= 16) {
                base.setBackground(new BitmapDrawable(Common.bitmapappbg));
            } else {
                base.setBackgroundDrawable(new BitmapDrawable(Common.bitmapappbg));
            }
        }


        // The raw config JSON from the intent is parsed three times, once for each tab's section,
        // into the image and description holders used by the rest of onCreate and by setcontent.
        api_response = getStringExtra("api_response",Activity_);

        doLoadbtgamesconfig_bt_games_purchase = ParseJson.getdatadoLoadbtgamesconfig(api_response, Enumm.doLoadbtgamesconfig_bt_games_purchase);
        doLoadbtgamesconfig_popup_rewards_special = ParseJson.getdatadoLoadbtgamesconfig(api_response, Enumm.doLoadbtgamesconfig_popup_rewards_special);
        doLoadbtgamesconfig_popup_rewards_basic = ParseJson.getdatadoLoadbtgamesconfig(api_response, Enumm.doLoadbtgamesconfig_popup_rewards_basic);


        // Each flag enables its tab only when it is exactly "1". These extras are filled by the
        // five-argument startActivity; getStringExtra returns null for a missing key.
        isshowpopuprewardsspecial = getStringExtra("isshowpopuprewardsspecial",Activity_);
        isshowbtgamespurchase = getStringExtra("isshowbtgamespurchase",Activity_);
        isshowpopuprewardsbasic = getStringExtra("isshowpopuprewardsbasic",Activity_);
        ign = getStringExtra("ign",Activity_);
        server_name = getStringExtra("server_name",Activity_);
        role_id = getStringExtra("role_id",Activity_);
        id_server = getStringExtra("id_server",Activity_);
        role_level = getStringExtra("role_level",Activity_);
        codeevent_claim = getStringExtra("codeevent_claim",Activity_);
        codeevent_claimspecial = getStringExtra("codeevent_claimspecial",Activity_);
        tabname_purchase = getStringExtra("tabname_purchase",Activity_);
        tabname_claim = getStringExtra("tabname_claim",Activity_);
        tabname_specialclaim = getStringExtra("tabname_specialclaim",Activity_);


        // A listener object cannot travel in an Intent, so the five-argument startActivity leaves
        // it in a static field and it is picked up here.
        listenerBTrewards_ = listenerBTrewards_static;


        country_code = getStringExtra("country_code",Activity_);
        additional_item = getStringExtra("additional_item",Activity_);
        // Cached response bodies from the launcher, which feed the purchase list, the reward
        // categories, the time label and the accumulative top-up text without a new request.
        responsedoLoadbtlistitem = getStringExtra("responsedoLoadbtlistitem",Activity_);
        responsedoLoadbtlistreward = getStringExtra("responsedoLoadbtlistreward",Activity_);


        setitem2 = Activity_.findViewById(R.id.setitem2);
        setitem = Activity_.findViewById(R.id.setitem);

        // The close icon goes through onExitActivity, which ends in the Activity's back handling.
        ImageView closeButton = Activity_.findViewById(R.id.closebuteton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExitActivity();
            }
        });


        // The add-on panel's close control also uses back handling, which closes the panel through
        // onBackPressedprocess when it is open.
        View closeaddonbbutton = Activity_.findViewById(R.id.bcloseaddon);
        closeaddonbbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        bgpurchase = Activity_.findViewById(R.id.bgpurchase);
        bgclaim = Activity_.findViewById(R.id.bgclaim);
        bgspecial = Activity_.findViewById(R.id.bgspecial);


        imgclaimhead = Activity_.findViewById(R.id.imgclaimhead);
        imgspecialclaimhead = Activity_.findViewById(R.id.imgspecialclaimhead);
        bgimg = Activity_.findViewById(R.id.bgimg);


        // Each getCacheFile call shows an image only when its cached file already exists on disk;
        // a missing file leaves the view's layout image in place.
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.imgbgheaderdesc), imgclaimhead);
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.imgdescseparator), (ImageView) Activity_.findViewById(R.id.imgborderclaimspecial));
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.imgdescseparator), (ImageView) Activity_.findViewById(R.id.imgborderclaim));
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.imgbgheaderdesc), imgspecialclaimhead);


        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.imgbgrecharge), (ImageView) Activity_.findViewById(R.id.imgrechargecs));
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.imgbgrecharge), (ImageView) Activity_.findViewById(R.id.imgrechargec));


        // Kept as fields so isoneclick_typervclaimbutton and isoneclick_special can grey them out
        // later.
        imgbtnoneclickbasic = Activity_.findViewById(R.id.imgclaimone);
        imgbtnoneclickspecial = Activity_.findViewById(R.id.imgspecialclaimone);


        ImageView toptabheader = Activity_.findViewById(R.id.tabtitleimg);
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_bt_games_purchase.imgbgheadermid), toptabheader);


        View addonpurchase = Activity_.findViewById(R.id.setitem);
        getCacheFileforView(getcachefile(Activity_, doLoadbtgamesconfig_bt_games_purchase.imgbgaddon), addonpurchase, Activity_);


        vpurchase = Activity_.findViewById(R.id.vpurchase);
        vclaim = Activity_.findViewById(R.id.vclaim);
        vspecial = Activity_.findViewById(R.id.vspecial);

        tlimit = Activity_.findViewById(R.id.tlimit);


        // Initial time label, using the same expired-or-prefixed rule as the refresh path;
        // setcontent recomputes it whenever the purchase tab is selected.
        String stlimit = "";
        stlimit = ParseJson.getendtimedoLoadbtlistitem(responsedoLoadbtlistitem,Activity_);
        if (!TextUtils.isEmpty(stlimit)) {
            if (stlimit.equals(Common.getStringXML(R.string.timeexpiredx,Activity_))) {
                tlimit.setText(stlimit);
            } else {
                stlimit = Common.getStringXML(R.string.eventendsintx,Activity_) + " " + stlimit;
                tlimit.setText(stlimit);
            }
        } else {
            tlimit.setText("");
        }


        // Fills the accumulative top-up text on both claim tabs from the reward response.
        settextaccumulative();


// bt item purchase START
        TextView btpurchase = Activity_.findViewById(R.id.btpurchase);
        btpurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setcontent(Enumm.btpurchase);
            }
        });
        // A tab whose flag is not "1" loses both its button and its background image; its content
        // view is still created but never selected by getfirstindex.
        if (!isshowbtgamespurchase.equals("1")) {
            btpurchase.setVisibility(View.GONE);
            bgpurchase.setVisibility(View.GONE);
        }

        // Server-supplied tab names override the layout text only when non-empty; the purchase
        // name is also used as the purchase section title.
        if (!TextUtils.isEmpty(tabname_purchase)) {
            btpurchase.setText(tabname_purchase);
        }



        TextView purchasetitle = Activity_.findViewById(R.id.purchasetitle);
        if (!TextUtils.isEmpty(tabname_purchase)) {
            purchasetitle.setText(tabname_purchase);
        }





        TextView btclaim = Activity_.findViewById(R.id.btclaim);
        btclaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setcontent(Enumm.btclaim);
            }
        });
        if (!isshowpopuprewardsbasic.equals("1")) {
            btclaim.setVisibility(View.GONE);
            bgclaim.setVisibility(View.GONE);
        }
        //claim title
        if(!TextUtils.isEmpty(tabname_claim)){
            btclaim.setText(tabname_claim);
        }






        TextView btspecial = Activity_.findViewById(R.id.btspecial);
        btspecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setcontent(Enumm.btspecial);
            }
        });
        if (!isshowpopuprewardsspecial.equals("1")) {
            btspecial.setVisibility(View.GONE);

            bgspecial.setVisibility(View.GONE);
        }
        //claim title
        if(!TextUtils.isEmpty(tabname_specialclaim)){
            btspecial.setText(tabname_specialclaim);
        }



        // Opens the first enabled tab; setcontent also resets every tab image and the time label.
        setcontent(getfirstindex());


        // Purchase row click: checks the row is ready, asks the vendor endpoint for a payment URL
        // and opens it in the Garvitia webview.
        InterfaceClick InterfaceClick_ = new InterfaceClick() {

            @Override
            public void onClick(int indexz) {
                // Rows whose isaddonbtready check returns anything other than Enumm.isaddonbtready
                // are ignored, so an incomplete add-on selection cannot be submitted.
                if (List_purchase.get(indexz)!= null) {
                    Enumm enum_ = List_purchase.get(indexz).isaddonbtready(Activity_);
                    if ( enum_ != Enumm.isaddonbtready) return;
                }

                // 1 means idle. It is set to 0 before the request so taps during the call are
                // dropped, and put back to 1 either on reply or after a delay on failure.
                if (isButtonpurchase != 1) return;
                isButtonpurchase = 0;


                InterfaceCallbackOkhttp InterfaceCallbackOkhttpme= new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process(response_code, response);
                    }

                    // On failure the button is re-enabled only after Common.buttonAllDelay, which
                    // spaces out retries, and the error text is shown as a long toast.
                    @Override
                    public void onFailure(String _rmsg) {
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Handler handlerbtnclick= new Handler();
                                handlerbtnclick.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isButtonpurchase = 1;
                                    }
                                }, Common.buttonAllDelay);
                            }
                        });
                        Common.showToastLong(Activity_, _rmsg);
                    }


                    // Re-enables the button at once, then on the UI thread opens the returned URL
                    // only when ParseJson.isS accepts the body.
                    public void process(int response_code, String response) {
                        isButtonpurchase = 1;

                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                do {
                                    ParseJson ParseJson_ = ParseJson.init();
                                    if (!ParseJson.isS(response)) break;

                                    // Flagging the refresh before opening the webview makes
                                    // onResume reload the list when the user comes back from the
                                    // payment page.
                                    isrefreshpurchase = true;
                                    String url = ParseJson_.doGetUrl(response);
                                    Garvitia.openWebview(url, Activity_);

                                } while (false);
                            }
                        });
                    }
                };
                BoilerplateWebapi boilerplateWebapiv = BoilerplateWebapi.init();
                boilerplateWebapiv.Activity_ = Activity_;

                String server_id = id_server;
                String customer_level = role_level;
                String role_id = BtpurchaseActivityController.this.role_id;
                String goods_name = "";
                String goods_id = "";
                try {
                    // Slot 0 of goodsids is the main goods id; a missing or empty array is caught
                    // and leaves goods_id as "".
                    goods_id = List_purchase.get(indexz).goodsids[0];
                } catch (Exception e) {
                }

                // The add-on selection is encoded by the item itself and sent as additional_item,
                // replacing the intent value for this request.
                String additional_item = List_purchase.get(indexz).generategoodsids();


                // The host app's listener supplies the order id for the goods id; the default
                // listener returns "".
                order_id = listenerBTrewards_.onGenerateOrderId(goods_id);


                boilerplateWebapiv.doLoadbtlistvendor(Activity_,
                        country_code,
                        order_id,
                        server_id,
                        server_name,
                        customer_level,
                        role_id,
                        ign,
                        goods_id,
                        goods_name,
                        additional_item);
                WebApi.init().doLoadbtlistvendor(boilerplateWebapiv, InterfaceCallbackOkhttpme);
            }

        };


        // Add-on slot click: fills the add-on grid with the choices of row index for slot indeximg
        // and opens the panel.
        InterfaceClick_addon InterfaceClick_addon_ = new InterfaceClick_addon() {

            @Override
            public void onClick(int index, int indeximg) {

                Activity_.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // Rebuilt from scratch on every open; each candidate remembers its parent
                        // row (indexroot) and slot (indexroot2) so the selection handler knows
                        // where to write.
                        List_rvaddon.clear();
                        BoilerplateItemRView __ = List_purchase.get(index);
                        for (int i = 0; i < __.dataaddonjsonstr.length; i++) {
                            boolean isadd = true;
                            BoilerplateItemRView bb = new BoilerplateItemRView();
                            bb.setType(16);
                            bb.imgbgaddonitem = doLoadbtgamesconfig_bt_games_purchase.imgbgaddonitem;
                            bb.indexroot = index;
                            // dataaddonjsonstr only sets the loop count; imgaddon, indexitemori,
                            // goods_items and textaddon are read at the same index i and must be
                            // at least as long.
                            bb.indexroot2 = indeximg;
                            bb.imgroot = __.imgaddon[i];

                            bb.indexitemoriv = __.indexitemori[i];
                            bb.setGoodsid(__.goods_items[i]);
                            bb.imgroot = __.imgaddon[i];
                            bb.setName(__.textaddon[i]);
                            // With isremovableitem set, a choice whose original index is already
                            // in the row's indexitem array is left out, so one add-on cannot fill
                            // two slots. An exception here, for example from a null indexitem,
                            // keeps the choice.
                            if (isremovableitem) {
                                try {
                                    for (int j = 0; j < __.indexitem.length; j++) {
                                        if (__.indexitem[j] == bb.indexitemoriv) {
                                            isadd = false;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                            if (isadd) {
                                List_rvaddon.add(bb);
                            }
                        }
                        Adapterrvaddon_.notifyDataSetChanged();
                        // The panel is shown after notifyDataSetChanged so it opens with the new
                        // choices, and isshowAddon becomes true for back handling.
                        showAddon(View.VISIBLE);


                    }
                });


            }

        };


        RecyclerView  RecyclerView_ = Activity_.findViewById(R.id.RecyclerView);

        // Purchase list adapter over List_purchase; row clicks go to InterfaceClick_ and add-on
        // slot clicks to InterfaceClick_addon_.
        AdapterRView_ = new AdapterRView(Activity_, Activity_, List_purchase, RecyclerView_);
        AdapterRView_.InterfaceClick_ = InterfaceClick_;
        AdapterRView_.InterfaceClick_addon_ = InterfaceClick_addon_;

        LinearLayoutManager layoutManager = new LinearLayoutManager(Activity_);

        RecyclerView_.setLayoutManager(layoutManager);
        RecyclerView_.setAdapter(AdapterRView_);

        // Fills List_purchase from the launcher's cached item response; the adapter has to exist
        // first because getdoLoadbtlistitem notifies it.
        getdoLoadbtlistitem(responsedoLoadbtlistitem);



        //div recharge oneclick
        TextView trecharge = Activity_.findViewById(R.id.tspecialrecharge);
        trecharge.setText(Common.getStringXML(R.string.translation_recharge,Activity_));
        View rechargebutton = Activity_.findViewById(R.id.specialrechargebutton);
        // Both recharge buttons call the close callback and then tell the listener which tab was
        // used, "special_claim" here and "claim" below.
        rechargebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InterfaceCloseActivity_.onCloseForcedActivity();
                listenerBTrewards_.onPurchaseButtonClicked("special_claim");
            }
        });

        TextView trecharge1 = Activity_.findViewById(R.id.trecharge);
        trecharge1.setText(Common.getStringXML(R.string.translation_recharge,Activity_));
        View rechargebutton1 = Activity_.findViewById(R.id.rechargebutton);
        rechargebutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterfaceCloseActivity_.onCloseForcedActivity();
                listenerBTrewards_.onPurchaseButtonClicked("claim");
            }
        });


        TextView toneclickspecialcollection = Activity_.findViewById(R.id.toneclickspecialcollection);
        toneclickspecialcollection.setText(Common.getStringXML(R.string.translation_oneclickcollectiont,Activity_));
        View oneclickspecialcollection = Activity_.findViewById(R.id.oneclickspecialrechargebutton);
        // Special one-click collect: does nothing while isoneclick finds nothing to collect,
        // otherwise sends one claim request and marks every item in the visible special list
        // claimed on reply.
        oneclickspecialcollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping a greyed button does nothing and does not touch the
                // isButtononeclickspecial gate.
                if (isoneclick(List_rvclaimspecialitem)) {
                    return;

                }
                if (isButtononeclickspecial != 1) return;
                isButtononeclickspecial = 0;



                InterfaceCallbackOkhttp InterfaceCallbackOkhttpme= new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                successtoast(response);


                                for (int i = 0; i < List_rvclaimspecialitem.size(); i++) {
                                    List_rvclaimspecialitem.get(i).isclaimed = true;
                                }
                                isButtononeclickspecial = 1;
                                Adapterrvclaimspecialitem_.notifyDataSetChanged();
                                isoneclick_special();

                            }
                        });
                    }

                    @Override
                    public void onFailure(String _rmsg) {
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Handler handlerbtnclick = new Handler();
                                handlerbtnclick.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isButtononeclickspecial = 1;

                                    }
                                }, Common.buttonAllDelay);
                            }
                        });
                        Common.showToastLong(Activity_, _rmsg);
                    }

                };
                BoilerplateWebapi boilerplateWebapiv = BoilerplateWebapi.init();
                boilerplateWebapiv.Activity_ = Activity_;
                // The request uses codeevent_claim and the basic tab's tier_code_g with an empty
                // isresetevery; the per-item claim handlers send the item's goods code there.
                String codeevent = codeevent_claim;
                String isresetevery = "";
                String category = tier_code_g;
                String datetime_client= String.valueOf(System.currentTimeMillis());
                boilerplateWebapiv.doClaimreward(Activity_, id_server, role_id, codeevent, isresetevery, datetime_client, category);
                WebApi.init().doClaimreward(boilerplateWebapiv, InterfaceCallbackOkhttpme);
            }
        });


        TextView toneclickcollection = Activity_.findViewById(R.id.toneclickcollection);
        toneclickcollection.setText(Common.getStringXML(R.string.translation_oneclickcollectiont,Activity_));
        View oneclickcollection = Activity_.findViewById(R.id.oneclickbutton);
        // Basic one-click collect: sends one claim for the selected category (tier_code_g) and, on
        // success, marks every item of the visible basic list claimed.
        oneclickcollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isoneclick(List_rvclaimitem)) {
                    return;
                }
                if (isButtononeclick != 1) return;
                isButtononeclick = 0;



                InterfaceCallbackOkhttp InterfaceCallbackOkhttpme= new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                successtoast(response);


                                // The visible items are the same objects as those in the category
                                // cache, so these flags also hold after switching categories and
                                // back.
                                for (int i = 0; i < List_rvclaimitem.size(); i++) {
                                    List_rvclaimitem.get(i).isclaimed = true;
                                }
                                isButtononeclick = 1;
                                Adapterrvclaimitem_.notifyDataSetChanged();
                                isoneclick_typervclaimbutton();

                            }
                        });
                    }

                    @Override
                    public void onFailure(String _rmsg) {
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Handler handlerbtnclick = new Handler();
                                handlerbtnclick.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isButtononeclick = 1;

                                    }
                                }, Common.buttonAllDelay);
                            }
                        });
                        Common.showToastLong(Activity_, _rmsg);
                    }

                };
                BoilerplateWebapi boilerplateWebapiv = BoilerplateWebapi.init();
                boilerplateWebapiv.Activity_ = Activity_;
                String codeevent = codeevent_claim;
                String isresetevery = "";
                // tier_code_g is set by setbuttonclaim, so it is always the category currently
                // highlighted on the basic tab.
                String category = tier_code_g;
                String datetime_client= String.valueOf(System.currentTimeMillis());
                boilerplateWebapiv.doClaimreward(Activity_, id_server, role_id, codeevent, isresetevery, datetime_client, category);
                WebApi.init().doClaimreward(boilerplateWebapiv, InterfaceCallbackOkhttpme);
            }
        });


        // Add-on choice click: closes the panel and writes the chosen image, goods id, name and
        // original index into the parent row's slot.
        InterfaceClick InterfaceClick_1 = new InterfaceClick() {

            @Override
            public void onClick(int indexme) {
                Activity_.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Called while isshowAddon is still true, so this hides the panel instead
                        // of closing the activity.
                        onBackPressedprocess();

                        BoilerplateItemRView __ = List_rvaddon.get(indexme);
                        BoilerplateItemRView ___ = List_purchase.get(__.indexroot);
                        // Slots 0, 1 and 2 map to img1, img2 and img3; any other slot value
                        // updates no image but still writes the arrays below.
                        if (__.indexroot2 == 0) {
                            ___.img1 = __.imgroot;
                        } else if (__.indexroot2 == 1) {
                            ___.img2 = __.imgroot;
                        } else if (__.indexroot2 == 2) {
                            ___.img3 = __.imgroot;
                        }
                        // Array index is slot + 1 because index 0 is the main goods id. Example:
                        // slot 1 writes goodsids[2], saddon[2] and, when removable, indexitem[2].
                        ___.getGoodsids()[__.indexroot2 + 1] = __.getGoodsid();
                        ___.setStrBTgoodsids();
                        ___.getSaddon()[__.indexroot2 + 1] = __.getName();
                        ___.setStraddonBT();
                        List_purchase.set(__.indexroot,___);
                        // Recording the original index here is what later hides this choice from
                        // the row's other slots in the add-on picker.
                        if (isremovableitem) {
                            ___.indexitem[__.indexroot2+1] = __.indexitemoriv;
                        }
                        AdapterRView_.notifyDataSetChanged();

                    }
                });


            }

        };


        RecyclerView RecyclerView_1 = Activity_.findViewById(R.id.rvaddon);

        Adapterrvaddon_ = new AdapterRView(Activity_, Activity_, List_rvaddon, RecyclerView_1);
        Adapterrvaddon_.InterfaceClick_ = InterfaceClick_1;

        // Add-on choices are laid out five per row.
        GridLayoutManager GridLayoutManager_ = new GridLayoutManager(Activity_, 5, LinearLayoutManager.VERTICAL, false);
        RecyclerView_1.setLayoutManager(GridLayoutManager_);
        RecyclerView_1.setAdapter(Adapterrvaddon_);

        Adapterrvaddon_.notifyDataSetChanged();

        // bt item purchase END





        textdescriptionclaim = Activity_.findViewById(R.id.textdescriptionclaim);
        textdescriptionspecialclaim = Activity_.findViewById(R.id.textdescriptionspecialclaim);

        // The description backgrounds come from the cached config images; a missing file leaves
        // the layout background.
        getCacheFileforView(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.imgbgdescclaim), textdescriptionspecialclaim, Activity_);
        getCacheFileforView(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.imgbgdescclaim), textdescriptionclaim, Activity_);

// bt claim START
        if (isshowpopuprewardsbasic.equals("1")) {
            // Category button click on the basic tab: highlights it, reloads the item grid for
            // that category from the cache, then re-evaluates the one-click tint.
            InterfaceClick InterfaceClick_3 = new InterfaceClick() {
                @Override
                public void onClick(int index) {
                    setbuttonclaim(index);
                    List_rvclaimitem.clear();
                    getdoLoadbtlistreward(responsedoLoadbtlistreward, List_rvclaimbutton.get(index).getName(), indexsetbuttonclaim);
                    isoneclick_typervclaimbutton();
                }
            };
            RecyclerView RecyclerView_2 = Activity_.findViewById(R.id.rvclaimbutton);
            Adapterrvclaimbutton_ = new AdapterRView(Activity_, Activity_, List_rvclaimbutton, RecyclerView_2);
            Adapterrvclaimbutton_.InterfaceClick_ = InterfaceClick_3;
            GridLayoutManager GridLayoutManager_1 = new GridLayoutManager(Activity_, 1, LinearLayoutManager.VERTICAL, false);
            RecyclerView_2.setLayoutManager(GridLayoutManager_1);
            RecyclerView_2.setAdapter(Adapterrvclaimbutton_);

            // Parses the categories and sizes the per-category cache array before
            // setbuttonclaim(0) reads the first button.
            getdoLoadbtlistrewardGetcategory(responsedoLoadbtlistreward);
            Common.log("Air 1123");
            Adapterrvclaimbutton_.notifyDataSetChanged();
            setbuttonclaim(0);

            // Exceptions anywhere in the basic item setup are swallowed, which leaves the section
            // partly wired rather than stopping onCreate.
            try {
                InterfaceClick InterfaceClick_2 = new InterfaceClick() {
                    @Override
                    public void onClick(int index) {

                        // Per-item claim gate; it stops repeat requests for the same item list
                        // until the reply or the failure delay.
                        if (isButtonclaim != 1) return;
                        isButtonclaim = 0;



                        InterfaceCallbackOkhttp InterfaceCallbackOkhttpme= new InterfaceCallbackOkhttp() {
                            @Override
                            public void setOriginActivity(Activity Activity_) {

                            }

                            @Override
                            public void onSuccess(int response_code, String response) {
                                Activity_.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {


                                        successtoast(response);

                                        // Only the tapped item is marked, and index refers to the
                                        // visible list, which can be rebuilt by a category switch
                                        // while the request is running.
                                        List_rvclaimitem.get(index).isclaimed = true;

                                        isButtonclaim = 1;
                                        Adapterrvclaimitem_.notifyDataSetChanged();
                                        isoneclick_typervclaimbutton();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String _rmsg) {
                                Activity_.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final Handler handlerbtnclick= new Handler();
                                        handlerbtnclick.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isButtonclaim = 1;
                                            }
                                        }, Common.buttonAllDelay);
                                    }
                                });
                                Common.showToastLong(Activity_, _rmsg);
                            }

                        };
                        BoilerplateWebapi boilerplateWebapiv = BoilerplateWebapi.init();
                        boilerplateWebapiv.Activity_ = Activity_;
                        String codeevent = codeevent_claim;
                        // A per-item claim sends the item's goods code in the isresetevery slot
                        // and its own tier code as category, unlike the one-click claim.
                        String isresetevery = List_rvclaimitem.get(index).getGoods_code();
                        String category = List_rvclaimitem.get(index).tier_code;
                        String datetime_client= String.valueOf(System.currentTimeMillis());
                        boilerplateWebapiv.doClaimreward(Activity_, id_server, role_id, codeevent, isresetevery, datetime_client, category);
                        WebApi.init().doClaimreward(boilerplateWebapiv, InterfaceCallbackOkhttpme);
                    }
                };
                RecyclerView RecyclerView_3 = Activity_.findViewById(R.id.rvclaimitem);
                Adapterrvclaimitem_ = new AdapterRView(Activity_, Activity_, List_rvclaimitem, RecyclerView_3);
                Adapterrvclaimitem_.InterfaceClick_ = InterfaceClick_2;

                // Claim items are shown two per row.
                GridLayoutManager GridLayoutManager_2 = new GridLayoutManager(Activity_, 2, LinearLayoutManager.VERTICAL, false);

                RecyclerView_3.setLayoutManager(GridLayoutManager_2);
                RecyclerView_3.setAdapter(Adapterrvclaimitem_);


                // Loads the items of the first category (indexsetbuttonclaim is 0 after
                // setbuttonclaim(0)) and then fits the one-click button to them.
                getdoLoadbtlistreward(responsedoLoadbtlistreward, List_rvclaimbutton.get(indexsetbuttonclaim).getName(), indexsetbuttonclaim);

                getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.imgbtnclaimenable), imgbtnoneclickbasic);


                isoneclick_typervclaimbutton();
            } catch (Exception e1) {

            }


        }
// bt claim END

// bt special START
        if (isshowpopuprewardsspecial.equals("1")) {

            // Category button click on the special tab, mirroring the basic handler with the
            // special lists and adapters.
            InterfaceClick InterfaceClick_3 = new InterfaceClick() {
                @Override
                public void onClick(int index) {
                    setbuttonspecialclaim(index);
                    List_rvclaimspecialitem.clear();
                    getdoLoadbtlistspecialreward(responsedoLoadbtlistreward, List_rvclaimspecialbutton.get(index).getName(), indexsetbuttonspecialclaim);
                    isoneclick_special();
                }
            };
            RecyclerView RecyclerView_2 = Activity_.findViewById(R.id.rvclaimspecialbutton);
            Adapterrvclaimspecialbutton_ = new AdapterRView(Activity_, Activity_, List_rvclaimspecialbutton, RecyclerView_2);
            Adapterrvclaimspecialbutton_.InterfaceClick_ = InterfaceClick_3;
            LinearLayoutManager layoutManagerv = new LinearLayoutManager(Activity_);

            RecyclerView_2.setLayoutManager(layoutManagerv);
            RecyclerView_2.setAdapter(Adapterrvclaimspecialbutton_);
            // Must run after the special button adapter is created, because
            // getdoLoadbtlistspecialrewardGetcategory notifies it.
            getdoLoadbtlistspecialrewardGetcategory(responsedoLoadbtlistreward);
            Adapterrvclaimspecialbutton_.notifyDataSetChanged();
            setbuttonspecialclaim(0);

            // Per-item claim for the special tab, guarded by its own isButtonclaimspecial flag so
            // it never blocks the basic tab.
            InterfaceClick InterfaceClick_2 = new InterfaceClick() {
                @Override
                public void onClick(int indexss) {

                    if (isButtonclaimspecial != 1) return;
                    isButtonclaimspecial = 0;
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttpme= new InterfaceCallbackOkhttp() {
                        @Override
                        public void setOriginActivity(Activity Activity_) {

                        }

                        @Override
                        public void onSuccess(int response_code, String response) {
                            Activity_.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    successtoast(response);


                                    // Marks the tapped special item claimed; the shared objects
                                    // keep the flag when categories change.
                                    List_rvclaimspecialitem.get(indexss).isclaimed = true;
                                    isButtonclaimspecial = 1;
                                    Adapterrvclaimspecialitem_.notifyDataSetChanged();
                                    isoneclick_special();

                                }
                            });
                        }

                        @Override
                        public void onFailure(String _rmsg) {
                            Activity_.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final Handler handlerspecial = new Handler();
                                    handlerspecial.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isButtonclaimspecial = 1;

                                        }
                                    }, Common.buttonAllDelay);
                                }
                            });
                            Common.showToastLong(Activity_, _rmsg);
                        }

                    };
                    BoilerplateWebapi boilerplateWebapiv = BoilerplateWebapi.init();
                    boilerplateWebapiv.Activity_ = Activity_;
                    String codeevent = codeevent_claim;
                    String isresetevery = List_rvclaimspecialitem.get(indexss).getGoods_code();
                    String category = List_rvclaimspecialitem.get(indexss).tier_code;
                    String datetime_client= String.valueOf(System.currentTimeMillis());
                    boilerplateWebapiv.doClaimreward(Activity_, id_server, role_id, codeevent, isresetevery, datetime_client, category);
                    WebApi.init().doClaimreward(boilerplateWebapiv, InterfaceCallbackOkhttpme);
                }
            };
            // Special items also use a two-column grid, and the adapter has to exist before
            // getdoLoadbtlistspecialreward notifies it.
            RecyclerView RecyclerView_3 = Activity_.findViewById(R.id.rvclaimspecialitem);
            Adapterrvclaimspecialitem_ = new AdapterRView(Activity_, Activity_, List_rvclaimspecialitem, RecyclerView_3);
            Adapterrvclaimspecialitem_.InterfaceClick_ = InterfaceClick_2;

            GridLayoutManager GridLayoutManager_3 = new GridLayoutManager(Activity_, 2, LinearLayoutManager.VERTICAL, false);

            RecyclerView_3.setLayoutManager(GridLayoutManager_3);
            RecyclerView_3.setAdapter(Adapterrvclaimspecialitem_);


            getdoLoadbtlistspecialreward(responsedoLoadbtlistreward, List_rvclaimspecialbutton.get(indexsetbuttonclaim).getName(), indexsetbuttonspecialclaim);
            getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.imgbtnclaimenable), imgbtnoneclickspecial);



            // Sets the special one-click tint for the first loaded category.
            isoneclick_special();
        }
// bt special END


    }

    /**
     * Only View.VISIBLE counts as open; any other value hides both panel views and clears
     * isshowAddon.
     */
    void showAddon(int visible) {
        if (visible == View.VISIBLE) {
            isshowAddon = true;
        } else {
            isshowAddon = false;
        }

        setitem2.setVisibility(visible);
        setitem.setVisibility(visible);
    }

    /**
     * Fills the special category buttons and creates the per-category cache array once, sized to
     * the category count at that moment.
     */
    public void getdoLoadbtlistspecialrewardGetcategory(String datax) {
        ParseJson ParseJson_ = ParseJson.init();
        ParseJson_.doLoadbtlistrewardGetcategory(datax, List_rvclaimspecialbutton, 14, "special", doLoadbtgamesconfig_popup_rewards_special);
        if (List_rvclaimspecialitem_== null) {
            List_rvclaimspecialitem_= new List[List_rvclaimspecialbutton.size()];
        }
        Adapterrvclaimspecialbutton_.notifyDataSetChanged();
    }


    /**
     * Basic counterpart; because the array is created only while null, the category count is fixed
     * by the first parse.
     */
    public void getdoLoadbtlistrewardGetcategory(String datax) {
        ParseJson ParseJson_ = ParseJson.init();
        ParseJson_.doLoadbtlistrewardGetcategory(datax, List_rvclaimbutton, 14, "basic", doLoadbtgamesconfig_popup_rewards_basic);
        if (List_rvclaimitem_ == null) {
            List_rvclaimitem_ = new List[List_rvclaimbutton.size()];
        }

        Common.log(" onBindViewHolder_fr_typervclaimbutton x getdoLoadbtlistrewardGetcategory size "+List_rvclaimbutton.size());
        Common.log("Air 1123");
        Adapterrvclaimbutton_.notifyDataSetChanged();
    }

    /**
     * Rebuilds the visible basic item list for one category, parsing the reward response the first
     * time that category is opened and reusing the cached list after that.
     */
    public void getdoLoadbtlistreward(String data, String indexreward, int indexcategory) {
        List_rvclaimitem.clear();

        // Example: opening category 2 for the first time parses into slot 2; opening it again
        // skips the parse, so changes to data after the first parse are ignored.
        if (List_rvclaimitem_[indexcategory] == null) {
            ParseJson ParseJson_ = ParseJson.init();
            List_rvclaimitem_[indexcategory] = new ArrayList<>();
            ParseJson_.doLoadbtlistreward(data,List_rvclaimitem_[indexcategory], 15, "basic", indexreward, doLoadbtgamesconfig_popup_rewards_basic);
        }
        // Items are copied by reference, not cloned, which is what lets the claim handlers'
        // isclaimed writes persist in the cache.
        for (int i = 0; i < List_rvclaimitem_[indexcategory].size(); i++) {
            List_rvclaimitem.add(List_rvclaimitem_[indexcategory].get(i));
        }
        Adapterrvclaimitem_.notifyDataSetChanged();
    }


    /**
     * Special counterpart of getdoLoadbtlistreward with its own cache array and the special
     * config.
     */
    public void getdoLoadbtlistspecialreward(String data, String indexreward, int indexcategoryspecial) {
        List_rvclaimspecialitem.clear();

        if (List_rvclaimspecialitem_[indexcategoryspecial] == null) {
            ParseJson ParseJson_ = ParseJson.init();
            List_rvclaimspecialitem_[indexcategoryspecial] = new ArrayList<>();
            ParseJson_.doLoadbtlistreward(data,List_rvclaimspecialitem_[indexcategoryspecial], 15, "special", indexreward, doLoadbtgamesconfig_popup_rewards_special);
        }
        for (int i = 0; i < List_rvclaimspecialitem_[indexcategoryspecial].size(); i++) {
            List_rvclaimspecialitem.add(List_rvclaimspecialitem_[indexcategoryspecial].get(i));
        }
        Adapterrvclaimspecialitem_.notifyDataSetChanged();
    }

    /**
     * Shows the short success toast only for responses ParseJson.isS accepts; other responses show
     * nothing.
     */
    public void successtoast(String response) {
        boolean isS = ParseJson.isS(response);
        if (isS) {
            Common.showToastShort(Activity_, Common.getStringXML(R.string.success_21,Activity_));
        }
    }

    /**
     * Writes the same accumulative top-up text to both claim tabs; an empty revenue value clears
     * both.
     */
    public void settextaccumulative() {
        String sx = "";
        String saccumulativetopup = Common.getStringXML(R.string.translation_accumulativetopup,Activity_);
        sx = ParseJson.getrolerevenuebt(responsedoLoadbtlistreward);
        if (TextUtils.isEmpty(sx)) {
            sx = "";
        } else {
            // Example: revenue "25" becomes the translated label + ": $25".
            sx = saccumulativetopup + ": $" + sx;
        }
        TextView textaccumulative = Activity_.findViewById(R.id.textaccumulative);
        textaccumulative.setText(sx);
        textaccumulative = Activity_.findViewById(R.id.textaccumulativespecial);
        textaccumulative.setText(sx);
    }

    /**
     * Returns the first enabled tab in the order purchase, basic claim, special claim; with none
     * enabled it falls back to purchase.
     */
    public Enumm getfirstindex() {
        if (isshowbtgamespurchase.equals("1")) {
            return Enumm.btpurchase;
        } else if (isshowpopuprewardsbasic.equals("1")) {
            return Enumm.btclaim;
        } else if (isshowpopuprewardsspecial.equals("1")) {
            return Enumm.btspecial;
        }
        return Enumm.btpurchase;

    }

    /**
     * Parses item rows into List_purchase using the purchase config and the default type, then
     * refreshes the adapter, which must already exist.
     */
    public void getdoLoadbtlistitem(String datax) {

        ParseJson ParseJson_ = ParseJson.init();
        ParseJson_.doLoadbtlistitem(datax, List_purchase, 13, Activity_, doLoadbtgamesconfig_bt_games_purchase, Enumm.defaulttype);


        AdapterRView_.notifyDataSetChanged();
    }





    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Returns null when the extra is absent, and "" only if reading the intent throws.
     */
    public String getStringExtra(String args,Activity Activity_) {
        String s = "";
        try {
            s = Activity_.getIntent().getStringExtra(args);
        } catch (Exception e) {
        }
        return s;
    }


    /**
     * Sets the special description from the chosen button, records its index and leaves only that
     * button highlighted.
     */
    void setbuttonspecialclaim(int index) {
        textdescriptionspecialclaim.setText(List_rvclaimspecialbutton.get(index).description);
        indexsetbuttonspecialclaim = index;

        for (int i = 0; i < List_rvclaimspecialbutton.size(); i++) {
            List_rvclaimspecialbutton.get(i).setIshighlighted("");
        }
        List_rvclaimspecialbutton.get(index).setIshighlighted("1");
        Adapterrvclaimspecialbutton_.notifyDataSetChanged();
    }


    /**
     * Also stores the chosen category's tier code in tier_code_g, which the one-click claim sends
     * as its category.
     */
    void setbuttonclaim(int index) {
        textdescriptionclaim.setText(List_rvclaimbutton.get(index).description);
        tier_code_g = List_rvclaimbutton.get(index).tier_code;
        indexsetbuttonclaim = index;

        for (int i = 0; i < List_rvclaimbutton.size(); i++) {
            List_rvclaimbutton.get(i).setIshighlighted("");
        }



        List_rvclaimbutton.get(index).setIshighlighted("1");
        Common.log("Air 1123");
        Adapterrvclaimbutton_.notifyDataSetChanged();
    }

    /**
     * Decodes a cached file and sets it as a view background; an empty path or a missing file
     * returns null and leaves the view unchanged.
     */
    public Bitmap getCacheFileforView(String path, View imageView, Activity Activity_) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapDrawable dr;
        File fileUri = new File(path);
        if (!fileUri.exists()) return null;
        Bitmap bm = BitmapFactory.decodeFile(fileUri.toString());
        dr = new BitmapDrawable(Activity_.getResources(), bm);
        imageView.setBackground(dr);
        return bm;
    }


    /**
     * Same checks as getCacheFileforView, but sets the bitmap as the ImageView's image and returns
     * it.
     */
    public Bitmap getCacheFile(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File fileUri = new File(path);
        if (!fileUri.exists()) return null;
        Bitmap bm = BitmapFactory.decodeFile(fileUri.toString());
        imageView.setImageBitmap(bm);

        return bm;
    }

    /**
     * Switches tabs: resets all tab images, highlights the chosen one, loads its background and
     * shows only its content view.
     */
    void setcontent(Enumm tab_) {

        // Every tab gets its normal image first, so after the switch below only the chosen tab
        // shows the hover image.
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_bt_games_purchase.imgtabbtn), bgpurchase);
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.imgtabbtn), bgclaim);
        getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.imgtabbtn), bgspecial);
        tlimit.setText("");

        // The time label is cleared above and refilled only for the purchase tab, so the claim
        // tabs never show it.
        switch (tab_) {
            case btpurchase:
                getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_bt_games_purchase.imgtabbtnhover), bgpurchase);
                getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_bt_games_purchase.background_image), bgimg);

// SET TIME

                String stlimit = "";
                stlimit = ParseJson.getendtimedoLoadbtlistitem(responsedoLoadbtlistitem,Activity_);
                if (!TextUtils.isEmpty(stlimit)) {
                    if (stlimit.equals(Common.getStringXML(R.string.timeexpiredx,Activity_))) {
                        tlimit.setText(stlimit);
                    } else {
                        stlimit = Common.getStringXML(R.string.eventendsintx,Activity_) + " " + stlimit;
                        tlimit.setText(stlimit);
                    }
                } else {
                    tlimit.setText("");
                }

                break;
            case btclaim:
                getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.imgtabbtnhover), bgclaim);
                getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_basic.background_image), bgimg);
                break;
            case btspecial:
                getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.imgtabbtnhover), bgspecial);
                getCacheFile(getcachefile(Activity_, doLoadbtgamesconfig_popup_rewards_special.background_image), bgimg);
                break;
            default:

                break;
        }


        // All content views are hidden before one is shown, so exactly one is visible for the
        // three known tabs and none for any other value.
        vpurchase.setVisibility(View.GONE);
        vclaim.setVisibility(View.GONE);
        vspecial.setVisibility(View.GONE);
        switch (tab_) {
            case btpurchase:
                vpurchase.setVisibility(View.VISIBLE);
                break;
            case btclaim:
                vclaim.setVisibility(View.VISIBLE);
                break;
            case btspecial:
                vspecial.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }

    }

    /**
     * Static handoff slot written by the five-argument startActivity and read in onCreate; it
     * holds whatever listener was stored last.
     */
    public static ListenerBTrewards listenerBTrewards_static;

    /**
     * Starts the screen with no extras, using FLAG_ACTIVITY_NEW_TASK and the activity class chosen
     * by getClassMe.
     */
    public static void startActivity(Activity Activity_) {
        c().log(cname+" "+"startActivity");


        Intent intent = new Intent(Activity_, getClassMe(Activity_));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity_.startActivity(intent);
    }

    /**
     * Main launcher: copies the player, server and config fields plus both cached responses into
     * extras, stores the listener statically, then starts the activity.
     */
    public static void startActivity(Activity Activity_, BoilerplateWebapi api, Boilerplatedatabtgamesapi dataApi, String responsedoloadbtlistitem, String responsedoloadbtlistreward) {
        c().log(cname+" "+"startActivity");


        Intent intent = new Intent(Activity_, getClassMe(Activity_));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("responsedoLoadbtlistitem", responsedoloadbtlistitem);
        intent.putExtra("responsedoLoadbtlistreward", responsedoloadbtlistreward);
        intent.putExtra("ign", api.getIgn());
        intent.putExtra("server_name", api.getServer_name());
        intent.putExtra("role_id", api.role_id);
        intent.putExtra("id_server", api.id_server);
        intent.putExtra("role_level", api.role_level);
        intent.putExtra("api_response", dataApi.json);

        intent.putExtra("codeevent_claim", dataApi.codeevent_claim);
        intent.putExtra("codeevent_claimspecial", dataApi.codeevent_claimspecial);

        intent.putExtra("isshowpopuprewardsspecial", dataApi.isshowpopuprewardsspecial);
        intent.putExtra("isshowbtgamespurchase", dataApi.isshowbtgamespurchase);
        intent.putExtra("isshowpopuprewardsbasic", dataApi.isshowpopuprewardsbasic);
        intent.putExtra("tabname_purchase", dataApi.tabname_purchase);
        intent.putExtra("tabname_claim", dataApi.tabname_claim);
        intent.putExtra("tabname_specialclaim", dataApi.tabname_specialclaim);

        intent.putExtra("country_code", api.getCountry_code());
        intent.putExtra("additional_item", api.additional_item);

        // A null listener is replaced by a no-op, which returns an empty order id and ignores
        // recharge clicks.
        if (api.listenerBTrewards_ == null) {
            listenerBTrewards_static = new ListenerBTrewards() {

                @Override
                public String onGenerateOrderId(String goods_id) {
                    return "";
                }

                @Override
                public void onPurchaseButtonClicked(String info) {

                }
            };

        } else {
            listenerBTrewards_static = api.listenerBTrewards_;
        }


        Activity_.startActivity(intent);
    }

    /**
     * Sends only api_response; a null holder is replaced by a new BoilerplateActivity first.
     */
    public static void startActivity(Activity Activity_, BoilerplateActivity BoilerplateActivity_) {
        c().log(cname+" "+"startActivity");
        Intent intent;
        if (BoilerplateActivity_ == null) {
            BoilerplateActivity_ = new BoilerplateActivity();
        }
        intent = new Intent(Activity_, getClassMe(Activity_));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("api_response", BoilerplateActivity_.api_response);
        Activity_.startActivity(intent);
    }

    /**
     * Returns the landscape activity when Common.isLandscape_screenorientation is true for the
     * context, otherwise the portrait activity.
     */
    public static Class getClassMe(Context Context_) {
        Class c;
        boolean isPortrait;
        c = BtpurchaseActivity.class;

        // get screen orientation
        isPortrait =  Common.isLandscape_screenorientation(Context_);
        if (isPortrait) {
            c = BtpurchaselandscapeActivity.class;
        }
        return c;
    }


    /**
     * Config holders for the three tabs; they start from init() and are replaced by the parsed
     * sections in onCreate.
     */
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_rewards_special = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_rewards_basic = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_bt_games_purchase = Boilerplatedatabtgamesapi.init();



    public String api_response = "";

    /**
     * Tier code of the highlighted basic category, set by setbuttonclaim.
     */
    public String tier_code_g= "";

    View vpurchase;
    View vclaim;
    View vspecial;
    TextView tlimit;





    /**
     * Tab flags compared to "1" in onCreate and getfirstindex.
     */
    public String codeevent_claim = "";
    public String codeevent_claimspecial = "";
    public String isshowpopuprewardsspecial = "";
    public String isshowbtgamespurchase= "";
    public String isshowpopuprewardsbasic = "";
    String responsedoLoadbtlistitem = "";
    String responsedoLoadbtlistreward = "";


    /**
     * Adapters for the basic and special category buttons and items, the purchase list and the
     * add-on grid; each is created in onCreate before its list is filled.
     */
    AdapterRView Adapterrvclaimbutton_;
    AdapterRView Adapterrvclaimitem_;
    AdapterRView Adapterrvclaimspecialbutton_;
    AdapterRView Adapterrvclaimspecialitem_;
    AdapterRView AdapterRView_;
    AdapterRView Adapterrvaddon_;





    /**
     * Index of the highlighted category button on each claim tab, also used as the cache array
     * slot.
     */
    int indexsetbuttonspecialclaim = 0;
    int indexsetbuttonclaim = 0;


    String ign = "";
    String server_name = "";
    String role_id = "";
    String id_server ="";
    String order_id = "";
    String country_code = "";
    String additional_item = "";
    String role_level = "";
    String tabname_purchase = "";
    String tabname_claim = "";
    String tabname_specialclaim = "";





    /**
     * True while the add-on panel is shown; onBackPressedprocess reads it to close the panel
     * before the screen.
     */
    boolean isshowAddon = false;
    /**
     * Set after a successful vendor request so the next onResume reloads the purchase list.
     */
    boolean isrefreshpurchase = false;
    /**
     * When true, an add-on already placed in one slot of a row is left out of that row's picker
     * for the other slots.
     */
    boolean isremovableitem = true;


    /**
     * Backing list of the purchase adapter; the add-on selection handler changes its items in
     * place.
     */
    private List<BoilerplateItemRView> List_purchase = new ArrayList<>();
    private List<BoilerplateItemRView> List_rvclaimbutton = new ArrayList<>();
    private List<BoilerplateItemRView> List_rvaddon = new ArrayList<>();
    private List<BoilerplateItemRView> List_rvaddon_ori = new ArrayList<>();

    /**
     * Visible basic items, rebuilt from List_rvclaimitem_ on each category change.
     */
    private List<BoilerplateItemRView> List_rvclaimitem = new ArrayList<>();



    private List<BoilerplateItemRView> List_rvclaimspecialbutton = new ArrayList<>();

    private List<BoilerplateItemRView> List_rvclaimspecialitem = new ArrayList<>();
    /**
     * Per-category item caches, indexed like the category buttons; null until the first category
     * parse sizes them.
     */
    private List<BoilerplateItemRView>[] List_rvclaimitem_ = null;
    private List<BoilerplateItemRView>[] List_rvclaimspecialitem_ = null;



    /**
     * Request gates: 1 lets the matching button send a request, 0 blocks it until the reply or the
     * delayed reset after a failure.
     */
    public int isButtonclaimspecial = 1;
    public int isButtonclaim = 1;
    public int isButtonpurchase = 1;


    public int isButtononeclick = 1;
    public int isButtononeclickspecial = 1;


}
