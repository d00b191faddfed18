/*
 * Shows six sound profiles in a list with a radio-style marker, applies the chosen one to ringer
 * volume, vibration and airplane mode, and stores the chosen row in private preferences under
 * "profile_mode". onCreate builds one map per row from the parallel imageIds and nameIds arrays,
 * and marks the row matching the stored index as on. A click moves the marker through
 * ChangeRadioImg, turns airplane mode off, runs the profile method for that row and then saves the
 * position. balanceIndex is the state shared between the list build and the click handler.
 */
package com.valvovex.largelauncher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingProfileActivity extends HostActivity {

	/**
	 * These values are list positions, compared directly with the clicked row, so they must follow
	 * the order of imageIds and nameIds.
	 */
	private final int STANDARD = 0;
	private final int MEETING = 1;
	private final int MUTE = 2;
	private final int OUTDOOR = 3;
	private final int AIRPLANE = 4;// 飞行模式,特殊处理
	private final int CUSTOM = 5;

	/**
	 * Parallel to nameIds: entry i is the icon for row i, and it must be at least as long because
	 * the loop runs over nameIds.length.
	 */
	private int[] imageIds = { R.drawable.standard, R.drawable.meeting,
			R.drawable.silence, R.drawable.outdoor, R.drawable.airplane,
			R.drawable.custom };

	private int[] nameIds = { R.string.profile_setting_standard,
			R.string.profile_setting_meeting,
			R.string.profile_setting_silence, R.string.profile_setting_outdoor,
			R.string.profile_setting_airport, R.string.profile_setting_custom };

	private SimpleAdapter simpleAdapter;

	private TextView title;

	/**
	 * Holds the row currently drawn as selected, so the click handler knows which marker to switch
	 * off.
	 */
	private int balanceIndex = 0;// 记录上次选择的按钮，便于初始化
	private SharedPreferences mSharedPreferences;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.setting);
		this.title = (TextView) findViewById(R.id.title);
		this.title.setText(getString(R.string.settings_profile));
		mSharedPreferences = getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		// With no saved value this is STANDARD (0); a saved value outside 0..5 leaves every row
		// showing the off image.
		balanceIndex = mSharedPreferences.getInt("profile_mode", STANDARD);

		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < nameIds.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("header", imageIds[i]);
			listItem.put("itemName", getString(nameIds[i]));

			// Only the row whose index equals the stored value gets the on image.
			if (i != balanceIndex)
				listItem.put("choice", R.drawable.radio_choice_off);
			else
				listItem.put("choice", R.drawable.radio_choice_on);

			listItems.add(listItem);
		}

		// The keys bind in order to the view ids: "header" to iv_icon, "itemName" to tv_name,
		// "choice" to iv_choice.
		simpleAdapter = new SimpleAdapter(this, listItems,
				R.layout.setting_profile_item, new String[] { "header",
						"itemName", "choice" }, new int[] { R.id.iv_icon,
						R.id.tv_name, R.id.iv_choice });

		ListView list = (ListView) findViewById(R.id.all_settings);
		list.setAdapter(simpleAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The old row is cleared before the new row is set, so clicking the row that is
				// already selected still ends with it on.
				ChangeRadioImg(balanceIndex, false);
				ChangeRadioImg(position, true);
				balanceIndex = position;
				// Airplane mode is turned off on every click before the profile runs, so only the
				// AIRPLANE case turns it back on; choosing MEETING after AIRPLANE leaves it off.
				// CUSTOM (5) matches no case, so only the marker and the saved index change.
				changeAirplaneMode(false);
				switch (position) {
				case STANDARD:
					Standard();
					break;
				case MEETING:
					Meeting();
					break;
				case MUTE:
					Mute();
					break;
				case OUTDOOR:
					Outdoor();
					break;
				case AIRPLANE:
					Airplane();
					break;
				}
				// commit writes synchronously, and the position is saved even when the profile
				// method swallowed an exception.
				mSharedPreferences.edit().putInt("profile_mode", position)
						.commit();
			}
		});

	}

	/**
	 * The adapter hands back the HashMap built in onCreate, so the cast holds; the map is changed
	 * in place and notifyDataSetChanged redraws the row from it.
	 */
	protected void ChangeRadioImg(final int selectedItem,
			final boolean selected) {
		SimpleAdapter adapter = simpleAdapter;
		@SuppressWarnings("unchecked")
		HashMap<String, Object> map = (HashMap<String, Object>) adapter
				.getItem(selectedItem);
		if (selected) {
			map.put("choice", R.drawable.radio_choice_on);
		} else {
			map.put("choice", R.drawable.radio_choice_off);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sets the ring stream to its maximum and vibrate-when-ringing to 0; any exception is
	 * swallowed, so a failed write leaves the earlier steps applied.
	 */
	private void Standard() {
		try {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_RING);
			audioManager.setStreamVolume(AudioManager.STREAM_RING, maxVolume,
					AudioManager.FLAG_PLAY_SOUND
							| AudioManager.FLAG_ALLOW_RINGER_MODES);
			// 震动模式
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Settings.System.putInt(getContentResolver(),
						Settings.System.VIBRATE_WHEN_RINGING, 0);
			} else {
				Settings.System.putInt(getContentResolver(),
						"vibrate_when_ringing", 0);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Only the ringer mode changes; ring volume and the vibrate setting stay as they were.
	 */
	private void Meeting() {
		try {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		} catch (Exception e) {
		}
	}

	/**
	 * Silent ringer plus vibrate-when-ringing set to 0.
	 */
	private void Mute() {
		try {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);// 静音模式
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Settings.System.putInt(getContentResolver(),
						Settings.System.VIBRATE_WHEN_RINGING, 0);
			} else {
				Settings.System.putInt(getContentResolver(),
						"vibrate_when_ringing", 0);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Same as Standard except vibrate-when-ringing is 1, and airplane mode is turned off here as
	 * well as in the click handler.
	 */
	private void Outdoor() {
		try {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_RING);
			audioManager.setStreamVolume(AudioManager.STREAM_RING, maxVolume,
					AudioManager.FLAG_PLAY_SOUND
							| AudioManager.FLAG_ALLOW_RINGER_MODES);
			// 震动模式
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Settings.System.putInt(getContentResolver(),
						Settings.System.VIBRATE_WHEN_RINGING, 1);
			} else {
				Settings.System.putInt(getContentResolver(),
						"vibrate_when_ringing", 1);
			}
			changeAirplaneMode(false);
		} catch (Exception e) {

		}
	}

	private void Airplane() {
		changeAirplaneMode(true);
	}

	/**
	 * Writes the flag to the System table below API 17 and to the Global table from 17 on, then
	 * broadcasts the change with the new value in "state"; if the write throws, no broadcast is
	 * sent.
	 */
	private void changeAirplaneMode(boolean isEnable) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Settings.System.putInt(getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, isEnable ? 1 : 0);
			} else {
				Settings.Global.putInt(getContentResolver(),
						Settings.Global.AIRPLANE_MODE_ON, isEnable ? 1 : 0);
			}

			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.putExtra("state", isEnable);
			sendBroadcast(intent);
		} catch (Exception e) {
		}
	}

}
