package com.valvovex.weather;

final class WeatherParser implements c.c.f
{
    private final WeatherManager manager;

    private WeatherParser(WeatherManager manager)
    {
        this.manager = manager;
    }

    /**
     * Builds the mapping from WeatherResult to WeatherInfo, bound to one manager, which also
     * caches the result.
     */
    public static c.c.f create(WeatherManager manager)
    {
        return new WeatherParser(manager);
    }

    @Override
    public Object call(Object o)
    {
        return manager.parse((WeatherResult) o);
    }
}
