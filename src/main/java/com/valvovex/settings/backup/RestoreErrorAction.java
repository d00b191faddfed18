package com.valvovex.settings.backup;

/**
 * Callback that passes a restore failure to the fragment. The value must be a Throwable, or the
 * cast throws.
 */
final class RestoreErrorAction implements c.c.b_2 {

    private final RestoreBackupFragment fragment;

    private RestoreErrorAction(RestoreBackupFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(RestoreBackupFragment fragment) {
        return new RestoreErrorAction(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.handleRestoreError((Throwable) error);
    }
}
