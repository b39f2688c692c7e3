package com.garvitia.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.platform.GameHost;

import id.fn.controller.Btpopup1ActivityController;

/** What the BT games tests share: the calls' guards, list rows. */
final class BtScreens {

    private BtScreens() {
    }

    /** The BT calls' guards re-arm after a delay; the process lives on, so the next test finds them free. */
    static void rearmGuards() {
        GameHost.runUntil(() -> Garvitia.isCallLoadbtgamesconfig == 1 && Garvitia.isCallLoadbtrechargepack == 1
                && Btpopup1ActivityController.isCallLoadbtgamesconfig == 1);
    }

    /** The view with the id in the list's row at the position, once the list shows that row. */
    static View row(Activity screen, int list, int position, int id) {
        RecyclerView rows = screen.findViewById(list);
        assertTrue("no row " + position, GameHost.runUntil(() -> rows.findViewHolderForAdapterPosition(position) != null));
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
