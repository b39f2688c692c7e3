package com.garvitia.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import id.fn.controller.Btpopup1ActivityController;
import id.fn.controller.Common;

/** What the BT games tests share: a logged-in guest, the screens the code opens, list rows. */
final class BtScreens {

    private BtScreens() {
    }

    /** A guest logged in and the game told; the login screens that the start left are dismissed. */
    static GameActivity guest() {
        GameActivity game = GameHost.startAsGuest();
        // startAsGuest may see an earlier test's login in the script's record: wait for this one's
        assertTrue(GameHost.runUntil(() -> !Common.getUserId(game).isEmpty()));
        shadowOf(game.getApplication()).clearNextStartedActivities();
        return game;
    }

    /** The BT calls' guards re-arm after a delay; the process lives on, so the next test finds them free. */
    static void rearmGuards() {
        GameHost.runUntil(() -> Garvitia.isCallLoadbtgamesconfig == 1 && Garvitia.isCallLoadbtrechargepack == 1
                && Btpopup1ActivityController.isCallLoadbtgamesconfig == 1);
    }

    /** Waits until the code starts an Activity of the type, and launches it as Android would. */
    static <T extends Activity> T open(Activity game, Class<T> type) {
        Activity[] next = new Activity[1];
        assertTrue(type.getSimpleName() + " did not open", GameHost.runUntil(() -> type.isInstance(next[0] = GameHost.showNext(game))));
        return type.cast(next[0]);
    }

    /** The view with the id in the list's row at the position, once the list shows that row. */
    static View row(Activity screen, int list, int position, int id) {
        RecyclerView rows = screen.findViewById(list);
        assertTrue("no row " + position, GameHost.runUntil(() -> rows.findViewHolderForAdapterPosition(position) != null));
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
