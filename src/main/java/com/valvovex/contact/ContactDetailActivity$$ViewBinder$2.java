package com.valvovex.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener bound to menu_btn; debounced, and sent to the same onClick, which tells buttons
 * apart by id.
 */
class ContactDetailActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final ContactDetailActivity$$ViewBinder binder;

  final ContactDetailActivity target;

  ContactDetailActivity$$ViewBinder$2(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
