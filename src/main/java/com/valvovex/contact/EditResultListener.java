/*
 * Adapts ItemPositionListener to ContactDetailActivity by forwarding each position, unchanged, to
 * onEditResult. The constructor is private, so instances come only from create.
 */
package com.valvovex.contact;

import com.valvovex.view.ItemPositionListener;

final class EditResultListener implements ItemPositionListener {

    private final ContactDetailActivity activity;

    private EditResultListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    public static ItemPositionListener create(ContactDetailActivity activity) {
        return new EditResultListener(activity);
    }

    @Override
    public void onItemAction(int position) {
        activity.onEditResult(position);
    }
}
