/*
 * Exercises the settings screens under Robolectric. It covers the hub's buttons and the intents
 * they start, saved phone and temperature choices, and applying themes from the picker through
 * their preview. It also checks the about screen's link and the gates on a paid toggle and on
 * spoken text. click() is the shared step: it performs a click, drains the main looper and returns
 * the next started intent, which is null when the click started nothing. Saved choices are read
 * from the default SharedPreferences.
 */
package com.valvovex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.moez.qksms.ui.SmsMainActivity;
import com.valvovex.R;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.pay.BuyItemDialog;
import com.valvovex.pay.PlayStore;
import com.valvovex.settings.backup.BackupFragment;
import com.valvovex.theme.ThemeManager;
import com.valvovex.view.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Clicks a view of the activity and returns the intent that the click started. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling before reading means intents started from code the click posts are captured too.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theHubOpensEachScreen() {
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int[] ids = {R.id.btnAdvanceSetting, R.id.phone_settings_btn, R.id.theme_btn,
                R.id.time_settings_btn, R.id.about_setting_btn, R.id.donate_btn, R.id.feedback_setting_btn};
        Class<?>[] screens = {AdvancedSettingActivity.class, PhoneSettingsActivity.class, ThemeActivity.class,
                TimeAndTempSettingsActivity.class, AboutActivity.class, DonateActivity.class, FeedbackActivity.class};
        // ids and screens are parallel arrays: the button at each index must open the class at the
        // same index. Each started intent also builds that screen, which must set up without
        // error.
        for (int i = 0; i < ids.length; i++) {
            Intent intent = click(hub, ids[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup();
        }
        assertEquals(SmsMainActivity.class.getName(),
                click(hub, R.id.message_settings_btn).getComponent().getClassName());
        assertEquals(Settings.ACTION_SETTINGS, click(hub, R.id.android_settings_btn).getAction());
        assertEquals("market://details?id=" + hub.getPackageName(), click(hub, R.id.rate_btn).getDataString());
        // Backup swaps a fragment into the hub's fragment_layout instead of starting an activity,
        // so the fragment manager is checked rather than an intent.
        click(hub, R.id.backup_btn);
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof BackupFragment);
    }

    @Test
    public void aPhoneToggleIsSavedAndBroadcast() {
        ActivityController<PhoneSettingsActivity> screen =
                Robolectric.buildActivity(PhoneSettingsActivity.class).setup();
        click(screen.get(), R.id.enable_dial_sound);
        // The screen is paused and stopped before the checks, and both the saved preference and
        // the broadcast are expected once that has happened.
        screen.pause().stop();

        assertTrue(prefs().getBoolean("call_sound", false));
        Application app = RuntimeEnvironment.getApplication();
        // The last broadcast sent is the one checked. Its parcelable extra carries a whole
        // PreferenceSettings, whose useDialSound must now be true.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.valvovex.largelauncher.preference.ACTION_PREFERENCE_CHANGED", sent.getAction());
        PreferenceSettings settings = sent.getParcelableExtra("com.valvovex.largelauncher.preference.EXTRA_NEW_SETTINGS");
        assertTrue(settings.useDialSound);
    }

    @Test
    public void fahrenheitIsChosenAndReadBack() {
        ActivityController<TimeAndTempSettingsActivity> screen =
                Robolectric.buildActivity(TimeAndTempSettingsActivity.class).setup();
        click(screen.get(), R.id.use_temp_unitF);
        // The first instance is destroyed and a fresh one built, so the checks below see the
        // choice as read back from the preferences, not kept in memory.
        screen.pause().stop().destroy();

        // The stored value is the degree sign followed by F.
        assertEquals("\u00b0F", prefs().getString("temp_degrees", null));
        TimeAndTempSettingsActivity again = Robolectric.buildActivity(TimeAndTempSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.checkbox_temp_f).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.checkbox_temp_c).getVisibility());
    }

    /** Picks a theme in the list (2: "Dark blue", 9: "White and black"), applies it on its preview: what that starts. */
    private static Intent applyTheme(int position) {
        // visible() attaches the window so the RecyclerView lays out rows; scrolling and idling
        // bring the chosen position into view before its holder is fetched. The method returns
        // what the apply button started, or null.
        PickThemeActivity list = Robolectric.buildActivity(PickThemeActivity.class).setup().visible().get();
        RecyclerView themes = list.findViewById(R.id.theme_list);
        themes.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        themes.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        return click(activity, R.id.apply_theme_btn);
    }

    @Test
    public void anUnlockedThemeAppliedWithTheHomeScreenOpenShowsOnItsWorkspaceCellsAndHotseat() {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // wb_theme is unlocked before theme 9 is applied, unlike locked theme 2, which
        // aLockedThemeWithoutLoginAsksToLogIn expects to be refused.
        AdvancedFeatures.getInstance().unlockFeature("wb_theme");
        Intent started = applyTheme(9);

        assertEquals("WhiteAndBlackTheme", ThemeManager.getInstance().loadTheme().themeResName);
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        // The apply intent goes to the already running Launcher through newIntent, the case of a
        // home screen that is open.
        home.newIntent(started);
        shadowOf(Looper.getMainLooper()).idle();
        Launcher launcher = home.get();
        assertEquals(0xFFE4E4E4, ((ColorDrawable) launcher.getWorkspace().getBackground()).getColor());
        // Child 1 of the workspace is compared with wb_cell_background by the colour of one pixel,
        // through colour().
        assertEquals(colour(getDrawable(R.drawable.wb_cell_background)), colour(launcher.getWorkspace().getChildAt(1).getBackground()));
        assertEquals(colour(getDrawable(R.drawable.wb_hotseat_background)),
                colour(launcher.findViewById(R.id.hotseat_phone).getBackground().getCurrent()));
    }

    private static Drawable getDrawable(int id) {
        return RuntimeEnvironment.getApplication().getResources().getDrawable(id);
    }

    /** The colour of a placeholder image, which is one solid shape. */
    private static String colour(Drawable drawable) {
        // Pixel (24, 24) is read and written in hex, so two drawables match when that pixel
        // agrees. Any drawable that is not a BitmapDrawable fails the cast, and the bitmap must be
        // at least 25 pixels on each side.
        return Integer.toHexString(((BitmapDrawable) drawable).getBitmap().getPixel(24, 24));
    }

    @Test
    public void theAboutScreenShowsTheOfficialAccounts() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("LINE", ((TextView) about.findViewById(R.id.line)).getText().toString());
        about.findViewById(R.id.line).performClick();
        // The started intent's data string must be the account's link, with the @ percent-encoded
        // as %40.
        assertEquals("http://line.me/ti/p/%40exampleapp", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLockedThemeWithoutLoginAsksToLogIn() {
        // Theme 2 is locked and nobody is logged in, so applying starts nothing. The null intent,
        // the CustomDialog and the unchanged LauncherTheme all confirm that.
        assertNull(applyTheme(2));

        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("LauncherTheme", ThemeManager.getInstance().loadTheme().themeResName);
    }

    @Test
    public void aPaidToggleWhileUnpaidShowsTheBuyDialogAndStaysOff() {
        // The billing service is registered before the hub is built, so the toggle's purchase
        // check has a service to bind to.
        PlayStore.install();
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(hub, R.id.enable_launcher_lock);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BuyItemDialog && dialog.isShowing());
        // Unpaid, the toggle stays unselected and the setting stays off, while theme_btn must
        // still be enabled.
        assertFalse(hub.findViewById(R.id.enable_launcher_lock).isSelected());
        assertFalse(hub.getSettings().isLauncherLockEnabled());
        assertTrue(hub.findViewById(R.id.theme_btn).isEnabled());
    }

    @Test
    public void speakTextTurnedOnBeforeTheVoiceCheckAnswersSaysSpeechIsUnavailable() {
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Clicked right after setup, before the engine's voice check answers, so the dialog must
        // say speech is unavailable and the setting stays off.
        click(hub, R.id.enable_speak_switch);

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(hub.getString(R.string.text_tts_unavailable), message.getText().toString());
        assertFalse(hub.getSettings().isSpeakTextEnabled());
    }
}
