package com.dh.platform.widget.splash;

import android.app.Activity;

import com.dh.framework.utils.DHUIHelper;
import com.dh.platform.channel.tools.ui.WebviewDialog;
import com.dh.platform.utils.PlatformPages;

/**
 * Shows the policies the player agrees to: each is a page of the platform server, opened in a
 * dialog. A page that can't be had shows a toast with the reason.
 */
public final class UserAgreedUtils {
    /** By index: 0 the user agreement, 1 the privacy policy, 2 the children's privacy policy. */
    private static final String[] KEYS = {"userAgreement", "privacyPolicy", "childrenPrivacyPolicy"};
    private static final UserAgreedUtils instance = new UserAgreedUtils();

    private Activity activity;

    private UserAgreedUtils() {
    }

    public static UserAgreedUtils getInstance(Activity activity) {
        instance.activity = activity;
        return instance;
    }

    public void showLinkDialogByIndex(int index) {
        showLinkDialogByKey(KEYS[index]);
    }

    public void showLinkDialogByKey(final String key) {
        final Activity owner = activity;
        PlatformPages.pageUrl(owner, key, "{}", new PlatformPages.Answer() {
            @Override
            public void onSuccess(int code, String msg) {
                if (code == 1) {
                    WebviewDialog.newInstance(msg, PlatformPages.isDocument(key)).showDialog(owner, key);
                } else {
                    DHUIHelper.ShowToast(owner, msg);
                }
            }

            @Override
            public void onFail(String msg) {
                DHUIHelper.ShowToast(owner, msg);
            }
        });
    }
}
