package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.fn.R;
import id.fn.activity.WebviewActivity;
import id.fn.controller.Common;

/**
 * The SDK's web pages: each open* call asks the server for the page's URL and shows it in the
 * SDK's web view screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String PAGES = "http://127.0.0.1:18731/page/";

    private GameActivity game;

    /** The URL of the web view screen that the last call opened, or null when it opened none. */
    private String opened() {
        Intent[] next = new Intent[1];
        GameHost.runUntil(() -> (next[0] = shadowOf(game.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) {
            return null;
        }
        assertEquals(WebviewActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("url");
    }

    @Test
    public void eachPageOpensInTheWebViewWithTheUrlFromTheServer() {
        game = GameHost.startAsGuest();
        while (shadowOf(game.getApplication()).getNextStartedActivity() != null) {
            // the screens of the start are done with
        }
        String user = Common.getUserId(game);

        Garvitia.openTermsAndCondition(game);
        assertEquals(PAGES + "terms-and-conditions", opened());
        Garvitia.openEULA(game);
        assertEquals(PAGES + "eula", opened());
        Garvitia.openTermsOfService(game);
        assertEquals(PAGES + "terms-of-service", opened());
        Garvitia.openPrivacyPolicy(game);
        assertEquals(PAGES + "privacy-policy", opened());
        Garvitia.openCS(game);
        assertEquals(PAGES + "customer-service?id_user=" + user, opened());
        Garvitia.openEvent(game);
        assertEquals(PAGES + "event?id_user=" + user, opened());
        Garvitia.openWebviewCustom(game, "news");
        assertEquals(PAGES + "custom?kind=news", opened());

        // the banner opens once (the server turned it on at the start); reopenBanner opens it again
        Garvitia.openBanner(game);
        assertEquals(PAGES + "banner", opened());
        Garvitia.openBanner(game);
        assertNull(opened());
        Garvitia.reopenBanner(game);
        assertEquals(PAGES + "banner", opened());

        Garvitia.openWebview(PAGES + "any", game);
        Activity page = GameHost.showNext(game);
        WebView view = page.findViewById(R.id.web_view);
        assertEquals(PAGES + "any", shadowOf(view).getLastLoadedUrl());
        page.findViewById(R.id.x_button).performClick();
        assertTrue(page.isFinishing());
    }
}
