package com.valvovex.weather;

import android.location.Location;

/**
 * Stateless shared instance that maps a Location into weather.
 */
final class LocationToWeatherFunc implements c.c.f
{
    private static final LocationToWeatherFunc INSTANCE = new LocationToWeatherFunc();

    private LocationToWeatherFunc()
    {
    }

    public static c.c.f getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return DateAndWeatherView.locationToWeather((Location) o);
    }
}
