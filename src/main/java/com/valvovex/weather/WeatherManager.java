/*
 * Process-wide cache of the latest current weather plus a lookup from weather code to icon.
 * getWeather() reuses the cached reading while it is under two hours old and the new location is
 * within 10 km of the last fetch. Otherwise it records the location and time and starts a fetch
 * whose result goes through parse(). parse() builds a WeatherInfo, converts the temperature when
 * the unit is Celsius and replaces the cache. setUnit() converts a cached reading in place when
 * the unit changes.
 */
package com.valvovex.weather;

import android.location.Location;

import com.valvovex.R;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class WeatherManager
{
    /** 缓存上次更新天气的时间 */
    private long lastUpdate;

    private static WeatherManager instance = null;

    /**
     * Holds entries only for codes 0 to 47; getIconRes supplies the fallback for any other code.
     */
    private Map<Integer, Integer> iconMap;

    /** 上次更新天气的位置 */
    private Location location;

    // 缓存天气信息
    private WeatherInfo weatherInfo;

    private String unit = "°C";

    public static WeatherManager getInstance()
    {
        // The lock is taken only while instance is still null. The inner check stops two threads
        // that both passed the outer check from each building a manager.
        if (instance == null)
        {
            synchronized (WeatherManager.class)
            {
                if (instance == null)
                    instance = new WeatherManager();
            }
        }

        return instance;
    }

    private WeatherManager()
    {
        lastUpdate = 0;
        iconMap = new HashMap<>(50);
        iconMap.put(0,  R.drawable.ic_weather_0);
        iconMap.put(1,  R.drawable.ic_weather_1);
        iconMap.put(2,  R.drawable.ic_weather_2);
        iconMap.put(3,  R.drawable.ic_weather_3);
        iconMap.put(4,  R.drawable.ic_weather_4);
        iconMap.put(5,  R.drawable.ic_weather_5);
        iconMap.put(6,  R.drawable.ic_weather_6);
        iconMap.put(7,  R.drawable.ic_weather_7);
        iconMap.put(8,  R.drawable.ic_weather_8);
        iconMap.put(9,  R.drawable.ic_weather_9);
        iconMap.put(10, R.drawable.ic_weather_10);
        iconMap.put(11, R.drawable.ic_weather_11);
        iconMap.put(12, R.drawable.ic_weather_12);
        iconMap.put(13, R.drawable.ic_weather_13);
        iconMap.put(14, R.drawable.ic_weather_14);
        iconMap.put(15, R.drawable.ic_weather_15);
        iconMap.put(16, R.drawable.ic_weather_16);
        iconMap.put(17, R.drawable.ic_weather_17);
        iconMap.put(18, R.drawable.ic_weather_18);
        iconMap.put(19, R.drawable.ic_weather_19);
        iconMap.put(20, R.drawable.ic_weather_20);
        iconMap.put(21, R.drawable.ic_weather_21);
        iconMap.put(22, R.drawable.ic_weather_22);
        iconMap.put(23, R.drawable.ic_weather_23);
        iconMap.put(24, R.drawable.ic_weather_24);
        iconMap.put(25, R.drawable.ic_weather_25);
        iconMap.put(26, R.drawable.ic_weather_26);
        iconMap.put(27, R.drawable.ic_weather_27);
        iconMap.put(28, R.drawable.ic_weather_28);
        iconMap.put(29, R.drawable.ic_weather_29);
        iconMap.put(30, R.drawable.ic_weather_30);
        iconMap.put(31, R.drawable.ic_weather_31);
        iconMap.put(32, R.drawable.ic_weather_32);
        iconMap.put(33, R.drawable.ic_weather_33);
        iconMap.put(34, R.drawable.ic_weather_34);
        iconMap.put(35, R.drawable.ic_weather_35);
        iconMap.put(36, R.drawable.ic_weather_36);
        iconMap.put(37, R.drawable.ic_weather_37);
        iconMap.put(38, R.drawable.ic_weather_38);
        iconMap.put(39, R.drawable.ic_weather_39);
        iconMap.put(40, R.drawable.ic_weather_40);
        iconMap.put(41, R.drawable.ic_weather_41);
        iconMap.put(42, R.drawable.ic_weather_42);
        iconMap.put(43, R.drawable.ic_weather_43);
        iconMap.put(44, R.drawable.ic_weather_44);
        iconMap.put(45, R.drawable.ic_weather_45);
        iconMap.put(46, R.drawable.ic_weather_46);
        iconMap.put(47, R.drawable.ic_weather_47);
    }

    /**
     * 取得天气对应的图像资源
     * @param weatherCode 天气码
     * @return 资源id
     */
    public Integer getIconRes(int weatherCode)
    {
        Integer resId = iconMap.get(weatherCode);

        // Any code without an entry, such as -1 or 48, maps to ic_weather_na, so the result is
        // never null.
        if (resId == null)
            resId = R.drawable.ic_weather_na;

        return resId;
    }

    public Observable<WeatherInfo> getWeather(Location newLocation)
    {
        Observable<WeatherInfo> observable;

        long now = System.currentTimeMillis();

        // 2小时更新一次
        if (weatherInfo == null || location == null || (now - lastUpdate) >= 1000 * 60 * 60 * 2 || newLocation.distanceTo(location) >= 1000 * 10) {
            // These are recorded before the request completes. If a fetch fails while an older
            // reading is cached, that reading is still treated as fresh for the next two hours and
            // 10 km.
            location = newLocation;
            lastUpdate = now;

            observable = WeatherService.getInstance()
                    .fetchForecast(newLocation.getLatitude(), newLocation.getLongitude())
                    .map(WeatherParser.create(this));
        }
        else {
            // Emits the cached object itself, the same one setUnit changes in place.
            observable = Observable.just(weatherInfo);
        }

        return observable;
    }

    WeatherInfo parse(WeatherResult weatherResult)
    {
        WeatherInfo weatherInfo = new WeatherInfo();
        // Every level from query down to condition must be present. A missing level throws
        // NullPointerException inside map, which Rx delivers to the subscriber as an error.
        weatherInfo.code = weatherResult.query.results.channel.item.condition.code;
        weatherInfo.date = weatherResult.query.results.channel.item.condition.date;
        weatherInfo.temp = weatherResult.query.results.channel.item.condition.temp;
        weatherInfo.text = weatherResult.query.results.channel.item.condition.text;

        // The fetched temperature is treated as Fahrenheit. With unit °C, 77 becomes (77 - 32) * 5
        // / 9 = 25 and unit is set; otherwise temp is kept as received and unit stays null.
        if (unit.equals("°C"))
        {
            weatherInfo.unit = unit;
            weatherInfo.temp = toCelsius(weatherInfo.temp);
        }

        // 临时缓存
        this.weatherInfo = weatherInfo;
        return weatherInfo;
    }

    public void setUnit(String unit)
    {
        // Converting only on a real change keeps a repeated call from converting twice. Any value
        // other than "°C" converts to Fahrenheit; for example, 25 becomes 9 * 25 / 5 + 32 = 77.
        boolean changed = !this.unit.equals(unit);
        this.unit = unit;

        if (this.weatherInfo != null && changed)
        {
            weatherInfo.unit = unit;
            if ("°C".equals(unit))
                weatherInfo.temp = toCelsius(weatherInfo.temp);
            else
                weatherInfo.temp = toFahrenheit(weatherInfo.temp);
        }
    }

    /**
     * Inverse of toCelsius; for example, 100 becomes 212.
     */
    public static float toFahrenheit(float c)
    {
        return 9 * c / 5 + 32;
    }

    public static float toCelsius(float f)
    {
        return (f - 32) * 5 / 9;
    }
}
