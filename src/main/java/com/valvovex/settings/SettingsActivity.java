/*
 * Shows the settings screen by adding a new SettingsFragment through the support fragment manager,
 * inside the layout it gives the base settings class.
 */
package com.valvovex.settings;

import android.os.Bundle;

import com.valvovex.R;
import com.valvovex.utils.FragmentUtils;

public class SettingsActivity extends BaseSettingsActivity {

  @Override
  protected int getLayoutResId() {
    return R.layout.redesigned_activity_app_icon;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    SettingsFragment fragment = new SettingsFragment();

    FragmentUtils.addFragment(getSupportFragmentManager(), fragment, false);
  }
}
