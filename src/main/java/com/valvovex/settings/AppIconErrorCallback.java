/*
 * Rx error action that casts each emitted error to Throwable and passes it to showLoadError on the
 * fragment given to create.
 */
package com.valvovex.settings;

import rx.functions.Action1;

final class AppIconErrorCallback implements Action1 {
    private final RedesignedAppIconFragment fragment;

    private AppIconErrorCallback(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RedesignedAppIconFragment fragment) {
        return new AppIconErrorCallback(fragment);
    }

    @Override
    public void call(Object error) {
        this.fragment.showLoadError((Throwable) error);
    }
}
