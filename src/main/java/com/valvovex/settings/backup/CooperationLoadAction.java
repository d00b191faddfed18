package com.valvovex.settings.backup;

/**
 * Clears the form when the load completes; its behaviour is the same as CooperationRefreshAction.
 */
final class CooperationLoadAction implements c.c.a_2 {

    private final CooperationFragment fragment;

    private CooperationLoadAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.a_2 create(CooperationFragment fragment) {
        return new CooperationLoadAction(fragment);
    }


    @Override
    public void call() {
        fragment.clearForm();
    }
}
