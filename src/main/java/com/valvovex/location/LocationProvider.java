/*
 * Lazily creates one shared provider and wraps a scan of every location provider's last-known fix
 * in an RxJava Observable that emits the newest fix. A static helper copies a fix's coordinates
 * into a LocationInfo.
 */
package com.valvovex.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.valvovex.LauncherApplication;

import rx.Observable;

/**
 * The device's location, as Android's LocationManager last knew it.
 */
public class LocationProvider {

    private static LocationProvider instance;

    public static synchronized LocationProvider getInstance() {
        if (instance == null) {
            instance = new LocationProvider();
        }
        return instance;
    }

    /**
     * Emits the newest last-known location of the providers, or an error when none knows one.
     */
    public Observable<Location> getLastLocation() {
        // Nothing is read until someone subscribes, and each subscription scans the providers
        // again.
        return Observable.create(subscriber -> {
            LocationManager manager = (LocationManager) LauncherApplication.getInstance()
                    .getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                // Null fixes are skipped, and the newest fix by time wins.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                subscriber.onNext(best);
                subscriber.onCompleted();
            } else {
                // Reached when no provider has a fix, so subscribers get an error instead of an
                // empty stream.
                subscriber.onError(new IllegalStateException("no location known"));
            }
        });
    }

    public static LocationInfo getLocationInfo(Location location) {
        return new LocationInfo(location.getLatitude(), location.getLongitude());
    }
}
