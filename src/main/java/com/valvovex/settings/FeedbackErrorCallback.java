/*
 * Stateless Rx error action shared as one instance. It casts each error to Throwable and passes it
 * to the static FeedbackActivity.onFeedbackError.
 */
package com.valvovex.settings;

import rx.functions.Action1;

final class FeedbackErrorCallback implements Action1 {
    private static final FeedbackErrorCallback INSTANCE = new FeedbackErrorCallback();

    private FeedbackErrorCallback() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        FeedbackActivity.onFeedbackError((Throwable) error);
    }
}
