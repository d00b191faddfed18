/*
 * Rx action bound to one PersonalCenterFragment; each emitted item is cast to ApiResult and
 * delivered to onProfileLoaded, so a non-ApiResult item throws ClassCastException.
 */
package com.valvovex.user;

import rx.functions.Action1;

import com.valvovex.server.entity.ApiResult;

final class PersonalCenterResultHandler implements Action1 {
    private final PersonalCenterFragment fragment;

    private PersonalCenterResultHandler(PersonalCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public static Action1 create(PersonalCenterFragment fragment)
    {
        return new PersonalCenterResultHandler(fragment);
    }

    @Override
    public void call(Object result)
    {
        fragment.onProfileLoaded((ApiResult)result);
    }
}
