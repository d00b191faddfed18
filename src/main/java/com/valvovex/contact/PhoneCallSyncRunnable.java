/*
 * A Runnable that calls the phone call service's syncCallState each time it runs. Instances are
 * built only through create.
 */
package com.valvovex.contact;

final class PhoneCallSyncRunnable implements Runnable {
  private final PhoneCallService service;

  private PhoneCallSyncRunnable(PhoneCallService service) {
    this.service = service;
  }

  public static Runnable create(PhoneCallService service) {
    return new PhoneCallSyncRunnable(service);
  }

  @Override
  public void run() {
    service.syncCallState();
  }
}
