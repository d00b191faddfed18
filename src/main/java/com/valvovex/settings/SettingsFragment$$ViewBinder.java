/*
 * Connects the settings layout to a SettingsFragment: bind looks up each required view in the
 * inflated source, stores ten of them in the fragment's fields, and gives eleven of them a click
 * listener. Each listener forwards to either the fragment's onClick or its go2Market, and both of
 * those tell buttons apart by view id. bind has to run after the layout exists and before the
 * fragment touches its fields. unbind later clears the same ten fields and nothing else.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvovex.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView turns the plain View into the field's MyToggleButton type, failing the same way if
    // the types do not match.
    view = finder.findRequiredView(source, R.id.enable_launcher_lock, "field 'mLauncherLock'");
    target.mLauncherLock = finder.castView(view, R.id.enable_launcher_lock, "field 'mLauncherLock'");
    view = finder.findRequiredView(source, R.id.btnAdvanceSetting, "field 'mAdvancedSettingsBtn' and method 'onClick'");
    target.mAdvancedSettingsBtn = view;
    // DebouncingOnClickListener drops clicks that come in while an earlier debounced click is
    // still being handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.android_settings_btn, "field 'mAndroidSettingsBtn' and method 'onClick'");
    target.mAndroidSettingsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_settings_btn, "field 'mPhoneSettingsBtn' and method 'onClick'");
    target.mPhoneSettingsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_settings_btn, "field 'mMessageSettingsBtn' and method 'onClick'");
    target.mMessageSettingsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.theme_btn, "field 'mThemeBtn' and method 'onClick'");
    target.mThemeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_settings_btn, "field 'mTimeBtn' and method 'onClick'");
    target.mTimeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sound button is stored but gets no listener here; in the fragment it is only enabled or
    // disabled by the launcher lock.
    view = finder.findRequiredView(source, R.id.sound_btn, "field 'mSoundBtn'");
    target.mSoundBtn = view;
    view = finder.findRequiredView(source, R.id.enable_speak_switch, "field 'mEnableSpeakTextSwitch'");
    target.mEnableSpeakTextSwitch = finder.castView(view, R.id.enable_speak_switch, "field 'mEnableSpeakTextSwitch'");
    view = finder.findRequiredView(source, R.id.backup_btn, "field 'mBackupBtn' and method 'onClick'");
    target.mBackupBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Buttons with no field get only a listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.feedback_setting_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_setting_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.donate_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The update and rate buttons share go2Market, which shows a different hint and analytics
    // event for each but opens the same store page.
    view = finder.findRequiredView(source, R.id.check_update_setting_btn, "method 'go2Market'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.go2Market(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rate_btn, "method 'go2Market'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.go2Market(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the fragment does not keep views after unbinding; the
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mLauncherLock = null;
    target.mAdvancedSettingsBtn = null;
    target.mAndroidSettingsBtn = null;
    target.mPhoneSettingsBtn = null;
    target.mMessageSettingsBtn = null;
    target.mThemeBtn = null;
    target.mTimeBtn = null;
    target.mSoundBtn = null;
    target.mEnableSpeakTextSwitch = null;
    target.mBackupBtn = null;
  }
}
