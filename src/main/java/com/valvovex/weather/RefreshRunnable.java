/*
 * Runnable that calls the view's reload() when run, so a reload can be posted or scheduled;
 * create() binds one view.
 */
package com.valvovex.weather;

final class RefreshRunnable implements Runnable
{
    private final DateAndWeatherView view;

    private RefreshRunnable(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Runnable create(DateAndWeatherView view)
    {
        return new RefreshRunnable(view);
    }

    @Override
    public void run()
    {
        view.reload();
    }
}
