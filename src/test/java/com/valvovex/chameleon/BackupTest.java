/*
 * Runs the settings screen's backup, restore and cooperation flows against the local server from
 * ServerTest, with the member ann registered and signed in before each test. click presses a view
 * and drains the main looper. shows checks that a text view exists and holds a given string, and
 * waitFor polls it until a background answer has arrived. The first test backs up a setting, an
 * SOS contact, a feature and a theme, wipes them, restores, and checks each along with a
 * relaunched home screen's background; the second fills in a promotion-code plan and reads it
 * back.
 */
package com.valvovex.chameleon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.valvovex.ServerTest;
import com.valvovex.contact.ContactModel;
import com.valvovex.contact.FakeContactsProvider;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.server.UserApi;
import com.valvovex.settings.SettingsActivity;
import com.valvovex.settings.SettingsManager;
import com.valvovex.theme.ThemeInfo;
import com.valvovex.theme.ThemeManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackupTest extends ServerTest {
    private SettingsActivity activity;

    @Before
    public void signIn() throws Exception {
        registerAnn();
        // Login blocks until the server answers, so the activity below starts signed in.
        UserApi.login("ann", "secret").toBlocking().first();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after each click runs the work the click posted before the next step looks at the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }


    private boolean shows(int viewId, int stringId) {
        TextView view = (TextView) activity.findViewById(viewId);
        // The null check covers a view not yet in the current layout; contentEquals compares the
        // string with the view's CharSequence text.
        return view != null && activity.getString(stringId).contentEquals(view.getText());
    }

    @Test
    public void aBackupRestoredWithTheHomeScreenOpenBringsBackASettingAnSosContactTheThemeAndTheUnlockedFeatures() throws Exception {
        LauncherApplication app = LauncherApplication.getInstance();
        SettingsManager settings = SettingsManager.getInstance();
        settings.setUse24HourFormat(true);
        // The SOS entry is the lookup URI of a contact added to FakeContactsProvider, so the
        // restore can be checked by loading that contact back.
        settings.setSosContactLookupUris(new String[]{FakeContactsProvider.install().addContact("Anna", "5551234").toString()});
        AdvancedFeatures.getInstance().unlockFeature("launcher_lock");
        ThemeInfo darkRed = new ThemeInfo();
        darkRed.packageName = app.getPackageName();
        darkRed.themeResName = "DarkRedLauncherTheme";
        // A theme from the app's own package, named by its resource; the relaunched home screen
        // must show this theme's background.
        ThemeManager.getInstance().applyTheme(app, darkRed);
        click(R.id.backup_btn);
        click(R.id.backup_now);
        // The backup runs in the background; the done text shows once the server has answered.
        waitFor(() -> shows(R.id.backup_message, R.string.progress_done));

        // the same member on a fresh phone, which has a contact of its own
        settings.setUse24HourFormat(false);
        settings.setSosContactLookupUris(null);
        settings.save();
        FakeContactsProvider.install().addContact("Bob", "5550000");
        // Clearing these preference files drops the unlocked features and the launcher's stored
        // state.
        app.getSharedPreferences("advanced_features", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit().clear().commit();
        ThemeManager.getInstance().loadTheme();
        // Confirms the wipe took effect, so the later check proves the restore brought the feature
        // back.
        assertFalse(AdvancedFeatures.getInstance().isFeatureUnlocked("launcher_lock"));
        // A home screen is open while the restore runs, as the test name requires.
        Robolectric.buildActivity(Launcher.class).setup();
        activity.onBackPressed();
        click(R.id.restore_backup);
        // The restore asks for confirmation in a dialog; its positive button starts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        waitFor(() -> shows(R.id.message, R.string.restore_done));

        assertTrue(settings.isUse24HourFormat());
        // The restored SOS entry must load as Anna, not as Bob, the fresh phone's own contact.
        assertEquals("Anna", ContactModel.loadContact(Uri.parse(settings.getSosContactLookupUris()[0])).getName());
        assertTrue(AdvancedFeatures.getInstance().isFeatureUnlocked("launcher_lock"));
        // then the home screen starts again from what was restored: the dark red wallpaper
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Launcher home = Robolectric.buildActivity(Launcher.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        // The root view's background must be the colour of the theme applied before the backup.
        assertEquals(0xFFB34B4C, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void aPromotionCodePlanIsCreatedAndListed() throws Exception {
        click(R.id.backup_btn);
        click(R.id.cooperation);
        click(R.id.by_device_sn);
        // With the by-device-serial option the total-number field is hidden; the by-promotion-code
        // option shows it.
        assertEquals(View.GONE, activity.findViewById(R.id.config_total_number).getVisibility());
        click(R.id.by_promotion_code);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.config_total_number).getVisibility());
        ((EditText) activity.findViewById(R.id.config_name)).setText("Senior Club");
        ((EditText) activity.findViewById(R.id.config_title)).setText("Club phones");
        ((EditText) activity.findViewById(R.id.config_country)).setText("DE");
        ((EditText) activity.findViewById(R.id.email)).setText("club@example.com");
        ((EditText) activity.findViewById(R.id.config_total_number)).setText("20");
        click(R.id.pick_valid_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(R.id.commit_btn);
        // The commit button being enabled again is the sign this test uses that the request has
        // finished.
        waitFor(() -> activity.findViewById(R.id.commit_btn).isEnabled());

        click(R.id.review);
        waitFor(() -> activity.findViewById(R.id.promotion_code) != null);
        assertEquals("Senior Club", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The code made by the server must be exactly eight digits.
        assertTrue(((TextView) activity.findViewById(R.id.promotion_code)).getText().toString().matches("\\d{8}"));
        assertEquals("20", ((TextView) activity.findViewById(R.id.total_number)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.valid_date)).getText().toString().isEmpty());
    }
}
