/*
 * Rx callback that passes each item, without casting, to the view's onForecast; each create() call
 * makes a new instance.
 */
package com.valvovex.weather;

import rx.functions.Action1;

final class ForecastAction implements Action1
{
    private final DateAndWeatherView view;

    private ForecastAction(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Action1 create(DateAndWeatherView view)
    {
        return new ForecastAction(view);
    }

    @Override
    public void call(Object o)
    {
        view.onForecast(o);
    }
}
