/*
 * Fires each analytics call once from a started guest game. It then compares, in call order, the
 * event names that Adjust and Firebase recorded. Adjust's calls are cut to those made after a
 * count taken before the first call and filtered to trackEvent. Firebase's events are filtered to
 * those carrying the app origin. The list from refuseOutsideConnections must stay empty, so no
 * call tries to leave the machine.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's analytics calls: AdjustEvent and FirebaseEvent send the name given; logEvent names the
 * event for each vendor from the server's event list, else from the "vendor_event_name" strings.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void eventsReachAdjustAndFirebaseUnderTheirVendorNames() {
        List<String> refused = GameHost.refuseOutsideConnections();
        List<String> firebase = GameHost.firebaseEvents();
        GameActivity game = GameHost.startAsGuest();
        // Adjust calls made while the game started are left out of the comparison by starting from
        // this count.
        int before = Adjust.recordedCallsForTest().size();

        Garvitia.AdjustEvent("abc123");
        Garvitia.FirebaseEvent(game, "level_done");
        // With a null context nothing is sent: never_sent is absent from the expected Firebase
        // names.
        Garvitia.FirebaseEvent(null, "never_sent");
        // create_role and level_up are in the server's list; deeplink only in the strings
        Garvitia.logEvent(game, "create_role", null);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Garvitia.logEvent(game, "level_up", bundle);
        Garvitia.logEvent(game, "deeplink", new Bundle());
        // nobody_knows is in neither the server's list nor the strings, so it yields no Adjust
        // trackEvent and no Firebase event.
        Garvitia.logEvent(game, "nobody_knows", null);

        // The events are read only after level_up has reached Firebase's list.
        assertTrue(GameHost.runUntil(() -> firebase.toString().contains("level_up")));
        List<String> adjust = new ArrayList<>();
        for (String call : Adjust.recordedCallsForTest().subList(before, Adjust.recordedCallsForTest().size())) {
            if (call.startsWith("trackEvent")) {
                adjust.add(call);
            }
        }
        // Trace: abc123 is sent as given; create_role becomes crrole and level_up becomes lvlup1
        // with its bundle's k=v; deeplink becomes dplink from the strings; nobody_knows adds
        // nothing.
        assertEquals("[trackEvent abc123 {}, trackEvent crrole {}, trackEvent lvlup1 {k=v}, trackEvent dplink {}]", adjust.toString());
        List<String> names = new ArrayList<>();
        for (String event : new ArrayList<>(firebase)) {
            // Keeps only events whose origin parameter is app, and takes the name up to the first
            // space.
            if (event.contains("_o=app")) {
                names.add(event.substring(0, event.indexOf(' ')));
            }
        }
        assertEquals("[level_done, create_role, level_up]", names.toString());
        assertTrue(firebase.toString(), firebase.toString().contains("level_up Bundle[{k=v"));
        assertEquals("[]", refused.toString());
    }
}
