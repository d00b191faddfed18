/*
 * Raw RxJava Action1 that forwards an error to the restore fragment's handler. The item is cast to
 * Throwable, so any other type throws ClassCastException.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class RestoreErrorAction implements Action1 {

    private final RestoreBackupFragment fragment;

    private RestoreErrorAction(RestoreBackupFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RestoreBackupFragment fragment) {
        return new RestoreErrorAction(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.handleRestoreError((Throwable) error);
    }
}
