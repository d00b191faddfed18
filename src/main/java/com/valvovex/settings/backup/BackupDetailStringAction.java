/*
 * Passes a String value on to the static BackupDetailFragment.handleMessage through one shared
 * instance.
 */
package com.valvovex.settings.backup;

import rx.functions.Action1;

final class BackupDetailStringAction implements Action1 {

    /**
     * The call needs no fragment, so one instance can serve every subscriber.
     */
    private static final BackupDetailStringAction INSTANCE = new BackupDetailStringAction();

    private BackupDetailStringAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BackupDetailFragment.handleMessage((String) o);
    }
}
