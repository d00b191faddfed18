package com.valvovex.contact;

import android.view.View;

/**
 * Despite the class name, this click calls the service's mute handler.
 */
final class PhoneCallHangupClickListener implements View.OnClickListener {
  private final PhoneCallService service;

  private PhoneCallHangupClickListener(PhoneCallService service) {
    this.service = service;
  }

  public static View.OnClickListener create(PhoneCallService service) {
    return new PhoneCallHangupClickListener(service);
  }

  @Override
  public void onClick(View view) {
    service.onMuteClicked(view);
  }
}
