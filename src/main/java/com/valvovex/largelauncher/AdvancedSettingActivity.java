/*
 * Builds the advanced settings screen from the preference XML and wires each entry to an action.
 * The temperature-unit and time-format checkboxes update their summaries and send a broadcast so
 * other screens can redraw. The SOS entry shows a toast and opens contact selection, and the cache
 * entry clears the server cache. The sound checkbox mirrors a "call_sound" flag kept in a separate
 * private "settings" file. Each change listener applies the new value itself with setChecked and
 * returns false, so the framework does not apply the value a second time.
 */
package com.valvovex.largelauncher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.valvovex.largelauncher.network.Server;
import com.valvovex.largelauncher.util.Utils;
import com.valvovex.largelauncher.view.LargeToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom settings (advanced)
 *
 */
public class AdvancedSettingActivity extends PreferenceActivity implements
		OnSharedPreferenceChangeListener {

	public static final String TIME_FORMAT = "time_format";
	public static final String TEMP_DEGREES = "temp_degrees";
	private CheckBoxPreference weatherPreference;
	private CheckBoxPreference timePreference;
	private Preference sosPreference;
	private Preference clearCachePreference;

	private CheckBoxPreference soundPreference;
	private SharedPreferences mSharedPreferences;

	/**
	 * The summary follows the checked state: true shows the Celsius text and false shows the
	 * Fahrenheit text.
	 */
	private void weatherSetting(boolean isCelsius) {
		if (isCelsius) // temperature shown in Celsius
			weatherPreference.setSummary(R.string.settings_tempC);
		else
			weatherPreference.setSummary(R.string.settings_tempF);
	}

	/**
	 * The summary follows the checked state: true shows the 24-hour text and false shows the
	 * 12-hour text.
	 */
	private void timeSetting(boolean isminute) {
		if (isminute) // 24-hour format
			timePreference.setSummary(R.string.settings_time_24);
		else
			timePreference.setSummary(R.string.settings_time_12);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);

		// This private "settings" file holds only the call_sound flag here; the checkbox
		// preferences persist to the default preference file used by the preference screen.
		mSharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);

		weatherPreference = (CheckBoxPreference) findPreference(TEMP_DEGREES); // weather
		// The summary is set once from the stored state so the screen is correct before any
		// change.
		weatherSetting(weatherPreference.isChecked());
		weatherPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

					@Override
					public boolean onPreferenceChange(Preference preference,Object newValue) {
						Boolean isCelsius = (Boolean) newValue;
						weatherPreference.setChecked(isCelsius);
						weatherSetting(isCelsius);
						// Notify the temperature information changed
						Intent intent = new Intent();
						// A custom action string is used, so only receivers registered for exactly
						// this action react to the unit change.
						intent.setAction("com.valvovex.largerlauncher.action.update.weather");
						sendBroadcast(intent);
						// Returning false stops the framework from applying newValue; the
						// setChecked call above has already applied it.
						return false;
					}
				});

		timePreference = (CheckBoxPreference) findPreference(TIME_FORMAT); // format	
		timeSetting(timePreference.isChecked());
		timePreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						Boolean isminute = (Boolean) newValue;
						timePreference.setChecked(isminute);
						timeSetting(isminute);
						// Notify the time information changed
						Intent intent = new Intent();
						// A time-changed broadcast makes time views redraw in the newly chosen
						// format, where the platform allows this app to send it.
						intent.setAction(Intent.ACTION_TIME_CHANGED);
						try {
							sendBroadcast(intent);
						} catch (SecurityException e) {
							// The platform reserves this broadcast for the system.
						}
						return false;

					}
				});

		sosPreference = findPreference("sos");
		sosPreference
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						// The toast appears first, then contact selection opens with a single
						// extra, "type" set to "1", passed through Utils.
						LargeToast.getInstance().show(
								getString(R.string.sos_no_contact),
								AdvancedSettingActivity.this);
						Map<String, String> map = new HashMap<String, String>();
						map.put("type", "1");
						Utils.intentSysDefault(AdvancedSettingActivity.this,
								SelectContactsToSendActivity.class, map);
						return true;
					}
				});

		
		clearCachePreference = findPreference("cache");
		clearCachePreference
		.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// The success toast is shown right after clearCache returns; no result from the
				// clear is checked.
				Server.clearCache();
				LargeToast.getInstance().show(
						getString(R.string.settings_clear_success),
						AdvancedSettingActivity.this);
				return true;
			}
		});
		
		soundPreference = (CheckBoxPreference) findPreference("sound");
		// The checkbox shows call_sound, which is treated as true when the key is missing.
		soundPreference.setChecked(mSharedPreferences.getBoolean("call_sound", true));
		// A missing key reads as true and is then written as true, so the default becomes stored;
		// a stored false is left untouched.
		if (mSharedPreferences.getBoolean("call_sound", true)) {
			mSharedPreferences.edit().putBoolean("call_sound", true).commit();
		}
		soundPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
				Boolean isSelect = (Boolean) newValue;
				// The flag is committed synchronously to the "settings" file before the checkbox
				// is updated, so readers of that file see the new value at once.
				mSharedPreferences.edit().putBoolean("call_sound", isSelect).commit();
				soundPreference.setChecked(isSelect);
				return false;
			}
		});
		
		// The callback registered on the default preferences has an empty body, so changes seen
		// through it cause no action here.
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		sharedPrefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
