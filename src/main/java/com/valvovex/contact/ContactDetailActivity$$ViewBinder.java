/*
 * Binds ContactDetailActivity's views and click handlers for ButterKnife. bind looks up each
 * required view by id in the source through the Finder, then stores it or casts it into the
 * activity's fields. It also attaches debouncing listeners that forward clicks to the activity's
 * handler methods. unbind clears the five view fields that bind filled. The SMS and call buttons
 * get a listener but no field, so unbind has nothing to clear for them.
 */
package com.valvovex.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method being bound, and it is used in the error
    // raised when a required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = view;
    // The add and menu buttons both forward to target.onClick, which tells them apart by view id.
    view.setOnClickListener(new AddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarView'");
    // castView converts the found view to the field's declared type, here ImageView, and uses the
    // same description if the cast fails.
    target.mAvatarView = finder.castView(view, R.id.img_avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = view;
    view.setOnClickListener(new MenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.tv_name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.phone_numbers, "field 'mPhoneNumberList'");
    target.mPhoneNumberList = finder.castView(view, R.id.phone_numbers, "field 'mPhoneNumberList'");
    // This button only gets a click listener and is not stored on the activity.
    view = finder.findRequiredView(source, R.id.btn_sms, "method 'onClickSendSms'");
    view.setOnClickListener(new SendSmsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClickCall'");
    view.setOnClickListener(new CallClickListener(this, target));
  }

  /**
   * Clears only the stored view fields; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mAddBtn = null;
    target.mAvatarView = null;
    target.mMenuBtn = null;
    target.mNameView = null;
    target.mPhoneNumberList = null;
  }

  /**
   * The debouncing base drops clicks that arrive too soon after another one, so doClick runs once
   * per burst of taps.
   */
  static class AddClickListener extends DebouncingOnClickListener {
    final ContactDetailActivity$$ViewBinder binder;

    final ContactDetailActivity target;

    AddClickListener(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Passes the clicked view on, so onClick can switch on its id.
      this.target.onClick(view);
    }
  }

  static class MenuClickListener extends DebouncingOnClickListener {
    final ContactDetailActivity$$ViewBinder binder;

    final ContactDetailActivity target;

    MenuClickListener(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  static class SendSmsClickListener extends DebouncingOnClickListener {
    final ContactDetailActivity$$ViewBinder binder;

    final ContactDetailActivity target;

    SendSmsClickListener(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Forwards to the SMS handler, which decides between sending directly and showing a number
      // chooser.
      this.target.onClickSendSms(view);
    }
  }

  static class CallClickListener extends DebouncingOnClickListener {
    final ContactDetailActivity$$ViewBinder binder;

    final ContactDetailActivity target;

    CallClickListener(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onClickCall(view);
    }
  }
}
