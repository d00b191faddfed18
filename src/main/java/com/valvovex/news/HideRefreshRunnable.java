/*
 * A Runnable that NewsFragment posts with a delay to clear its refresh spinner once it has shown
 * for at least 500 ms.
 */
package com.valvovex.news;

final class HideRefreshRunnable  implements Runnable {
  private final NewsFragment fragment;

  private HideRefreshRunnable(NewsFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(NewsFragment fragment) {
    return new HideRefreshRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.hideRefresh();
  }
}
