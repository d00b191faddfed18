package com.umeng.analytics;

/**
 * Stand-in for Umeng Analytics 5.x's AnalyticsConfig (see MobclickAgent): nothing is sent, so
 * there is nothing to encrypt.
 */
public class AnalyticsConfig {

    public static void enableEncrypt(boolean encrypt) {
    }
}
