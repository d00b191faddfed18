/*
 * Fills the clock's views once inflated and keeps them current while attached to a window. A
 * static TimeReceiver holds every attached view and posts a redraw to each on every time tick,
 * clock or time-zone change and preference change. updateView formats the time, date and weekday
 * from resources and redraws the stored weather in the theme's colours. Weather comes from an Rx
 * chain that starts at the last known location, runs on the io scheduler and answers on the main
 * thread. Attach registers with the receiver, loads the theme, draws, and posts the first request
 * and the two-hour refresher; detach undoes each of these.
 */
package com.valvovex.weather;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovex.R;
import com.valvovex.common.log.Logger;
import com.valvovex.common.view.LauncherItemView;
import com.valvovex.location.GeoRegion;
import com.valvovex.location.LocationProvider;
import com.valvovex.settings.SettingsManager;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;
import com.valvovex.theme.ThemeProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home screen's clock: time, date and weekday in the chosen 12- or 24-hour format, and the
 * weather where the device is, in °C or °F. The weather is fetched again every two hours.
 */
public class DateAndWeatherView extends LinearLayout implements LauncherItemView {

    /** Updates the attached views when the time, the time zone or the settings change. */
    static final TimeReceiver RECEIVER = new TimeReceiver();

    /**
     * Two hours: 2 × 60 × 60 × 1000 = 7,200,000 milliseconds.
     */
    private static final long WEATHER_REFRESH_MS = 2 * 60 * 60 * 1000;
    private TextView timeView;
    private TextView dateView;
    private TextView weekView;
    private TextView tempView;
    private ImageView weatherView;
    private ThemeLoader themeLoader;
    /**
     * The current weather request; it is unsubscribed before each new one and on detach, so no
     * answer arrives for a view that has left the window.
     */
    private Subscription subscription;
    /**
     * The last weather answer, kept so updateView can redraw it after a unit or theme change
     * without asking again; it is null before any answer and after a null one, which hides the
     * weather.
     */
    private WeatherInfo weatherInfo;
    /**
     * One shared instance, so removeCallbacks on detach finds the same runnable that attach and
     * refreshWeather post.
     */
    private final Runnable weatherRefresher = WeatherRefreshRunnable.create(this);

    public DateAndWeatherView(Context context) {
        this(context, null);
    }

    public DateAndWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeView = (TextView) findViewById(R.id.time);
        dateView = (TextView) findViewById(R.id.date);
        weekView = (TextView) findViewById(R.id.week);
        tempView = (TextView) findViewById(R.id.temp);
        weatherView = (ImageView) findViewById(R.id.iv_weather);
        themeLoader = new ThemeLoader(this);
        // The time opens the alarm list and the weekday opens the app for the calendar category;
        // the date view gets no tap action.
        timeView.setOnClickListener(v -> open(new Intent(AlarmClock.ACTION_SHOW_ALARMS)));
        weekView.setOnClickListener(v -> open(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR)));
    }

    /** Opens the clock or the calendar; without one on the phone, the tap does nothing. */
    private void open(Intent intent) {
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RECEIVER.register(this);
        themeLoader.load();
        // Draws at once instead of waiting for the next time tick, which comes once a minute.
        updateView();
        // Posted rather than called, so the first weather request starts after attaching has
        // finished.
        post(ReloadRunnable.create(this));
        postDelayed(weatherRefresher, WEATHER_REFRESH_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Mirrors onAttachedToWindow step by step; removing the view from the receiver stops
        // redraws being posted to a detached view.
        RECEIVER.unregister(this);
        themeLoader.unload();
        removeCallbacks(weatherRefresher);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    /** Shows the time, date and weekday, and the weather in the chosen unit, in the theme's colours. */
    public void updateView() {
        SettingsManager settings = SettingsManager.getInstance();
        Date now = new Date();
        // The setting only picks which format resource is read; each string is a SimpleDateFormat
        // pattern, and all three views format the same instant.
        int timeFormat = settings.isUse24HourFormat() ? R.string.twenty_four_hour_time_format : R.string.twelve_hour_time_format;
        timeView.setText(new SimpleDateFormat(getResources().getString(timeFormat)).format(now));
        dateView.setText(new SimpleDateFormat(getResources().getString(R.string.def_data_format)).format(now));
        weekView.setText(new SimpleDateFormat(getResources().getString(R.string.def_week_format)).format(now));

        // Keeps WeatherManager's unit in step with the setting before the stored weather is
        // redrawn with that unit's label.
        WeatherManager.getInstance().setUnit(settings.getTempUnit());
        showWeather(weatherInfo);

        ThemeProvider theme = ThemeManager.getInstance();
        timeView.setTextColor(theme.getDateAndWeatherTimeTextColor());
        dateView.setTextColor(theme.getDateAndWeatherDateTextColor());
        weekView.setTextColor(theme.getDateAndWeatherWeekTextColor());
        tempView.setTextColor(theme.getDateAndWeatherTempTextColor());
    }

    /** Asks for the weather where the device last was. */
    public void reload() {
        // Dropping the old request first means only the newest one can still set weatherInfo.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The location is turned into a weather lookup. Through onErrorReturn, an error in either
        // step becomes a value from ErrorToWeatherFunc, so it reaches the result action instead of
        // the error action. The work runs on the io scheduler and the answer is handled on the
        // main thread, where views may be touched.
        subscription = LocationProvider.getInstance().getLastLocation()
                .flatMap(LocationToWeatherFunc.getInstance())
                .onErrorReturn(ErrorToWeatherFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForecastAction.create(this), ErrorAction.create(this));
    }

    /** Fetches the weather again, and again two hours later. */
    public void refreshWeather() {
        reload();
        // Re-posting here rather than in reload means a direct reload does not start a second
        // two-hour schedule.
        postDelayed(weatherRefresher, WEATHER_REFRESH_MS);
    }

    void onForecast(Object forecast) {
        // The cast expects the chain to emit WeatherInfo; a null answer is stored too and hides
        // the weather.
        weatherInfo = (WeatherInfo) forecast;
        showWeather(weatherInfo);
    }

    /** Shows the condition's icon and the temperature; no weather hides both. */
    void showWeather(WeatherInfo info) {
        if (info == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when
            // weather comes or goes.
            weatherView.setVisibility(View.INVISIBLE);
            tempView.setText(null);
            return;
        }
        weatherView.setVisibility(View.VISIBLE);
        weatherView.setImageResource(WeatherManager.getInstance().getIconRes(info.code));
        // Math.round gives a whole number and the unit setting's text is appended: 21.6 with a
        // unit of °C shows 22°C, and -0.4 shows 0°C.
        tempView.setText(Math.round(info.temp) + SettingsManager.getInstance().getTempUnit());
    }

    void onError(Throwable error) {
        Logger.error("DateAndWeatherView", error);
        // A failed request is logged and the weather is hidden; weatherInfo is left as it was.
        showWeather(null);
    }

    static Observable<WeatherInfo> locationToWeather(Location location) {
        return WeatherManager.getInstance().getWeather(location);
    }

    static Observable<WeatherInfo> regionToWeather(GeoRegion region) {
        // A region carries only coordinates, so they are copied into a Location with the provider
        // name "region" and looked up like a device location.
        Location location = new Location("region");
        location.setLatitude(region.latitude);
        location.setLongitude(region.longitude);
        return locationToWeather(location);
    }

    /** A failed lookup shows no weather. */
    static WeatherInfo errorToWeather(Throwable error) {
        return null;
    }

    static final class TimeReceiver extends BroadcastReceiver {
        /**
         * Holds every attached view, so one static receiver serves them all; as a set, it redraws
         * a view added twice only once.
         */
        private final Set<DateAndWeatherView> views = new HashSet<>();

        void register(DateAndWeatherView view) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction("com.valvovex.largelauncher.preference.ACTION_PREFERENCE_CHANGED");
            view.getContext().registerReceiver(this, filter);
            views.add(view);
        }

        void unregister(DateAndWeatherView view) {
            views.remove(view);
            view.getContext().unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            for (DateAndWeatherView view : views) {
                // Each redraw is posted to the view's own queue rather than run inside onReceive.
                view.post(UpdateViewRunnable.create(view));
            }
        }

        void refresh(DateAndWeatherView view) {
            view.updateView();
        }
    }
}
