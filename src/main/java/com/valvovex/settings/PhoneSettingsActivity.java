/*
 * Shows three switches for phone behaviour: dial sound, the incoming call screen, and speaking the
 * incoming number. onCreate sets each switch from the inherited settings object before it attaches
 * that switch's handler. Each handler writes the new state back to settings. The dial-sound and
 * speak-number handlers also send an analytics event whose "on" entry is "true" or "false".
 */
package com.valvovex.settings;

import android.os.Bundle;

import butterknife.Bind;

import com.valvovex.R;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.view.MyToggleButton;

import java.util.HashMap;

public class PhoneSettingsActivity extends BaseSettingsActivity {

  @Bind(R.id.enable_dial_sound_switch) MyToggleButton mEnableDialSoundSwitch;

  @Bind(R.id.show_incoming_call_ui_switch) MyToggleButton mShowIncomingCallUi;

  @Bind(R.id.speak_incoming_number_switch) MyToggleButton mSpeakIncomingNumberSwitch;

  /**
   * Layout id handed to the base settings class.
   */
  @Override protected int getLayoutResId() {
    return R.layout.activity_dialer_settings;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The switch fields and settings are used right after this call, so they must be ready by
    // then.
    super.onCreate(savedInstanceState);

    boolean isEnableDialSound = settings.isUseDialSound();
    mEnableDialSoundSwitch.setToggle(isEnableDialSound);
    mEnableDialSoundSwitch.setOnToggleChanged(this::onDialSoundChanged);

    boolean isShowIncomingCallUi = settings.isShowCallUi();
    mShowIncomingCallUi.setToggle(isShowIncomingCallUi);
    mShowIncomingCallUi.setOnToggleChanged(this::setShowCallUi);

    boolean isEnableSpeakNumber = settings.isSpeakIncomingNumber();
    mSpeakIncomingNumberSwitch.setToggle(isEnableSpeakNumber);
    mSpeakIncomingNumberSwitch.setOnToggleChanged(this::onSpeakIncomingNumberChanged);
  }

  /**
   * Saves the choice, then logs "dialer_sound"; for example, switching off sends on=false.
   */
  void onDialSoundChanged(boolean isOn) {
    settings.setUseDialSound(isOn);
    HashMap<String, String> data = new HashMap<>();
    data.put("on", Boolean.toString(isOn));
    AnalyticsTracker.trackEvent(PhoneSettingsActivity.this, "dialer_sound", data);
  }

  /**
   * Only stores the value; unlike the other two handlers it sends no analytics event.
   */
  void setShowCallUi(boolean isShow) {
    settings.setShowCallUi(isShow);
  }

  /**
   * Saves the choice, then logs "settings_speak_incoming_number" with on set to "true" or "false".
   */
  void onSpeakIncomingNumberChanged(boolean isOn) {
    settings.setSpeakIncomingNumber(isOn);
    HashMap<String, String> data = new HashMap<>();
    data.put("on", Boolean.toString(isOn));
    AnalyticsTracker.trackEvent(PhoneSettingsActivity.this, "settings_speak_incoming_number", data);
  }
}
