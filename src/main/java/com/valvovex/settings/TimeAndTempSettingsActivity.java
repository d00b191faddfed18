/*
 * Screen for the 24-hour clock switch and the Celsius or Fahrenheit choice. On creation it shows
 * the current values from the shared settings. Each change goes straight into those settings and
 * records an analytics event, and the base class saves on stop. The unit choice is two clickable
 * rows, each with a checkmark image, and exactly one checkmark is visible at a time.
 */
package com.valvovex.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.view.MyToggleButton;

import java.util.HashMap;

/**
 * An activity provides date/time and temperature settings.
 */
public class TimeAndTempSettingsActivity extends BaseSettingsActivity {
    @Bind(R.id.use_24_hour_format) MyToggleButton mUse24HourFormatSwitch;
    @Bind(R.id.temp_unit_c_checkmark) ImageView mUseTempUnitC;
    @Bind(R.id.temp_unit_f_checkmark) ImageView mUseTempUnitF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it loads settings and binds the views used below.
        super.onCreate(savedInstanceState);

        mUse24HourFormatSwitch.setToggle(settings.isUse24HourFormat());
        // The listener calls back into saveUse24HourFormat.
        mUse24HourFormatSwitch.setOnToggleChanged(TimeAndTempToggleListener.create(this));

        // Any unit other than °F, including the default °C, shows the Celsius checkmark.
        if (settings.getTempUnit().equals("\u00b0F")) {
            mUseTempUnitF.setVisibility(View.VISIBLE);
            mUseTempUnitC.setVisibility(View.INVISIBLE);
        } else {
            mUseTempUnitF.setVisibility(View.INVISIBLE);
            mUseTempUnitC.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_time_and_temp_settings;
    }

    @OnClick({R.id.use_temp_unitC, R.id.use_temp_unitF})
    public void onSetTempUnit(View view) {

        String unit;

        // Any id other than use_temp_unitF counts as Celsius.
        if (view.getId() == R.id.use_temp_unitF) {
            settings.setTempUnit("\u00b0F");
            mUseTempUnitF.setVisibility(View.VISIBLE);
            mUseTempUnitC.setVisibility(View.INVISIBLE);
            // Analytics gets the bare letter, while settings store the unit with the degree sign.
            unit = "F";
        } else {
            settings.setTempUnit("\u00b0C");
            mUseTempUnitF.setVisibility(View.INVISIBLE);
            mUseTempUnitC.setVisibility(View.VISIBLE);
            unit = "C";
        }

        HashMap<String, String> extras = new HashMap<>();
        extras.put("unit", unit);
        AnalyticsTracker.trackEvent(this, "settings_temp_unit", extras);
    }

    /**
     * Reached through the toggle listener. It changes only the in-memory settings; saving waits
     * for onStop.
     */
    void saveUse24HourFormat(boolean use) {
        settings.setUse24HourFormat(use);

        HashMap<String, String> extras = new HashMap<>();
        extras.put("use24HourFormat", Boolean.toString(use));
        AnalyticsTracker.trackEvent(this, "settings_date_format", extras);
    }
}
