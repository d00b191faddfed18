/*
 * Drives the launcher's top home panel by wiring the fixed shortcut tiles (phone, messages, SOS,
 * apps, camera, gallery, settings) and three quick-call slots to one click handler, then filling
 * those slots from the call log. onCreate has to run first because it sets the activity, the
 * DataReader and the "settings" preferences that every later step reads. onViewCreated then binds
 * the views before ranking recent numbers. The SOS path reads the "sos" number from those
 * preferences, takes a location fix and texts a map link. Each quick-call slot keeps its phone
 * number in its label's view tag for the call dialog.
 */
package com.valvovex.largelauncher.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.valvovex.largelauncher.AppsActivity;
import com.valvovex.largelauncher.DialActivity;
import com.valvovex.largelauncher.LargeLauncher;
import com.valvovex.largelauncher.MessageActivity;
import com.valvovex.largelauncher.R;
import com.valvovex.largelauncher.SelectContactsToSendActivity;
import com.valvovex.largelauncher.SettingActivity;
import com.valvovex.largelauncher.model.CallLogItem;
import com.valvovex.largelauncher.util.DataReader;
import com.valvovex.largelauncher.util.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class HomeTopFragment extends Fragment implements OnClickListener {

	private TextView phone, message, sos, apps, carema, gallery, settings;
	private TextView contact1, contact2, contact3;
	private RelativeLayout layoutContact1, layoutContact2, layoutContact3;
	private Activity mActivity;
	private DataReader mDataHelper;
	/**
	 * Each distinct non-null number from the call log, most-called first; rebuilt on each
	 * initRecentlyData call.
	 */
	private ArrayList<String> mRecentlyContacts;
	private SharedPreferences mSharedPreferences;
	/**
	 * Slot j of recentlyContacts and slot j of layoutContacts belong to the same quick-call tile,
	 * so both arrays must keep the same order and a length of three.
	 */
	private TextView[] recentlyContacts;
	private RelativeLayout[] layoutContacts;

	public HomeTopFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These fields are set here rather than in the constructor because getActivity() returns
		// null until the fragment is attached; onViewCreated and the click handlers rely on them
		// being non-null.
		mActivity = getActivity();
		mDataHelper = new DataReader(mActivity);
		mSharedPreferences = mActivity.getSharedPreferences("settings",
				Context.MODE_PRIVATE);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// initView must run first, because initRecentlyData writes into the recentlyContacts and
		// layoutContacts arrays that it builds.
		initView();
		initRecentlyData();
	}

	private void initView() {
		// Views are looked up through the host activity, so these ids must exist in the activity's
		// view tree once this fragment's layout is attached.
		phone = (TextView) mActivity.findViewById(R.id.phone);
		message = (TextView) mActivity.findViewById(R.id.message);
		sos = (TextView) mActivity.findViewById(R.id.sos);
		apps = (TextView) mActivity.findViewById(R.id.apps);
		carema = (TextView) mActivity.findViewById(R.id.carema);
		settings = (TextView) mActivity.findViewById(R.id.settings);
		gallery = (TextView) mActivity.findViewById(R.id.gallery);

		phone.setOnClickListener(this);
		message.setOnClickListener(this);
		sos.setOnClickListener(this);
		carema.setOnClickListener(this);
		apps.setOnClickListener(this);
		settings.setOnClickListener(this);
		gallery.setOnClickListener(this);

		contact1 = (TextView) mActivity.findViewById(R.id.contact1);
		contact2 = (TextView) mActivity.findViewById(R.id.contact2);
		contact3 = (TextView) mActivity.findViewById(R.id.contact3);
		layoutContact1 = (RelativeLayout) mActivity
				.findViewById(R.id.fast_contact1);
		layoutContact2 = (RelativeLayout) mActivity
				.findViewById(R.id.fast_contact2);
		layoutContact3 = (RelativeLayout) mActivity
				.findViewById(R.id.fast_contact3);
		recentlyContacts = new TextView[] { contact1, contact2, contact3 };
		layoutContacts = new RelativeLayout[] { layoutContact1, layoutContact2,
				layoutContact3 };

		layoutContact1.setOnClickListener(this);
		layoutContact2.setOnClickListener(this);
		layoutContact3.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume so the phone tile's label follows a call that started or ended
		// while the launcher was in the background.
		if (isPhoneInUse()) {
			phone.setText(R.string.home_phone_in_call);
		} else {
			phone.setText(R.string.home_phone_light);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.main_top, container, false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.phone) {
			Intent i = new Intent();
			// During a call, the tile reopens the ongoing call screen. It first tries one explicit
			// in-call component, then the Google dialer's in-call activity if starting the first
			// throws; if both fail, the tap does nothing.
			if (isPhoneInUse()) {
				try {
					i.setComponent(new ComponentName("com.antroid.phone",
							"com.antroid.phone.InCallScreen"));
					startActivity(i);
				} catch (Exception e) {
					try {
						i.setComponent(new ComponentName("com.google.android.dialer",
								"com.android.incallui.InCallActivity"));
						startActivity(i);
					} catch (Exception ee) {
						
					}
				}
			} else {
				i.setClass(mActivity, DialActivity.class);
				startActivity(i);
			}
		} else if (id == R.id.message) {
			Intent i = new Intent();
			i.setClass(mActivity, MessageActivity.class);
			startActivity(i);
		} else if (id == R.id.apps) {
			Intent i = new Intent();
			i.setClass(mActivity, AppsActivity.class);
			startActivity(i);
		} else if (id == R.id.settings) {
			Intent i = new Intent();
			i.setClass(mActivity, SettingActivity.class);
			startActivity(i);
		} else if (id == R.id.sos) {
			String receiver = mSharedPreferences.getString("sos", "");
			// With no SOS number saved, the user sees a toast and is sent to the contact picker
			// with type "1" instead of the confirmation dialog.
			if ("".equals(receiver)) {
				LargeToast.getInstance();
				LargeToast.show(mActivity.getString(R.string.sos_no_contact),
						mActivity);
				Map<String, String> map = new HashMap<String, String>();
				map.put("type", "1");
				Utils.intentSysDefault(mActivity,
						SelectContactsToSendActivity.class, map);
			} else {
				sosDialog();
			}
		} else if (id == R.id.carema) {
			Intent i = new Intent();
			i.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
			startActivity(i);
		} else if (id == R.id.gallery) {
			Intent i = new Intent();
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setType("image/*");
			i.setAction(Intent.ACTION_VIEW);
			startActivity(i);
		} else if (id == R.id.message) {
			Intent i = new Intent();
			i.setClass(mActivity, MessageActivity.class);
			startActivity(i);
		} else if (id == R.id.fast_contact1) {
			callDialog(contact1);
		} else if (id == R.id.fast_contact2) {
			callDialog(contact2);
		} else if (id == R.id.fast_contact3) {
			callDialog(contact3);
		}
	}
	
	/**
	 * Confirms a quick call by reading the number from the label's tag. A dialog naming the
	 * contact and the number appears only when the number is non-empty and passes
	 * Utils.isPhoneNumber; otherwise a toast shows the rejected value. Any exception while
	 * building the dialog is swallowed, and the tap then has no visible effect.
	 */
	protected void callDialog(final TextView contact) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity); 
		try {
			final String phone = contact.getTag().toString();
			if (!"".equals(phone) && Utils.isPhoneNumber(phone)) {
				String name = mDataHelper.getContactName(phone);
				String message = getString(R.string.home_quickcall_msg, name + " - " + phone);
				dialogBuilder.setMessage(message);
				dialogBuilder.setTitle( getString(R.string.home_quickcall_title));  
				dialogBuilder.setPositiveButton(getString(R.string.ok),  
					new DialogInterface.OnClickListener() {  
						@Override  
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							try {
								// The tag is read and checked again when OK is pressed, so the
								// number dialed is the slot's value at that moment.
								String phone = contact.getTag().toString();
								if (!"".equals(phone) && Utils.isPhoneNumber(phone)) {
									dial(phone);
								}
							} catch (Exception e) {
								
							}
						}
					});  
				dialogBuilder.setNegativeButton(getString(R.string.cancel),  
					new DialogInterface.OnClickListener() {
						@Override  
						public void onClick(DialogInterface dialog, int which) {  
							dialog.dismiss();
						}
					});
				dialogBuilder.create().show();
			} else {
				LargeToast.getInstance();
				LargeToast.show(mActivity.getString(R.string.home_notvalid_number, phone),
						mActivity);
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Asks for confirmation first; the location lookup and the SMS happen only on OK.
	 */
	protected void sosDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity); 
		dialogBuilder.setMessage(getString(R.string.sos_dlg_msg));
		dialogBuilder.setTitle( getString(R.string.sos_dlg_title));  
		dialogBuilder.setPositiveButton(getString(R.string.ok),  
			new DialogInterface.OnClickListener() {  
				@Override  
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// If the launcher's shared location client was never created, OK just closes
					// the dialog and no SMS is sent.
					if (LargeLauncher.mLocationClient != null){
						LargeLauncher.mLocationClient.start();
						setLocationOption();
						LargeLauncher.mLocationClient.requestLocation();
						// The fix used is the client's last known location read right after the
						// request, not a result delivered later. With no location, both
						// coordinates stay empty strings and the SMS is still sent.
						BDLocation location = LargeLauncher.mLocationClient.getLastKnownLocation();
						String latitude = "";
						String longitude = "";
						if (location != null) {
							latitude = String.valueOf(location.getLatitude());
							longitude = String.valueOf(location.getLongitude());
						}
						// The client is stopped before the SMS is sent; the next SOS starts it
						// again.
						LargeLauncher.mLocationClient.stop();
						sendSosSms(latitude, longitude);
					}
				}
			});  
		dialogBuilder.setNegativeButton(getString(R.string.cancel),  
			new DialogInterface.OnClickListener() { 
				@Override  
				public void onClick(DialogInterface dialog, int which) {  
					dialog.dismiss();
				}
			});
		dialogBuilder.create().show();
	}

	/**
	 * Returns true while the phone is ringing or off hook. Idle, any other state, or an exception
	 * while reading the telephony service gives false.
	 */
	private boolean isPhoneInUse() {

		boolean result = false;
		try {
			TelephonyManager m_telephonyManager = (TelephonyManager) mActivity
					.getSystemService(Context.TELEPHONY_SERVICE);
			int i_call_state = m_telephonyManager.getCallState();
			switch (i_call_state) {
			case TelephonyManager.CALL_STATE_IDLE:
				// No conversation
				break;
			// Falls through to the ringing case, so both states set the result.
			case TelephonyManager.CALL_STATE_OFFHOOK:
				// In conversation, off hook
			case TelephonyManager.CALL_STATE_RINGING:
				// Incoming call, ringing
				result = true;
				break;
			}
		} catch (Exception ex) {

		}
		return result;
	}

	/**
	 * Ranks numbers by how many call-log rows they have and fills up to three tiles with the top
	 * numbers that resolve to a contact name. Example: rows A, C, B, C, A, C give counts C=3, A=2,
	 * B=1. If A has no contact name, the tiles show C then B, and the third tile is left
	 * unchanged.
	 */
	private void initRecentlyData() {
		mRecentlyContacts = new ArrayList<String>();
		Map<String, Integer> maps = new TreeMap<String, Integer>();
		ArrayList<CallLogItem> callLogItems = new ArrayList<CallLogItem>();
		// Rows arrive in the provider's default sort order; only the per-number counts matter
		// below.
		Cursor cursor = mActivity.getContentResolver().query(
				CallLog.Calls.CONTENT_URI,
				new String[] { Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE,
						Calls.TYPE }, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
		
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String number = cursor.getString(0);
				CallLogItem item = new CallLogItem(number,
						cursor.getString(1), cursor.getString(2),
						cursor.getString(3));
				callLogItems.add(item);
				// A null number from the cursor cannot be a TreeMap key with natural ordering, so
				// it is skipped here.
				if (number == null) {
					continue;
				} else if (maps.get(number) != null) {
					maps.put(number, maps.get(number) + 1);
				} else {
					maps.put(number, 1);
				}
			}
			cursor.close();
		}
		List<Map.Entry<String, Integer>> lists = new ArrayList<Map.Entry<String, Integer>>(
				maps.entrySet());
		Collections.sort(lists, new Comparator<Map.Entry<String, Integer>>() {
			@Override
			public int compare(Entry<String, Integer> o1,
					Entry<String, Integer> o2) {
				return o2.getValue() - o1.getValue();
			}
		});
		sortByValue(maps);
		// TreeMap iterates numbers in ascending string order and sortByValue's sort is stable, so
		// numbers with equal counts keep that ascending order.
		for (String str : sortByValue(maps).keySet()) {
			mRecentlyContacts.add(str);
		}
		
		int i, j;
		i = j = 0;
		// i walks the ranked numbers and j walks the tiles. i skips unnamed numbers while j
		// advances only when a tile is filled, so the loop stops after three tiles or when the
		// list runs out.
		while (j < 3 && i < mRecentlyContacts.size()) {
			String number = mRecentlyContacts.get(i);
			String name = mDataHelper.getContactName(number);
			if ("".equals(name) || name == null) {
				i++;
				continue;
			}
			recentlyContacts[j].setText(name);
			// The number is kept in the tag for callDialog, since the visible text is the name.
			recentlyContacts[j].setTag(number);
			
			Long id, photo;
			Map<String, Object> info = mDataHelper.getContactInfo(number);
			// getContactInfo is expected to hold the photo and the contact id as Long values under
			// these keys; a missing photo skips the image step.
			photo = (Long) info.get("photo");
			id = (Long) info.get("id");
			
			// When there is a photo, it becomes the tile background and the name text is hidden.
			// setBackground needs API 16, so older versions use setBackgroundDrawable.
			if (photo != null && photo > 0) {
				Uri uri = ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI, id);
				ContentResolver cr = mActivity.getContentResolver();
				InputStream input = ContactsContract.Contacts
						.openContactPhotoInputStream(cr, uri);
				Drawable draw = Drawable.createFromStream(input, "photo");
				if (draw != null) {
					int sdk = Build.VERSION.SDK_INT;
					if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
						layoutContacts[j].setBackgroundDrawable(draw);
					} else {
						layoutContacts[j].setBackground(draw);
					}
					recentlyContacts[j].setVisibility(View.INVISIBLE);
				}
			}
			
			i++;
			j++;
		}

	}

	/**
	 * ACTION_CALL places the call at once without showing the dialer, which requires the
	 * CALL_PHONE permission.
	 */
	private void dial(String number) {
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + number));
		startActivity(intent);
	}

	/**
	 * Requests GPS with caching disabled; sosDialog applies this after starting the client and
	 * before requesting a location.
	 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setPriority(2);
		option.disableCache(true);
		LargeLauncher.mLocationClient.setLocOption(option);
	}

	/**
	 * Sends one text to the saved SOS number, with the coordinates placed in a map query link
	 * inside the sos_sms string. No sent or delivery intents are passed, so the outcome is not
	 * reported back.
	 */
	private void sendSosSms(String latitude, String longitude) {
		String receiver = mSharedPreferences.getString("sos", "");
		String link = "http://maps.google.com/maps?q=" + latitude + "," + longitude;
		String content = mActivity.getString(R.string.sos_sms, link);
		SmsManager sm=SmsManager.getDefault();
        sm.sendTextMessage(receiver, null, content, null, null);
	}

	// Returns the entries ordered by descending value.
	private Map<String, Integer> sortByValue(Map<String, Integer> map) {
		// Entries are copied into a list and sorted with a comparator that compares o2 to o1,
		// which gives descending order. Ties keep their input order because Collections.sort is
		// stable.
		List list = new LinkedList(map.entrySet());
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return (((Comparable) ((Map.Entry) (o2)).getValue())
						.compareTo(((Map.Entry) (o1)).getValue()));
			}
		});
		// A LinkedHashMap keeps insertion order, so iterating the result follows the sorted list.
		Map result = new LinkedHashMap();
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			result.put(entry.getKey(), entry.getValue());
		}
		return result;
	}
}
