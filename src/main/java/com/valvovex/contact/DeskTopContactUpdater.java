/*
 * A Runnable that calls the desktop contact view's updateView each time it runs. Instances come
 * only from create.
 */
package com.valvovex.contact;

final class DeskTopContactUpdater implements Runnable {
  private final DeskTopContactView view;
  private DeskTopContactUpdater(DeskTopContactView view) {
    this.view = view;
  }

  public static Runnable create(DeskTopContactView view) {
    return new DeskTopContactUpdater(view);
  }

  @Override
  public void run() {
    view.updateView();
  }
}
