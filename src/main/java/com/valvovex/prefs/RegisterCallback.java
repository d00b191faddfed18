/*
 * Bridges the push registration callback to an Rx Subscriber: onRegistered emits the token and
 * completes at once, so each stream delivers one token.
 */
package com.valvovex.prefs;

import rx.Subscriber;

import com.umeng.message.IUmengRegisterCallback;

final class RegisterCallback implements IUmengRegisterCallback {

    private final Subscriber subscriber;

    private RegisterCallback(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static IUmengRegisterCallback create(Subscriber subscriber) {
        return new RegisterCallback(subscriber);
    }

    @Override
    public void onRegistered(String token) {
        subscriber.onNext(token);
        subscriber.onCompleted();
    }

}
