/*
 * Stateless shared Runnable that, when run, tells RestoreProgressObserver the restore has
 * completed. getInstance always returns the same object.
 */
package com.valvovex.settings.backup;

final class RestoreCleanupRunnable implements Runnable {

    private static final RestoreCleanupRunnable INSTANCE = new RestoreCleanupRunnable();

    private RestoreCleanupRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        RestoreProgressObserver.notifyRestoreCompleted();
    }
}
