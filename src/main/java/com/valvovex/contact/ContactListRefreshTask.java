/*
 * Runnable that calls ContactListActivity.refresh each time it runs, so a refresh can be handed
 * around or posted as a task object.
 */
package com.valvovex.contact;

final class ContactListRefreshTask implements Runnable {

    private final ContactListActivity activity;

    private ContactListRefreshTask(ContactListActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ContactListActivity activity) {
        return new ContactListRefreshTask(activity);
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
