/*
 * Adapts ItemPositionListener to ContactDetailActivity by forwarding each chosen position,
 * unchanged, to onSmsChosen. Instances come only from create, since the constructor is private.
 */
package com.valvovex.contact;

import com.valvovex.view.ItemPositionListener;

final class SmsChosenListener implements ItemPositionListener {

    private final ContactDetailActivity activity;

    private SmsChosenListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    public static ItemPositionListener create(ContactDetailActivity activity) {
        return new SmsChosenListener(activity);
    }

    @Override
    public void onItemAction(int position) {
        activity.onSmsChosen(position);
    }
}
