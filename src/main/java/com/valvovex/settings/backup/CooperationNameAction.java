package com.valvovex.settings.backup;

/**
 * The emitted value must be a String, which is passed on as the result of an MEID submission.
 */
final class CooperationNameAction implements c.c.b_2 {
    private final CooperationFragment fragment;

    private CooperationNameAction(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(CooperationFragment fragment) {
        return new CooperationNameAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onMeidSubmitted((String) o);
    }

}
