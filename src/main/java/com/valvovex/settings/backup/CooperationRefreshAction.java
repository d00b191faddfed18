package com.valvovex.settings.backup;

/**
 * Clears the form when the refresh completes; its behaviour is the same as CooperationLoadAction.
 */
final class CooperationRefreshAction implements c.c.a_2 {

    private final CooperationFragment fragment;

    private CooperationRefreshAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.a_2 create(CooperationFragment fragment) {
        return new CooperationRefreshAction(fragment);
    }


    @Override
    public void call() {
        fragment.clearForm();
    }
}
