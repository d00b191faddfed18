/*
 * A Runnable that FlashlightActivity posts with a 600 ms delay so that adjustToggleLayout reads
 * the reference view's laid-out size.
 */
package com.valvovex.apps;

final class ButtonLayoutTask implements Runnable {

    private final FlashlightActivity activity;

    private ButtonLayoutTask(FlashlightActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FlashlightActivity activity) {
        return new ButtonLayoutTask(activity);
    }

    @Override
    public void run() {
        activity.adjustToggleLayout();
    }
}
