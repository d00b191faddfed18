package com.valvovex.contact;

/**
 * Runnable that asks the service to resync its call state.
 */
final class PhoneCallStopRunnable implements Runnable {
  private final PhoneCallService service;

  private PhoneCallStopRunnable(PhoneCallService service) {
    this.service = service;
  }

  public static Runnable create(PhoneCallService service) {
    return new PhoneCallStopRunnable(service);
  }

  @Override
  public void run() {
    service.syncCallState();
  }
}
