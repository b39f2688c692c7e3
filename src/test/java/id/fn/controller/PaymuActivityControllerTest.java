package id.fn.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.platform.GameHost;
import com.garvitia.android.Garvitia;
import com.garvitia.android.GarvitiaTopupTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.fn.R;
import id.fn.activity.PaymuPortraitActivity;
import id.fn.activity.WebviewActivity;

/**
 * Web payment: where the server offers more than Google Play, the topup opens the vendor screen;
 * the web vendor's payment page for the order (doLoavTiga) opens in the SDK's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymuActivityControllerTest {

    @Test
    public void theWebVendorOpensItsPaymentPageForTheOrder() {
        Activity game = GameHost.startAsGuest();
        // the server stand-in offers its web vendor to players whose language is not English
        Garvitia.setLanguage("ind", game);
        GarvitiaTopupTest.topup(game, "order-1", "gems.100");
        Activity vendors = showVendors(game, PaymuPortraitActivity.class);
        vendor(vendors, 1).performClick();
        Activity[] page = {null};
        assertTrue(GameHost.runUntil(() -> (page[0] = GameHost.showNext(vendors)) instanceof WebviewActivity));
        assertTrue(page[0].getIntent().getStringExtra("url"),
                page[0].getIntent().getStringExtra("url").contains("/pay?order_id=order-1&goods_id=gems.100&vendor_id=2&"));
    }

    /** Waits for the vendor screen of the given kind to open over the game (after the login screens). */
    static Activity showVendors(Activity game, Class<?> kind) {
        Activity[] top = {null};
        assertTrue(GameHost.runUntil(() -> kind.isInstance(top[0] = GameHost.showNext(game))));
        RecyclerView grid = top[0].findViewById(R.id.RecyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        assertEquals(2, grid.getChildCount());
        return top[0];
    }

    /** The vendor's button at the position in the grid (0 Google Play, 1 the web vendor). */
    static View vendor(Activity vendors, int position) {
        RecyclerView grid = vendors.findViewById(R.id.RecyclerView);
        return grid.getChildAt(position).findViewById(R.id.ImageView);
    }
}
