/*
 * Final step of the SOS Rx stream. It casts the mapped item to the message String and has SosView
 * text it to its SOS contacts.
 */
package com.valvovex.contact;

final class SosSmsSender implements rx.functions.Action1 {

    private final SosView sosView;

    private SosSmsSender(SosView sosView) {
        this.sosView = sosView;
    }

    public static rx.functions.Action1 create(SosView sosView) {
        return new SosSmsSender(sosView);
    }

    @Override
    public void call(Object o) {
        sosView.sendSmsToContacts((String) o);
    }
}
