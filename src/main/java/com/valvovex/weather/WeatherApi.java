/*
 * Retrofit GET to yql in JSON format; it sends the query text as parameter q and emits a
 * WeatherResult.
 */
package com.valvovex.weather;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi
{
    @GET("yql?format=json")
    Observable<WeatherResult> query(@Query("q") String query);
}
