package com.valvovex.settings.backup;

/**
 * Passes a subscription error to the fragment; the value must be a Throwable.
 */
final class PlanListErrorAction implements c.c.b_2 {
    private final PlanListFragment fragment;

    private PlanListErrorAction(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(PlanListFragment fragment) {
        return new PlanListErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.handleError((Throwable) o);
    }
}
