/*
 * Connects a DialActivity to its layout. bind looks up the phone number view and stores it in the
 * target's field. It then attaches click listeners to the twelve keypad keys, the delete key and
 * the dial key, and each listener forwards to a method on the target. The keypad listeners cast
 * the clicked view to TextView before calling onDialBtnClicked, so those ids must be TextViews in
 * the layout. unbind clears only the field and leaves the listeners on their views.
 */
package com.valvovex.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class DialActivity$$ViewBinder<T extends DialActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView. Its last argument names the field or method that
   * needs the view, so an error for a missing id can point at the right member.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // castView types the found view as the field's TextView, and the same id and description are
    // passed again for its error message.
    target.phoneNumberView = finder.castView(finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumberView'"), R.id.phone_number, "field 'phoneNumberView'");
    // A single local is reused for every lookup below, because each view only needs to live long
    // enough to get its listeners.
    View view;
    view = finder.findRequiredView(source, R.id.dial_0, "method 'onDialBtnClicked'");
    // Clicks arrive in doClick rather than onClick. The same listener shape repeats for all twelve
    // keypad ids, and each one routes to the one shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        // castParam converts the clicked View to the TextView parameter of onDialBtnClicked. The
        // extra arguments name the listener method, the handler and the parameter positions, for
        // use in a cast error.
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_1, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_2, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_3, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_4, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_5, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_6, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_7, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_8, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_9, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_star, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_sharp, "method 'onDialBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.onDialBtnClicked(finder.<TextView>castParam(p1, "doClick", 0, "onDialBtnClicked", 0));
      } 
    });
    // One lookup serves two handlers: a short press calls delete and a long press calls
    // onLongClickDelete.
    view = finder.findRequiredView(source, R.id.dial_delete, "method 'delete' and method 'onLongClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        target.delete();
      } 
    });
    // The long-click result is passed back to the framework as it stands. Returning true consumes
    // the press, so no click, and no delete, follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p1) {
        return target.onLongClickDelete(p1);
      } 
    });
    view = finder.findRequiredView(source, R.id.dial_button, "method 'dial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p1) {
        // dial takes the plain View, so no cast is needed here.
        target.dial(p1);
      } 
    });
  }

  @Override public void unbind(T target) {
    target.phoneNumberView = null;
  }
}
