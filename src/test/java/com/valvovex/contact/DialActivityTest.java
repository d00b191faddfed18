/*
 * Drives the dial pad end to end under Robolectric. The call log's dial-pad button yields an
 * intent, and that intent builds the dial activity. Seven key views are then clicked in order, and
 * the call button must start an ACTION_CALL. Once separators are stripped, that call's number must
 * equal the typed keys.
 */
package com.valvovex.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;

import com.valvovex.largelauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialActivityTest {

    @Test
    public void theDialPadCallsTheNumberTyped() {
        DialLogActivity callLog = Robolectric.buildActivity(DialLogActivity.class).setup().get();
        callLog.findViewById(R.id.dial_pad).performClick();
        Intent opened = shadowOf(callLog).getNextStartedActivity();
        DialActivity dialPad = Robolectric.buildActivity(DialActivity.class, opened).setup().get();

        for (int key : new int[]{R.id.dial_5, R.id.dial_5, R.id.dial_5, R.id.dial_0, R.id.dial_1, R.id.dial_9, R.id.dial_sharp}) {
            dialPad.findViewById(key).performClick();
            // The main looper is idled after each key so that any work a click posts runs before
            // the next key is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        dialPad.findViewById(R.id.dial_button).performClick();

        Intent call = shadowOf(dialPad).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from the data URI's scheme-specific part. stripSeparators drops
        // formatting characters, so "555019#" matches whether or not the activity formatted the
        // number; # is dialable and is kept.
        assertEquals("555019#", PhoneNumberUtils.stripSeparators(call.getData().getSchemeSpecificPart()));
    }
}
