/*
 * Fills the feedback form's name, email and message fields and submits it. It then waits until the
 * ServerTest server has recorded a message, and checks that the message's content and email equal
 * what was typed.
 */
package com.valvovex.settings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.valvovex.R;
import com.valvovex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {

    @Test
    public void aSubmittedMessageReachesTheServer() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Ann");
        ((EditText) activity.findViewById(R.id.edit_email)).setText("ann@app.example");
        ((EditText) activity.findViewById(R.id.edit_content)).setText("Larger buttons, please");
        activity.findViewById(R.id.btn_submit).performClick();

        // The server's list is waited on rather than read at once, since delivery need not finish
        // within performClick.
        waitFor(() -> !server.messages().isEmpty());
        assertEquals("Larger buttons, please", server.messages().get(0).get("content"));
        // Only the first recorded message is read, and the typed name is not checked.
        assertEquals("ann@app.example", server.messages().get(0).get("email"));
    }
}
