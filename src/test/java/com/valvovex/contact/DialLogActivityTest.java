/*
 * Checks that deleting an entry on the call log screen removes its row from the CallLog provider.
 * Two calls are seeded into FakeContactsProvider. Then the menu dialog's first option is chosen,
 * the older row is picked and the delete button is pressed. A direct query must afterwards return
 * only the newer call's id.
 */
package com.valvovex.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.valvovex.largelauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialLogActivityTest {

    @Test
    public void aDeletedCallLogEntryLeavesTheProvider() {
        // The provider is installed before the activity is built, so it already serves the CallLog
        // URI when the activity first uses it.
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addCall("5550100", 1000L);
        // Dates 1000 and 2000 make this call the newer one; its row id is kept to compare with the
        // surviving row.
        long newer = provider.addCall("5550199", 2000L);
        DialLogActivity activity = Robolectric.buildActivity(DialLogActivity.class).setup().get();

        activity.findViewById(R.id.menu).performClick();
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.options);
        // Option 0 of the menu dialog is clicked, then the main looper is idled so anything that
        // choice posts runs before the list's rows are touched.
        options.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recent_call_list);
        list.getChildAt(1).performClick(); // the older call: the list is newest first
        activity.findViewById(R.id.delete_btn).performClick();

        // The query goes through the activity's content resolver, which reaches the same calls
        // table the test seeded.
        Cursor left = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_id"}, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals(newer, left.getLong(0));
        left.close();
    }
}
