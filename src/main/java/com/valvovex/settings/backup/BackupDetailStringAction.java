package com.valvovex.settings.backup;

/**
 * Stateless, so one shared instance serves every subscription; it forwards the emitted string to a
 * static handler.
 */
final class BackupDetailStringAction implements c.c.b_2 {

    private static final BackupDetailStringAction INSTANCE = new BackupDetailStringAction();

    private BackupDetailStringAction() {

    }

    public static c.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BackupDetailFragment.handleMessage((String) o);
    }
}
