/*
 * Binds the three toggle switches of PhoneSettingsActivity. bind looks up each view by id in the
 * source, fails if it is absent, casts it and stores it on the target's field. unbind clears the
 * same three fields so the target no longer holds the views.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.valvovex.view.MyToggleButton;

public class PhoneSettingsActivity$$ViewBinder<T extends PhoneSettingsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the error ButterKnife raises when the view is missing
    // or has the wrong type, so the message names the intended field.
    view = finder.findRequiredView(source, R.id.enable_dial_sound, "field 'mEnableDialSoundSwitch'");
    target.mEnableDialSoundSwitch = finder.castView(view, R.id.enable_dial_sound, "field 'mEnableDialSoundSwitch'");
    view = finder.findRequiredView(source, R.id.show_call_ui, "field 'mShowIncomingCallUi'");
    target.mShowIncomingCallUi = finder.castView(view, R.id.show_call_ui, "field 'mShowIncomingCallUi'");
    view = finder.findRequiredView(source, R.id.speak_incoming_number, "field 'mSpeakIncomingNumberSwitch'");
    target.mSpeakIncomingNumberSwitch = finder.castView(view, R.id.speak_incoming_number, "field 'mSpeakIncomingNumberSwitch'");
  }

  @Override public void unbind(T target) {
    target.mEnableDialSoundSwitch = null;
    target.mShowIncomingCallUi = null;
    target.mSpeakIncomingNumberSwitch = null;
  }
}
