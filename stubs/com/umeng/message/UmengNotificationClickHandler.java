package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng Push 2.x's UmengNotificationClickHandler (the SDK is not served by any
 * registry): what a click on a push notification does. By default it opens the app's launch
 * activity.
 */
public class UmengNotificationClickHandler {

    public void openActivity(Context context, UMessage message) {
        // The message is ignored here; Umeng's handler opens the activity that the message names.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
