/*
 * Checks the incoming-call path. A contact is seeded in FakeContactsProvider, and the call screen
 * and spoken-number settings are turned on. A ringing phone-state broadcast must then start
 * PhoneCallService. Starting that service must add a window showing the contact's name and speak
 * incoming_number_is formatted with that name.
 */
package com.valvovex.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvovex.tts.TtsManager;
import com.valvovex.largelauncher.R;
import com.valvovex.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallServiceTest {

    @Test
    public void aRingingCallShowsTheLargeCallScreenAndSpeaksTheCaller() {
        FakeContactsProvider.install().addContact("Anna", "5550101");
        SettingsManager.getInstance().setShowCallUi(true);
        SettingsManager.getInstance().setSpeakIncomingNumber(true);
        // TtsManager's private tts field is read by reflection. Its init listener is fired with
        // SUCCESS by hand, so the engine has reported a successful init before the call arrives
        // and its spoken text can be read from the shadow.
        TextToSpeech tts = ReflectionHelpers.getField(TtsManager.getInstance(), "tts");
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Application app = RuntimeEnvironment.getApplication();
        // The telephony shadow is put in the ringing state with the same number the broadcast
        // carries, so code reading the call state sees a matching call.
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, "5550101");

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550101"));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast's handling must have started this service; its intent is reused below to
        // build the service and to start it.
        Intent started = shadowOf(app).getNextStartedService();
        // called directly: the controller would idle the looper, where the caller is spoken over and over
        Robolectric.buildService(PhoneCallService.class, started).create().get().onStartCommand(started, 0, 1);

        // The call screen is taken as the first view the window manager shadow holds, so no other
        // window may be added before it.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        View screen = windows.getViews().get(0);
        assertEquals("Anna", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        // The expected text is built from the contact's name rather than the raw number, so it
        // passes only when the number was resolved through the phone_lookup query.
        assertEquals(app.getString(R.string.incoming_number_is, "Anna"), shadowOf(tts).getLastSpokenText());
    }
}
