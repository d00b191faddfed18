package com.valvovex.weather;

/**
 * Hands each Throwable to DateAndWeatherView.onError.
 */
final class ErrorAction implements c.c.b_2
{
    private final DateAndWeatherView view;

    private ErrorAction(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static c.c.b_2 create(DateAndWeatherView view)
    {
        return new ErrorAction(view);
    }

    @Override
    public void call(Object o)
    {
        view.onError((Throwable) o);
    }
}
