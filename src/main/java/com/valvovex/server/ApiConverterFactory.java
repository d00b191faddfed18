package com.valvovex.server;

import com.google.a.h;
import com.google.a.c.a_2;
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
 * Registers one ApiResultDeserializer for each ApiResult payload type used by the services.
 */
public class ApiConverterFactory {

    /**
     * ApiResult ConverterFactory
     */
    public static GsonConverterFactory createConverterFactory() {
        // Each registration is keyed by the full generic type, so a service that returns ApiResult
        // of an unregistered payload type does not go through ApiResultDeserializer. A new payload
        // type needs its own entry here, with a class that matches its type argument.
        // ApiResult<Object> parses data as Object.
        return GsonConverterFactory.create(
                new h()
                        .a(new a_2<ApiResult<Object>>() {
                        }.b(), new ApiResultDeserializer(Object.class))
                        .a(new a_2<ApiResult<UserProfileData>>() {
                        }.b(), new ApiResultDeserializer(UserProfileData.class))
                        .a(new a_2<ApiResult<LoginData>>() {
                        }.b(), new ApiResultDeserializer(LoginData.class))
                        .a(new a_2<ApiResult<ProductList>>() {
                        }.b(), new ApiResultDeserializer(ProductList.class))
                        .a(new a_2<ApiResult<ProductDetail>>() {
                        }.b(), new ApiResultDeserializer(ProductDetail.class))
                        .a(new a_2<ApiResult<ProductScoreList>>() {
                        }.b(), new ApiResultDeserializer(ProductScoreList.class))
                        .a(new a_2<ApiResult<OrderList>>() {
                        }.b(), new ApiResultDeserializer(OrderList.class))
                        .a(new a_2<ApiResult<IconList>>() {
                        }.b(), new ApiResultDeserializer(IconList.class))
                        .a(new a_2<ApiResult<ShareLinkList>>() {
                        }.b(), new ApiResultDeserializer(ShareLinkList.class))
                        .a(new a_2<ApiResult<NewsCategoryList>>() {
                        }.b(), new ApiResultDeserializer(NewsCategoryList.class))
                        .a(new a_2<ApiResult<NewsItemList>>() {
                        }.b(), new ApiResultDeserializer(NewsItemList.class))
                        .a(new a_2<ApiResult<HotNewsData>>() {
                        }.b(), new ApiResultDeserializer(HotNewsData.class))
                        .a(new a_2<ApiResult<NewsDetailData>>() {
                        }.b(), new ApiResultDeserializer(NewsDetailData.class))
                        .a(new a_2<ApiResult<ChameleonBackupData>>() {
                        }.b(), new ApiResultDeserializer(ChameleonBackupData.class))
                        .a(new a_2<ApiResult<ChameleonRestore>>() {
                        }.b(), new ApiResultDeserializer(ChameleonRestore.class))
                        .a(new a_2<ApiResult<PromotionList>>() {
                        }.b(), new ApiResultDeserializer(PromotionList.class))
                        .a());
    }
}
