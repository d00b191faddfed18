/*
 * Connects SoundSettingsFragment to its layout. bind finds the three sound toggles by id in
 * source, casts each one to its field's type and stores it on the target. unbind clears the same
 * fields so the fragment keeps no views after its layout is gone.
 */
package com.valvovex.settings;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SoundSettingsFragment$$ViewBinder<T extends SoundSettingsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // If the view is missing, findRequiredView fails and uses the quoted field name in its
    // message.
    target.mEnableDialSoundSwitch = finder.castView(finder.findRequiredView(source, R.id.enable_dial_sound_switch, "field 'mEnableDialSoundSwitch'"), R.id.enable_dial_sound_switch, "field 'mEnableDialSoundSwitch'");
    target.mEnableSpeakTextSwitch = finder.castView(finder.findRequiredView(source, R.id.speak_text_switch, "field 'mEnableSpeakTextSwitch'"), R.id.speak_text_switch, "field 'mEnableSpeakTextSwitch'");
    target.mSpeakIncomingNumberSwitch = finder.castView(finder.findRequiredView(source, R.id.speak_incoming_number_switch, "field 'mSpeakIncomingNumberSwitch'"), R.id.speak_incoming_number_switch, "field 'mSpeakIncomingNumberSwitch'");
  }

  @Override public void unbind(T target) {
    target.mEnableDialSoundSwitch = null;
    target.mEnableSpeakTextSwitch = null;
    target.mSpeakIncomingNumberSwitch = null;
  }
}
