/*
 * Rx action that casts each emitted value to ApiResult and delivers it to onFeedbackResult on the
 * activity passed to create.
 */
package com.valvovex.settings;

import rx.functions.Action1;

import com.valvovex.server.entity.ApiResult;

final class FeedbackResultCallback implements Action1 {
    private final FeedbackActivity activity;

    private FeedbackResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity) {
        return new FeedbackResultCallback(activity);
    }

    @Override
    public void call(Object result) {
        // A value of any other type fails the cast here.
        this.activity.onFeedbackResult((ApiResult) result);
    }
}
