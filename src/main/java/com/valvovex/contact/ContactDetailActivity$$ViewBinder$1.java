package com.valvovex.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener bound to add_btn; debounced so a quick double tap does not fire twice.
 */
class ContactDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ContactDetailActivity$$ViewBinder binder;

  final ContactDetailActivity target;

  ContactDetailActivity$$ViewBinder$1(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
