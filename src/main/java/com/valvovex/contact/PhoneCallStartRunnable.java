package com.valvovex.contact;

/**
 * Runnable that tells the service the call state changed.
 */
final class PhoneCallStartRunnable implements Runnable {
  private final PhoneCallService service;

  private PhoneCallStartRunnable(PhoneCallService service) {
    this.service = service;
  }

  public static Runnable create(PhoneCallService service) {
    return new PhoneCallStartRunnable(service);
  }

  @Override
  public void run() {
    service.onCallStateChanged();
  }
}
