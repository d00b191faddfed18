/*
 * Opens the dial pad and, after the main looper runs, expects its banner to be shown. Once the
 * ad-free feature is unlocked and the looper runs again, the banner view must be gone from the
 * layout.
 */
package com.valvovex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.valvovex.contact.DialActivity;
import com.valvovex.largelauncher.R;
import com.valvovex.pay.AdvancedFeatures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    @Test
    public void theDialPadsBannerGoesOnceAdFreeIsUnlocked() {
        DialActivity dialPad = Robolectric.buildActivity(DialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialPad.findViewById(R.id.ad_view).getVisibility());

        AdvancedFeatures.getInstance().unlockFeature("ad_free");
        shadowOf(Looper.getMainLooper()).idle();

        // Null, not just hidden: the banner is expected to be removed from the view tree.
        assertNull(dialPad.findViewById(R.id.ad_view));
    }
}
