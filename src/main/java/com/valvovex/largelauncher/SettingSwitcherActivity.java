/*
 * Shows five on/off switches (Wi-Fi, Bluetooth, auto-rotation, mobile data, GPS) in a list, reads
 * each one's current state on every resume and writes switch changes back to the system. The
 * switchOn array is the shared state: initSwitchStatus fills it, the adapter's getView sets each
 * SwitchButton from it, and each switch's listener updates it and applies the change. Tapping a
 * row other than GPS flips its entry and redraws, while the GPS row is disabled and a tap on it
 * opens the system location settings.
 */
package com.valvovex.largelauncher;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvovex.largelauncher.view.SwitchButton;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class SettingSwitcherActivity extends HostActivity {

	/**
	 * The values the ACCELEROMETER_ROTATION setting stores for off and on.
	 */
	private static final int ACCELEROMETER_ROTATION_DISABLED = 0;
	private static final int ACCELEROMETER_ROTATION_ENABLED = 1;
	/**
	 * Matched against the name of a NetworkInfo.State to decide whether mobile data counts as on.
	 */
	private static final String CONNECTED = "CONNECTED";
	private static final String CONNECTEING = "CONNECTEING";
	private static final String DISCONNECTED = "DISCONNECTED";

	/**
	 * Row positions, which are also indexes into switchOn; they must follow the order of imageIds
	 * and nameIds.
	 */
	private final int WIFI = 0;
	private final int BLUETOOTH = 1;
	private final int ROTATION = 2;
	private final int DATA = 3;
	private final int GPS = 4;

	private WifiManager mWifiManager = null;

	private BluetoothAdapter mBluetoothAdapter;

	private TelephonyManager mTelephonyManager;

	private ConnectivityManager mConnectivityManager;

	private ContentResolver mContentResolver;

	/**
	 * Latest state of network type 0, or UNKNOWN when the system reports no such network.
	 */
	private NetworkInfo.State mMobile;

	private int[] imageIds = { R.drawable.wifi, R.drawable.bluetooth,
			R.drawable.rotation, R.drawable.data, R.drawable.gps, };

	private int[] nameIds = { R.string.switcher_setting_wifi,
			R.string.switcher_setting_bluetooth,
			R.string.switcher_setting_rotation,
			R.string.switcher_setting_data,
			R.string.switcher_setting_gps };

	/**
	 * API level threshold used by isModeOn and setAirPlaneOn: below 17 the System table is used,
	 * from 17 on the Global table or the settings screen.
	 */
	private static final int JELLY_BEAN = 17;

	private SwitchItemAdapter mAdapter;

	/**
	 * Indexed by the row constants; only slots 0 to 4 are read or written.
	 */
	private boolean[] switchOn = new boolean[7];

	private TextView title;

	private ListView list;

	private ImageView switcher;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.setting);

		mContentResolver = getContentResolver();
		mConnectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Network type 0 is the mobile connection; its state is read here and again on resume.
		NetworkInfo mobileInfo = mConnectivityManager.getNetworkInfo(0);
		mMobile = mobileInfo == null ? NetworkInfo.State.UNKNOWN : mobileInfo.getState();
		mWifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		mTelephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

		title = (TextView) findViewById(R.id.title);
		title.setText(getString(R.string.settings_switcher));

		switcher = (ImageView) findViewById(R.id.iv_choice);

		mAdapter = new SwitchItemAdapter(this);
		list = (ListView) findViewById(R.id.all_settings);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// GPS is not toggled in place; its state is read again in onResume when the user
				// comes back from the settings screen.
				if (position == GPS) {
					setGps();
				} else {
					// Flips the stored value and redraws, and getView passes the new value to the
					// row's switch through setChecked.
					switchOn[position] = !switchOn[position];
					mAdapter.notifyDataSetChanged();
				}

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes every switch on each resume, so changes made elsewhere (such as in location
		// settings) show up.
		initSwitchStatus();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * The row count and the row content come from the outer arrays and switchOn; items is only
	 * read by getItem and only set through setItems.
	 */
	public class SwitchItemAdapter extends BaseAdapter {

		private List<Map<String, Object>> items;

		public List<Map<String, Object>> getItems() {
			return items;
		}

		public void setItems(List<Map<String, Object>> items) {
			this.items = items;
		}

		private Context mContext;

		public SwitchItemAdapter(Context context) {
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return imageIds.length;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * One holder field reused across getView calls and reassigned on each call.
		 */
		private ViewHolder holder;

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		class ViewHolder {
			ImageView iv_icon;

			TextView tv_name;

			SwitchButton iv_choice;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row already carries its ViewHolder in its tag; a new row is inflated and
			// its holder stored as the tag.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.setting_profile_item2, null);
				holder = new ViewHolder();
				holder.iv_icon = (ImageView) convertView
						.findViewById(R.id.iv_icon);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.iv_choice = (SwitchButton) convertView
						.findViewById(R.id.iv_choice);
				convertView.setTag(holder);
			}

			holder.iv_icon.setImageResource(imageIds[position]);
			holder.tv_name.setText(nameIds[position]);
 
			// setChecked runs after the new listener is attached, so only this row's listener
			// receives the change.
			// GPS can only be changed in the system location settings
			if (position == GPS) {
				holder.iv_choice.setEnabled(false);
			} else {
				holder.iv_choice.setEnabled(true);
			}
			// Captured as final so the listener created below updates and applies the right row.
			final int pos = position;
			holder.iv_choice
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton arg0,
								boolean isChecked) {
							// The new value is stored before it is applied, so later redraws keep
							// it.
							switchOn[pos] = isChecked;
							switch (pos) {
							case WIFI:
								mWifiManager.setWifiEnabled(isChecked);
								break;
							case BLUETOOTH:
								if (isChecked)
									mBluetoothAdapter.enable();
								else
									mBluetoothAdapter.disable();
								break;
							case ROTATION:
								Settings.System.putInt(
										getContentResolver(),
										Settings.System.ACCELEROMETER_ROTATION,
										isChecked ? ACCELEROMETER_ROTATION_ENABLED
												: ACCELEROMETER_ROTATION_DISABLED);
								break;
							case DATA:
								if (!isChecked)
									setMobileData(false);
								else
									setMobileData(true);
								break;
							}
						}
					});
			holder.iv_choice.setChecked(switchOn[position]);
			return convertView;
		}

	}

	/**
	 * True when either the GPS or the network location provider is enabled, so network-only
	 * location still shows GPS as on.
	 */
	public boolean isGpsEnabled(Context context) {
		LocationManager locationManager = ((LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE));
		boolean enabledGps = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean enabledWiFi = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (enabledGps || enabledWiFi) {
			return true;
		}
		return false;
	}

	/**
	 * Reads every switch from the system into switchOn, then redraws; a missing rotation setting
	 * counts as disabled.
	 */
	private void initSwitchStatus() {
		boolean wifiIsOn = isModeOn(Settings.System.WIFI_ON,Settings.Global.WIFI_ON);
		boolean blueToothIsOn = isModeOn(Settings.System.BLUETOOTH_ON,Settings.Global.BLUETOOTH_ON);

		boolean rotationIsOn = (Settings.System.getInt(mContentResolver,
				Settings.System.ACCELEROMETER_ROTATION,
				ACCELEROMETER_ROTATION_DISABLED) == ACCELEROMETER_ROTATION_ENABLED);
		// Compares the enum name of the current mobile state with "CONNECTED".
		NetworkInfo mobileInfo = mConnectivityManager.getNetworkInfo(0);
		mMobile = mobileInfo == null ? NetworkInfo.State.UNKNOWN : mobileInfo.getState();
		// Only the CONNECTED state counts as on, so CONNECTING or DISCONNECTED both show mobile
		// data as off.
		boolean mobileDataIsOn = mMobile.toString().equals(
				SettingSwitcherActivity.CONNECTED);// 2g/3g

		boolean gpsIsOn = isGpsEnabled(this);
 
		switchOn[WIFI] = wifiIsOn;
		switchOn[BLUETOOTH] = blueToothIsOn;
		switchOn[ROTATION] = rotationIsOn;
		switchOn[DATA] = mobileDataIsOn;
		switchOn[GPS] = gpsIsOn;
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * A missing key reads as 0 and so as off; any nonzero value counts as on.
	 */
	private boolean isModeOn(String strSystemMode, String strGlobalMode) {
		boolean isOn = true;
		if(Build.VERSION.SDK_INT < JELLY_BEAN)
		{
			if (Settings.System.getInt(getContentResolver(),strSystemMode, 0) == 0) {
				isOn = false;
				}
		}
		else
		{
			if (Settings.Global.getInt(getContentResolver(), strGlobalMode, 0) == 0) {
				isOn = false;
			}
		}
		return isOn;
	}

	/**
	 * Opens the system location settings in a new task.
	 */
	private void setGps() {
		Intent i = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		SettingSwitcherActivity.this.startActivity(i);
	}
 
	/**
	 * From API 17 on, the argument is ignored and the airplane mode settings screen opens; below
	 * 17 the flag is written to the System table and the change broadcast.
	 */
	private void setAirPlaneOn(boolean isAirPlaneOn) {
		if (Build.VERSION.SDK_INT >= JELLY_BEAN) {
			Intent i = new Intent(
					android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			SettingSwitcherActivity.this.startActivity(i);
		} else {
			if (isAirPlaneOn) {
				Settings.System.putInt(mContentResolver,
						Settings.System.AIRPLANE_MODE_ON, 1);
			} else {
				Settings.System.putInt(mContentResolver,
						Settings.System.AIRPLANE_MODE_ON, 0);
			}
			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.putExtra("state", isAirPlaneOn);
			sendBroadcast(intent);
		}
	}

	// Toggles mobile data through the hidden IConnectivityManager service via reflection
	private void setMobileData(boolean pBoolean) {
		// Reads ConnectivityManager's private mService field, looks up
		// setMobileDataEnabled(boolean) on that object's runtime class and calls it; any of the
		// listed failures is printed and the log line below still runs.
		try {
			Field iConnectivityManagerField = Class.forName(
					mConnectivityManager.getClass().getName())
					.getDeclaredField("mService");
			iConnectivityManagerField.setAccessible(true);
			Object iConnectivityManager = iConnectivityManagerField
					.get(mConnectivityManager);
			@SuppressWarnings("rawtypes")
			Class iConnectivityManagerClass = Class
					.forName(iConnectivityManager.getClass().getName());
			@SuppressWarnings("unchecked")
			Method setMobileDataEnabledMethod = iConnectivityManagerClass
					.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			setMobileDataEnabledMethod.setAccessible(true);

			setMobileDataEnabledMethod.invoke(iConnectivityManager, pBoolean);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		Log.i("enabled", "enabled:" + pBoolean);
	}

	/**
	 * Checks only the GPS provider, through Settings.Secure, and logs the result; the Context
	 * overload also counts the network provider.
	 */
	public boolean isGpsEnabled() {
		boolean enabledGps;
		enabledGps = Settings.Secure.isLocationProviderEnabled(SettingSwitcherActivity.this
				.getContentResolver(), LocationManager.GPS_PROVIDER);
		Log.d("gps", "enabledGps:" + enabledGps);
		return enabledGps;
	}

}
