package com.valvovex.contact;

/**
 * Bus callback forwarding each event to the SOS view.
 */
final class SosCallback implements c.c.b_2 {
  private final SosView view;

  private SosCallback(SosView view) {
    this.view = view;
  }

  public static c.c.b_2 create(SosView view) {
    return new SosCallback(view);
  }

  @Override
  public void call(Object arg) {
    view.onBusEvent(arg);
  }
}
