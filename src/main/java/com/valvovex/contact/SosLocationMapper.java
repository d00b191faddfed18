/*
 * Mapping step of the SOS Rx stream. It casts each emitted item to a Location, which may be null,
 * and returns the SOS text that SosView builds for it.
 */
package com.valvovex.contact;

import android.location.Location;

final class SosLocationMapper implements rx.functions.Func1 {

    private final SosView sosView;

    private SosLocationMapper(SosView sosView) {
        this.sosView = sosView;
    }

    public static rx.functions.Func1 create(SosView sosView) {
        return new SosLocationMapper(sosView);
    }

    @Override
    public Object call(Object o) {
        return sosView.buildLocationMessage((Location) o);
    }
}
