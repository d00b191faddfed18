/*
 * Checks that resource ids fixed in the code keep their numbers: two generated constants must
 * equal literal values, R.id.head must match in both packages, and a string and a layout looked up
 * by raw number must still resolve.
 */
package com.valvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedResourcesKeepTheValuesThatTheCodeUses() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0x7f100196, R.id.head);
        assertEquals(0x7f040080, R.layout.item_timeline_feed);
        assertEquals(R.id.head, com.valvovex.largelauncher.R.id.head);
        assertEquals("Timeline", app.getString(2131230978));
        // The row inflated by its number must contain the publish-time TextView.
        View row = LayoutInflater.from(app).inflate(2130968704, null);
        assertTrue(row.findViewById(R.id.tv_feed_publish_time) instanceof TextView);
    }
}
