package com.valvovex.event;

import c.f_2;
import c.m;
import c.s;

public class EventBus {

    private final c.h.d_2<Object, Object> subject;

    public EventBus() {
        subject = new c.h.c_2<>(c.h.b_2.e());
    }

    public void post(Object event) {
        synchronized (subject) {
            if (subject.f()) {
                subject.a(event);
            }
        }
    }

    public f_2<Object> observe(m scheduler) {
        return subject.b(scheduler);
    }

    public f_2<Object> observeLatest(m scheduler) {
        return subject.a(scheduler);
    }

    public s observeWith(c.c.b_2<Object> callback) {
        return subject.b(callback);
    }

    private static final EventBus instance = new EventBus();

    public static EventBus getInstance() {
        return instance;
    }

}
