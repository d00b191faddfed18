package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.valvovex.view.MyToggleButton;

/**
 * Binds each field to its view by resource id. findRequiredView makes binding fail if a view is
 * absent, so the layout must contain all three switches.
 */
public class PhoneSettingsActivity$$ViewBinder<T extends PhoneSettingsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755263, "field 'mEnableDialSoundSwitch'");
    target.mEnableDialSoundSwitch = finder.castView(view, 2131755263, "field 'mEnableDialSoundSwitch'");
    view = finder.findRequiredView(source, 2131755264, "field 'mShowIncomingCallUi'");
    target.mShowIncomingCallUi = finder.castView(view, 2131755264, "field 'mShowIncomingCallUi'");
    view = finder.findRequiredView(source, 2131755265, "field 'mSpeakIncomingNumberSwitch'");
    target.mSpeakIncomingNumberSwitch = finder.castView(view, 2131755265, "field 'mSpeakIncomingNumberSwitch'");
  }

  /**
   * Clears the view references so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mEnableDialSoundSwitch = null;
    target.mShowIncomingCallUi = null;
    target.mSpeakIncomingNumberSwitch = null;
  }
}
