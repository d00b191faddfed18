/*
 * Connects a PersonalCenterFragment to its layout. bind finds the avatar image, the account and
 * score text views and the bought-count view, and assigns them to the fragment's fields. It also
 * attaches debounced click listeners to the use-score and earn-score views, which call go2UseScore
 * and go2EarnScore. unbind nulls the four view fields; the listeners are not removed and stay on
 * the views until those are discarded.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In every lookup here, a missing id makes findRequiredView fail with the quoted field or
    // method name. castView fails in the same way if the found view's type does not match the
    // field's type.
    view = finder.findRequiredView(source, R.id.head, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.account, "field 'mAccountView'");
    target.mAccountView = finder.castView(view, R.id.account, "field 'mAccountView'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScoreView'");
    target.mScoreView = finder.castView(view, R.id.score, "field 'mScoreView'");
    view = finder.findRequiredView(source, R.id.bought, "field 'mBoughtView'");
    target.mBoughtView = finder.castView(view, R.id.bought, "field 'mBoughtView'");
    view = finder.findRequiredView(source, R.id.use_score, "method 'go2UseScore'");
    view.setOnClickListener(new UseScoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.earn_score, "method 'go2EarnScore'");
    view.setOnClickListener(new EarnScoreClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mAccountView = null;
    target.mScoreView = null;
    target.mBoughtView = null;
  }

  /**
   * Forwards each debounced click on the use-score view to go2UseScore, passing the clicked view.
   */
  static class UseScoreClickListener extends DebouncingOnClickListener {
    final PersonalCenterFragment$$ViewBinder binder;
    final PersonalCenterFragment fragment;

    UseScoreClickListener(PersonalCenterFragment$$ViewBinder binder, PersonalCenterFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.go2UseScore(view);
    }
  }

  /**
   * Forwards each debounced click on the earn-score view to go2EarnScore, passing the clicked
   * view.
   */
  static class EarnScoreClickListener extends DebouncingOnClickListener {
    final PersonalCenterFragment$$ViewBinder binder;
    final PersonalCenterFragment fragment;

    EarnScoreClickListener(PersonalCenterFragment$$ViewBinder binder, PersonalCenterFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.go2EarnScore(view);
    }
  }
}
