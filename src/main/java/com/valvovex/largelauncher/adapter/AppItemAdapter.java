/*
 * Feeds a list of launchable activities to a grid or list, drawing each row's icon, its label and,
 * in edit mode, an add or delete badge. getView splits each ResolveInfo into its package and
 * activity. It prefers a stored customized icon and title keyed by the flattened component name,
 * and falls back to the system icon and label. When edit is true it also asks LauncherDBAdapter
 * whether a matching shortcut exists and records the answer in configed, which callers read
 * through getConfiged.
 */
package com.valvovex.largelauncher.adapter;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.AppCustomizedInfo;
import com.valvovex.largelauncher.R;
import com.valvovex.largelauncher.db.LauncherDBAdapter;
import com.valvovex.largelauncher.util.AsyncImageLoader;

import java.util.List;

public class AppItemAdapter extends BaseAdapter {

	List<ResolveInfo> appList;
	private ViewHolder holder;
	private Context mContext;
	/**
	 * Read on every getView call, so after toggling it the views must be redrawn before the badges
	 * appear or disappear.
	 */
	public boolean edit = false;
	/**
	 * One slot for each app given to the constructor. A slot stays null until its row is drawn
	 * with edit on, then holds true when the shortcut already exists.
	 */
	private Boolean[] configed;

	public AppItemAdapter(Context context, List<ResolveInfo> apps) {
		super();
		mContext = context;
		appList = apps;
		configed = new Boolean[apps.size()];
	}

	public List<ResolveInfo> getAppList() {
		return appList;
	}

	public void setAppList(List<ResolveInfo> list) {
		appList = list;
	}

	@Override
	public int getCount() {
		return appList == null ? 0 : appList.size();
	}

	@Override
	public Object getItem(int position) {
		return appList.get(position);
	}
	
	public Boolean getConfiged(int position) {
		return configed[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView != null) {
			// A reused row carries the ViewHolder stored as its tag below, so its child views need
			// not be looked up again.
			holder = (ViewHolder) convertView.getTag();// 取出holder
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.app_item, null);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
			convertView.setTag(holder);
		}

		final ResolveInfo apk = appList.get(position);
		String name = null;
		if (apk != null) {
			String link = apk.activityInfo.packageName;
			String activity = apk.activityInfo.name;
			// The title and icon chosen in the settings' redesigned icons, where they are enabled.
			AppCustomizedInfo custom = DatabaseManager.getInstance()
					.loadAppCustomizedInfo(new ComponentName(link, activity).flattenToString());
			// Boolean.TRUE.equals treats a null flag as disabled; the stored icon bytes are
			// decoded straight into a bitmap.
			if (custom != null && Boolean.TRUE.equals(custom.getEnableIcon())) {
				holder.iv_icon.setTag(null);
				holder.iv_icon.setImageBitmap(BitmapFactory.decodeByteArray(custom.getIcon(), 0, custom.getIcon().length));
			} else {
				AsyncImageLoader.setImageViewFromResolveInfol(apk, holder.iv_icon);
			}
			name = (String) apk.loadLabel(mContext.getPackageManager()).toString();
			holder.tv_name.setText(custom != null && Boolean.TRUE.equals(custom.getEnableTitle()) ? custom.getTitle() : name);
			if (edit) {
				holder.iv_edit.setVisibility(View.VISIBLE);
				// The lookup key is type 1 plus the system label, package and activity, so a
				// custom title does not change which shortcut matches.
				ContentValues checkValues = new ContentValues();
				checkValues.put("type", 1);
				checkValues.put("name", name);
				checkValues.put("link", link);
				checkValues.put("activity", activity);
				ContentValues value = LauncherDBAdapter.getInstance()
						.getShortcutInfo(checkValues);
				if (value != null) {
					configed[position] = true;
					holder.iv_edit.setImageResource(R.drawable.app_del);
				} else {
					configed[position] = false;
					holder.iv_edit.setImageResource(R.drawable.app_add);
				}
			} else {
				holder.iv_edit.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_version;
		ImageView iv_edit;
	}
}
