/*
 * The RxJava success callback that hands a loaded page of news items back to NewsFragment, along
 * with the offset the page was requested at.
 */
package com.valvovex.news;

import java.util.List;

import rx.functions.Action1;

final class LoadDataAction  implements Action1 {
  private final NewsFragment fragment;
  private final int position;

  private LoadDataAction(NewsFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static Action1 create(NewsFragment fragment, int position) {
    return new LoadDataAction(fragment, position);
  }

  @Override
  public void call(Object items) {
    // The list is null when the request failed, and onDataLoaded treats that as an error.
    fragment.onDataLoaded(position, (List) items);
  }
}
