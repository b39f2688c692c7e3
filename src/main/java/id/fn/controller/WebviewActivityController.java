/*
 * Runs a full-screen web page screen inside a host activity. startActivity picks a portrait or
 * landscape activity class and passes the target address as the "url" extra. The host must call
 * initVar before onCreate, then forward onResume, onActivityResult and onRequestPermissionsResult
 * here. onCreate builds the layout and configures the WebView, then either hands the address to
 * another app through handleUri or loads it with extra headers. File uploads take two steps: a
 * storage permission request with code 1101, then a chooser with code 1102. The pending upload
 * callback is held in a field between those two calls.
 */
package id.fn.controller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.activity.WebviewActivity;
import id.fn.activity.WebviewLandscapeActivity;
import id.fn.model.BoilerplateMain;

import java.util.HashMap;
import java.util.Map;

public class WebviewActivityController {

    /**
     * Static, so it is shared by every controller instance. handleUri sets it after opening a
     * "?target=external" link, onResume consumes it once, and startActivity clears it so a newly
     * opened screen does not close at once.
     */
    public static boolean isCloseOnResume = false;

    /**
     * Filled in onCreate from the intent's "url" extra; it stays null if the extra is missing.
     */
    String url = "";
    public WebView WebView_;
    public WebSettings WebSettings_;
    /**
     * Must be set through initVar before onCreate runs, because onCreate uses it without a null
     * check; only onBackPressed guards against null.
     */
    public Activity Activity_;
    Runnable Runnable_;
    /** Indicates the current web load progress in percentage. */
    private ProgressBar ProgressBar_;

    private ValueCallback<Uri> valuecallback_uri;
    /**
     * Upload callback handed over by onShowFileChooser and held until onActivityResult delivers a
     * result for code 1102 and clears it.
     */
    private ValueCallback<Uri[]> valuecallback_uriarray;

    public static final String cname = "WebviewActivityController ";

    public static Common c(){
        return Common.c();
    }

    public static WebviewActivityController init(){
        WebviewActivityController Init_ = new WebviewActivityController();
        return Init_;
    }

    /**
     * Returns WebviewLandscapeActivity when Common reports landscape orientation for the context,
     * otherwise WebviewActivity.
     */
    public static Class getClassMe(Context context){
        Class x = WebviewActivity.class;
        if (c().isLandscape_screenorientation(context)) {
            x = WebviewLandscapeActivity.class;
        }
        return x;
    }

    /**
     * A null BoilerplateMain is replaced with a default instance so its url_api can still be read
     * and sent. FLAG_ACTIVITY_NEW_TASK is set because the context may not be an activity, and
     * Android needs that flag to start an activity from a non-activity context.
     */
    public static void startActivity(Context Context_xx, BoilerplateMain BoilerplateMain_) {
        isCloseOnResume = false;
        if (BoilerplateMain_ == null) {
            BoilerplateMain_ = new BoilerplateMain();
        }
        // start activity
        Intent intent = new Intent(Context_xx, getClassMe(Context_xx));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String url_api = BoilerplateMain_.url_api;
        intent.putExtra("url", url_api);
        Context_xx.startActivity(intent);
    }

    public void onResume(){
        // Closes the screen once when the user comes back from a link opened with
        // "?target=external". The flag is reset first so later resumes do nothing.
        if (isCloseOnResume) {
            isCloseOnResume = false;
            onExitActivity();
        }
    }

    public void initVar(Activity Activity_) {
        this.Activity_ = Activity_;
    }

    /**
     * Saves nothing; a recreated activity reads the address from its intent again in onCreate.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    // -------------------------------------------------------------
    // |                                                           |
    // |                       REGION WEB MOVE                     |
    // |                                                           |
    // -------------------------------------------------------------

    boolean handleUri(String url, boolean isClose) {
        try {
            if (url.startsWith("market://") ||
                url.startsWith("mailto:") ||
                url.contains("play.google") ||
                url.startsWith("tel:") ||
                url.startsWith("vid:") ||
                url.startsWith("sms:") ||
                url.startsWith("whatsapp:") ||
                url.startsWith("fb-messenger:") ||
                url.startsWith("gojek:") ||
                url.startsWith("instagram:") ||
                url.contains("?target=external")) {

                boolean isExternal = false;
                if (url.contains("?target=external")) {
                    isExternal = true;
                }

                url = url.replace("?target=external", "");
                // Used for the first address from onCreate. The screen is closed, and the viewer
                // is started from the statically held activity of the imported library class
                // instead of this closing one.
                if (isClose) {
                    onExitActivity();
                    Garvitia.Activity_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                Activity_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                if (isExternal) {
                    isCloseOnResume = true;
                }
                return true;
            }
        } catch (NullPointerException |
            ActivityNotFoundException ignored) {
        } catch (Exception Ex) {

        }
        return false;
    }

    //^ -------------------------------------------------------------
    //$ |                                                           |
    //$ |                    REGION ON CREATE                       |
    //$ |                                                           |
    //$ -------------------------------------------------------------

    @SuppressLint("JavascriptInterface, SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        try {
            // requestWindowFeature must come before setContentView, or Android throws an
            // exception.
            Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // content
            c().setLocale(Activity_);
            // Picks the default layout, unless the black theme is on. Then the landscape-only flag
            // chooses web_view_layoutblackl and otherwise web_view_layoutblackp.
            int xml = R.layout.web_view_layout;
            if (c().isblacktheme(Activity_)) {
                if (c().isF_landscape_only()) {
                    xml = R.layout.web_view_layoutblackl;
                } else {
                    xml = R.layout.web_view_layoutblackp;
                }
            }
            Activity_.setContentView(xml);
            c().setbgloginidfn(Activity_);

            //getting the url from the intent object
            url = Activity_.getIntent().getStringExtra("url");

            View x_button = Activity_.findViewById(R.id.x_button);
            x_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_.onBackPressed();
                }
            });
            WebView_ = Activity_.findViewById(R.id.web_view);
            ProgressBar_ = Activity_.findViewById(R.id.progress_bar);
            WebSettings_ = WebView_.getSettings();


            WebSettings_.setJavaScriptEnabled(true);
            WebSettings_.setBuiltInZoomControls(true);
            WebSettings_.setSupportZoom(true);
            WebSettings_.setAllowFileAccess(true);
            WebSettings_.setCacheMode(WebSettings.LOAD_DEFAULT);


            WebView_.getSettings().setLoadsImagesAutomatically(true);
            WebView_.getSettings().setLoadWithOverviewMode(true);
            WebView_.getSettings().setUseWideViewPort(true);
            WebView_.getSettings().setDomStorageEnabled(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebSettings_.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                WebView_.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView_.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                WebView_.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }


            // -------------------------------------------------------------
            // |                                                           |
            // |                       REGION WEB CLIENT                   |
            // |                                                           |
            // -------------------------------------------------------------

            WebView_.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Shown at each page start; onProgressChanged hides it again once progress
                    // reaches exactly 100.
                    ProgressBar_.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView mView, String url){
                    c().log(cname+" shouldOverrideUrlLoading  "+url);
                    // Returning true cancels the WebView's own load for an address sent to another
                    // app; false lets the WebView load it.
                    return handleUri(url, false);
                }


            });


            // -------------------------------------------------------------
            // |                                                           |
            // |                       REGION WEB CHROME                   |
            // |                                                           |
            // -------------------------------------------------------------
            WebView_.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    ProgressBar_.setProgress(newProgress);
                    if (newProgress == 100) {
                        ProgressBar_.setVisibility(View.GONE);
                    }

                }


                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // Any earlier pending callback is answered with null first, because the
                    // WebView opens no new chooser while a callback is unanswered. Without storage
                    // permission, the code asks for it with code 1101 and returns false. That
                    // tells the WebView no chooser is shown, so the user must tap the upload
                    // control again.
                    if (c().isPermissionGranted(Activity_, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if(valuecallback_uriarray != null) {
                            valuecallback_uriarray.onReceiveValue(null);
                        }
                        valuecallback_uriarray = filePathCallback;
                        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        contentSelectionIntent.setType("*/*");

                        Intent[] intentArray = new Intent[0];
                        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                        // The result comes back through onActivityResult with code 1102; the empty
                        // intent array adds no extra choices to the chooser.
                        Activity_.startActivityForResult(chooserIntent, 1102);
                    } else {
                        c().askingForStoragePermissions(Activity_, 1101);
                        return false;
                    }
                    return true;
                }
            });


            // WebView timers apply to the whole process, so this undoes any pauseTimers call made
            // earlier by another WebView.
            WebView_.resumeTimers();
            // These headers go only with this first loadUrl request; later link navigations do not
            // carry them.
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("OS", "ANDROID");
            String strk_loginLastCheck = c().getGameId(Activity_);
            String gameid = strk_loginLastCheck;
            headers.put("gameid", gameid);

            c().log(cname+" url  "+url);
            c().log(cname+" headers "+headers);
            
            // If the first address itself matches an external scheme, the screen closes and
            // nothing is loaded.
            if(handleUri(url, true)) return;
            
            // Load the initial URL
            WebView_.loadUrl(url, headers);

        } catch (Exception Ex){
            
            
            // Any failure during setup, such as a missing view or a null url, closes the screen.
            onBackPressed();
        }


    }

    public void onBackPressed(){
        if(Activity_ !=null){
            Activity_.onBackPressed();
        }
    }




    //$ -------------------------------------------------------------
    //$ |                                                           |
    //$ |             REGION ON EXIT ACTIVITY                       |
    //$ |                                                           |
    //$ -------------------------------------------------------------

    public void onExitActivity() {
        // The same runnable is posted to the current thread's looper and also run at once. As a
        // result, onBackPressed runs now and again on the next loop pass, and exceptions from
        // either run are swallowed. new Handler() needs a looper on the calling thread.
        Runnable_ = new Runnable() {
            @Override
            public void run() {

                try{
                    onBackPressed();
                } catch (Exception Ex){

                }
            }
        };
        Handler mHandler = new Handler();
        mHandler.post(Runnable_);
        Runnable_.run();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only shows a toast for code 1101. On grant it asks the user to retry the upload; the
        // chooser is not reopened here.
        if (requestCode == 1101) {
            if (c().isPermissionGranted(Activity_, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                c().showToastShort(Activity_,c().getStringXML(R.string.translation_tryupload, Activity_));
            } else {
                c().showToastShort(Activity_, c().getStringXML(R.string.translation_permissionallow, Activity_));
            }
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(requestCode==1102) {
            if (Build.VERSION.SDK_INT >= 21) {
                Uri[] results = null;
                if (valuecallback_uriarray == null) {
                    return;
                }
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }

                valuecallback_uriarray.onReceiveValue(results);
                valuecallback_uriarray = null;
            } else {
                // The older single-URI callback gets data.getData() only for RESULT_OK with
                // non-null data, otherwise null, and is then cleared.
                if(valuecallback_uri == null) {
                    return;
                }
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                valuecallback_uri.onReceiveValue(result);
                valuecallback_uri = null;
            }
        }
    }


}
