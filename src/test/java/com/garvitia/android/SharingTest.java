/*
 * A Robolectric test that shares from a guest's game through ListenerSharingUrl, to WhatsApp and
 * to Instagram, first through Garvitia calls and then through the sharing screen's button. Every
 * callback appends one string to shared, so the test waits on its size to know how many answers
 * came. The Instagram share needs storage permission: the first call only asks for it, and the
 * share works once it is granted and called again.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.adjust.sdk.Adjust;
import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import custom.ListenerSharingUrl;
import id.fn.R;

/**
 * Sharing to WhatsApp (the server's link goes to WhatsApp's app) and Instagram (the server's image
 * is saved for it, once the player allowed storage), from the game and from the sharing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    /**
     * Each entry is "channel url", or for Instagram "channel url saved true/false", so size and
     * content show which callbacks came and in what order.
     */
    private final List<String> shared = new ArrayList<>();
    private final ListenerSharingUrl listener = new ListenerSharingUrl() {
        @Override
        public void onSuccess(String channel, String url) {
            shared.add(channel + " " + url);
        }

        @Override
        public void onSharingInstagram(String response, Activity activity, String channel, String url) {
            // The response is treated as a file path, and File.exists shows whether the image was
            // written.
            shared.add(channel + " " + url + " saved " + new File(response).exists());
        }
    };

    @Test
    public void linksGoToWhatsappAndImagesAreSavedForInstagram() {
        GameActivity game = GameHost.startAsGuest();
        // getNextStartedActivity takes one started intent each call, so this loop empties the
        // start-up ones and the next intent read belongs to the share.
        while (shadowOf(game).getNextStartedActivity() != null) {
            // the screens of the start are done with
        }
        Garvitia.shareWhatsappLink(game, listener);
        assertTrue(GameHost.runUntil(() -> shared.size() == 1));
        // The link the server returns for kind=whatsapp, expected both in the callback and as the
        // intent's EXTRA_TEXT.
        String link = "http://127.0.0.1:18731/page/custom?kind=whatsapp";
        assertEquals("whatsapp " + link, shared.get(0));
        Intent whatsapp = shadowOf(game).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(link, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // Each share also logs an Adjust event, recorded here as "trackEvent walink {}".
        assertTrue(Adjust.recordedCallsForTest().contains("trackEvent walink {}"));

        // without storage the player is asked; the answer reaches the SDK and the share is to be started again
        assertFalse(Garvitia.isPermissionGranted(game, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Without storage permission this call asks for it with request code 1002 and a toast, and
        // reports nothing to the listener.
        Garvitia.shareInstagramLink(game, listener);
        assertTrue(GameHost.runUntil(() -> shadowOf(game).getLastRequestedPermission() != null));
        assertEquals(game.getString(R.string.translation_permissionallowty), ShadowToast.getTextOfLatestToast());
        assertEquals(1002, shadowOf(game).getLastRequestedPermission().requestCode);
        // Robolectric answers no permission dialog, so the test grants both permissions and then
        // delivers the result to the activity itself.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        game.onRequestPermissionsResult(1002, shadowOf(game).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(Garvitia.isPermissionGranted(game, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Granting does not resume the share; shared still holds one entry until
        // shareInstagramLink is called again.
        assertEquals(1, shared.size());
        Garvitia.shareInstagramLink(game, listener);
        assertTrue(GameHost.runUntil(() -> shared.size() == 2));
        // The server's share image URL is reported, and "saved true" confirms the file exists on
        // disk.
        assertEquals("instagram http://127.0.0.1:18731/img/share-instagram.png saved true", shared.get(1));
        assertTrue(Adjust.recordedCallsForTest().contains("trackEvent iglink {}"));

        // the sharing screen's WhatsApp button
        Garvitia.sharingForIdleDynastyActivity(game, listener, null);
        Activity sharing = GameHost.showNext(game);
        sharing.findViewById(R.id.swa).performClick();
        assertTrue(GameHost.runUntil(() -> shared.size() == 3));
        assertEquals("whatsapp " + link, shared.get(2));
        sharing.findViewById(R.id.close).performClick();
        assertTrue(sharing.isFinishing());
    }
}
