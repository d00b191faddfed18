/*
 * Adapts the fragment's toItems conversion to an RxJava Func1, so a stream of ApiResult values is
 * mapped into whatever toItems returns. Any other value type fails the cast.
 */
package com.valvovex.user;

import rx.functions.Func1;

import com.valvovex.server.entity.ApiResult;

final class EarnScoreApiMapper implements Func1 {

    private final EarnScoreFragment fragment;

    private EarnScoreApiMapper(EarnScoreFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(EarnScoreFragment fragment) {
        return new EarnScoreApiMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.toItems((ApiResult) o);
    }
}
