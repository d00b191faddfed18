/*
 * Runnable that calls the view's refreshWeather() when run, so a weather refresh can be posted or
 * delayed.
 */
package com.valvovex.weather;

final class WeatherRefreshRunnable implements Runnable
{
    private final DateAndWeatherView view;

    private WeatherRefreshRunnable(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Runnable create(DateAndWeatherView view)
    {
        return new WeatherRefreshRunnable(view);
    }

    @Override
    public void run()
    {
        view.refreshWeather();
    }
}
