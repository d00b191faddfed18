package com.valvovex.location;

/**
 * A place given by its coordinates, for which the weather can be asked.
 */
public class GeoRegion {
    /**
     * The fields are final, so a region never changes once built.
     */
    public final double latitude;
    public final double longitude;

    public GeoRegion(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
