/*
 * Rx error action that casts each error to Throwable and forwards it to the fragment's
 * handleFetchError. The private constructor leaves create as the only way to build one.
 */
package com.valvovex.settings;

import rx.functions.Action1;

final class AppIconErrorHandler implements Action1 {
    private final RedesignedAppIconFragment fragment;

    private AppIconErrorHandler(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RedesignedAppIconFragment fragment) {
        return new AppIconErrorHandler(fragment);
    }

    @Override
    public void call(Object error) {
        this.fragment.handleFetchError((Throwable) error);
    }
}
