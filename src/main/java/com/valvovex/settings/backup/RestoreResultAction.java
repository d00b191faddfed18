package com.valvovex.settings.backup;

/**
 * Callback that passes a restore result to the fragment. The value must be a Boolean, or the cast
 * throws.
 */
final class RestoreResultAction implements c.c.b_2 {

    private final RestoreBackupFragment fragment;

    private RestoreResultAction(RestoreBackupFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(RestoreBackupFragment fragment) {
        return new RestoreResultAction(fragment);
    }

    @Override
    public void call(Object result) {
        fragment.handleRestoreResult((Boolean) result);
    }
}
