/*
 * A Runnable that makes the SOS view recompute its padding each time it runs. Create is the only
 * factory.
 */
package com.valvovex.contact;

final class SosRefreshRunnable implements Runnable {
  private final SosView view;

  private SosRefreshRunnable(SosView view) {
    this.view = view;
  }

  public static Runnable create(SosView view) {
    return new SosRefreshRunnable(view);
  }

  @Override
  public void run() {
    view.updatePadding();
  }
}
