/*
 * Runnable that, when run, hands its view to refresh on the static DateAndWeatherView.RECEIVER
 * instead of calling the view directly.
 */
package com.valvovex.weather;

final class UpdateViewRunnable implements Runnable
{
    private final DateAndWeatherView view;

    private UpdateViewRunnable(DateAndWeatherView view)
    {
        this.view = view;
    }

    public static Runnable create(DateAndWeatherView view)
    {
        return new UpdateViewRunnable(view);
    }

    @Override
    public void run()
    {
        DateAndWeatherView.RECEIVER.refresh(view);
    }
}
