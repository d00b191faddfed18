/*
 * Picks from an in-app product list the score whose gSKU equals the SKU given at construction. It
 * returns null when the response is null or unsuccessful, when the list is missing, or when no
 * entry matches.
 */
package com.valvovex.server;

import rx.functions.Func1;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ProductScore;
import com.valvovex.server.entity.ProductScoreList;

final class SkuMatchFunc implements Func1<ApiResult<ProductScoreList>, ProductScore> {

    private final String sku;

    private SkuMatchFunc(final String sku) {
        this.sku = sku;
    }

    /**
     * A new instance is built per lookup because each one holds its own SKU.
     */
    public static Func1 of(final String sku) {
        return new SkuMatchFunc(sku);
    }

    @Override
    public ProductScore call(ApiResult<ProductScoreList> response) {
        if (response == null || !response.isSuccess ||
                response.data == null || response.data.inAppProducts == null) {
            return null;
        }
        for (ProductScore score : response.data.inAppProducts) {
            // The first matching entry wins, and any later duplicates are never reached.
            if (sku.equals(score.gSKU)) {
                return score;
            }
        }
        return null;
    }
}
