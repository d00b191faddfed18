package com.valvovex.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.vending.billing.InAppBillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: puts the billing stand-in on the Robolectric device as Google Play's billing
 * service, and returns it (its recordPurchase lets a test own a SKU).
 */
public final class PlayStore {
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";

    public static InAppBillingService install() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered with an intent filter for the BIND action, so a bind to that action and
        // package resolves here.
        ComponentName play = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter(BIND));
        Intent bind = new Intent(BIND).setPackage("com.android.vending");
        // Created and returned so a test can call recordPurchase on it.
        InAppBillingService service = Robolectric.setupService(InAppBillingService.class);
        // A bind with this intent gets the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, play, service.onBind(bind));
        return service;
    }
}
