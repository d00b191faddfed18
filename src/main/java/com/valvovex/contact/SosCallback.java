/*
 * An rx Action1 that passes every emitted object unchanged to the SOS view's onBusEvent. Build it
 * with create.
 */
package com.valvovex.contact;

final class SosCallback implements rx.functions.Action1 {
  private final SosView view;

  private SosCallback(SosView view) {
    this.view = view;
  }

  public static rx.functions.Action1 create(SosView view) {
    return new SosCallback(view);
  }

  @Override
  public void call(Object arg) {
    view.onBusEvent(arg);
  }
}
