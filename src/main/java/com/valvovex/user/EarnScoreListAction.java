/*
 * Passes a list emitted by an RxJava stream to the fragment's showItems. The value must be an
 * ArrayList, otherwise the cast throws.
 */
package com.valvovex.user;

import rx.functions.Action1;

import java.util.ArrayList;

final class EarnScoreListAction implements Action1 {

    private final EarnScoreFragment fragment;

    private EarnScoreListAction(EarnScoreFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EarnScoreFragment fragment) {
        return new EarnScoreListAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showItems((ArrayList) o);
    }
}
