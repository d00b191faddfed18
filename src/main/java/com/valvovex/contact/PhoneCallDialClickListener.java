package com.valvovex.contact;

import android.view.View;

/**
 * Despite the class name, this click calls the service's answer handler.
 */
final class PhoneCallDialClickListener implements View.OnClickListener {
  private final PhoneCallService service;

  private PhoneCallDialClickListener(PhoneCallService service) {
    this.service = service;
  }

  public static View.OnClickListener create(PhoneCallService service) {
    return new PhoneCallDialClickListener(service);
  }

  @Override
  public void onClick(View view) {
    service.onAnswerClicked(view);
  }
}
