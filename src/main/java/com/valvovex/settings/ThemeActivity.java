/*
 * Settings screen for the launcher's look. It marks the current grid size, shows the current theme
 * preview, lets the user toggle hiding app names and opens the theme picker or icon redesign
 * screens. Changes that affect the home screen are saved and then take effect by restarting.
 * Hiding names reloads the launcher model and relaunches Launcher in a fresh task, while a grid
 * change restarts the whole application after the user confirms.
 */
package com.valvovex.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.valvovex.LauncherApplication;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.event.EventBus;
import com.valvovex.event.Marker;
import com.valvovex.theme.ThemeManager;
import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogBuilder;
import com.valvovex.view.MyToggleButton;

import java.util.HashMap;

public class ThemeActivity extends BaseSettingsActivity {
  @Bind(R.id.theme_preview) ImageView themePreview;
  @Bind(R.id.check_box_grid_9) ImageView mCheckboxGrid9;
  @Bind(R.id.check_box_grid_6) ImageView mCheckboxGrid6;
  @Bind(R.id.show_app_name_switch) MyToggleButton mHideAppNameSwitch;

  @Override protected int getLayoutResId() {
    return R.layout.activity_theme;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // grid type 1 is the 6-cell grid, 0 the 9-cell grid
    if (settings.getLauncherGridType() == 1) {
      mCheckboxGrid9.setVisibility(View.INVISIBLE);
      mCheckboxGrid6.setVisibility(View.VISIBLE);
    } else {
      mCheckboxGrid9.setVisibility(View.VISIBLE);
      mCheckboxGrid6.setVisibility(View.INVISIBLE);
    }

    // The toggle reflects the hide-app-name flag, so "on" means names are hidden.
    mHideAppNameSwitch.setToggle(settings.isHideAppName());
    mHideAppNameSwitch.setOnToggleChanged(hide -> saveHideAppName(hide));

    themePreview.setImageDrawable(ThemeManager.getInstance().getPreview());
  }

  void saveHideAppName(boolean hide) {
    settings.setHideAppName(hide);
    HashMap<String, String> properties = new HashMap<>();
    properties.put("on", Boolean.toString(hide));
    AnalyticsTracker.trackEvent(this, "settings_hide_app_name", properties);
    restartLauncher();
  }

  @OnClick({ R.id.choose_theme_btn, R.id.redesign_icon_btn })
  public void onClick(View view) {
    // Stays null for any other id, so no activity starts. The restart hint is shown before the new
    // screen opens.
    Intent intent = null;
    switch (view.getId()) {
      case R.id.choose_theme_btn:
        intent = new Intent(this, PickThemeActivity.class);
        showMessageById(R.string.need_a_restart);
        break;
      case R.id.redesign_icon_btn:
        intent = new Intent(this, RedesignedAppIconActivity.class);
        showMessageById(R.string.restart_launcher_after_redesign_icon);
        break;
    }
    if (intent != null) {
      startActivity(intent);
    }
  }

  @OnClick({ R.id.grid_type_9, R.id.grid_type_6 }) public void onSelectLauncherGridType(View view) {
    // Example: with the 9-cell grid saved (0), tapping grid_type_6 gives 1, which differs, so the
    // restart dialog appears. Tapping grid_type_9 gives 0, which matches, so nothing happens.
    int type = view.getId() == R.id.grid_type_6
        ? 1
        : 0;
    if (type != settings.getLauncherGridType()) {
      new DialogBuilder(this).setMessage(R.string.ask_restart_launcher_dialog_message)
          .setPositiveButton(R.string.yes, d -> applyGridType(type, d))
          .setNegativeButton(R.string.no, null)
          .show();
    }
  }

  void applyGridType(int type, CustomDialog d) {
    // Written and saved first, so the value is stored before restartApp runs.
    settings.setLauncherGridType(type);
    settings.save();
    d.dismiss();
    HashMap<String, String> properties = new HashMap<>();
    properties.put("type", Integer.toString(type));
    AnalyticsTracker.trackEvent(this, "settings_grid", properties);
    LauncherApplication.getInstance().restartApp();
  }

  /**
   * Saves settings, forces the launcher model to reload and posts a Marker event. It then starts
   * Launcher with CLEAR_TASK plus NEW_TASK, so Launcher becomes the only activity in a new task,
   * and finishes this screen.
   */
  private void restartLauncher() {
    settings.save();
    LauncherAppState.getModel().forceReload();
    EventBus.getInstance().post(new Marker());

    Intent intent = new Intent(this, Launcher.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }
}
