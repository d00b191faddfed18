/*
 * Looks up an in-app product by SKU: it fetches the full product score list on the IO scheduler,
 * picks the entry whose SKU matches, and can reduce that entry to its numeric id. Errors are
 * turned into null items, so subscribers get a null score or an id of -1 instead of an error.
 */
package com.valvovex.server;

import rx.Observable;
import rx.schedulers.Schedulers;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ProductScore;
import com.valvovex.server.entity.ProductScoreList;

public class InAppProductApi {

    /**
     * onErrorReturn comes before map, so a failed fetch becomes a null response that SkuMatchFunc
     * turns into a null score.
     */
    public static Observable<ProductScore> findProductScore(final String sku) {
        return fetchInAppProducts()
                .onErrorReturn(NullResultOnErrorFunc.<ApiResult<ProductScoreList>>getInstance())
                .map(SkuMatchFunc.of(sku));
    }

    /**
     * Emits -1 when the request fails, the response is unsuccessful, or no SKU matches.
     */
    public static Observable<Integer> findProductId(final String sku) {
        return findProductScore(sku)
                .onErrorReturn(NullScoreOnErrorFunc.getInstance())
                .map(ScoreIdFunc.getInstance());
    }

    /**
     * Each call creates a new service instance.
     */
    public static Observable<ApiResult<ProductScoreList>> fetchInAppProducts() {
        return ApiFactory.create(InAppProductsService.class)
                .fetchInAppProducts()
                .subscribeOn(Schedulers.io());
    }
}
