/*
 * Binds ThemePreviewActivity's preview image and title into its fields and sends debounced clicks
 * on the apply button to onApply. unbind clears the two fields but leaves the listener attached.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ThemePreviewActivity$$ViewBinder<T extends ThemePreviewActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mThemePreview = finder.castView(finder.findRequiredView(source, R.id.preview_image, "field 'mThemePreview'"), R.id.preview_image, "field 'mThemePreview'");
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitleView'"), R.id.title, "field 'mTitleView'");
    ((View) finder.findRequiredView(source, R.id.apply_theme_btn, "method 'onApply'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onApply(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mThemePreview = null;
    target.mTitleView = null;
  }
}
