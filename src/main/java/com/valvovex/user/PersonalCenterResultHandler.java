package com.valvovex.user;

import com.valvovex.server.entity.ApiResult;

/**
 * Passes a profile ApiResult to onProfileLoaded; any other value type fails the cast.
 */
final class PersonalCenterResultHandler implements c.c.b_2 {
    private final PersonalCenterFragment fragment;

    private PersonalCenterResultHandler(PersonalCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(PersonalCenterFragment fragment)
    {
        return new PersonalCenterResultHandler(fragment);
    }

    @Override
    public void call(Object result)
    {
        fragment.onProfileLoaded((ApiResult)result);
    }
}
