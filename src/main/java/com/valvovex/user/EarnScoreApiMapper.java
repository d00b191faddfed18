package com.valvovex.user;

import com.valvovex.server.entity.ApiResult;

/**
 * Maps an API result to the fragment's item list.
 */
final class EarnScoreApiMapper implements c.c.f {

    private final EarnScoreFragment fragment;

    private EarnScoreApiMapper(EarnScoreFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.f create(EarnScoreFragment fragment) {
        return new EarnScoreApiMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.toItems((ApiResult) o);
    }
}
