package com.valvovex.location;

/**
 * The coordinates of a location, as the SOS message gives them.
 */
public class LocationInfo {
    public final double latitude;
    public final double longitude;

    /**
     * Package-private: code outside the package builds one through
     * LocationProvider.getLocationInfo.
     */
    LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
