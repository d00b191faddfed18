/*
 * Shows the settings menu as a list of icon-and-label rows and opens the matching screen when a
 * row is tapped. imageIds and nameIds are parallel arrays whose index equals the PROFILE to ABOUT
 * constants, so all three must stay in the same order. On API level 17 and above the first two
 * entries are left out of the list. The click handler adds the same offset back to turn a row
 * position into a constant.
 */
package com.valvovex.largelauncher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends HostActivity {
	/**
	 * Each constant is an index into imageIds and nameIds.
	 */
	private final int PROFILE = 0;
	private final int SWITCHER = 1;
	private final int ADVANCED = 2;
	private final int ANDROID = 3;
	private final int FEEDBACK = 4;
	private final int RATE = 5;
	private final int UPDATE = 6;
	private final int ABOUT = 7;
	
	private int[] imageIds = { R.drawable.profiles,
								R.drawable.switcher,
								R.drawable.advanced_setting,
								R.drawable.android_setting,
								R.drawable.feedback,
								R.drawable.rate,
								R.drawable.update,
								R.drawable.about,
								 };

	private int[] nameIds = { 	R.string.settings_profile,
								R.string.settings_switcher,
								R.string.settings_advanced,
								R.string.android_settings,
								R.string.feedback,
								R.string.settings_rate,
								R.string.settings_update,
								R.string.about
							};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		int i=0;
		// Starting at index 2 skips the profile and switcher entries on API level 17 and above.
		if(Build.VERSION.SDK_INT >=17)
		{
			i=2;
		}
		for (; i < nameIds.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("header", imageIds[i]);
			listItem.put("itemName", getString(nameIds[i]));
			listItems.add(listItem);
		}
		// Each row map supplies a drawable id for the icon view and a label string for the name
		// view, through the "header" and "itemName" keys.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this,
				listItems, R.layout.setting_item, new String[] { "header",
						"itemName" }, new int[] { R.id.iv_icon, R.id.tv_name });
		ListView list = (ListView) findViewById(R.id.all_settings);
		list.setAdapter(simpleAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {	
				int index=position;
				// The offset must match the one in the loop above. For example, on API level 17+
				// position 0 becomes index 2, ADVANCED; on lower levels position 0 is PROFILE.
				if(Build.VERSION.SDK_INT >=17)
				{
					index=index+2;
				}
				switch(index){
					case PROFILE:
						Intent profileIntent = new Intent(SettingActivity.this,
								SettingProfileActivity.class);
						startActivity(profileIntent);
						break;
					case SWITCHER:
						Intent switcherIntent = new Intent(SettingActivity.this,
								SettingSwitcherActivity.class);
						startActivity(switcherIntent);
						break;
					case ADVANCED:
						Intent settingsIntent = new Intent(SettingActivity.this,
								AdvancedSettingActivity.class);
						startActivity(settingsIntent);
						break;
					case ANDROID:
						// ACTION_SETTINGS opens the system settings screen.
						Intent androidSettingIntent = new Intent(Settings.ACTION_SETTINGS);
						startActivity(androidSettingIntent);
						break;
					case FEEDBACK:
						Intent feedbackIntent = new Intent(SettingActivity.this,
								FeedbackActivity.class);
						startActivity(feedbackIntent);
						break;
					// Rate and update both open this app's store page. They try the market scheme
					// first and fall back to the web store page when no app can handle it.
					case RATE:
					case UPDATE:
						Uri uri = Uri.parse("market://details?id=" + getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
						}
						break;
					case ABOUT:
						Intent aboutIntent = new Intent(SettingActivity.this,
								AboutActivity.class);
						startActivity(aboutIntent);
						break;
				}
			}
		});
	}
}
