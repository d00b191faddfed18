/*
 * Lazily created singleton that builds its WeatherApi through ApiFactory. It turns a latitude and
 * longitude into a query that selects the current condition of the place found at those
 * coordinates.
 */
package com.valvovex.weather;

import com.valvovex.network.ApiFactory;

import rx.Observable;

import java.util.Locale;

public class WeatherService
{
    private WeatherApi api;

    private static WeatherService instance;

    private WeatherService()
    {
        api = ApiFactory.create(WeatherApi.class);
    }

    public static WeatherService getInstance()
    {
        // The inner check under the lock stops two racing callers from each building a service.
        if (instance == null) {
            synchronized (WeatherService.class) {
                if (instance == null)
                    instance = new WeatherService();
            }
        }

        return instance;
    }

    public Observable<WeatherResult> fetchForecast(double lat, double lon)
    {
        // Locale.US keeps the decimal separator a dot. %f prints six decimals, so (51.5, -0.12)
        // becomes (51.500000,-0.120000).
        String query = String.format(Locale.US, "select item.condition from weather.forecast where woeid in (SELECT woeid FROM geo.places WHERE text=\"(%f,%f)\")", lat, lon);
        return api.query(query);
    }
}
