/*
 * Runs Facebook login, the profile fetch and sharing through the Facebook SDK for one activity.
 * doLogin drops any current session, starts a read-permission login and registers a callback on a
 * fresh CallbackManager. The host activity must pass its results to onActivityResult, which also
 * stores the listener that fetchUserProfile later reports to. For link sharing,
 * shareFacebookLinkInit must create the ShareDialog and its callback manager before
 * shareFacebookLink is called. The share listener is kept in a field that the dialog callback
 * reads. Photo sharing is separate and checks storage permission first.
 */
package id.fn.library;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.garvitia.android.Garvitia;

import custom.ListenerFacebookShare;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.model.InterfaceCallbackFacebookLogin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LibFacebook {

    public static final String cname = "LibFacebook ";

    public static LibFacebook init() {
        LibFacebook LibFacebook_ = new LibFacebook();
        return LibFacebook_;
    }

    public static Common c() {
        return Common.c();
    }

    /**
     * Each doLogin call replaces this manager; onActivityResult ignores results while it is still
     * null.
     */
    CallbackManager CallbackManager_;
    /**
     * Profile listener, assigned only in onActivityResult. The vi passed to doLogin is used only
     * for login errors, and a successful profile goes here.
     */
    InterfaceCallbackFacebookLogin InterfaceCallbackFacebookLogin_;

    public void doLogin(final Activity aActivity, final InterfaceCallbackFacebookLogin vi) {

        // Drops any current Facebook session before the new login starts.
        LoginManager.getInstance().logOut();

        CallbackManager_ = CallbackManager.Factory.create();
        LoginManager manager = LoginManager.getInstance();
        List<String> permissions = new ArrayList<>();
        permissions.add("email");
        permissions.add("public_profile");
        // The login is started before registerCallback. Its result arrives only later through
        // onActivityResult, so the callback is still in place in time.
        manager.logInWithReadPermissions(aActivity, permissions);

        manager.registerCallback(CallbackManager_,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // A successful login reports nothing directly; the Graph profile request
                        // does the reporting.
                        fetchUserProfile(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled login sends nothing to vi, so a caller waiting for a result
                        // gets no callback.
                        c();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        c();
                        String vs = "Facebook login failed";
                        c();
                        Common.log( cname + vs + " " + error);
                        if (vi != null) {
                            vi.onFailure(vs);
                        }
                    }
                });
    }

    public ShareDialog ShareDialog_;

    public CallbackManager CallbackManager_fbshare;

    /**
     * ini is always true, so each call replaces ShareDialog_ and CallbackManager_fbshare with new
     * instances bound to Activity_.
     */
    public void shareFacebookLinkInit(final Activity Activity_) {
        boolean ini = true;
        if (ini) {
            CallbackManager_fbshare = CallbackManager.Factory.create();
            ShareDialog_ = new ShareDialog(Activity_);
            ShareDialog_.registerCallback(CallbackManager_fbshare, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result vs) {
                    // Optional Adjust and Firebase events, named in string resources, fire before
                    // the listener. An exception from either is swallowed and also skips the
                    // listener call.
                    try {

                    String id_adjust_event = c().getStringXML(R.string.adjust_event_fbshare, Activity_);
                    if (!TextUtils.isEmpty(id_adjust_event)) {
                        Garvitia.AdjustEvent(id_adjust_event);
                    }

                    String events = c().getStringXML(R.string.firebaseevent_fbshare, Activity_);
                    if (!TextUtils.isEmpty(events)) {
                        Garvitia.FirebaseEvent(Activity_, events);
                    }

                    // The listener is the one stored by the most recent shareFacebookLink call
                    // with a non-null vl.
                    boolean isdone = ListenerFacebookShare_ != null;
                    if (isdone) {
                        ListenerFacebookShare_.onSuccessSdk(vs);
                    }

                    }catch (Exception e){;}


                }

                @Override
                public void onCancel() {
                    boolean isdone = ListenerFacebookShare_ != null;
                    if (isdone) {
                        ListenerFacebookShare_.onFailureSdk("Canceled by user", null);
                    }
                }

                @Override
                public void onError(FacebookException e) {
                    boolean isdone = ListenerFacebookShare_ != null;
                    if (isdone) {
                        ListenerFacebookShare_.onFailureSdk("FacebookException ", e);
                    }
                }


            });
        }
    }

    public ListenerFacebookShare ListenerFacebookShare_;

    /**
     * Runs on the UI thread. shareFacebookLinkInit must already have run, so that ShareDialog_ is
     * non-null when the dialog is shown.
     */
    public void shareFacebookLink(final String vs, final Activity Activity_, final ListenerFacebookShare vl) {
        Activity_.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean candoshare = ShareDialog.canShow(ShareLinkContent.class);
                boolean isintitsdk = true;
                boolean isdone = vl != null;
                if (candoshare && isintitsdk) {

                    String id_adjust_event = c().getStringXML(R.string.adjust_event_sharingfacebooklink, Activity_);
                    if (!TextUtils.isEmpty(id_adjust_event)) {
                        Garvitia.AdjustEvent(id_adjust_event);
                    }

                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(vs))
                            .build();
                    ShareDialog_.show(linkContent);
                }

                // A non-null vl becomes the target of the share callbacks. If the dialog cannot
                // show link content, vl also gets an immediate failure and no dialog appears.
                if (isdone) {
                    ListenerFacebookShare_ = vl;
                    if (!candoshare) {
                        vl.onFailureSdk("can not show share dialog", null);
                    }
                    if (!isintitsdk) {
                        vl.onFailureSdk("SDK is not initialize", null);
                    }
                }

            }
        });
    }

    /**
     * Asynchronously requests the id, first_name, last_name and email fields for the access token.
     * The outcome goes to InterfaceCallbackFacebookLogin_ and the user is then logged out.
     */
    public void fetchUserProfile(final AccessToken aAccessToken) {
        try {
            GraphRequest request = GraphRequest.newMeRequest(aAccessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            try {
                                Bundle bFacebookData = getFacebookData(object);
                                // A null bundle only reaches c() here. The getString call on it
                                // below then throws, and the catch reports "Facebook profile data
                                // failed".
                                if (bFacebookData == null) {
                                    c();
                                }

                                String avtoken = aAccessToken.getToken();
                                if (TextUtils.isEmpty(avtoken)) {
                                    avtoken = "";
                                }

                                String vs_facebookid = bFacebookData.getString("idFacebook");
                                if (TextUtils.isEmpty(vs_facebookid)) {
                                    vs_facebookid = "";
                                }

                                String vs_email = bFacebookData.getString("email");
                                if (TextUtils.isEmpty(vs_email)) {
                                    vs_email = "";
                                }

                                // A missing first_name makes the StringBuilder constructor throw,
                                // which goes to the failure path. A missing last_name is appended
                                // as the text "null", so first_name "Ana" alone gives "Ana null",
                                // and the isEmpty check never fires.
                                String vs_name = new StringBuilder(bFacebookData.getString("first_name")).append(" ")
                                        .append(bFacebookData.getString("last_name")).toString();
                                if (TextUtils.isEmpty(vs_name)) {
                                    vs_name = "";
                                }
                                if (InterfaceCallbackFacebookLogin_ != null) {
                                    InterfaceCallbackFacebookLogin_.onSuccess(avtoken, vs_facebookid, vs_email, vs_name);
                                }
                            } catch (Exception ex) {
                                c();
                                String vs = "Facebook profile data failed";
                                c();
                                Common.log(cname + vs + " " + ex);
                                if (InterfaceCallbackFacebookLogin_ != null) {
                                    InterfaceCallbackFacebookLogin_.onFailure(vs);
                                }

                            }

                            // Runs after both success and failure, so the session ends once the
                            // profile attempt completes.
                            LoginManager.getInstance().logOut();
                        }

                    });

            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, first_name, last_name, email");
            request.setParameters(parameters);
            // The callback above runs when the request completes; exceptions thrown while building
            // the request are reported by the catch below.
            request.executeAsync();
        } catch (Exception ex) {
            c();
            String vs = "Facebook profile data failed";
            c();
            Common.log(cname + vs + " " + ex);
            if (InterfaceCallbackFacebookLogin_ != null) {
                InterfaceCallbackFacebookLogin_.onFailure(vs);
            }
        }
    }

    /**
     * Needs WRITE_EXTERNAL_STORAGE. Without it, the method requests the permission with code 1101
     * and returns, so the caller must try again after the grant. A missing file does nothing. When
     * the dialog cannot show photos, the store page for the Facebook app opens and a toast is
     * shown.
     */
    public void facebookShared(final Activity aActivity, String aFilename) {
        c();
        if (Common.isPermissionGranted(aActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File imgFile = new File(aFilename);

            if (imgFile.exists()) {
                Bitmap image = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(image)
                        .build();
                SharePhotoContent photoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();

                ShareDialog shareDialog = new ShareDialog(aActivity);
                boolean candoshare = ShareDialog.canShow(SharePhotoContent.class);
                if (candoshare) {
                    shareDialog.show(photoContent);
                } else {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"));
                    aActivity.startActivity(marketIntent);
                    Toast.makeText(aActivity, R.string.facebook_installation, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            c();
            Common.askingForStoragePermissions(aActivity, 1101);
        }
    }

    /**
     * Converts the Graph response into a Bundle keyed idFacebook and profile_pic, plus first_name,
     * last_name and email when they are present. It returns null when id is absent, because
     * getString throws JSONException, or when the picture URL is malformed.
     */
    private Bundle getFacebookData(JSONObject object) {
        try {
            Bundle bundle = new Bundle();

            String id = object.getString("id");

            try {
                URL profile_pic = new URL(
                        "https://graph.facebook.com/" + id + "/picture?width=200&height=150");
                bundle.putString("profile_pic", profile_pic.toString());
            } catch (MalformedURLException e) {

                return null;
            }
            bundle.putString("idFacebook", id);
            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));
            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));
            return bundle;
        } catch (JSONException e) {

        }
        return null;
    }

    /**
     * Must be called from the host activity's onActivityResult. The profile listener is stored
     * before forwarding, so it is in place when the login callback starts the profile fetch.
     * Before any doLogin call the manager is null and the call does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, InterfaceCallbackFacebookLogin vi) {
        try {

            if (CallbackManager_ != null) {
                InterfaceCallbackFacebookLogin_ = vi;
                CallbackManager_.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ;
        }

    }

}
