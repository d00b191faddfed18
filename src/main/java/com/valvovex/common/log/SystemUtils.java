/*
 * Queries the Android runtime: SDK-level flags, network connectivity, external storage state,
 * whether intents resolve to services or activities, and dip or sp to pixel conversion. Each
 * method reads state at call time from the Context or DisplayMetrics it is given; only the three
 * flags are fixed, when the class loads.
 */
package com.valvovex.common.log;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.List;

@TargetApi(14)
public class SystemUtils {

    /**
     * API level 14 is Ice Cream Sandwich and 11 is Honeycomb.
     */
    public static boolean isIcsOrLater = Build.VERSION.SDK_INT >= 14;
    public static boolean isHoneycombOrLater = Build.VERSION.SDK_INT >= 11;
    public static boolean isPreHoneycomb = Build.VERSION.SDK_INT < 11;

    public static boolean isConnected(Context context) {
        // Built on getNetworkType, so an active ethernet or WiMAX link counts as not connected.
        return getNetworkType(context) != 0;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int getNetworkType(Context context) {
        // Codes: 0 for no active network or any type other than mobile and Wi-Fi, 1 for Wi-Fi, 2
        // for mobile.
        int type = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();

        if (active != null) {
            switch (active.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    type = 2;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    type = 1;
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                case ConnectivityManager.TYPE_WIMAX:
                default:
                    break;
            }
        }

        return type;
    }

    public static boolean isInAppBillingAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Checks whether a service in the com.android.vending package handles the billing bind
        // action; a null or empty query result means unavailable.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        List<ResolveInfo> intentServices = packageManager.queryIntentServices(serviceIntent, 0);
        return !(intentServices == null || intentServices.isEmpty());
    }

    public static boolean isComponentResolvable(Context context, ComponentName comp) {
        Intent testIntent = new Intent();
        testIntent.setComponent(comp);
        // True when at least one activity matches the explicit component and supports the default
        // category.
        return !MiscUtils.isNullOrEmpty(context.getPackageManager()
                .queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY));
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        Intent testIntent = new Intent();
        testIntent.setPackage(pkg);
        // True when some activity in pkg resolves for an intent that carries only that package,
        // under MATCH_DEFAULT_ONLY.
        return !MiscUtils.isNullOrEmpty(
                context.getPackageManager().queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY));
    }

    public static int dipToPx(float dip, DisplayMetrics metrics) {
        // Scales by metrics.density and rounds to the nearest pixel: 7 dip at density 1.5 is 10.5,
        // which rounds to 11 px.
        return Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics));
    }

    public static int spToPx(float sp, DisplayMetrics metrics) {
        // Scales by scaledDensity, which includes the user's font scale, so sp sizes follow the
        // font size setting.
        return Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics));
    }
}
