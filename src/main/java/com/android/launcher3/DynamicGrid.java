package com.android.launcher3;

import android.content.Context;
import android.content.res.Resources;

import com.valvovex.settings.SettingsManager;

/**
 * Works out the cell sizes of the home screen for a screen size: the workspace has a row for the
 * clock over three rows of tiles, with three columns for the 9-cell grid and two for the 6-cell one.
 */
public class DynamicGrid {

    /**
     * Four rows in total: the clock row and the three rows of tiles.
     */
    static final int ROWS = 4;

    private final DeviceProfile profile;

    public DynamicGrid(Context context, Resources resources, int minWidthPx, int minHeightPx,
                       int widthPx, int heightPx, int availableWidthPx, int availableHeightPx) {
        // The sizes are fixed here. A later grid change reaches them only through
        // LauncherAppState.resetGrid.
        profile = new DeviceProfile(resources, columns(), ROWS, availableWidthPx, availableHeightPx);
    }

    /** Grid type 1 is the 6-cell grid, 0 the 9-cell grid. */
    static int columns() {
        // Any grid type other than 1 gives three columns.
        return SettingsManager.getInstance().getLauncherGridType() == 1 ? 2 : 3;
    }

    public DeviceProfile getDeviceProfile() {
        return profile;
    }
}
