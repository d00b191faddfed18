/*
 * Gives BaseSettingsActivity its layout through getLayoutResId and, after super.onCreate, adds a
 * new SoundSettingsFragment, so each onCreate call adds a fresh fragment.
 */
package com.valvovex.settings;

import android.os.Bundle;

import com.valvovex.R;
import com.valvovex.utils.FragmentUtils;

/**
 * Hosts SoundSettingsFragment, which reads its settings from this activity.
 */
public class SoundSettingsActivity extends BaseSettingsActivity {

  @Override
  protected int getLayoutResId() {
    return R.layout.redesigned_activity_app_icon;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FragmentUtils.addFragment(getSupportFragmentManager(), new SoundSettingsFragment(), false);
  }
}
