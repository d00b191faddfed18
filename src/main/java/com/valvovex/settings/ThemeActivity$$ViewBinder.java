/*
 * Wires ThemeActivity to its layout. bind stores four views in the activity's fields and attaches
 * click listeners to four buttons, and unbind sets the stored fields to null. The theme and icon
 * buttons both call onClick, and the two grid-type buttons both call onSelectLauncherGridType, so
 * those handlers tell the source apart by view id.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ThemeActivity$$ViewBinder<T extends ThemeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.themePreview = finder.castView(finder.findRequiredView(source, R.id.theme_preview, "field 'themePreview'"), R.id.theme_preview, "field 'themePreview'");
    target.mCheckboxGrid9 = finder.castView(finder.findRequiredView(source, R.id.check_box_grid_9, "field 'mCheckboxGrid9'"), R.id.check_box_grid_9, "field 'mCheckboxGrid9'");
    target.mCheckboxGrid6 = finder.castView(finder.findRequiredView(source, R.id.check_box_grid_6, "field 'mCheckboxGrid6'"), R.id.check_box_grid_6, "field 'mCheckboxGrid6'");
    // The view with id show_app_name_switch goes into mHideAppNameSwitch, which ThemeActivity
    // reads as the hide flag.
    target.mHideAppNameSwitch = finder.castView(finder.findRequiredView(source, R.id.show_app_name_switch, "field 'mHideAppNameSwitch'"), R.id.show_app_name_switch, "field 'mHideAppNameSwitch'");
    Object object;
    // Each listener is a DebouncingOnClickListener, which drops clicks that arrive in quick
    // succession, so a double tap does not fire the handler twice.
    object = finder.findRequiredView(source, R.id.choose_theme_btn, "method 'onClick'");
    ((View) object).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    object = finder.findRequiredView(source, R.id.redesign_icon_btn, "method 'onClick'");
    ((View) object).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    object = finder.findRequiredView(source, R.id.grid_type_9, "method 'onSelectLauncherGridType'");
    ((View) object).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSelectLauncherGridType(view);
      }
    });
    object = finder.findRequiredView(source, R.id.grid_type_6, "method 'onSelectLauncherGridType'");
    ((View) object).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSelectLauncherGridType(view);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on their views and keep their reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.themePreview = null;
    target.mCheckboxGrid9 = null;
    target.mCheckboxGrid6 = null;
    target.mHideAppNameSwitch = null;
  }
}
