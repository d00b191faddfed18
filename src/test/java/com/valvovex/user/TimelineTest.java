package com.valvovex.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.valvovex.ServerTest;
import com.valvovex.largelauncher.R;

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
        // All values are strings, even type and time; content is JSON text nested inside the
        // extra.
        JSONObject extra = new JSONObject().put("type", "0").put("time", "1700000000000")
                .put("content", "{\"a\":\"Your grandson\",\"b\":\"Photos\",\"c\":\"New photos from the trip\"}");
        // the handler that the application registered with the push agent
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .openActivity(RuntimeEnvironment.getApplication(), new UMessage(new JSONObject().put("extra", extra)));

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Default -1, not 0, so a missing extra fails the check.
        assertEquals(0, opened.getIntExtra("showCustomizedPage", -1));
        // Building from the started intent hands the launcher the same extras the handler set.
        Launcher launcher = Robolectric.buildActivity(Launcher.class, opened).setup().get();
        RecyclerView timeline = (RecyclerView) launcher.findViewById(R.id.content);
        waitFor(() -> timeline.findViewHolderForAdapterPosition(1) != null);
        // row 0 is the hot news banner, then the message
        TextView text = (TextView) timeline.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wv_content);
        assertEquals("New photos from the trip", text.getText().toString());
    }
}
