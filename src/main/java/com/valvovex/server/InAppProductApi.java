package com.valvovex.server;

import c.f_2;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ProductScore;
import com.valvovex.server.entity.ProductScoreList;

public class InAppProductApi {

    /**
     * Resolves a SKU to its entry in the in-app product list; yields null when the request result
     * is unusable or no entry's gSKU equals the SKU.
     */
    public static f_2<ProductScore> findProductScore(final String sku) {
        return fetchInAppProducts()
                .d(NullResultOnErrorFunc.<ApiResult<ProductScoreList>>getInstance())
                .b(SkuMatchFunc.of(sku));
    }

    /**
     * Resolves a SKU to the product id; yields -1 when no matching score is found.
     */
    public static f_2<Integer> findProductId(final String sku) {
        return findProductScore(sku)
                .d(NullScoreOnErrorFunc.getInstance())
                .b(ScoreIdFunc.getInstance());
    }

    /**
     * Fetches the full in-app product list; callers filter it by SKU themselves.
     */
    public static f_2<ApiResult<ProductScoreList>> fetchInAppProducts() {
        return ApiFactory.create(InAppProductsService.class)
                .fetchInAppProducts()
                .b(c.g.h.b());
    }
}
