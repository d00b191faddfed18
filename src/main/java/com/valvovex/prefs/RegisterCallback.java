package com.valvovex.prefs;

import c.r;

import com.umeng.message.IUmengRegisterCallback;

final class RegisterCallback implements IUmengRegisterCallback {

    private final r subscriber;

    private RegisterCallback(r subscriber) {
        this.subscriber = subscriber;
    }

    public static IUmengRegisterCallback create(r subscriber) {
        return new RegisterCallback(subscriber);
    }

    @Override
    public void onRegistered(String token) {
        subscriber.a(token);
        subscriber.a();
    }

}
