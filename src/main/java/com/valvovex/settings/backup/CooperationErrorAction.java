package com.valvovex.settings.backup;

/**
 * Reports a device submission failure; the value must be a Throwable.
 */
final class CooperationErrorAction implements c.c.b_2 {
    private final CooperationFragment fragment;

    private CooperationErrorAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(CooperationFragment fragment) {
        return new CooperationErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onDeviceSubmitFailed((Throwable) o);
    }
}
