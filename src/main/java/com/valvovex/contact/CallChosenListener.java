/*
 * Adapts ItemPositionListener to ContactDetailActivity by forwarding each chosen position,
 * unchanged, to onCallChosen. The constructor is private, so create is the only way to get an
 * instance.
 */
package com.valvovex.contact;

import com.valvovex.view.ItemPositionListener;

final class CallChosenListener implements ItemPositionListener {

    private final ContactDetailActivity activity;

    private CallChosenListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    public static ItemPositionListener create(ContactDetailActivity activity) {
        return new CallChosenListener(activity);
    }

    @Override
    public void onItemAction(int position) {
        activity.onCallChosen(position);
    }
}
