package com.valvovex.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the annotated fields and click handlers. Every view is required, so a layout lacking any
 * id fails at bind time, not on first use.
 */
public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = view;
    view.setOnClickListener(new ContactDetailActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.img_avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = view;
    view.setOnClickListener(new ContactDetailActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.tv_name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.phone_numbers, "field 'mPhoneNumberList'");
    target.mPhoneNumberList = finder.castView(view, R.id.phone_numbers, "field 'mPhoneNumberList'");
    // btn_sms and btn_call have no field, only a click handler, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.btn_sms, "method 'onClickSendSms'");
    view.setOnClickListener(new ContactDetailActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClickCall'");
    view.setOnClickListener(new ContactDetailActivity$$ViewBinder$4(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; listeners stay on the views, which are discarded along with the
    // activity.
    target.mAddBtn = null;
    target.mAvatarView = null;
    target.mMenuBtn = null;
    target.mNameView = null;
    target.mPhoneNumberList = null;
  }
}
