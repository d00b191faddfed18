package com.umeng.analytics;

/**
 * Stand-in for Umeng Analytics 5.x's AnalyticsConfig (see MobclickAgent): holds whether the
 * (unsent) log would be encrypted.
 */
public class AnalyticsConfig {
    public static boolean sEncrypt;

    public static void enableEncrypt(boolean encrypt) {
        sEncrypt = encrypt;
    }
}
