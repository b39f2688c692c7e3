package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garvitia.android.Garvitia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Links that open the game: one with the game's scheme is reported to Adjust and to the game's
 * listener (a payment link as such); a link that reaches the running game goes to Adjust, and to
 * the game's listener when the game resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static int count(String call) {
        int n = 0;
        for (String c : Adjust.recordedCallsForTest()) {
            n += c.equals(call) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void linksWithTheGamesSchemeReachTheGameAndAdjust() {
        List<String> links = new ArrayList<>();
        Garvitia.setDeepLinkListener((type, scheme, path) -> links.add(type + " " + scheme + " " + path));
        String payment = "garvitiademogame://demogame.games.example/payment?id=7";
        GameActivity game = GameHost.start(link(payment));
        assertEquals("[payment " + payment + " /payment?id=7]", links.toString());
        assertTrue(Adjust.recordedCallsForTest().contains("appWillOpenUrl " + payment));
        assertEquals(1, count("trackEvent dplink {}"));

        String guild = "garvitiademogame://demogame.games.example/guild/invite?id=55";
        game.onNewIntent(link(guild));
        assertTrue(Adjust.recordedCallsForTest().contains("appWillOpenUrl " + guild));
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(game);
        android.callActivityOnResume(game);
        assertEquals("[payment " + payment + " /payment?id=7, none " + guild + " /guild/invite?id=55]", links.toString());
        assertEquals(2, count("trackEvent dplink {}"));

        // another app's link, and a link shorter than the scheme, are not reported
        GameHost.start(link("https://demogame.games.example/payment"));
        GameHost.start(link("garvitia://x"));
        assertEquals(2, links.size());
        assertEquals(2, count("trackEvent dplink {}"));
    }
}
