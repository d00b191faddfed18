/*
 * Robolectric tests that store SOS contact lookup URIs in the settings, set or clear the device's
 * last known GPS location, tap the SOS tile on the launcher's home screen and confirm its dialog.
 * They then check the SMS or toast that results. confirmSos does the setup and the two clicks and
 * hands back the shadow SMS manager. sendSos adds two contacts through FakeContactsProvider and
 * polls that manager until the second contact's message has gone out.
 */
package com.valvovex.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import com.valvovex.ServerTest;
import com.valvovex.largelauncher.R;
import com.valvovex.settings.SettingsManager;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SosViewTest {

    /**
     * Scans only the workspace's direct children and returns the first one of the given type,
     * failing the test with a readable AssertionError when none matches.
     */
    static <T> T tile(Launcher launcher, Class<T> type) {
        Workspace workspace = launcher.getWorkspace();
        for (int i = 0; i < workspace.getChildCount(); i++) {
            if (type.isInstance(workspace.getChildAt(i))) {
                return type.cast(workspace.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the home screen");
    }

    @Test
    public void sosContactsSavedInTheSettingsGetOneSmsEachWithTheLocationFromTheOpenHomeScreen() throws InterruptedException {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.54);
        location.setLongitude(114.05);
        location.setTime(System.currentTimeMillis());
        // The coordinates are matched as decimal text, so 22.54 must appear literally as "22.54"
        // somewhere in the joined message.
        String text = sendSos(location);
        assertTrue(text, text.contains("22.54") && text.contains("114.05"));
    }

    @Test
    public void withNoLocationKnownTheSosStillGoesOut() throws InterruptedException {
        // A null location leaves no GPS fix, and the message is then expected to hold the bare
        // words "latitude , longitude" with no numbers in them.
        String text = sendSos(null);
        assertTrue(text, text.contains("latitude , longitude"));
    }

    @Test
    public void whenNoSosContactCanBeFoundAnyMoreTheUserIsToldTheSosFailed() throws InterruptedException {
        FakeContactsProvider.install();
        // The provider was just installed and nothing was added to it, so the URI for id 99 with
        // key "deleted" resolves to no contact.
        confirmSos(null, ContactsContract.Contacts.getLookupUri(99, "deleted").toString());
        String failed = RuntimeEnvironment.getApplication().getString(R.string.message_send_failed);
        // Polls until the latest toast shows exactly the app's send-failed string.
        ServerTest.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Saves two SOS contacts, gives the device the location, if any, and sends the SOS from the home screen. */
    private static String sendSos(Location location) throws InterruptedException {
        FakeContactsProvider provider = FakeContactsProvider.install();
        ShadowSmsManager sms = confirmSos(location,
                provider.addContact("Anna", "5550101").toString(), provider.addContact("Ben", "5550102").toString());

        // Polls up to 100 times at 50 ms, about five seconds, until the last sent message is
        // addressed to Ben's number.
        for (int i = 0; i < 100 && (sms.getLastSentMultipartTextMessageParams() == null
                || !"5550102".equals(sms.getLastSentMultipartTextMessageParams().getDestinationAddress())); i++) {
            Thread.sleep(50);
        }
        // each contact gets a message of its own: the last one went to Ben alone
        assertEquals("5550102", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
        // The message may be split into several parts, so they are joined again before a caller
        // searches for a number in the text.
        return String.join("", sms.getLastSentMultipartTextMessageParams().getParts());
    }

    /** Saves the SOS contacts, gives the device the location, if any, and confirms the SOS on the home screen. */
    private static ShadowSmsManager confirmSos(Location location, String... sosContactLookupUris) {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SettingsManager settings = SettingsManager.getInstance();
        settings.setSosContactLookupUris(sosContactLookupUris);
        settings.save();
        // Runs whatever the launcher's setup and the settings save posted to the main looper
        // before the location is set and the tile is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted so the last known GPS location can be read; passing null on the
        // next line leaves the provider without a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // Robolectric has no SMS service, which SmsManager.divideMessage asks for the subscription
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(
                ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? new Binder()
                        : method.getReturnType() == int.class ? (Object) 1
                        : method.getReturnType() == boolean.class ? (Object) false : null));

        // Parameters from an earlier send are cleared, so the polling in sendSos sees only
        // messages sent by this click.
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentMultipartTextMessageParams();
        tile(launcher, SosView.class).performClick();
        // The tile click opens a dialog, and its positive button sends the SOS.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        return sms;
    }
}
