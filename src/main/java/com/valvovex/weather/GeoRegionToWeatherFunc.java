package com.valvovex.weather;

import com.valvovex.location.GeoRegion;

/**
 * Stateless shared instance that turns a GeoRegion into weather through DateAndWeatherView.
 */
final class GeoRegionToWeatherFunc implements c.c.f
{
    private static final GeoRegionToWeatherFunc INSTANCE = new GeoRegionToWeatherFunc();

    private GeoRegionToWeatherFunc()
    {
    }

    public static c.c.f getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return DateAndWeatherView.regionToWeather((GeoRegion) o);
    }
}
