/*
 * Draws each home-screen contact widget with RemoteViews. Text colour, text size and padding are
 * cached in static fields and read once from the launcher's device profile, with white text as the
 * fallback. A theme-changed broadcast clears the colour, so the next update reads them again.
 * updateWidget loads the saved record by widget id and, when the contact resolves, shows its name
 * and a round bordered photo, and makes a tap open ContactDetailActivity. Widgets without a
 * record, or whose contact does not load, still get the styling.
 */
package com.valvovex.contact;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.valvovex.common.log.BitmapCodec;
import com.valvovex.common.log.SystemUtils;
import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.WidgetContact;
import com.valvovex.theme.ThemeManager;

/**
 * 桌面快捷联系人卡片
 * 
 *
 */
public class DesktopContactWidget extends AppWidgetProvider{
	
	/**
	 * A null colour means the styling has not been read yet; it is the only trigger for reading
	 * the device profile again.
	 */
	private static Integer textColor = null;
	private static int horizontalPadding = 0;
	private static float textSize = 20;

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// Only this theme-changed action triggers a restyle; any exception while fetching ids or
		// updating is caught and ignored.
		if ("com.valvovex.largelauncher.ACTION_THEME_CHNAGED".equals(intent.getAction())) {
			AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
			ComponentName thisWidget = new ComponentName("com.valvovex.largelauncher", DesktopContactWidget.class.getName());
			try {
				int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
				textColor = null;
				updateWidgets(context, widgetManager, appWidgetIds);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		updateWidgets(context, appWidgetManager, appWidgetIds);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
	
	public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
		if (textColor == null) {
            LauncherAppState app = LauncherAppState.getInstance(context);
            // Without a device profile the text turns white, while the padding and text size keep
            // their current values, 0 and 20 until a profile is first read.
            if (app == null || app.getDynamicGrid() == null || app.getDynamicGrid().getDeviceProfile() == null) {
                textColor = Color.WHITE;
            } else {
            	DeviceProfile config = app.getDynamicGrid().getDeviceProfile();
            	// Half the gap between the padded and the plain icon size; e.g. 120 and 80 give 20 px.
            	horizontalPadding = (int) ((config.paddedIconSizePx - config.iconSizePx) / 2f);
            	textColor = ThemeManager.getInstance().getWorkspaceIconTextColor();
            	textSize = config.iconTextSizePx;
            }
		}
		for(int appWidgetId : appWidgetIds){
			updateWidget(context, appWidgetManager, appWidgetId);
		}
	}
	
	public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId){
		RemoteViews remote = new RemoteViews(context.getPackageName(), R.layout.widget_desktop_contact);
		remote.setViewPadding(R.id.img_widget_avatar, 0, 0, 0, horizontalPadding);
		remote.setTextColor(R.id.tv_name, textColor);
		remote.setTextViewTextSize(R.id.tv_name, TypedValue.COMPLEX_UNIT_PX, textSize);
		WidgetContact widgetRecord = DatabaseManager.getInstance().loadWidgetContact(appWidgetId);
		if(widgetRecord != null){
			Contact contact = ContactModel.loadContact(Uri.parse(widgetRecord.getLookupUri()));
			if(contact != null){
				remote.setTextViewText(R.id.tv_name, contact.getName());
				Bitmap avatar = ContactModel.loadContactPhoto(contact);
				if(avatar == null){
					avatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_phone_head);
				}
				// When a new bitmap is returned, the previous one is recycled to free its memory.
				// On null, the unconverted bitmap is kept.
				Bitmap circle = Utilities.createIconBitmap(avatar, context);
				if(circle != null){
					avatar.recycle();
					avatar = circle;
				}
				Resources res = context.getResources();
				// The border is 2 dp, converted to pixels for the current display.
				int borderWidth = SystemUtils.dipToPx(2, res.getDisplayMetrics());
				Bitmap cycleBorder = BitmapCodec.addBorder(avatar, borderWidth, res.getColor(R.color.white));
				if(cycleBorder != null){
					avatar.recycle();
					avatar = cycleBorder;
				}
				remote.setImageViewBitmap(R.id.img_widget_avatar, avatar);
				Intent detail = new Intent(context, ContactDetailActivity.class);
				detail.setData(contact.getLookupUri());
				// Each widget's contact URI is set as data, which keeps its pending intent
				// distinct even though all use request code 2001. FLAG_CANCEL_CURRENT replaces any
				// existing matching intent.
				remote.setOnClickPendingIntent(R.id.ll_content, PendingIntent.getActivity(context, 2001, detail, PendingIntent.FLAG_CANCEL_CURRENT));
			}
		}
		// The views are pushed even without a record, so an unconfigured widget still shows the
		// styling.
		appWidgetManager.updateAppWidget(appWidgetId, remote);
	}
}
