/*
 * Robolectric tests that tap a pushed message through the notification click handler that the
 * application registered with PushAgent. They take the intent that the handler starts and build
 * the Launcher with it. The tests then read rows from the timeline RecyclerView, using the server
 * field and waitFor inherited from ServerTest. The second test stops the local server and later
 * restarts it on the same port, checking that hot news arriving late is added above the messages.
 */
package com.valvovex.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.valvovex.ServerTest;
import com.valvovex.largelauncher.R;

import java.net.URL;
import java.time.Duration;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest extends ServerTest {

    @Test
    public void aClickedPushMessageOpensTheTimelineThatShowsIt() throws Exception {
        Intent opened = clickPushMessage("New photos from the trip", "1700000000000");
        // The default of -1 tells a missing extra apart from the required 0.
        assertEquals(0, opened.getIntExtra("showCustomizedPage", -1));
        Launcher launcher = Robolectric.buildActivity(Launcher.class, opened).setup().get();
        RecyclerView timeline = (RecyclerView) launcher.findViewById(R.id.content);
        waitFor(() -> timeline.findViewHolderForAdapterPosition(1) != null);
        // row 0 is the hot news banner, then the message
        TextView text = (TextView) timeline.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wv_content);
        assertEquals("New photos from the trip", text.getText().toString());
    }

    @Test
    public void hotNewsThatComesLaterGoesAboveTheMessagesAndHidesNoneOfThem() throws Exception {
        clickPushMessage("Older message", "1600000000000");
        Intent opened = clickPushMessage("Newer message", "1600000100000");
        // The port is kept so the server can later be restarted at the same address.
        int port = new URL(server.url()).getPort();
        server.stop(); // the first hot news request finds no server
        Launcher launcher = Robolectric.buildActivity(Launcher.class, opened).setup().get();
        RecyclerView timeline = (RecyclerView) launcher.findViewById(R.id.content);
        waitFor(() -> timeline.findViewHolderForAdapterPosition(1) != null);
        // No news has loaded yet, so row 0 holds the message that sorts on top.
        CharSequence newest = ((TextView) timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wv_content)).getText();

        server = LocalServer.start(port);
        // Advancing the main looper's clock by two hours makes the timeline's delayed refresh run
        // while the server is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2)); // the timeline's refresh
        // Row 2 appears once the news row sits above both messages.
        waitFor(() -> timeline.findViewHolderForAdapterPosition(2) != null);
        TextView text = (TextView) timeline.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wv_content);
        // the message that was on top before is now right under the news
        assertEquals(newest.toString(), text.getText().toString());
    }

    /** Clicks a pushed message as the user would, through the handler that the application registered, and gives the intent that it starts. */
    private static Intent clickPushMessage(String text, String time) throws Exception {
        // The content is itself JSON inside a string, and its "c" field carries the text that the
        // timeline row shows.
        JSONObject extra = new JSONObject().put("type", "0").put("time", time)
                .put("content", "{\"a\":\"Your grandson\",\"b\":\"Photos\",\"c\":\"" + text + "\"}");
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .openActivity(RuntimeEnvironment.getApplication(), new UMessage(new JSONObject().put("extra", extra)));
        // Gives back the intent the handler started and removes it from the application's queue of
        // started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
