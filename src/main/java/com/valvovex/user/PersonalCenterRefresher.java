/*
 * Rx action bound to one PersonalCenterFragment that forwards every emitted value, of any type and
 * without a cast, to that fragment's onDataChanged.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class PersonalCenterRefresher implements Action1 {

    private final PersonalCenterFragment fragment;

    private PersonalCenterRefresher(PersonalCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public static Action1 create(PersonalCenterFragment fragment)
    {
        return new PersonalCenterRefresher(fragment);
    }

    @Override
    public void call(Object value)
    {
        fragment.onDataChanged(value);
    }
}
