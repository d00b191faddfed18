/*
 * Rx callback that casts each item to Throwable and hands it to the view's onError.
 */
package com.valvovex.weather;

import rx.functions.Action1;

final class ErrorAction implements Action1
{
    private final DateAndWeatherView view;

    private ErrorAction(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Action1 create(DateAndWeatherView view)
    {
        return new ErrorAction(view);
    }

    @Override
    public void call(Object o)
    {
        view.onError((Throwable) o);
    }
}
