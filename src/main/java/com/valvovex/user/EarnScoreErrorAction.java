/*
 * Forwards an error from an RxJava stream to the fragment's showError, casting the untyped
 * argument to Throwable. Instances come only from the create factory.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class EarnScoreErrorAction implements Action1 {

    private final EarnScoreFragment fragment;

    private EarnScoreErrorAction(EarnScoreFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EarnScoreFragment fragment) {
        return new EarnScoreErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showError((Throwable) o);
    }
}
