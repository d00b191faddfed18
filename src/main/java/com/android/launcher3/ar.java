package com.android.launcher3;

import android.content.res.Resources;

/**
 * The device profile under the name that the home-screen tiles use.
 */
public class ar extends DeviceProfile {

    ar(Resources res, int columns, int rows, int availableWidthPx, int availableHeightPx) {
        super(res, columns, rows, availableWidthPx, availableHeightPx);
    }
}
