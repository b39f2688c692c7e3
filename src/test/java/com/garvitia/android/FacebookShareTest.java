package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.NativeProtocol;
import com.facebook.share.Sharer;
import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

import custom.ListenerFacebookShare;
import id.fn.R;
import id.fn.activity.SharingForIdleDynastyActivity;

/**
 * Sharing on Facebook: the SDK gets the link from the server (or takes the caller's), shows
 * Facebook's share dialog, and hears the dialog's result through the host Activity's
 * onActivityResult.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {
    private final List<String> results = new ArrayList<>();
    private final ListenerFacebookShare listener = new ListenerFacebookShare() {
        @Override
        public void onSuccessSdk(Sharer.Result result) {
            results.add("shared " + result.getPostId());
        }

        @Override
        public void onFailureSdk(String message, FacebookException e) {
            results.add("failed " + message);
        }
    };

    /** Waits for the share dialog that the Activity started, answers it as Facebook's dialog does. */
    private static void answerShareDialog(Activity from, Bundle results, FacebookException error) {
        // A one-element array, so that the polling lambda can store the request it finds.
        ShadowActivity.IntentForResult[] dialog = new ShadowActivity.IntentForResult[1];
        assertTrue(GameHost.runUntil(() -> {
            // Drains every activity started for a result and keeps the last one aimed at
            // FacebookActivity, skipping any other screen started meanwhile.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null && FacebookActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    dialog[0] = next;
                }
            }
            return dialog[0] != null;
        }));
        // RESULT_OK with the results bundle when there is no error, otherwise RESULT_CANCELED with
        // the error wrapped by createProtocolResultIntent, as Facebook's own dialog returns it.
        shadowOf(from).receiveResult(dialog[0].intent, error == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                NativeProtocol.createProtocolResultIntent(dialog[0].intent, results, error));
        // Gives queued work a pass so that the listener has been called before the caller reads
        // results.
        GameHost.runUntil(() -> true);
    }

    @Test
    public void linksAreSharedThroughFacebooksDialog() throws Exception {
        List<String> refused = GameHost.refuseOutsideConnections();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        GameActivity game = GameHost.startAsGuest();
        Garvitia.shareFacebookLink(game, listener);
        Bundle posted = new Bundle();
        posted.putString("post_id", "p1");
        // post_id p1 becomes "shared p1"; the link share also tracks the Adjust events fblink and
        // fbshar.
        answerShareDialog(game, posted, null);
        assertEquals("[shared p1]", results.toString());
        assertTrue(Adjust.recordedCallsForTest().contains("trackEvent fblink {}"));
        assertTrue(Adjust.recordedCallsForTest().contains("trackEvent fbshar {}"));

        Garvitia.shareFacebookLinkwithyourownurl("http://127.0.0.1:18731/page/own", game, listener);
        // A cancel reaches the listener as "Canceled by user", and the image share's
        // FacebookException arrives as "FacebookException " (with a trailing space).
        answerShareDialog(game, null, new FacebookOperationCanceledException());
        Garvitia.shareFacebookImage("http://127.0.0.1:18731/img/own.png", game, listener);
        answerShareDialog(game, null, new FacebookException("no network"));
        assertEquals("[shared p1, failed Canceled by user, failed FacebookException ]", results.toString());

        // a photo needs Facebook's app, which is missing: the store page opens, once storage may be read
        while (shadowOf(game).getNextStartedActivity() != null) {
            // the screens started so far are done with
        }
        File photo = new File(game.getCacheDir(), "shot.png");
        Files.write(photo.toPath(), new byte[]{1});
        // Without storage permission the first call only requests it, with request code 1101; the
        // second call, after the permission is granted, opens Facebook's store page and shows the
        // install toast.
        Garvitia.getInstance(game).facebookShared(game, photo.getPath());
        assertEquals(1101, shadowOf(game).getLastRequestedPermission().requestCode);
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Garvitia.getInstance(game).facebookShared(game, photo.getPath());
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana", shadowOf(game).getNextStartedActivity().getDataString());
        assertEquals(game.getString(R.string.facebook_installation), ShadowToast.getTextOfLatestToast());

        // the sharing screen's Facebook button: the dialog answers the screen, which hands it on
        Garvitia.sharingForIdleDynastyActivity(game, null, listener);
        // The sharing screen is the next activity started from the game.
        Activity sharing = GameHost.showNext(game);
        assertTrue(sharing instanceof SharingForIdleDynastyActivity);
        sharing.findViewById(R.id.sfb).performClick();
        posted.putString("post_id", "p2");
        // The dialog is answered to the sharing screen, not to the game, and "shared p2" is still
        // appended to the same results.
        answerShareDialog(sharing, posted, null);
        assertEquals("[shared p1, failed Canceled by user, failed FacebookException , shared p2]", results.toString());
        assertEquals("[]", refused.toString());
    }
}
