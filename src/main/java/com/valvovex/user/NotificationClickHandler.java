/*
 * Handles taps on push notifications: messages carrying extra key/value data are handled here, and
 * all others fall back to the library's default activity opening. For type 0, the content and time
 * are stored as an unread timeline feed in the local database, and the launcher is then started
 * with a flag asking for its customized page.
 */
package com.valvovex.user;

import android.content.Context;
import android.content.Intent;

import com.android.launcher3.Launcher;
import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.TimelineFeed;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class NotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public void openActivity(Context context, UMessage message) {
        Map<String, String> extra = message.extra;
        // Null or empty extras mean a plain notification, so the default handling applies.
        if (extra != null && extra.size() > 0) {
            handleCustomMessage(context, message);
        } else {
            super.openActivity(context, message);
        }
    }

    private void handleCustomMessage(Context context, UMessage message) {
        Map<String, String> extra = message.extra;
        // The type and time values must be numeric strings; a missing or non-numeric value makes
        // parsing throw NumberFormatException before anything is saved.
        int type = Integer.parseInt((String)extra.get("type"));
        long time = Long.parseLong((String)extra.get("time"));
        String content = (String)extra.get("content");
        switch (type) {
            case 0:
                this.saveMessage(content, time);
                Intent intent = new Intent(context, Launcher.class);
                intent.putExtra("showCustomizedPage", 0);
                intent.addFlags(268435456);
                intent.addFlags(67108864);

                try {
                    // A failed start is only logged, and the feed saved just before stays in the
                    // database.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

    private void saveMessage(String content, long publishTime) {
        TimelineFeed feed = new TimelineFeed();
        feed.setPublishTime(Long.valueOf(publishTime));
        feed.setContent(content);
        feed.setRead(Boolean.valueOf(false));
        DatabaseManager.getInstance().saveTimelineFeed(feed);
    }
}
