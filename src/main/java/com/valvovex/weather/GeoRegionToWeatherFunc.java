/*
 * One shared, stateless Rx function that casts each item to GeoRegion and returns
 * DateAndWeatherView.regionToWeather's result; other item types throw ClassCastException.
 */
package com.valvovex.weather;

import rx.functions.Func1;

import com.valvovex.location.GeoRegion;

final class GeoRegionToWeatherFunc implements Func1
{
    private static final GeoRegionToWeatherFunc INSTANCE = new GeoRegionToWeatherFunc();

    private GeoRegionToWeatherFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return DateAndWeatherView.regionToWeather((GeoRegion) o);
    }
}
