/*
 * Binds a CooperationFragment's view fields and click handlers to the views found in a layout
 * source. bind looks up each required view by id through the Finder and casts it into the matching
 * target field. For clickable views it also attaches a small debouncing listener that forwards the
 * click to one of the fragment's handler methods. unbind sets every field back to null but leaves
 * the listeners on the views. The description strings passed with each lookup name the field or
 * method that needs that view, so a missing view can be reported in those terms.
 */
package com.valvovex.settings.backup;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CooperationFragment$$ViewBinder<T extends CooperationFragment>
    implements ViewBinder<T> {
  /**
   * Each findRequiredView call takes an id and a description. The description names the field
   * and/or method that depend on the view, so a failed lookup can say which binding broke.
   * castView then narrows the found View to the field's declared type.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mConfigNameView = finder.castView(
        finder.findRequiredView(source, R.id.config_name, "field 'mConfigNameView'"), R.id.config_name,
        "field 'mConfigNameView'");
    target.mConfigTitleView = finder.castView(
        finder.findRequiredView(source, R.id.config_title, "field 'mConfigTitleView'"), R.id.config_title,
        "field 'mConfigTitleView'");
    target.mConfigCountryView = finder.castView(
        finder.findRequiredView(source, R.id.config_country, "field 'mConfigCountryView'"),
        R.id.config_country, "field 'mConfigCountryView'");
    target.mConfigTotalNumberView = finder.castView(
        finder.findRequiredView(source, R.id.config_total_number, "field 'mConfigTotalNumberView'"),
        R.id.config_total_number, "field 'mConfigTotalNumberView'");
    target.mConfigValidDateView = finder.castView(
        finder.findRequiredView(source, R.id.config_valid_date, "field 'mConfigValidDateView'"),
        R.id.config_valid_date, "field 'mConfigValidDateView'");
    target.mConfigMeidEndView = finder.castView(
        finder.findRequiredView(source, R.id.config_meid_end, "field 'mConfigMeidEndView'"),
        R.id.config_meid_end, "field 'mConfigMeidEndView'");
    // A view that is both a field and a click target is kept in a local variable, so the same
    // instance is cast into the field and receives the listener. That is why its description names
    // both the field and onSelectTab.
    View view = finder.findRequiredView(source, R.id.by_device_sn, "field 'mDeviceSnTab' and method 'onSelectTab'");
    target.mDeviceSnTab = finder.castView(view, R.id.by_device_sn, "field 'mDeviceSnTab'");
    view.setOnClickListener(new DeviceSnTabClickListener(this, target));

    view = finder.findRequiredView(source, R.id.by_promotion_code, "field 'mPromotionCodeTab' and method 'onSelectTab'");
    target.mPromotionCodeTab = finder.castView(view, R.id.by_promotion_code, "field 'mPromotionCodeTab'");
    view.setOnClickListener(new PromotionCodeTabClickListener(this, target));

    target.mIntroductionView = finder.castView(
        finder.findRequiredView(source, R.id.introduction, "field 'mIntroductionView'"),
        R.id.introduction, "field 'mIntroductionView'");
    target.mConfigMeidStartView = finder.castView(
        finder.findRequiredView(source, R.id.config_meid_start, "field 'mConfigMeidStartView'"),
        R.id.config_meid_start, "field 'mConfigMeidStartView'");
    // mSubmitBtn is declared as a plain View, so no castView narrowing is needed. The found view
    // is assigned directly and then reused as the listener target.
    target.mSubmitBtn = (finder.findRequiredView(source, R.id.commit_btn, "field 'mSubmitBtn' and method 'onSubmit'"));
    view = target.mSubmitBtn;
    view.setOnClickListener(new SubmitClickListener(this, target));

    target.mEmailView = finder.castView(
        finder.findRequiredView(source, R.id.email, "field 'mEmailView'"), R.id.email,
        "field 'mEmailView'");
    target.mConfigMccView = finder.castView(
        finder.findRequiredView(source, R.id.config_mcc, "field 'mConfigMccView'"), R.id.config_mcc,
        "field 'mConfigMccView'");
    target.mConfigMncView = finder.castView(
        finder.findRequiredView(source, R.id.config_mnc, "field 'mConfigMncView'"), R.id.config_mnc,
        "field 'mConfigMncView'");
    target.mRemoveAdsView = finder.castView(
        finder.findRequiredView(source, R.id.remove_ads, "field 'mRemoveAdsView'"), R.id.remove_ads,
        "field 'mRemoveAdsView'");
    target.mSettingsLockerView = finder.castView(
        finder.findRequiredView(source, R.id.settings_locker, "field 'mSettingsLockerView'"),
        R.id.settings_locker, "field 'mSettingsLockerView'");
    target.mTtsView = finder.castView(
        finder.findRequiredView(source, R.id.tts, "field 'mTtsView'"), R.id.tts,
        "field 'mTtsView'");
    target.mRenameAppView = finder.castView(
        finder.findRequiredView(source, R.id.rename_app, "field 'mRenameAppView'"), R.id.rename_app,
        "field 'mRenameAppView'");
    // These two views are bound only for clicks and fill no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.pick_valid_date, "method 'onPickDate'");
    view.setOnClickListener(new PickDateClickListener(this, target));

    view = finder.findRequiredView(source, R.id.review, "method 'onReview'");
    view.setOnClickListener(new ReviewClickListener(this, target));
  }

  /**
   * Clears all 18 fields that bind assigned, in the same order. Click listeners stay attached to
   * their views, and each still holds the fragment.
   */
  @Override
  public void unbind(T target) {
    target.mConfigNameView = null;
    target.mConfigTitleView = null;
    target.mConfigCountryView = null;
    target.mConfigTotalNumberView = null;
    target.mConfigValidDateView = null;
    target.mConfigMeidEndView = null;
    target.mDeviceSnTab = null;
    target.mPromotionCodeTab = null;
    target.mIntroductionView = null;
    target.mConfigMeidStartView = null;
    target.mSubmitBtn = null;
    target.mEmailView = null;
    target.mConfigMccView = null;
    target.mConfigMncView = null;
    target.mRemoveAdsView = null;
    target.mSettingsLockerView = null;
    target.mTtsView = null;
    target.mRenameAppView = null;
  }

  /**
   * The debouncing base class filters rapid repeat clicks before calling doClick. All five
   * listener classes here share this shape and differ only in which fragment method they call.
   */
  static class DeviceSnTabClickListener extends DebouncingOnClickListener {
    /**
     * Stored alongside the fragment, but doClick never reads it.
     */
    final CooperationFragment$$ViewBinder binder;
    final CooperationFragment fragment;

    DeviceSnTabClickListener(
        CooperationFragment$$ViewBinder binder,
        CooperationFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Both tab listeners call the same onSelectTab. That method tells the tabs apart by the id
      // of the view passed in.
      fragment.onSelectTab(view);
    }
  }

  static class PromotionCodeTabClickListener extends DebouncingOnClickListener {
    final CooperationFragment$$ViewBinder binder;
    final CooperationFragment fragment;

    PromotionCodeTabClickListener(
        CooperationFragment$$ViewBinder binder,
        CooperationFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onSelectTab(view);
    }
  }

  static class SubmitClickListener extends DebouncingOnClickListener {
    final CooperationFragment$$ViewBinder binder;
    final CooperationFragment fragment;

    SubmitClickListener(
        CooperationFragment$$ViewBinder binder,
        CooperationFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // The clicked view is passed through to onSubmit, which ignores its argument and reads the
      // form fields instead.
      fragment.onSubmit(view);
    }
  }

  static class PickDateClickListener extends DebouncingOnClickListener {
    final CooperationFragment$$ViewBinder binder;
    final CooperationFragment fragment;

    PickDateClickListener(
        CooperationFragment$$ViewBinder binder,
        CooperationFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onPickDate(view);
    }
  }

  static class ReviewClickListener extends DebouncingOnClickListener {
    final CooperationFragment$$ViewBinder binder;
    final CooperationFragment fragment;

    ReviewClickListener(
        CooperationFragment$$ViewBinder binder,
        CooperationFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // onReview takes no arguments, so the clicked view is dropped here.
      fragment.onReview();
    }
  }
}
