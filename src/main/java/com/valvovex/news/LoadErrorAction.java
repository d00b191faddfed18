/*
 * The RxJava error callback that passes a failed load's Throwable to NewsFragment, which shows the
 * error message and logs the failure.
 */
package com.valvovex.news;

import rx.functions.Action1;

final class LoadErrorAction  implements Action1 {
  private final NewsFragment fragment;

  private LoadErrorAction(NewsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NewsFragment fragment) {
    return new LoadErrorAction(fragment);
  }

  @Override
  public void call(Object error) {
    fragment.onLoadError((Throwable) error);
  }
}
