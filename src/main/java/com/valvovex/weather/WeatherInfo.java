/*
 * Mutable reading built by WeatherManager.parse; setUnit later rewrites its temp and unit.
 */
package com.valvovex.weather;

public class WeatherInfo
{
    public int code;

    public String date;

    public float temp;

    public String text;

    public String unit;
}
