/*
 * Adapts ItemPositionListener to ContactListActivity by forwarding each chosen position,
 * unchanged, to onItemChosen. The private constructor leaves create as the only way to build one.
 */
package com.valvovex.contact;

import com.valvovex.view.ItemPositionListener;

final class ContactListItemListener implements ItemPositionListener {

    private final ContactListActivity activity;

    private ContactListItemListener(ContactListActivity activity) {
        this.activity = activity;
    }

    public static ItemPositionListener create(ContactListActivity activity) {
        return new ContactListItemListener(activity);
    }

    @Override
    public void onItemAction(int position) {
        activity.onItemChosen(position);
    }
}
