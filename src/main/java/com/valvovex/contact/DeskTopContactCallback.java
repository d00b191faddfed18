/*
 * An rx Action1 that hands each emitted object unchanged to the desktop contact view's onEvent. It
 * can only be built through create.
 */
package com.valvovex.contact;

final class DeskTopContactCallback implements rx.functions.Action1 {
  private final DeskTopContactView view;

  private DeskTopContactCallback(DeskTopContactView view) {
    this.view = view;
  }

  public static rx.functions.Action1 create(DeskTopContactView view) {
    return new DeskTopContactCallback(view);
  }

  @Override
  public void call(Object arg) {
    view.onEvent(arg);
  }
}
