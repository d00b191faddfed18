/*
 * Checks that a contact picked for a home-screen contact tile puts that contact's name on the
 * tile. Two contacts are added to FakeContactsProvider before launch; tapping a tile found with
 * SosViewTest's helper starts the picker, which is then built from that intent.
 */
package com.valvovex.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.valvovex.largelauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeskTopContactViewTest {

    @Test
    public void aPickedContactLandsOnTheTile() {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("Anna", "5550101");
        provider.addContact("Ben", "5550102");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        DeskTopContactView tile = SosViewTest.tile(launcher, DeskTopContactView.class);

        tile.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        ContactListActivity picker = Robolectric.buildActivity(ContactListActivity.class, pick).setup().get();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.contact_list);
        // Row 1 is the second entry, which the assertion expects to be Ben.
        list.getChildAt(1).performClick();
        picker.findViewById(R.id.btn_done).performClick();
        // Lets work posted by the done button run before the tile's text is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ben", tile.getText().toString());
    }
}
