/*
 * Rx callback that casts each item to WeatherInfo and shows it with the view's showWeather; other
 * item types throw ClassCastException.
 */
package com.valvovex.weather;

import rx.functions.Action1;

final class WeatherInfoAction implements Action1
{
    private final DateAndWeatherView view;

    private WeatherInfoAction(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Action1 create(DateAndWeatherView view)
    {
        return new WeatherInfoAction(view);
    }

    @Override
    public void call(Object o)
    {
        view.showWeather((WeatherInfo) o);
    }
}
