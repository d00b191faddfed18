/*
 * Builds the home activity under Robolectric and checks which tiles its workspace holds for each
 * grid type and what its taps start. count tallies the workspace's direct children of a class, and
 * the shadow's next started activity shows what a click asked for.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;

import com.valvovex.contact.DeskTopContactView;
import com.valvovex.contact.DialLogActivity;
import com.valvovex.contact.SosView;
import com.valvovex.largelauncher.R;
import com.valvovex.settings.SettingsManager;
import com.valvovex.weather.DateAndWeatherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Counts only direct children, subclasses of the type included; nested views are not searched.
     */
    private static int count(Workspace workspace, Class<?> type) {
        int n = 0;
        for (int i = 0; i < workspace.getChildCount(); i++) {
            if (type.isInstance(workspace.getChildAt(i))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void homeScreenShowsItsTilesAndThePhoneButtonOpensTheCallLog() {
        // Set before the launcher is built so that setup lays out this grid: one clock, one SOS
        // tile and eight contact tiles.
        SettingsManager.getInstance().setLauncherGridType(0);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        Workspace workspace = launcher.getWorkspace();
        assertEquals(1, count(workspace, DateAndWeatherView.class));
        assertEquals(1, count(workspace, SosView.class));
        assertEquals(8, count(workspace, DeskTopContactView.class));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.hotseat_message).getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.hotseat_apps).getVisibility());

        launcher.findViewById(R.id.hotseat_phone).performClick();
        // The phone button must start the call log screen, identified by its class name.
        assertEquals(DialLogActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTimeOpensTheAlarmsAndTheWeekdayTheCalendar() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        launcher.findViewById(R.id.time).performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());
        launcher.findViewById(R.id.week).performClick();
        // A main-selector intent carries its category on the selector, not on the intent itself.
        assertTrue(shadowOf(launcher).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    @Test
    public void theSixCellGridHasTwoColumnsFromItsOwnDatabase() {
        SettingsManager settings = SettingsManager.getInstance();
        settings.setLauncherGridType(1);
        // Saved, not only set, before launch; this grid must show five contact tiles and keep its
        // own database file.
        settings.save();

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        assertEquals(5, count(launcher.getWorkspace(), DeskTopContactView.class));
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("grid6_launcher.db").exists());
    }
}
