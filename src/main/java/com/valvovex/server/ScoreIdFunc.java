/*
 * Maps a product score to its id, using -1 as the marker when no score is present.
 */
package com.valvovex.server;

import rx.functions.Func1;

import com.valvovex.server.entity.ProductScore;

final class ScoreIdFunc implements Func1<ProductScore, Integer> {

    private static final ScoreIdFunc INSTANCE = new ScoreIdFunc();

    private ScoreIdFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(ProductScore productScore) {
        // A null score comes from a failed fetch or a missing SKU, so both cases yield -1.
        return productScore != null ? productScore.id : -1;
    }
}
