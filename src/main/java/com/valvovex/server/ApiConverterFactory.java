/*
 * Builds the Gson converter factory that Retrofit uses to turn JSON bodies into ApiResult objects.
 * Each ApiResult payload type listed here is bound to an ApiResultDeserializer that knows the
 * payload class, so the envelope fields and the payload are parsed together. Gson matches
 * registered adapters by the exact parameterized type, so an ApiResult of a type not listed here
 * does not go through ApiResultDeserializer, and a new payload type needs its own line below.
 */
package com.valvovex.server;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ChameleonBackupData;
import com.valvovex.server.entity.ChameleonRestore;
import com.valvovex.server.entity.HotNewsData;
import com.valvovex.server.entity.IconList;
import com.valvovex.server.entity.LoginData;
import com.valvovex.server.entity.NewsCategoryList;
import com.valvovex.server.entity.NewsDetailData;
import com.valvovex.server.entity.NewsItemList;
import com.valvovex.server.entity.OrderList;
import com.valvovex.server.entity.ProductDetail;
import com.valvovex.server.entity.ProductList;
import com.valvovex.server.entity.ProductScoreList;
import com.valvovex.server.entity.PromotionList;
import com.valvovex.server.entity.ShareLinkList;
import com.valvovex.server.entity.UserProfileData;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only a static factory method and no state, so each call builds a new Gson instance and
 * converter factory.
 */
public class ApiConverterFactory {

    /**
     * ApiResult ConverterFactory
     */
    public static GsonConverterFactory createConverterFactory() {
        // Every registration pairs a TypeToken for ApiResult of some class with a deserializer
        // given that same class, because the deserializer reads the payload through its stored
        // Class rather than the requested Type. For example, a service method declared as
        // returning ApiResult of LoginData is matched by the third entry and its data field is
        // parsed as LoginData. The anonymous TypeToken subclasses are needed to capture the
        // generic argument, since a plain ApiResult.class would lose it.
        return GsonConverterFactory.create(
                new GsonBuilder()
                        .registerTypeAdapter(new TypeToken<ApiResult<Object>>() {
                        }.getType(), new ApiResultDeserializer(Object.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<UserProfileData>>() {
                        }.getType(), new ApiResultDeserializer(UserProfileData.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<LoginData>>() {
                        }.getType(), new ApiResultDeserializer(LoginData.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<ProductList>>() {
                        }.getType(), new ApiResultDeserializer(ProductList.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<ProductDetail>>() {
                        }.getType(), new ApiResultDeserializer(ProductDetail.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<ProductScoreList>>() {
                        }.getType(), new ApiResultDeserializer(ProductScoreList.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<OrderList>>() {
                        }.getType(), new ApiResultDeserializer(OrderList.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<IconList>>() {
                        }.getType(), new ApiResultDeserializer(IconList.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<ShareLinkList>>() {
                        }.getType(), new ApiResultDeserializer(ShareLinkList.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<NewsCategoryList>>() {
                        }.getType(), new ApiResultDeserializer(NewsCategoryList.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<NewsItemList>>() {
                        }.getType(), new ApiResultDeserializer(NewsItemList.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<HotNewsData>>() {
                        }.getType(), new ApiResultDeserializer(HotNewsData.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<NewsDetailData>>() {
                        }.getType(), new ApiResultDeserializer(NewsDetailData.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<ChameleonBackupData>>() {
                        }.getType(), new ApiResultDeserializer(ChameleonBackupData.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<ChameleonRestore>>() {
                        }.getType(), new ApiResultDeserializer(ChameleonRestore.class))
                        .registerTypeAdapter(new TypeToken<ApiResult<PromotionList>>() {
                        }.getType(), new ApiResultDeserializer(PromotionList.class))
                        .create());
    }
}
