/*
 * Lists the phone contacts so the user can pick some, then acts on the choice according to the
 * "type" extra. With "1" the picked numbers are stored as SOS numbers, "3" adds or removes a
 * contact shortcut on the launcher desktop through a confirm dialog, and any other value hands the
 * picks to SendSMSActivity as JSON. onCreate reads an optional JSON "data" extra of earlier picks
 * and starts an asynchronous contacts query. MyAsyncQueryHandler builds a de-duplicated list and
 * calls setAdapter, which wires the item clicks. A selection is tracked both in selectContactList
 * and in the adapter's static isSelected map, which is keyed by row position.
 */
package com.valvovex.largelauncher;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvovex.largelauncher.adapter.SelectContactsToSendAdapter;
import com.valvovex.largelauncher.db.LauncherDBAdapter;
import com.valvovex.largelauncher.model.ContactBean;
import com.valvovex.largelauncher.util.DataReader;
import com.valvovex.largelauncher.util.Utils;
import com.valvovex.largelauncher.view.ConfirmDialogView;
import com.valvovex.largelauncher.view.LargeToast;
import com.valvovex.largelauncher.view.QuickAlphabeticBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectContactsToSendActivity extends HostActivity {
	private ListView personList;
	private QuickAlphabeticBar alpha;
	private List<ContactBean> list;
	private List<ContactBean> selectContactList = new ArrayList<ContactBean>();
	private SelectContactsToSendAdapter adapter;
	private AsyncQueryHandler asyncQuery;
	private Button returnBtn;
	private Button doneBtn;
	private String type;
	/**
	 * Keyed by phone number, with the display name as value. It stays null when no "data" extra
	 * was given, so no row starts out marked.
	 */
	private Map<String, String> selectMap = null;
	private Map<String, ContactBean> contactNumberMap = null;
	private SharedPreferences mSharedPreferences;
	/**
	 * Static field: the row is stored when the shortcut dialog is built and read later by
	 * editDesktopContacts, after OK is pressed.
	 */
	public static int currentPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_contacts_to_send);
		mSharedPreferences = this.getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		this.type = this.getIntent().getStringExtra("type");
		// Earlier picks arrive as a JSON list of ContactBean. They replace the empty
		// selectContactList and fill selectMap, which is used to mark matching rows once the query
		// returns.
		if (this.getIntent().getStringExtra("data") != null) {
			String data = this.getIntent().getStringExtra("data");
			Gson gson = new Gson();
			Type listRet = new TypeToken<List<ContactBean>>() {
			}.getType();
			selectContactList = gson.fromJson(data, listRet);
			selectMap = new HashMap<String, String>();
			for (ContactBean cb : selectContactList) {
				selectMap.put(cb.getPhoneNum(), cb.getDisplayName());
			}
		}
		personList = (ListView) findViewById(R.id.list);
		alpha = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);
		// The handler must exist before init, because init starts the query on it.
		asyncQuery = new MyAsyncQueryHandler(getContentResolver());
		init();
		returnBtn = (Button) findViewById(R.id.btn_return);
		doneBtn = (Button) findViewById(R.id.btn_done);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectContactsToSendActivity.this.finish();
			}
		});
		doneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SOS mode joins the picked numbers with commas. For example, picks 111 and 222
				// give "111,222", saved under "sos" in the "settings" preferences before
				// finishing.
				if ("1".equals(type)) {
					StringBuffer sb = new StringBuffer();
					int size = selectContactList.size();
					for (int i = 0; i < size; i++) {
						if (i != 0)
							sb.append(",");
						sb.append(selectContactList.get(i).getPhoneNum());
					}
					mSharedPreferences.edit()
							.putString("sos", sb.toString())
							.commit();
					LargeToast.getInstance().show(
							getString(R.string.selectcontact_success),
							SelectContactsToSendActivity.this);
					finish();
				} else if ("3".equals(type)) {
					finish();
				} else {
					// Default mode passes the picks as JSON under the key "list" to
					// SendSMSActivity and leaves this activity open.
					Gson gson = new Gson();
					String data = gson.toJson(selectContactList);
					Map<String, String> map = new HashMap<String, String>();
					map.put("list", data);
					Utils.intentSysDefault(SelectContactsToSendActivity.this,
							SendSMSActivity.class, map);
				}
			}
		});
	}

	/**
	 * 获取通讯录数据
	 */
	private void init() {
		// The projection order fixes the column indexes read in onQueryComplete: 1 name, 2 number,
		// 3 sort_key, 4 contact id, 5 photo id, 6 lookup key. Sorting by sort_key with localized
		// collation keeps the list in alphabetic order for the fast-scroll bar.
		Uri uri = Phone.CONTENT_URI;
		String[] projection = { Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER,
				"sort_key", Phone.CONTACT_ID, Phone.PHOTO_ID,
				Phone.LOOKUP_KEY };
		asyncQuery.startQuery(0, null, uri, projection, null, null,
				"sort_key COLLATE LOCALIZED asc");
	}

	/**
	 * 重新加载数据
	 * 
	 * @param list
	 */
	private void setAdapter(List<ContactBean> list) {
		// Runs only after the query returns rows. The alphabetic bar is bound to the list here and
		// made visible only once there is data.
		adapter = new SelectContactsToSendAdapter(this, list, alpha);
		adapter.setType(type);
		personList.setAdapter(adapter);
		alpha.init(this);
		alpha.setListView(personList);
		alpha.setHight(alpha.getHeight());
		alpha.setVisibility(View.VISIBLE);
		personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ContactBean cb = (ContactBean) adapter.getItem(position);
				// The selection flag is looked up by row position in the adapter's shared map.
				boolean check = SelectContactsToSendAdapter.isSelected.get(
						position).booleanValue();
				// Branch order matters. Deselecting is always allowed; in SOS mode a fourth pick
				// is refused with a toast; shortcut mode opens a dialog instead of changing the
				// selection; otherwise the row is selected.
				if (check) {
					SelectContactsToSendAdapter.isSelected.put(position, false);
					selectContactList.remove(cb);
				} else if ("1".equals(type) && selectContactList.size() == 3) {
					LargeToast.getInstance().show(
							getString(R.string.sos_contact_limit),
							SelectContactsToSendActivity.this);
				} else if ("3".equals(type)) {
					ConfirmDialogView dlgView = (ConfirmDialogView) LayoutInflater
							.from(view.getContext()).inflate(
									R.layout.confirm_dialog, null);
					// Saved because the dialog listener runs later and needs to know which row was
					// tapped.
					currentPosition = position;
					Boolean configed = adapter.getConfiged(position);

					String title;
					String content;

					String name = cb.getDisplayName();
					String ok = view.getContext().getString(R.string.ok);
					String cancel = view.getContext()
							.getString(R.string.cancel);
					// The configed flag picks the add or remove wording. editDesktopContacts reads
					// the same flag again to choose insert or delete.
					if (configed == false) {
						title = view.getContext().getString(
								R.string.add_launcher);
						content = view.getContext().getString(
								R.string.add_app, name);
						dlgView.setTitle(title, content);
					} else {
						title = view.getContext().getString(
								R.string.del_launcher);
						content = view.getContext().getString(
								R.string.del_app, name);
						dlgView.setTitle(title, content);
					}

					dlgView.setOK(ok, cancel,
							new ConfirmDialogView.ConfirmDialogViewListener() {
								@Override
								public void onClick(View view) {
									switch (view.getId()) {
									case R.id.ok:
										// The shortcut table is edited first, then the list
										// refreshes so the row shows its new configured state.
										editDesktopContacts();
										adapter.notifyDataSetChanged();
										break;
									}
								}
							});
				} else {
					SelectContactsToSendAdapter.isSelected.put(position, true);
					selectContactList.add(cb);
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Reads the row at currentPosition again. If that item is a String, nothing is written.
	 */
	public void editDesktopContacts() {
		try {
			Object object = adapter.getItem(currentPosition);
			if (object instanceof String) {
			} else if (object instanceof ContactBean) {
				ContactBean cb = (ContactBean) object;
				String name = cb.getDisplayName();
				String number = cb.getPhoneNum();

				DataReader dataHelper = new DataReader(this);
				Map<String, Object> map = dataHelper
						.getContactInfo(number);
				Long pid = (Long) map.get("photo");
				Long cid = (Long) map.get("id");

				ContentValues values = new ContentValues();
				// The icon column holds the contact id when the contact has a photo, otherwise 0.
				// For example, photo 12 and id 40 give icon 40; photo 0 gives icon 0.
				if (pid != null && pid > 0) {
					values.put("icon", cid);
				} else {
					values.put("icon", 0);
				}

				// The row is written with type 3, the display name, and the phone number as its
				// link.
				values.put("type", 3);
				values.put("name", name);
				values.put("link", number);

				Boolean configed = adapter.getConfiged(currentPosition);
				if (configed == false) {
					LauncherDBAdapter.getInstance()
							.insertShortcutInfo(values);
				} else {
					LauncherDBAdapter.getInstance()
							.deleteShortcutInfo(values);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private class MyAsyncQueryHandler extends AsyncQueryHandler {
		public MyAsyncQueryHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			// A null or empty cursor leaves the list and adapter unset, so the screen stays empty.
			if (null != cursor && cursor.getCount() > 0) {
				contactNumberMap = new HashMap<String, ContactBean>();
				list = new ArrayList<ContactBean>();
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);

					String name = cursor.getString(1);
					String number = cursor.getString(2);
					String sortKey = cursor.getString(3);
					int contactId = cursor.getInt(4);
					Long photoId = cursor.getLong(5);
					String lookUpKey = cursor.getString(6);

					ContactBean cb = new ContactBean();
					cb.setDisplayName(name);
					cb.setPhoneNum(number);
					cb.setSortKey(sortKey);
					cb.setContactId(contactId);
					cb.setPhotoId(photoId);
					cb.setLookUpKey(lookUpKey);

					// A contact whose number was among the earlier picks is marked as selected.
					if (null != selectMap
							&& selectMap.containsKey(number))
						cb.setSelected(1);

					// De-duplicates by phone number, keeping the first row in sort order. For
					// example, a number stored under two contacts appears once, under the contact
					// that sorts first.
					if (!contactNumberMap.containsKey(number)) {
						contactNumberMap.put(number, cb);
						list.add(cb);
					}
				}
				if (list.size() > 0) {
					setAdapter(list);
				}
			}
		}
	}

}
