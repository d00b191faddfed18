package com.valvovex.weather;

/**
 * Passes each WeatherInfo to the view for display.
 */
final class WeatherInfoAction implements c.c.b_2
{
    private final DateAndWeatherView view;

    private WeatherInfoAction(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static c.c.b_2 create(DateAndWeatherView view)
    {
        return new WeatherInfoAction(view);
    }

    @Override
    public void call(Object o)
    {
        view.showWeather((WeatherInfo) o);
    }
}
