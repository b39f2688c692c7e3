package custom;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public interface ListenerFacebookShare {
    void onSuccessSdk(Sharer.Result result);

    /**
     * e is the share dialog's error, or null when there is none (cancelled, dialog not shown).
     */
    void onFailureSdk(String message, FacebookException e);
}
