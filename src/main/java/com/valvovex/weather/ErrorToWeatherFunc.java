/*
 * One shared, stateless Rx function that casts an item to Throwable and returns
 * DateAndWeatherView.errorToWeather's result.
 */
package com.valvovex.weather;

import rx.functions.Func1;

final class ErrorToWeatherFunc implements Func1
{
    private static final ErrorToWeatherFunc INSTANCE = new ErrorToWeatherFunc();

    private ErrorToWeatherFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return DateAndWeatherView.errorToWeather((Throwable) o);
    }
}
