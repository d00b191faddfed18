package com.valvovex.settings.backup;

/**
 * Adapts a subscriber error callback to the fragment; the value must be a Throwable or the cast
 * fails.
 */
final class BackupDetailErrorAction implements c.c.b_2 {
    private final BackupDetailFragment fragment;

    private BackupDetailErrorAction(BackupDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(BackupDetailFragment fragment) {
        return new BackupDetailErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.handleError((Throwable) o);
    }
}
