package com.valvovex.contact;

import android.location.Location;

/**
 * Maps a Location item in the stream to the SOS message text.
 */
final class SosLocationMapper implements c.c.f {

    private final SosView sosView;

    private SosLocationMapper(SosView sosView) {
        this.sosView = sosView;
    }

    public static c.c.f create(SosView sosView) {
        return new SosLocationMapper(sosView);
    }

    @Override
    public Object call(Object o) {
        return sosView.buildLocationMessage((Location) o);
    }
}
