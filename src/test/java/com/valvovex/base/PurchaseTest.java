/*
 * Runs the shop fragment's purchase call against PlayStore, which each test installs before the
 * shop opens. openShop hosts the fragment in a plain BaseActivity, runs the main looper, and fails
 * at once unless billing is ready.
 */
package com.valvovex.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.pay.PlayStore;
import com.valvovex.user.ShoppingMallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private ShoppingMallFragment openShop() {
        BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
        ShoppingMallFragment shop = new ShoppingMallFragment();
        // commitNow attaches the fragment at once, before the looper runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shop.billingReady);
        return shop;
    }

    @Test
    public void aPurchaseWhileUnpaidLeavesTheFeatureLocked() {
        PlayStore.install();
        openShop().launchPurchase("ad_free", 13, "");
        // Nothing is recorded as bought, so the feature must stay locked.
        assertFalse(AdvancedFeatures.getInstance().isFeatureUnlocked("ad_free"));
    }

    @Test
    public void anItemPlayReportsAsAlreadyOwnedIsUnlocked() {
        // Recording the item first makes PlayStore report it as owned, and the purchase call must
        // then unlock it.
        PlayStore.install().recordPurchase("launcher_lock");
        openShop().launchPurchase("launcher_lock", 13, "");
        assertTrue(AdvancedFeatures.getInstance().isFeatureUnlocked("launcher_lock"));
    }
}
