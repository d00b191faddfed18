/*
 * Process-wide event bus built on a serialized PublishSubject and reached through the static
 * instance. A post reaches only current subscribers; with none the event is dropped, not held.
 * Consumers observe on a chosen scheduler or subscribe a callback and keep the Subscription to
 * unsubscribe.
 */
package com.valvovex.event;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class EventBus {

    private final rx.subjects.Subject<Object, Object> subject;

    public EventBus() {
        subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());
    }

    public void post(Object event) {
        synchronized (subject) {
            if (subject.hasObservers()) {
                subject.onNext(event);
            }
        }
    }

    public Observable<Object> observe(Scheduler scheduler) {
        return subject.observeOn(scheduler);
    }

    public Observable<Object> observeLatest(Scheduler scheduler) {
        // Builds the same stream as observe; no earlier event is kept for late subscribers.
        return subject.observeOn(scheduler);
    }

    public Subscription observeWith(rx.functions.Action1<Object> callback) {
        return subject.subscribe(callback);
    }

    private static final EventBus instance = new EventBus();

    public static EventBus getInstance() {
        return instance;
    }

}
