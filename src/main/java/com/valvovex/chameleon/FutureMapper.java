/*
 * Handler given to retryWhen in restoreWithProgress. It receives the stream of errors from the
 * restore request and passes it to ChameleonManager.mapError, which decides per error whether to
 * retry or end.
 */
package com.valvovex.chameleon;

import rx.Observable;

import com.valvovex.event.ProgressMessage;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

final class FutureMapper implements Func1 {

    private final ChameleonManager parent;
    private final PublishSubject<ProgressMessage> progress;

    private FutureMapper(ChameleonManager parent, PublishSubject<ProgressMessage> progress) {
        this.parent = parent;
        this.progress = progress;
    }

    public static Func1 create(ChameleonManager parent, PublishSubject<ProgressMessage> progress) {
        return new FutureMapper(parent, progress);
    }

    @Override
    public Object call(Object future) {
        return parent.mapError(progress, (Observable) future);
    }
}
