/*
 * Lists launchable apps in one sectioned list, with a recent-apps section first when the screen is
 * not in edit mode. Typed text filters the all-apps section by matching it against a pinyin form
 * of each app's label. Tapping an app launches it. In edit mode, tapping an app instead asks
 * whether to add it to the desktop shortcut table or remove it from that table. onCreate calls
 * getRecently before bindMsg, which fixes the section order. POSITION_APPS carries the number of
 * recent entries, which is used to jump to the all-apps part of the list. A confirmed edit is
 * written through LauncherDBAdapter, and then a handler message refreshes the list.
 */
package com.valvovex.largelauncher;

import android.app.ActivityManager;
import android.app.ActivityManager.RecentTaskInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvovex.largelauncher.adapter.AppItemAdapter;
import com.valvovex.largelauncher.adapter.SeparatedListAdapter;
import com.valvovex.largelauncher.db.LauncherDBAdapter;
import com.valvovex.largelauncher.util.SearchUtils;
import com.valvovex.largelauncher.view.ConfirmDialogView;
import com.valvovex.largelauncher.view.ConfirmDialogView.ConfirmDialogViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsActivity extends HostActivity implements OnItemClickListener {

	/**
	 * Holds the full launcher query result, which is restored into the adapter when the search box
	 * is cleared.
	 */
	private List<ResolveInfo> allAppList;
	/**
	 * One list is reused for every filter pass, and the adapter is handed this same instance each
	 * time.
	 */
	private List<ResolveInfo> allFilterAppList;
	private List<RecentTaskInfo> recentlyAppList;
	private List<ResolveInfo> recentlyAppListInfo;

	private PackageManager mPackageManager;
	private ListView mAllAppList;
	private ActivityManager mActivityManager;

	private AppItemAdapter mAllAppAdapter;
	private AppItemAdapter mRecentlyAppAdapter;

	private EditText app_search_edit;

	private SeparatedListAdapter mSeparatedListAdapter;

	private String app_title;
	private String recent_app;
	/**
	 * Stays 0 in edit mode; otherwise it holds the number of recent apps that were added.
	 * enterEdit selects position POSITION_APPS + 1.
	 */
	private int POSITION_APPS = 0;

	public static final int MSG_SEPARATEDLIST_CHANGED = 401;

	/**
	 * Holds the combined-list position of the item tapped in edit mode; editDesktopApps reads it
	 * again after the dialog is confirmed.
	 */
	private int currentIndex;

	/**
	 * Comes from the "edit" intent extra and defaults to false. When true, the recent section is
	 * skipped and the adapter is flagged for editing.
	 */
	private boolean edit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps);

		mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		mPackageManager = getPackageManager();
		LauncherDBAdapter.getInstance().init(getApplicationContext());

		mSeparatedListAdapter = new SeparatedListAdapter(this);

		edit = getIntent().getBooleanExtra("edit", false);

		app_title = getString(R.string.app_title);
		recent_app = getString(R.string.recent_app);

		initView();

		// getRecently adds its section before bindMsg adds the all-apps section, so recent apps
		// appear first.
		if (!edit) {
			getRecently();
		} else {
			// move to 'all apps'
			enterEdit();
		}

		bindMsg();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Filtering application search
	 * 
	 * @param cheStr search text
	 */
	private void filter(String cheStr) {
		// The list is cleared instead of replaced because the adapter may already hold this
		// instance from an earlier pass.
		if (allFilterAppList == null) {
			allFilterAppList = new ArrayList<ResolveInfo>();
		} else {
			allFilterAppList.clear();
		}

		for (ResolveInfo resolveInfo : allAppList) {

			// Each label is converted with SearchUtils.getPingYin, and the typed text is compared
			// with that converted string, not with the raw label.
			String pinyinStr = SearchUtils.getPingYin(resolveInfo.loadLabel(
					mPackageManager).toString());

			// Regular expressions, for fuzzy query
			Pattern www = Pattern.compile("^.*" + Pattern.quote(cheStr) + ".*$",
					Pattern.CASE_INSENSITIVE);
			// java.util.regex.Pattern.CASE_INSENSITIVE:Ignore case matching
			Matcher m = www.matcher(pinyinStr);
			if (m.find()) {
				allFilterAppList.add(resolveInfo);
			}
		}

		mAllAppAdapter.setAppList(allFilterAppList);
		mAllAppAdapter.notifyDataSetChanged();
	}

	private void enterEdit() {
		// The selection is made only when the target position exists in the combined adapter. In
		// edit mode POSITION_APPS is 0, so the target is position 1.
		if (POSITION_APPS + 1 < mSeparatedListAdapter.getCount()) {
			mAllAppList.setSelection(POSITION_APPS + 1);
		}
	}

	/**
	 * Initial View
	 */
	private void initView() {
		AppFilter appFilter = new AppFilter();
		mAllAppList = (ListView) findViewById(R.id.allAppList);
		app_search_edit = (EditText) findViewById(R.id.app_search_edit);
		app_search_edit.addTextChangedListener(appFilter);
	}

	private void bindMsg() {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Returns one entry for each activity that declares MAIN with LAUNCHER.
		allAppList = mPackageManager.queryIntentActivities(mainIntent, 0);

		mAllAppAdapter = new AppItemAdapter(this, allAppList);
		
		if(edit) {
			// The edit flag is set on the adapter before the adapter is attached to the list.
			mAllAppAdapter.edit = true;
		}

		mSeparatedListAdapter.addSection(app_title, mAllAppAdapter);
		mAllAppList.setAdapter(mSeparatedListAdapter);
		mAllAppList.setOnItemClickListener(this);
	}

	/**
	 * 获取最近使用过的应用
	 */
	private void getRecently() {

		// Asks for at most 5 recent tasks, so the recent section has at most 5 entries.
		recentlyAppList = mActivityManager.getRecentTasks(5, 0);
		recentlyAppListInfo = new ArrayList<ResolveInfo>();

		for (ActivityManager.RecentTaskInfo info : recentlyAppList) {
			String pkg = null;
			try {
				// Any failure while reading the task's component, such as a missing component,
				// skips that task.
				pkg = info.baseIntent.getComponent().getPackageName();
			} catch (Exception e) {
				continue;
			}
			// When the application is uninstalled, it is not shown
			try {
				// A package that this lookup cannot find throws NameNotFoundException and is
				// skipped.
				getPackageManager().getApplicationInfo(pkg, 8192);
			} catch (NameNotFoundException e) {
				continue;
			}
			// Do not display the home class
			if ("com.valvovex.largelauncher".equals(pkg)
					|| "com.android.launcher".equals(pkg)) {
				continue;
			}
			if (info == null) {
				continue;
			}
			Intent intent = new Intent(info.baseIntent);
			// The task's original activity, when set, replaces the base intent's component before
			// the activity is resolved.
			if (info.origActivity != null) {
				intent.setComponent(info.origActivity);
			}
			ResolveInfo r = mPackageManager.resolveActivity(intent, 0);
			recentlyAppListInfo.add(r);
		}

		mRecentlyAppAdapter = new AppItemAdapter(this, recentlyAppListInfo);
		// For example, 3 recent apps added give POSITION_APPS = 3, so enterEdit selects position
		// 4.
		POSITION_APPS = recentlyAppListInfo.size();
		mSeparatedListAdapter.addSection(recent_app, mRecentlyAppAdapter);
	}

	@Override
	// List item click listener
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == mAllAppList) {
			int p = position;

			int c = mSeparatedListAdapter.getCount(); 
			try {
				if (p < c) {
					// The combined adapter returns a String for a section header, which is
					// ignored, or a ResolveInfo for an app.
					Object object = mSeparatedListAdapter.getItem(position);
					if (object instanceof String) {
						// is name
					} else if (object instanceof ResolveInfo) {
						ResolveInfo ri = (ResolveInfo) object;
						String pkg = ri.activityInfo.packageName;
						String cls = ri.activityInfo.name;
						if (edit) {
							currentIndex = p;
							// The position is shifted down by one before mAllAppAdapter is asked;
							// for example, a tap at position 4 queries index 3. configed being
							// true means the app is not yet configured, so the dialog offers to
							// add it.
							Boolean configed = !mAllAppAdapter
									.getConfiged(currentIndex - 1);

							ConfirmDialogView ccView = (ConfirmDialogView) LayoutInflater
									.from(this).inflate(
											R.layout.confirm_dialog, null);
							String contact_name = ri.loadLabel(
									getPackageManager()).toString();

							String tv_ok = getString(R.string.ok);
							String tv_cancel = getString(R.string.cancel);
							if (configed) {
								String tv_title = getString(R.string.add_launcher);
								String tv_content = getString(R.string.add_app,
										contact_name);

								ccView.setTitle(tv_title, tv_content);
							} else {
								String tv_title = getString(R.string.del_launcher);
								String tv_content = getString(R.string.del_app,
										contact_name);
								ccView.setTitle(tv_title, tv_content);
							}

							// Only the OK button triggers the database edit followed by a list
							// refresh; any other button id does nothing further.
							ccView.setOK(
									tv_ok,
									tv_cancel,
									new ConfirmDialogViewListener() {

										@Override
										public void onClick(View view) {
											switch (view.getId()) {
											case R.id.ok: {
												editDesktopApps();
												mHandler.sendMessage(mHandler
														.obtainMessage(MSG_SEPARATEDLIST_CHANGED));
											}
												break;
											default:
												break;
											}

										}
									});
						} else {

							// The app is started through an explicit component built from the
							// package and activity name.
							ComponentName componet = new ComponentName(pkg, cls);
							Intent it = new Intent();
							it.setComponent(componet);
							startActivity(it);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Add the selected app to the desktop or remove it
	 */
	private void editDesktopApps() {

		try {
			// The item is re-read at the saved position, and configed is recomputed with the same
			// one-position offset that onItemClick uses.
			Object object = mSeparatedListAdapter.getItem(currentIndex);
			if (object instanceof String) {
				// is name
			} else if (object instanceof ResolveInfo) {
				ResolveInfo ri = (ResolveInfo) object;
				String pkg = ri.activityInfo.packageName;
				String cls = ri.activityInfo.name;

				String contact_name = ri.loadLabel(getPackageManager())
						.toString();
				Boolean configed = !mAllAppAdapter
						.getConfiged(currentIndex - 1);

				// This lookup throws NameNotFoundException when the package is gone, and the catch
				// below handles it.
				ApplicationInfo info = mPackageManager.getApplicationInfo(pkg,
						0);

				if (info != null) {
					// The same four values are sent to both insert and delete: type 1, the label,
					// the package and the activity class.
					ContentValues values = new ContentValues();
					values.put("type", 1);
					values.put("name", contact_name);
					values.put("link", pkg);
					values.put("activity", cls);
					if (configed) {
						// add to desktop 
						LauncherDBAdapter.getInstance().insertShortcutInfo(
								values);

					} else {
						// delete from desktop
						LauncherDBAdapter.getInstance().deleteShortcutInfo(
								values);

					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The handler is created when the activity is constructed, so the notify call runs on that
	 * thread's looper after the database write.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SEPARATEDLIST_CHANGED:
				mSeparatedListAdapter.notifyDataSetChanged();
				break;
			}
		}
	};

	/**
	 * Application filter
	 * 
	 * 
	 */
	class AppFilter implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String cheStr = s.toString();

			// Non-empty text filters the list and jumps to the apps; empty text restores the full
			// unfiltered list.
			if (cheStr != null && !"".equals(cheStr)) {
				filter(cheStr);
				enterEdit();
			} else {
				mAllAppAdapter.setAppList(allAppList);
				mAllAppAdapter.notifyDataSetChanged();
			}
		}
	}

	class RecentlyViewHolder {
		TextView tv_name;
		TextView tv_version;
		ImageView iv_icon;
	}

}
