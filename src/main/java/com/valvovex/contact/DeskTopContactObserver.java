package com.valvovex.contact;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Reloads the desktop contact and refreshes the view whenever the observed contact changes.
 */
class DeskTopContactObserver extends ContentObserver {
  final DeskTopContactView view;
  private Uri uri;

  /**
   * Instantiates the observer on a handler.
   *
   * @param handler the handler to use to observe the uri for changes
   */
  public DeskTopContactObserver(DeskTopContactView deskTopContactView, Handler handler, Uri uri) {
    // Change callbacks are delivered on this handler's thread.
    super(handler);
    view = deskTopContactView;
    this.uri = uri;
  }

  @Override
  public void onChange(boolean selfChange) {
    super.onChange(selfChange);
      // Always reloads the constructor's uri, not the changed one; a deleted contact leaves
      // view.contact null.
      view.contact = ContactModel.loadContact(uri);
      view.updateView();
  }

  @Override
  public void onChange(boolean selfChange, Uri changeUri) {
    super.onChange(selfChange, changeUri);
        // Same reload as the one-argument overload, since newer platforms call this version.
        view.contact = ContactModel.loadContact(uri);
        view.updateView();
  }
}
