package com.baidu.location;

/**
 * Stand-in for Baidu Location SDK's LocationClientOption (the SDK is not served by any
 * registry): whether GPS may be used and which provider comes first.
 */
public class LocationClientOption {
    public static final int GpsFirst = 1;
    public static final int NetWorkFirst = 2;

    boolean openGps;
    int priority = NetWorkFirst;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void disableCache(boolean disable) {
    }
}
