/*
 * Passes the clicked view to PhoneCallService.onEndClicked. The service is fixed at construction,
 * and the private constructor makes create the only entry point.
 */
package com.valvovex.contact;

import android.view.View;

/**
 * Calls the service's end-call handler.
 */
final class PhoneCallEndClickListener implements View.OnClickListener {
  private final PhoneCallService service;

  private PhoneCallEndClickListener(PhoneCallService service) {
    this.service = service;
  }

  public static View.OnClickListener create(PhoneCallService service) {
    return new PhoneCallEndClickListener(service);
  }

  @Override
  public void onClick(View view) {
    service.onEndClicked(view);
  }
}
