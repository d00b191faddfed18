package com.valvovex.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener bound to btn_call; debounced so repeated taps within the debounce window are
 * dropped.
 */
class ContactDetailActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final ContactDetailActivity$$ViewBinder binder;

  final ContactDetailActivity target;

  ContactDetailActivity$$ViewBinder$4(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClickCall(view);
  }
}
