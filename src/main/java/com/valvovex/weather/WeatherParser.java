/*
 * Rx function bound to one WeatherManager; each WeatherResult item goes to its parse(), which also
 * replaces the manager's cached reading.
 */
package com.valvovex.weather;

import rx.functions.Func1;

final class WeatherParser implements Func1
{
    private final WeatherManager manager;

    private WeatherParser(WeatherManager manager)
    {
        this.manager = manager;
    }

    public static Func1 create(WeatherManager manager)
    {
        return new WeatherParser(manager);
    }

    @Override
    public Object call(Object o)
    {
        return manager.parse((WeatherResult) o);
    }
}
