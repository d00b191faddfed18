/*
 * Fills PhoneCallService's call-overlay fields from the inflated view. Two are kept as plain views
 * and six are cast to their declared widget types. No listeners are attached here, because the
 * service sets them itself, and unbind nulls all eight fields.
 */
package com.valvovex.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PhoneCallService$$ViewBinder<T extends PhoneCallService> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mAnswerCallBtn = finder.findRequiredView(source, R.id.answer_call_btn, "field 'mAnswerCallBtn'");
    target.mEndCallBtn = finder.findRequiredView(source, R.id.end_call_btn, "field 'mEndCallBtn'");
    // castView checks the view against the field's type and names the field in the error it
    // raises.
    target.mAvatarView = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'"), R.id.avatar, "field 'mAvatarView'");
    target.mNameView = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mNameView'"), R.id.name, "field 'mNameView'");
    target.mCallLastTimeView = finder.castView(finder.findRequiredView(source, R.id.call_last_time, "field 'mCallLastTimeView'"), R.id.call_last_time, "field 'mCallLastTimeView'");
    target.mSpeakerBtn = finder.castView(finder.findRequiredView(source, R.id.speaker, "field 'mSpeakerBtn'"), R.id.speaker, "field 'mSpeakerBtn'");
    target.mMuteBtn = finder.castView(finder.findRequiredView(source, R.id.mute, "field 'mMuteBtn'"), R.id.mute, "field 'mMuteBtn'");
    target.mCallOptionView = finder.castView(finder.findRequiredView(source, R.id.call_option, "field 'mCallOptionView'"), R.id.call_option, "field 'mCallOptionView'");
  }

  @Override
  public void unbind(T target) {
    target.mAnswerCallBtn = null;
    target.mEndCallBtn = null;
    target.mAvatarView = null;
    target.mNameView = null;
    target.mCallLastTimeView = null;
    target.mSpeakerBtn = null;
    target.mMuteBtn = null;
    target.mCallOptionView = null;
  }
}
