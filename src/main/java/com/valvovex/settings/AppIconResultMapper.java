/*
 * Rx mapping step that casts each emitted value to ApiResult. The value returned by the fragment's
 * applyRemoteIcons becomes the next value downstream.
 */
package com.valvovex.settings;

import rx.functions.Func1;

import com.valvovex.server.entity.ApiResult;

final class AppIconResultMapper implements Func1 {
    private final RedesignedAppIconFragment fragment;

    private AppIconResultMapper(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(RedesignedAppIconFragment fragment) {
        return new AppIconResultMapper(fragment);
    }

    @Override
    public Object call(Object result) {
        // A value that is not an ApiResult fails the cast here.
        return this.fragment.applyRemoteIcons((ApiResult) result);
    }
}
