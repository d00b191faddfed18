/*
 * Runnable that calls the view's updateView() when run, so the update can be posted for later;
 * create() binds one view.
 */
package com.valvovex.weather;

final class UpdateRunnable implements Runnable
{
    private final DateAndWeatherView view;

    private UpdateRunnable(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Runnable create(DateAndWeatherView view)
    {
        return new UpdateRunnable(view);
    }

    @Override
    public void run()
    {
        view.updateView();
    }
}
