/*
 * Binds DialLogActivity's views from a source object. bind looks up each view by id, stores three
 * of them in the target's fields, and attaches four debouncing click listeners that all forward to
 * the target's single onClick, which picks an action by view id. unbind clears only the three
 * fields and leaves the listeners on the views. Each listener keeps both the binder and the
 * target, but its doClick uses only the target.
 */
package com.valvovex.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class DialLogActivity$$ViewBinder<T extends DialLogActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // castView casts the found view to the field's type; the description string names the field in
    // the error raised when the view is missing or of the wrong type.
    target.mRecentCallList = finder.castView(finder.findRequiredView(source, R.id.recent_call_list, "field 'mRecentCallList'"), R.id.recent_call_list, "field 'mRecentCallList'");
    View view;
    // delete_btn is both stored in a field and given a listener, so its description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    target.mBottomButtons = finder.findRequiredView(source, R.id.bottom_buttons, "field 'mBottomButtons'");
    // dial_pad, contacts and menu are not stored; each only gets a listener, and the local view
    // variable is reused for each one.
    view = finder.findRequiredView(source, R.id.dial_pad, "method 'onClick'");
    view.setOnClickListener(new DialPadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.contacts, "method 'onClick'");
    view.setOnClickListener(new ContactsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.menu, "method 'onClick'");
    view.setOnClickListener(new MenuClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on their views and still hold the target after these fields
    // are cleared.
    target.mRecentCallList = null;
    target.mDeleteBtn = null;
    target.mBottomButtons = null;
  }

  /**
   * ButterKnife's base class calls doClick on a click and drops rapid repeat clicks.
   */
  static class DeleteClickListener extends DebouncingOnClickListener {
    /**
     * Kept but never read by doClick.
     */
    final DialLogActivity$$ViewBinder binder;
    final DialLogActivity target;

    DeleteClickListener(DialLogActivity$$ViewBinder binder, DialLogActivity dialLogActivity) {
      this.binder = binder;
      this.target = dialLogActivity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  static class DialPadClickListener extends DebouncingOnClickListener {
    final DialLogActivity$$ViewBinder binder;
    final DialLogActivity target;

    DialPadClickListener(DialLogActivity$$ViewBinder binder, DialLogActivity dialLogActivity) {
      this.binder = binder;
      this.target = dialLogActivity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  static class ContactsClickListener extends DebouncingOnClickListener {
    final DialLogActivity$$ViewBinder binder;
    final DialLogActivity target;

    ContactsClickListener(DialLogActivity$$ViewBinder binder, DialLogActivity dialLogActivity) {
      this.binder = binder;
      this.target = dialLogActivity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }

  static class MenuClickListener extends DebouncingOnClickListener {
    final DialLogActivity$$ViewBinder binder;
    final DialLogActivity target;

    MenuClickListener(DialLogActivity$$ViewBinder binder, DialLogActivity dialLogActivity) {
      this.binder = binder;
      this.target = dialLogActivity;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick(view);
    }
  }
}
