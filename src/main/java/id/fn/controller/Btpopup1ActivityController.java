/*
 * Drives a full-screen popup shown by Btpopup1Activity or Btpopup1landscapeActivity. A static
 * startActivity packs layout, player and role data into Intent extras. A controller instance, once
 * initVar binds it to an activity, reads those extras back in onCreate and lays out a centered
 * background image, an action button and a close button. Tapping the action button claims a
 * reward, starts a purchase, reports to a listener or moves on, depending on button_action. The
 * game and reward listeners pass through static fields, because they cannot be Intent extras. Once
 * an action ends, nextuiprocess either reloads the game config for a role-selection popup or
 * closes through InterfaceCloseActivity_.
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
import android.widget.RelativeLayout;

import com.garvitia.android.Garvitia;

import custom.ListenerBTgames;
import custom.ListenerBTrewards;

import id.fn.R;
import id.fn.activity.Btpopup1Activity;
import id.fn.activity.Btpopup1landscapeActivity;
import id.fn.library.LibGlide;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceCloseActivity;

import java.io.File;

public class Btpopup1ActivityController {

    /**
     * Prefix for log lines written by this class.
     */
    public static final String cname="Btpopup1ActivityController ";

    /**
     * Each call builds a fresh controller, so nothing is shared between instances except the
     * static fields.
     */
    public static Btpopup1ActivityController init() {
        Btpopup1ActivityController Init_ = new Btpopup1ActivityController();

        return Init_;
    }

    /**
     * Click latch for the action button: 1 lets a tap through, 0 ignores taps while a request
     * runs. A claim success restores it at once, and any request failure restores it after
     * Common.buttonAllDelay. A purchase success or a dev_func tap leaves it at 0.
     */
    public int isButtonPopupClick=1;

    public static Common c() {
        return Common.c();
    }
    /**
     * The default implementation does nothing when asked to close. Because the field is public,
     * the owner of the controller can assign one that actually finishes the activity.
     */
    public InterfaceCloseActivity InterfaceCloseActivity_=new InterfaceCloseActivity() {
        @Override
        public void onCloseForcedActivity() {

        }
    };

    /**
     * Builds the Intent for the popup from three sources. The layout and button values come from
     * dataactivity, the raw config JSON from Boilerplatedatabtgamesapi_, and the player and role
     * identity from BoilerplateWebapi_f. None of the three may be null, since their fields are
     * read directly. The values are read back one by one under the same keys in onCreate, so a key
     * renamed here must also be renamed there.
     */
    public static void startActivity(Activity Activity_,
                                     BoilerplateWebapi BoilerplateWebapi_f,
                                     Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_,
                                     String nextui,
                                     Boilerplatedatabtgamesapi dataactivity,
                                     String frommethod
    ) {
        c(). log(cname+" startActivity");

        // The target class depends on the orientation at launch time, as chosen by getClassMe.
        Intent i = new Intent(Activity_, getClassMe(Activity_));
        // NEW_TASK lets the popup start even when Activity_ is not an activity in the foreground
        // task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        i.putExtra("frommethod", frommethod);

        // The full config JSON travels along, so onCreate can parse the popup-select-role entry
        // out of it again.
        i.putExtra("api_response", Boilerplatedatabtgamesapi_.json);

        i.putExtra("button_action_dest", dataactivity.button_action_dest);

        i.putExtra("button_action", dataactivity.button_action);
        i.putExtra("background_image_file", dataactivity.background_image_file);
        i.putExtra("button_image_file", dataactivity.button_image_file);
        i.putExtra("button_position_x", dataactivity.button_position_x);
        i.putExtra("button_position_y", dataactivity.button_position_y);

        i.putExtra("nextui", nextui);
        i.putExtra("high_btn", dataactivity.high_btn);
        i.putExtra("width_btn", dataactivity.width_btn);


        i.putExtra("ign", BoilerplateWebapi_f.getIgn());
        i.putExtra("server_name", BoilerplateWebapi_f.getServer_name());
        i.putExtra("role_id", BoilerplateWebapi_f.role_id);
        i.putExtra("id_server", BoilerplateWebapi_f.id_server);
        i.putExtra("role_level", BoilerplateWebapi_f.role_level);
        i.putExtra("order_id", BoilerplateWebapi_f.getOrder_id());
        i.putExtra("country_code", BoilerplateWebapi_f.getCountry_code());
        i.putExtra("additional_item", BoilerplateWebapi_f.additional_item);

        i.putExtra("button_close_image_file", dataactivity.button_close_image_file);
        i.putExtra("button_position_close_x", dataactivity.button_position_close_x);
        i.putExtra("button_position_close_y", dataactivity.button_position_close_y);

        // listeners cannot travel in the intent, so they are handed over statically
        ListenerBTgames_static=  BoilerplateWebapi_f.ListenerBTgames_;
        ListenerBTrewards_static= BoilerplateWebapi_f.ListenerBTrewards_;



        Activity_.startActivity(i);
    }

    /**
     * Lighter launch path that passes only api_response. It does not touch the static listeners,
     * so onCreate picks up whatever listeners an earlier launch left there.
     */
    public static void startActivity(Activity Activity_, BoilerplateActivity BoilerplateActivity_
    ) {
        c(). log(cname+" startActivity");


        BoilerplateActivity BoilerplateActivity__f=BoilerplateActivity_;




        // A null argument becomes an empty BoilerplateActivity, so the extra is taken from that
        // object's default api_response.
        if (BoilerplateActivity__f==null) {
            BoilerplateActivity__f = new BoilerplateActivity();

        }

        Intent i = new Intent(Activity_, getClassMe(Activity_));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("api_response", BoilerplateActivity__f.api_response);



        Activity_.startActivity(i);




    }


    /**
     * Returns Btpopup1landscapeActivity when Common reports a landscape orientation for the given
     * context, and Btpopup1Activity otherwise.
     */
    public static Class getClassMe(Context Activity_) {
        Class Class_ = Btpopup1Activity.class;
        boolean isLandscape = c().isLandscape_screenorientation(Activity_);
        if (isLandscape) {
            Class_ = Btpopup1landscapeActivity.class;
        }
        return Class_;
    }


    /**
     * Static handover slots written by the full startActivity overload and read in onCreate,
     * shared by every controller in the process.
     */
    public static ListenerBTrewards ListenerBTrewards_static;
    public static ListenerBTgames ListenerBTgames_static;
    /**
     * Placeholder reward listener whose methods do nothing and whose order id is null. onCreate
     * replaces it with the static value, which may be null.
     */
    ListenerBTrewards ListenerBTrewards_  = new ListenerBTrewards() {
        @Override
        public void onPurchaseButtonClicked(String additional_param) {

        }

        @Override
        public String onGenerateOrderId(String product_id) {
            return null;
        }
    };
    /**
     * Placeholder game listener, replaced in onCreate by ListenerBTgames_static. The dev_func
     * action calls onSuccess on whatever value ends up here.
     */
    ListenerBTgames ListenerBTgames_ = new ListenerBTgames() {
        @Override
        public void onSuccess(String Msg) {



        }

        @Override
        public void onFailure(String Reason) {

        }
    };


    public Activity Activity_;
    public ListenerBTgames ListenerBTgames;
    public Runnable Runnable_onExitActivity;
    /**
     * Must run before onCreate and before any other method that touches Activity_, because they
     * all dereference it without a check.
     */
    public void initVar(Activity Activity_) {
        this.Activity_ = Activity_;

    }

    /**
     * Forwards the back press to the bound activity. Nothing happens if initVar was never called.
     */
    public void onBackPressed() {

        if (Activity_!=null) {
            Activity_.onBackPressed();
        }
    }

    /**
     * Treats a back press as the end of the popup and runs the same next-step logic as a finished
     * action.
     */
    public void onBackPressedprocess() {

        nextuiprocess();


    }

    public void onResume(){

    }

    public void onExitActivity(){



    }
    /**
     * Intent.getStringExtra returns null for a missing key, so callers can get null rather than
     * "". The "" default only survives when the lookup itself throws, for example when Activity_
     * is null.
     */
    public String getStringExtra(String key, Activity Activity_) {
        String api_response_f = "";

        try {
            api_response_f = Activity_.getIntent().
                    getStringExtra(key);
        } catch (Exception ex) {

        }
        return api_response_f;
    }

    /**
     * Popup state filled from the Intent in onCreate and read later by the click handlers and
     * nextuiprocess, all as strings.
     */
    String api_response = "";
    String background_image_file = "";
    String button_image_file = "";


    /**
     * Button size in dp as a string. onCreate substitutes 120 and 40 when these are empty.
     */
    String width_btn = "";
    String high_btn = "";
    String button_position_x = "";
    String button_position_y = "";
    String ign = "";
    String server_name = "";
    String role_id = "";
    String id_server = "";
    /**
     * Name of the step that follows the action. An empty value means the popup closes, and
     * "popup-select-role" means the game config is reloaded.
     */
    String nextui = "";
    String button_action_dest = "";
    String button_action = "";
    String frommethod = "";
    String order_id = "";
    String country_code = "";
    String additional_item = "";
    String button_close_image_file = "";
    String button_position_close_x  = "";
    String button_position_close_y  = "";
    String role_level = "";

    LibGlide LibGlide_ = new LibGlide();
    public int isondelay=1;
    /**
     * Order matters here. requestWindowFeature must come before setContentView, as Android
     * requires, and the extras must be read before the layout code below parses them.
     */
    public void onCreate(Bundle savedInstanceState

    ) {


        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        c().setLocale(Activity_);

        int xml_layout= R.layout.acbtpopup1p;

        boolean isLandscapeOnly = c().isF_landscape_only();
        if (isLandscapeOnly == false) {
            xml_layout = R.layout.acbtpopup1p;
        }
        Activity_.setContentView(xml_layout);


        api_response =  getStringExtra("api_response",Activity_);
        background_image_file =  getStringExtra("background_image_file",Activity_);
        button_action_dest =  getStringExtra("button_action_dest",Activity_);
        button_action =  getStringExtra("button_action",Activity_);

        button_image_file =  getStringExtra("button_image_file",Activity_);
        button_position_x =  getStringExtra("button_position_x",Activity_);
        button_position_y =  getStringExtra("button_position_y",Activity_);

        frommethod =  getStringExtra("frommethod",Activity_);

        role_level =  getStringExtra("role_level",Activity_);
        order_id =  getStringExtra("order_id",Activity_);
        country_code =  getStringExtra("country_code",Activity_);
        additional_item =  getStringExtra("additional_item",Activity_);

        button_close_image_file =  getStringExtra("button_close_image_file",Activity_);
        button_position_close_x =  getStringExtra("button_position_close_x",Activity_);
        button_position_close_y =  getStringExtra("button_position_close_y",Activity_);

        // Copies the listeners that startActivity left in the static slots. Without this copy the
        // placeholder listeners above would stay in use.
        ListenerBTrewards_ = ListenerBTrewards_static;
        ListenerBTgames_ = ListenerBTgames_static;



        nextui =  getStringExtra("nextui",Activity_);



        width_btn = getStringExtra("width_btn", Activity_);
        high_btn = getStringExtra("high_btn", Activity_);

        // Defaults give a 120 by 40 dp button when the launcher passed no size.
        if (TextUtils.isEmpty(high_btn)) {
            high_btn = "40";
        }

        if (TextUtils.isEmpty(width_btn)) {
            width_btn = "120";
        }

        ign = getStringExtra("ign", Activity_);
        server_name = getStringExtra("server_name", Activity_);
        role_id = getStringExtra("role_id", Activity_);
        id_server = getStringExtra("id_server", Activity_);

        // Common.bitmapappbg is a process-wide bitmap. When it is present it becomes the
        // background of the root view, behind the popup image.
        if (Common.bitmapappbg!=null) {
            View viewab = Activity_.
                    findViewById(R.id.base);


            // View.setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                viewab.setBackground(new BitmapDrawable(Common.bitmapappbg));
            } else {

                viewab.setBackgroundDrawable(new BitmapDrawable(Common.bitmapappbg));
            }
        }


        int defaultbgwidth;
        int defaultbgheight;
        int gapx;
        int gapy;

        // the background has a fixed size in dp and is centered on screen
        boolean isLandscape = c().isLandscape_screenorientation(Activity_);
        // gapx and gapy are the offsets that center the fixed-size background. For example, if the
        // background comes out 1050 px wide on a 1080 px screen, gapx = (1080 - 1050) / 2 = 15.
        // The result turns negative when the screen is smaller than the background. Both button
        // positions below are measured from this same origin.
        if (isLandscape) {
            defaultbgwidth = Common.dptopixel(670f,Activity_);
            defaultbgheight = Common.dptopixel(340f,Activity_);
            gapx = (Math.round(Common.getScreenWidth(Activity_)) - defaultbgwidth )/2;
            gapy = (Math.round(Common.getScreenHeight(Activity_)) - defaultbgheight)/2;

        } else {
            defaultbgwidth = Common.dptopixel(350f,Activity_);
            defaultbgheight = Common.dptopixel(674f,Activity_);
            gapx = (Math.round(Common.getScreenWidth(Activity_)) - defaultbgwidth )/2;
            gapy = (Math.round(Common.getScreenHeight(Activity_)) - defaultbgheight)/2;
        }


        // When the next step would be the role-selection popup, its config entry is parsed out of
        // api_response. If that entry is not marked is_show "1", nextui is cleared, so the popup
        // closes instead of chaining.
        if (!TextUtils.isEmpty("popup-select-role") && "popup-select-role".equals(nextui)) {
            Boilerplatedatabtgamesapi dataactivity =
                    ParseJson.getdatadoLoadbtgamesconfig(api_response, Enumm.doLoadbtgamesconfig_popup_select_role);

            if (dataactivity.is_show.equals("1") == false) {
                nextui = "";
            }
        }


        ImageView ImageView_ = Activity_.
                findViewById(R.id.buttonimg);

        // The latch check and reset both run on the UI thread inside onClick, so a second tap
        // arriving before the request finishes sees 0 and is dropped.
        ImageView_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.log("isButtonPopupClick " + isButtonPopupClick);

                if (isButtonPopupClick == 1) {
                    isButtonPopupClick = 0;

                    Activity_.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // Claim action: the reward id is button_action_dest. The request
                            // holder gets the server, role, product and a transaction reference,
                            // then goes with the callback to WebApi.init().doClaimreward.
                            if (button_action.equals("claim")) {




                                InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = new InterfaceCallbackOkhttp() {


                                    final ImageView ImageView_f =  ImageView_;


                                    @Override
                                    public void setOriginActivity(Activity Activity_) {

                                    }

                                    @Override
                                    public void onSuccess(int response_code, String response) {
                                        // Success reopens the latch at once and then greys the
                                        // button and moves on through process on the UI thread.
                                        isButtonPopupClick=1;
                                        process(0,"");
                                    }

                                    public void process(int response_code, String response) {
                                        Activity_.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // grey out the button once the reward is claimed
                                                ColorMatrix matrix = new ColorMatrix();
                                                // Saturation 0 turns the image grayscale, marking
                                                // the reward as already claimed.
                                                matrix.setSaturation(0);

                                                ImageView_f.setColorFilter(new ColorMatrixColorFilter(matrix));


                                                // For the role-selection flow, "1" is stored under a
                                                // key that ends with the server id followed by the
                                                // role id. For example, server "12" and role "345"
                                                // give a key ending in "12345". This records the
                                                // popup as handled for that role.
                                                if (frommethod.equals("selectrole")) {
                                                    Common.setget_preference_str_crypt("1",
                                                            Activity_, Common.set_id,
                                                            "sdkidfn1122xcsrole99serve" + id_server + role_id);
                                                }

                                                if (frommethod.equals("btlevelup")) {
                                                }
                                                // With no next step the popup asks to close.
                                                // Otherwise nextuiprocess decides whether to close
                                                // or reload the config.
                                                if (TextUtils.isEmpty(nextui)) {
                                                    InterfaceCloseActivity_.onCloseForcedActivity();
                                                } else {
                                                    nextuiprocess();
                                                }


                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        Activity_.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Handler handler = new Handler();
                                                // The latch reopens only after
                                                // Common.buttonAllDelay, so a failed request cannot
                                                // be retried by rapid taps.
                                                handler.postDelayed(new Runnable() {
                                                    public void run() {
                                                        isButtonPopupClick = 1;
                                                    }
                                                }, Common.buttonAllDelay);
                                            }
                                        });

                                        Common.showToastLong(Activity_, error);
                                    }
                                };


                                BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                                BoilerplateWebapi_.Activity_ = Activity_;
                                String product_id = button_action_dest;
                                String billing_reference = "";
                                // The current time in milliseconds serves as the transaction
                                // reference, so two claims in the same millisecond would share
                                // one.
                                String transaction_reference = String.valueOf(System.currentTimeMillis());

                                BoilerplateWebapi_.doClaimreward(Activity_,
                                        id_server, role_id,
                                        product_id,
                                        billing_reference,
                                        transaction_reference, "");
                                WebApi.init().doClaimreward(BoilerplateWebapi_, InterfaceCallbackOkhttpme);


                            } else if (button_action.equals("purchase")) {


                                // Purchase action: a vendor list request for the item in
                                // button_action_dest. On a successful response that ParseJson
                                // accepts, the URL it contains opens in a web view.
                                InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = new InterfaceCallbackOkhttp() {



                                    @Override
                                    public void setOriginActivity(Activity Activity_) {

                                    }

                                    ImageView ImageView_f =  ImageView_;


                                    @Override
                                    public void onSuccess(int response_code, String response) {



                                        // Success does not reopen the click latch, so the purchase
                                        // button stays inert afterwards.
                                        process(response_code, response);

                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        Activity_.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    public void run() {
                                                        isButtonPopupClick = 1;
                                                    }
                                                }, Common.buttonAllDelay);
                                            }
                                        });

                                        Common.showToastLong(Activity_, error);
                                    }

                                    public void process(int response_code, String response) {

                                        // This runs on the network callback's thread, before the
                                        // UI work is posted, and uses the same role key as the
                                        // claim path.
                                        if (frommethod.equals("selectrole")) {
                                            Common.setget_preference_str_crypt("1",
                                                    Activity_, Common.set_id,
                                                    "sdkidfn1122xcsrole99serve" + id_server + role_id);
                                        }
                                        Activity_.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                ParseJson ParseJson_ = ParseJson.init();
                                                if (ParseJson_.isS(response)) {
                                                    String url = ParseJson_.doGetUrl(response);

                                                    Garvitia.openWebview(url, Activity_);
                                                }

                                            }
                                        });
                                    }

                                };



                                BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                                BoilerplateWebapi_.Activity_ = Activity_;
                                String server_id = id_server;
                                String customer_level = role_level;
                                String customer_id = role_id;
                                String goods_id = button_action_dest;
                                String goods_name = "";
                                // In the role-selection flow, the order id passed in the Intent is
                                // replaced by one from the reward listener for this goods id. A
                                // listener that returns null leaves order_id null for the request.
                                if (frommethod.equals("selectrole") && ListenerBTrewards_!=null) {
                                    order_id = ListenerBTrewards_.onGenerateOrderId(goods_id);

                                }
                                BoilerplateWebapi_.doLoadbtlistvendor(Activity_,
                                        country_code,
                                        order_id,
                                        server_id,
                                        server_name,
                                        customer_level,
                                        customer_id,
                                        ign,
                                        goods_id,
                                        goods_name,
                                        additional_item
                                );
                                // The request fields are handed to doLoadbtlistvendor first, then
                                // the holder and the callback go to WebApi, as in the claim path.
                                WebApi.init().doLoadbtlistvendor(BoilerplateWebapi_, InterfaceCallbackOkhttpme);


                            }else if (button_action.equals("dev_func")) {

                                Activity_.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ImageView ImageView_f =  ImageView_;
                                        ColorMatrix matrix = new ColorMatrix();
                                        matrix.setSaturation(0);

                                        ImageView_f.setColorFilter(new ColorMatrixColorFilter(matrix));


                                    }
                                });





                                // This Handler is created inside a runOnUiThread runnable, so it
                                // binds to the main looper and the delayed work runs on the UI
                                // thread.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {

                                        if (frommethod.equals("selectrole")) {
                                            Common.setget_preference_str_crypt("1",
                                                    Activity_, Common.set_id,
                                                    "sdkidfn1122xcsrole99serve" + id_server + role_id);
                                        }
                                        ListenerBTgames_.onSuccess(button_action_dest);
                                        InterfaceCloseActivity_.onCloseForcedActivity();
                                    }
                                }, 10);


                            }else{
                                // Any other button_action value skips the network and goes
                                // straight to the next-step logic.
                                nextuiprocess();
                            }

                        }
                    });


                }
            }
        });


        ImageView ImageView_2 = Activity_.
                findViewById(R.id.buttonimg);
        // Integer.valueOf requires whole-number dp strings. A value such as "40.5" throws
        // NumberFormatException here, and unlike the margins below this call is not wrapped in a
        // try.
        RelativeLayout.LayoutParams rel_btnOkchunkqty = new RelativeLayout.LayoutParams(Common.
                dptopixel(Integer.valueOf(width_btn), Activity_),
                Common.dptopixel(Integer.valueOf(high_btn), Activity_));


        // Button offsets are dp from the background's top-left corner plus the centering gap. An
        // unparsable value leaves that margin at 0, which puts the button at the screen edge.
        try {
            rel_btnOkchunkqty.leftMargin = Common.
                    dptopixel(Float.parseFloat(button_position_x), Activity_) + gapx;
            rel_btnOkchunkqty.topMargin = Common.
                    dptopixel(Float.parseFloat(button_position_y), Activity_) + gapy;
        } catch (Exception e) {

        }

        ImageView_2.setLayoutParams(rel_btnOkchunkqty);
        // Loads the button image from a local file path. If the file is missing, the view keeps
        // whatever the layout gave it.
        getCacheFile(button_image_file, ImageView_2);


        // Both branches build the same 30 dp square close button, placed relative to the
        // background, whose tap asks InterfaceCloseActivity_ to close.
        if ("btlevelup".equals(frommethod)) {
            ImageView ImageView_f = Activity_.
                    findViewById(R.id.buttonclose);
            ImageView_f.setVisibility(View.VISIBLE);

            int dpwidth_btn = 30;
            RelativeLayout.LayoutParams rel_btnOkchunkqty_f = new RelativeLayout.LayoutParams(Common.
                    dptopixel(dpwidth_btn, Activity_),
                    Common.dptopixel(dpwidth_btn, Activity_));

            try {
                rel_btnOkchunkqty_f.leftMargin = Common.
                        dptopixel(Float.parseFloat(button_position_close_x), Activity_) + gapx;
                rel_btnOkchunkqty_f.topMargin = Common.
                        dptopixel(Float.parseFloat(button_position_close_y), Activity_) + gapy;
            } catch (Exception e) {

            }

            ImageView_f.setLayoutParams(rel_btnOkchunkqty_f);
            getCacheFile(button_close_image_file, ImageView_f);


            ImageView_f.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    InterfaceCloseActivity_.onCloseForcedActivity();
                }
            });

        } else {

            ImageView ImageView_f = Activity_.
                    findViewById(R.id.buttonclose);

            ImageView_f.setVisibility(View.VISIBLE);

            int dpwidth_btn = 30;
            RelativeLayout.LayoutParams rel_btnOkchunkqty_f = new RelativeLayout.LayoutParams(Common.
                    dptopixel(dpwidth_btn, Activity_),
                    Common.dptopixel(dpwidth_btn, Activity_));

            try {
                rel_btnOkchunkqty_f.leftMargin = Common.
                        dptopixel(Float.parseFloat(button_position_close_x), Activity_) + gapx;
                rel_btnOkchunkqty_f.topMargin = Common.
                        dptopixel(Float.parseFloat(button_position_close_y), Activity_) + gapy;
            } catch (Exception e) {

            }

            ImageView_f.setLayoutParams(rel_btnOkchunkqty_f);

            getCacheFile(button_close_image_file, ImageView_f);


            ImageView_f.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    InterfaceCloseActivity_.onCloseForcedActivity();
                }
            });

        }




        // The background image gets exactly the computed pixel size and centering margins, so the
        // button offsets above line up with it.
        ImageView ImageView_bg = Activity_.
                findViewById(R.id.bgimg);
        RelativeLayout.LayoutParams rel_bgimg = new RelativeLayout.LayoutParams(defaultbgwidth,defaultbgheight
        );
        rel_bgimg.leftMargin =gapx;
        rel_bgimg.topMargin =  gapy;
        ImageView_bg.setLayoutParams(rel_bgimg);
        getCacheFile(background_image_file, ImageView_bg
        );


    }

    /**
     * Flags kept on the controller but not referenced by any of its methods.
     */
    boolean isButtonClick=true;

    boolean isfromonbackpressed=false;
    /**
     * Example: with nextui empty, the posted runnable clears nextui again after twice
     * Common.buttonAllDelay. Then, since "" is not "popup-select-role", the else branch closes the
     * popup. With nextui "popup-select-role" and is_btgames false, nothing happens and the popup
     * stays open.
     */
    public void nextuiprocess() {

        if (TextUtils.isEmpty(nextui)) {

            Activity_.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                          nextui="";

                        }
                    }, Common.buttonAllDelay*2);



                }
            });

        }






        if (nextui.equals("popup-select-role")) {

            boolean is_btgames = Common.getXMLBool(R.bool.is_btgames, Activity_);

            if (is_btgames) {

                // guards against loading the config twice in a row
                if (isCallLoadbtgamesconfig==1){
                    isCallLoadbtgamesconfig=0;
                    Activity_.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = new InterfaceCallbackOkhttp() {

                                @Override
                                public void setOriginActivity(Activity Activity_) {

                                }

                                // The popup asks to close only when the reload succeeds. A failure
                                // leaves it open with no message.
                                @Override
                                public void onSuccess(int response_code, String response) {
                                    InterfaceCloseActivity_.onCloseForcedActivity();
                                }

                                @Override
                                public void onFailure(String error) {
                                }
                            };

                            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                            BoilerplateWebapi_.Activity_ = Activity_;
                            // doLoadbtgamesconfig runs before the server, role, name and IGN are
                            // set on the holder. The flags mark the request as a role-selection
                            // reload that does not rebuild the background image.
                            BoilerplateWebapi_.doLoadbtgamesconfig(Activity_);
                            BoilerplateWebapi_.id_server = id_server;
                            BoilerplateWebapi_.role_id = role_id;
                            BoilerplateWebapi_.setServer_name(server_name);
                            BoilerplateWebapi_.setIgn(ign);
                            BoilerplateWebapi_.isforbtselectrole = true;
                            BoilerplateWebapi_.iscreatebgimage = false;

                            WebApi.init().doLoadbtgamesconfig(BoilerplateWebapi_, null, InterfaceCallbackOkhttpme);



                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    isCallLoadbtgamesconfig = 1;
                                }
                            }, Common.buttonAllDelay );
                        }
                    });

                }

            }
        } else {
            InterfaceCloseActivity_.onCloseForcedActivity();
        }
    }

    /**
     * Static latch shared with every instance of this controller. It is reset to 1 after each
     * config reload is sent.
     */
    public static int isCallLoadbtgamesconfig=1;
    public void nextuiprocessold() {

    }


    /**
     * Places the action button at fixed dp positions and loads a fixed remote image into it
     * through LibGlide. In landscape it is 120 by 40 dp at (348, 220). In portrait it is 80 by 20
     * dp at (170, 370). Both are offset by the given gaps, and no Intent values are used.
     */
    public void testbutton(int gapx,int gapy) {



        boolean isLandscape = c().isLandscape_screenorientation(Activity_);
        if (isLandscape) {

            String url = "https://i.ibb.co/gVB0fFY/Group-704.png";
            ImageView ImageView_f = Activity_.
                    findViewById(R.id.buttonimg);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(Common.
                            dptopixel(120f, Activity_),
                            Common.dptopixel(40f, Activity_));

            layoutParams.leftMargin = Common.
                    dptopixel(348f, Activity_) + gapx;
            layoutParams.topMargin = Common.
                    dptopixel(220f, Activity_) + gapy;

            ImageView_f.setLayoutParams(layoutParams);
            LibGlide_.setImage(url, Activity_, ImageView_f);


            return;

        }



        String url = "https://i.ibb.co/gVB0fFY/Group-704.png";
        ImageView ImageView_f = Activity_.
                findViewById(R.id.buttonimg);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(Common.
                        dptopixel(80f, Activity_),
                        Common.dptopixel(20f, Activity_));

        layoutParams.leftMargin = Common.
                dptopixel(170f, Activity_) + gapx;
        layoutParams.topMargin = Common.
                dptopixel(370f, Activity_) + gapy;

        ImageView_f.setLayoutParams(layoutParams);
        LibGlide_.setImage(url, Activity_, ImageView_f);
    }


    /**
     * Activity results are ignored; the popup reacts only to its own buttons and network
     * callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }



    /**
     * Decodes the file at the given path and shows it in the view. cacheUri must not be null,
     * because the File constructor rejects null. A path with no file returns null and leaves the
     * view unchanged.
     */
    public Bitmap getCacheFile(String cacheUri, ImageView ImageView_) {
        Bitmap bm = null;
        final File fileUri = new File(cacheUri);


        if (fileUri.exists()) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode, and that null is
            // then set on the view, which clears its image.
            bm = BitmapFactory.decodeFile(fileUri.toString());


            ImageView_.setImageBitmap(bm);
        }

        return bm;
    }
}
