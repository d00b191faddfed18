/*
 * Forwards a String delivered as Object to the onMeidSubmitted method of the CooperationFragment
 * given to create.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class CooperationNameAction implements Action1 {
    private final CooperationFragment fragment;

    private CooperationNameAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CooperationFragment fragment) {
        return new CooperationNameAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast, so a value that is not a String throws ClassCastException.
        fragment.onMeidSubmitted((String) o);
    }

}
