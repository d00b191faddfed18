/*
 * Takes no argument and clears the form of the CooperationFragment given to create each time it
 * runs.
 */
package com.valvovex.settings.backup;

import rx.functions.Action0;

final class CooperationRefreshAction implements Action0 {

    private final CooperationFragment fragment;

    private CooperationRefreshAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(CooperationFragment fragment) {
        return new CooperationRefreshAction(fragment);
    }


    @Override
    public void call() {
        // The body matches CooperationLoadAction, which also calls clearForm.
        fragment.clearForm();
    }
}
