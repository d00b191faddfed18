package com.valvovex.user;

/**
 * Forwards any emitted value to the fragment's onDataChanged without checking its type.
 */
final class PersonalCenterRefresher implements c.c.b_2 {

    private final PersonalCenterFragment fragment;

    private PersonalCenterRefresher(PersonalCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(PersonalCenterFragment fragment)
    {
        return new PersonalCenterRefresher(fragment);
    }

    @Override
    public void call(Object value)
    {
        fragment.onDataChanged(value);
    }
}
