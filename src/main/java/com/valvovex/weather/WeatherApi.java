package com.valvovex.weather;

import c.f_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi
{
    /**
     * JSON format is fixed in the path, and the query text goes in "q".
     */
    @GET("https://query.yahooapis.com/v1/public/yql?format=json")
    f_2<WeatherResult> query(@Query("q") String query);
}
