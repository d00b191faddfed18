/*
 * Passes the clicked view to PhoneCallService.onMuteClicked. The service is fixed at construction,
 * and the private constructor makes create the only entry point.
 */
package com.valvovex.contact;

import android.view.View;

/**
 * Calls the service's mute handler.
 */
final class PhoneCallMuteClickListener implements View.OnClickListener {
  private final PhoneCallService service;

  private PhoneCallMuteClickListener(PhoneCallService service) {
    this.service = service;
  }

  public static View.OnClickListener create(PhoneCallService service) {
    return new PhoneCallMuteClickListener(service);
  }

  @Override
  public void onClick(View view) {
    service.onMuteClicked(view);
  }
}
