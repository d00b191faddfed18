package com.valvovex.contact;

import android.view.View;

/**
 * Despite the class name, this click calls the service's end-call handler.
 */
final class PhoneCallRedialClickListener implements View.OnClickListener {
  private final PhoneCallService service;

  private PhoneCallRedialClickListener(PhoneCallService service) {
    this.service = service;
  }

  public static View.OnClickListener create(PhoneCallService service) {
    return new PhoneCallRedialClickListener(service);
  }

  @Override
  public void onClick(View view) {
    service.onEndClicked(view);
  }
}
