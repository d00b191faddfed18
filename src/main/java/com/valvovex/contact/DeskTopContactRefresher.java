/*
 * A Runnable that makes the desktop contact view recompute its padding each time it runs. Create
 * is the only way to build one.
 */
package com.valvovex.contact;

final class DeskTopContactRefresher implements Runnable {
  private final DeskTopContactView view;

  private DeskTopContactRefresher(DeskTopContactView view) {
    this.view = view;
  }

  public static Runnable create(DeskTopContactView view) {
    return new DeskTopContactRefresher(view);
  }

  @Override
  public void run() {
    view.updatePadding();
  }
}
