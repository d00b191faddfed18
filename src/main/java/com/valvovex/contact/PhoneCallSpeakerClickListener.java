/*
 * A click listener that passes the clicked view to PhoneCallService.onSpeakerClicked. The service
 * is fixed at construction, and instances come only from create.
 */
package com.valvovex.contact;

import android.view.View;

final class PhoneCallSpeakerClickListener implements View.OnClickListener {
  private final PhoneCallService service;

  private PhoneCallSpeakerClickListener(PhoneCallService service) {
    this.service = service;
  }

  public static View.OnClickListener create(PhoneCallService service) {
    return new PhoneCallSpeakerClickListener(service);
  }

  @Override
  public void onClick(View view) {
    service.onSpeakerClicked(view);
  }
}
