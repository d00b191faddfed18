/*
 * Keeps one process-wide instance that owns the LauncherModel and the DynamicGrid of cell sizes,
 * which is built on first use. The instance is tied to the application context. If a different
 * application context is passed, it is replaced by a new one with a fresh model and no grid.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.valvovex.LauncherApplication;
import com.valvovex.largelauncher.R;

/**
 * Launcher state shared by the process: the home-screen model and the cell sizes.
 */
public class LauncherAppState {

    private static LauncherAppState instance;

    private final Context context;
    private final LauncherModel model;
    private DynamicGrid grid;

    private LauncherAppState(Context context) {
        this.context = context;
        this.model = new LauncherModel(context);
    }

    public static LauncherAppState getInstance() {
        return getInstance(LauncherApplication.getInstance());
    }

    public static LauncherAppState getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Comparing against the application context lets calls from any activity share one
        // instance. A different context replaces the model along with its cached items.
        if (instance == null || instance.context != app) {
            instance = new LauncherAppState(app);
        }
        return instance;
    }

    public static LauncherModel getModel() {
        return getInstance().model;
    }

    /** Name of the launcher's shared preferences. */
    public static String getSharedPreferencesKey() {
        return "com.android.launcher3.prefs";
    }

    public DynamicGrid getDynamicGrid() {
        if (grid == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point smallest = new Point();
            Point largest = new Point();
            Point real = new Point();
            display.getCurrentSizeRange(smallest, largest);
            display.getRealSize(real);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The available height leaves out the hotseat, so the workspace rows share only the
            // space above it.
            int hotseat = context.getResources().getDimensionPixelSize(R.dimen.hotseat_height);
            grid = new DynamicGrid(context, context.getResources(),
                    Math.min(smallest.x, smallest.y), Math.min(largest.x, largest.y),
                    real.x, real.y, metrics.widthPixels, metrics.heightPixels - hotseat);
        }
        // The grid is cached until resetGrid, so a grid-type change shows only on the first call
        // after a reset.
        return grid;
    }

    /** Drops the cell sizes, so that the next getDynamicGrid() follows the grid setting. */
    void resetGrid() {
        grid = null;
    }
}
