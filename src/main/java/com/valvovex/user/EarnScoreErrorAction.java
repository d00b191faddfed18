package com.valvovex.user;

/**
 * Passes load errors to the fragment.
 */
final class EarnScoreErrorAction implements c.c.b_2 {

    private final EarnScoreFragment fragment;

    private EarnScoreErrorAction(EarnScoreFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(EarnScoreFragment fragment) {
        return new EarnScoreErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showError((Throwable) o);
    }
}
