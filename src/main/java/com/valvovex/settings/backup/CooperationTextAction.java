/*
 * Forwards a String delivered as Object to the onDeviceSubmitted method of the CooperationFragment
 * given to create.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class CooperationTextAction implements Action1 {
    private final CooperationFragment fragment;

    private CooperationTextAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CooperationFragment fragment) {
        return new CooperationTextAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast, so a value that is not a String throws ClassCastException.
        fragment.onDeviceSubmitted((String) o);
    }

}
