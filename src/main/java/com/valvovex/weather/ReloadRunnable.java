/*
 * Runnable whose run() calls the view's reload(), the same call RefreshRunnable makes; create()
 * binds one view.
 */
package com.valvovex.weather;

final class ReloadRunnable implements Runnable
{
    private final DateAndWeatherView view;

    private ReloadRunnable(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Runnable create(DateAndWeatherView view)
    {
        return new ReloadRunnable(view);
    }

    @Override
    public void run()
    {
        view.reload();
    }
}
