/*
 * Serves as the success callback of PlanListFragment.loadPlans and passes each emitted value to
 * handleApiResult.
 */
package com.valvovex.settings.backup;

import com.valvovex.server.entity.ApiResult;
import rx.functions.Action1;

final class PlanListResultAction implements Action1 {
    private final PlanListFragment fragment;

    private PlanListResultAction(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PlanListFragment fragment) {
        return new PlanListResultAction(fragment);
    }

    @Override
    public void call(Object data) {
        // The cast is to the raw ApiResult; a null value gets through and is handled by
        // handleApiResult, but a value of any other type throws ClassCastException.
        fragment.handleApiResult((ApiResult) data);
    }
}
