package com.valvovex.weather;

/**
 * Forwards each emitted value to DateAndWeatherView.onForecast.
 */
final class ForecastAction implements c.c.b_2
{
    private final DateAndWeatherView view;

    private ForecastAction(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static c.c.b_2 create(DateAndWeatherView view)
    {
        return new ForecastAction(view);
    }

    @Override
    public void call(Object o)
    {
        view.onForecast(o);
    }
}
