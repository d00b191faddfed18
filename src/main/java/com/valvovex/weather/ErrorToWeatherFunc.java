package com.valvovex.weather;

/**
 * Stateless shared instance that maps an error into a weather value.
 */
final class ErrorToWeatherFunc implements c.c.f
{
    private static final ErrorToWeatherFunc INSTANCE = new ErrorToWeatherFunc();

    private ErrorToWeatherFunc()
    {
    }

    public static c.c.f getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return DateAndWeatherView.errorToWeather((Throwable) o);
    }
}
