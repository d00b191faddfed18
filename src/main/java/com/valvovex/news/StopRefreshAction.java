/*
 * The RxJava terminate callback that tells NewsFragment to stop its refresh spinner, keeping it
 * visible for at least 500 ms.
 */
package com.valvovex.news;

import rx.functions.Action0;

final class StopRefreshAction  implements Action0 {
  private final NewsFragment fragment;

  private StopRefreshAction(NewsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(NewsFragment fragment) {
    return new StopRefreshAction(fragment);
  }

  @Override
  public void call() {
    fragment.stopRefresh();
  }
}
