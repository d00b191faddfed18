/*
 * Finds the four step icons, the message view and the content view in a RestoreBackupFragment's
 * source view and stores them in its fields. unbind nulls all six fields. RestoreProgressObserver
 * and showMessage use these fields.
 */
package com.valvovex.settings.backup;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RestoreBackupFragment$$ViewBinder<T extends com.valvovex.settings.backup.RestoreBackupFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if its id is not present.
    view = finder.findRequiredView(source, R.id.query, "field 'mQueryIcon'");
    target.mQueryIcon = finder.castView(view, R.id.query, "field 'mQueryIcon'");
    view = finder.findRequiredView(source, R.id.downloading, "field 'mDownloadingIcon'");
    target.mDownloadingIcon = finder.castView(view, R.id.downloading, "field 'mDownloadingIcon'");
    view = finder.findRequiredView(source, R.id.apply, "field 'mApplyIcon'");
    target.mApplyIcon = finder.castView(view, R.id.apply, "field 'mApplyIcon'");
    view = finder.findRequiredView(source, R.id.done, "field 'mDoneIcon'");
    target.mDoneIcon = finder.castView(view, R.id.done, "field 'mDoneIcon'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.message, "field 'mMessageView'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContentView'");
    // mContentView is declared as a plain View, so the found view is stored without a cast.
    target.mContentView = view;
  }

  @Override
  public void unbind(T target) {
    // Once these are null, a progress update or message that arrives after unbind throws
    // NullPointerException.
    target.mQueryIcon = null;
    target.mDownloadingIcon = null;
    target.mApplyIcon = null;
    target.mDoneIcon = null;
    target.mMessageView = null;
    target.mContentView = null;
  }
}
