/*
 * One shared, stateless Rx function that casts each item to Location and returns
 * DateAndWeatherView.locationToWeather's result; other item types throw ClassCastException.
 */
package com.valvovex.weather;

import rx.functions.Func1;

import android.location.Location;

final class LocationToWeatherFunc implements Func1
{
    private static final LocationToWeatherFunc INSTANCE = new LocationToWeatherFunc();

    private LocationToWeatherFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return DateAndWeatherView.locationToWeather((Location) o);
    }
}
