package com.valvovex.user;

import java.util.ArrayList;

/**
 * The value must be an ArrayList.
 */
final class EarnScoreListAction implements c.c.b_2 {

    private final EarnScoreFragment fragment;

    private EarnScoreListAction(EarnScoreFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(EarnScoreFragment fragment) {
        return new EarnScoreListAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showItems((ArrayList) o);
    }
}
