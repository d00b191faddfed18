package com.valvovex.settings.backup;

/**
 * Reports an MEID submission failure; the value must be a Throwable.
 */
final class CooperationFailureAction implements c.c.b_2 {
    private final CooperationFragment fragment;

    private CooperationFailureAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(CooperationFragment fragment) {
        return new CooperationFailureAction(fragment);
    }


    @Override
    public void call(Object o) {
        fragment.onMeidSubmitFailed((Throwable) o);
    }
}
