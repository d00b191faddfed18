/*
 * Forwards an error delivered as Object to the handleError method of the BackupDetailFragment it
 * was created with.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class BackupDetailErrorAction implements Action1 {
    private final BackupDetailFragment fragment;

    private BackupDetailErrorAction(BackupDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BackupDetailFragment fragment) {
        return new BackupDetailErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Action1 is used raw, so the argument arrives as Object and is cast, and any value that
        // is not a Throwable throws ClassCastException here.
        fragment.handleError((Throwable) o);
    }
}
