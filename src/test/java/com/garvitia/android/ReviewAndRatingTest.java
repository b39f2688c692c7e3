package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import custom.ListenerInappreview;
import id.fn.R;
import id.fn.activity.RatingnowActivity;
import id.fn.controller.RatingnowActivityController;

/**
 * Asking for a review: Google Play's review library answers, and where Play Store is missing (as
 * here) the SDK says so and opens the store page instead. The rating screen sends the player to
 * the store page too.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewAndRatingTest {

    @Test
    public void withoutPlayStoreTheReviewFallsBackToTheStorePage() {
        GameActivity game = GameHost.startAsGuest();
        while (shadowOf(game).getNextStartedActivity() != null) {
            // the screens of the start are done with
        }
        List<String> answers = new ArrayList<>();
        Garvitia.inappreview(game, new ListenerInappreview() {
            @Override
            public void onSuccess() {
                answers.add("success");
            }

            @Override
            public void onFailure() {
                answers.add("failure");
            }
        });
        assertTrue(GameHost.runUntil(() -> !answers.isEmpty()));
        assertEquals("[failure]", answers.toString());
        assertEquals(game.getString(R.string.translation_rateappword), ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=id.fn", shadowOf(game).getNextStartedActivity().getDataString());

        // without a listener the answer is not acted on
        int toasts = ShadowToast.shownToastCount();
        Garvitia.inappreview(game, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(game).getNextStartedActivity());

        RatingnowActivityController.startActivity(game);
        Activity rating = GameHost.showNext(game);
        assertTrue(rating instanceof RatingnowActivity);
        rating.findViewById(R.id.BTN_RatingNow).performClick();
        assertEquals("market://details?id=id.fn", shadowOf(game).getNextStartedActivity().getDataString());
        rating.findViewById(R.id.BTN_ClosePopup).performClick();
        assertTrue(rating.isFinishing());
    }
}
