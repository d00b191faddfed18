/*
 * Takes no argument and clears the form of the CooperationFragment given to create each time it
 * runs.
 */
package com.valvovex.settings.backup;

import rx.functions.Action0;

final class CooperationLoadAction implements Action0 {

    private final CooperationFragment fragment;

    private CooperationLoadAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(CooperationFragment fragment) {
        return new CooperationLoadAction(fragment);
    }


    @Override
    public void call() {
        // It has the same effect as CooperationRefreshAction: both call clearForm.
        fragment.clearForm();
    }
}
