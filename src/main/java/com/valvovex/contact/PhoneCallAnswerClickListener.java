/*
 * Passes the clicked view to PhoneCallService.onAnswerClicked. The service is fixed at
 * construction, and the private constructor makes create the only entry point.
 */
package com.valvovex.contact;

import android.view.View;

/**
 * Calls the service's answer handler.
 */
final class PhoneCallAnswerClickListener implements View.OnClickListener {
  private final PhoneCallService service;

  private PhoneCallAnswerClickListener(PhoneCallService service) {
    this.service = service;
  }

  public static View.OnClickListener create(PhoneCallService service) {
    return new PhoneCallAnswerClickListener(service);
  }

  @Override
  public void onClick(View view) {
    service.onAnswerClicked(view);
  }
}
