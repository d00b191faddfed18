/*
 * Forwards a Throwable delivered as Object to the onDeviceSubmitFailed method of the
 * CooperationFragment given to create.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class CooperationErrorAction implements Action1 {
    private final CooperationFragment fragment;

    private CooperationErrorAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CooperationFragment fragment) {
        return new CooperationErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast, so a value that is not a Throwable throws ClassCastException.
        fragment.onDeviceSubmitFailed((Throwable) o);
    }
}
