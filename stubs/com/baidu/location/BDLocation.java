package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for Baidu Location SDK's BDLocation (the SDK is not served by any registry): a fix
 * taken from Android's LocationManager.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
