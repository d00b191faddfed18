/*
 * Raw RxJava Action1 that forwards a restore result to the fragment. The item is cast to Boolean,
 * so any other type throws ClassCastException.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class RestoreResultAction implements Action1 {

    private final RestoreBackupFragment fragment;

    private RestoreResultAction(RestoreBackupFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RestoreBackupFragment fragment) {
        return new RestoreResultAction(fragment);
    }

    @Override
    public void call(Object result) {
        fragment.handleRestoreResult((Boolean) result);
    }
}
