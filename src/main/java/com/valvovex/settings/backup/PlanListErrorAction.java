/*
 * Serves as the error callback of PlanListFragment.loadPlans and sends any failure to that
 * fragment's handleError.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class PlanListErrorAction implements Action1 {
    private final PlanListFragment fragment;

    private PlanListErrorAction(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PlanListFragment fragment) {
        return new PlanListErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The cast holds because the library passes a Throwable to an error callback.
        fragment.handleError((Throwable) o);
    }
}
