package com.valvovex.contact;

/**
 * Bus callback that forwards each event object to the desktop contact view.
 */
final class DeskTopContactCallback implements c.c.b_2 {
  private final DeskTopContactView view;

  private DeskTopContactCallback(DeskTopContactView view) {
    this.view = view;
  }

  public static c.c.b_2 create(DeskTopContactView view) {
    return new DeskTopContactCallback(view);
  }

  @Override
  public void call(Object arg) {
    view.onEvent(arg);
  }
}
