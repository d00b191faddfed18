/*
 * A Runnable that makes one call to the phone call service's onCallStateChanged each time it runs.
 * The service is held from creation.
 */
package com.valvovex.contact;

final class PhoneCallStateRunnable implements Runnable {
  private final PhoneCallService service;

  private PhoneCallStateRunnable(PhoneCallService service) {
    this.service = service;
  }

  public static Runnable create(PhoneCallService service) {
    return new PhoneCallStateRunnable(service);
  }

  @Override
  public void run() {
    service.onCallStateChanged();
  }
}
