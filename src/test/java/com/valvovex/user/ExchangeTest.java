/*
 * Drives one points exchange end to end against the test server: the account earns its points
 * through repeated visits of its promotion page, logs in, and then the launcher's shop page trades
 * those points for the enable_tts feature. Assertions bracket the click. Before it, the feature is
 * locked, the shop shows the price and the personal centre shows the score. After it, the feature
 * is unlocked, the server profile holds 0 and both views follow.
 */
package com.valvovex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.valvovex.ServerTest;
import com.valvovex.largelauncher.R;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.server.UserApi;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest extends ServerTest {

    @Test
    public void exchangingPointsInTheShopLowersTheScoreShownInThePersonalCentreAndUnlocksTheFeature() throws Exception {
        UserApi.User member = registerAnn();
        // ten friends open ann's shared page of 10 points
        for (int i = 0; i < 10; i++) {
            // Each fetch counts as one visit of link 1 under ann's id, so ten visits at 10 points
            // each give the 100 that the assertions expect.
            new URL(server.url() + "marketing-promote-" + member.id + "-1.html").openStream().close();
        }
        UserApi.login("ann", "secret").toBlocking().first();

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ((ViewPager) launcher.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView shop = (RecyclerView) launcher.findViewById(R.id.list);
        // the second item is "enable_tts" (100 points); its exchange button works once the
        // server's price has arrived
        shop.scrollToPosition(1);
        // The holder must be checked for null first, because exchangeButton dereferences it and
        // the holder exists only once position 1 is bound.
        waitFor(() -> shop.findViewHolderForAdapterPosition(1) != null
                && exchangeButton(shop).hasOnClickListeners());
        assertFalse(AdvancedFeatures.getInstance().isFeatureUnlocked("enable_tts"));
        assertEquals("100 points", text(shop.findViewHolderForAdapterPosition(1).itemView, R.id.score));
        // the personal centre, the page beside the shop, shows the score before the exchange
        View personalCentre = null;
        // If several PersonalCenterFragment instances are attached, the last one wins; if there
        // are none, personalCentre stays null and text() throws a NullPointerException.
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalCenterFragment) {
                personalCentre = fragment.getView();
            }
        }
        assertEquals("100", text(personalCentre, R.id.score));
        exchangeButton(shop).performClick();

        waitFor(() -> AdvancedFeatures.getInstance().isFeatureUnlocked("enable_tts"));
        assertEquals(0, UserApi.getProfile().toBlocking().first().data.user.score);
        // Running the queued main-thread work lets the shop apply the exchange's result before the
        // button's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exchangeButton(shop).isEnabled());
        // personalCentre is assigned twice, so a lambda can't capture it; this effectively final
        // copy can.
        View shown = personalCentre;
        waitFor(() -> "0".equals(text(shown, R.id.score)));
    }

    /**
     * Throws a NullPointerException when the id is absent and a ClassCastException when the view
     * is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The holder is looked up again on each call, because the one bound to position 1 can change
     * between checks.
     */
    private static View exchangeButton(RecyclerView shop) {
        return shop.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.exchange);
    }
}
