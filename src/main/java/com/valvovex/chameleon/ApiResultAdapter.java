/*
 * Adapts RxJava's untyped Func1 to ChameleonManager.onBackupResponse as the last map step of the
 * chain built in executeRequest. It casts each item to ApiResult and returns the saved data
 * version string, or null when the reply is missing or failed.
 */
package com.valvovex.chameleon;

import com.valvovex.event.ProgressMessage;
import com.valvovex.server.entity.ApiResult;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

final class ApiResultAdapter implements Func1 {

    private final ChameleonManager parent;
    private final PublishSubject<ProgressMessage> progress;

    private ApiResultAdapter(ChameleonManager parent, PublishSubject<ProgressMessage> progress) {
        this.parent = parent;
        this.progress = progress;
    }

    public static Func1 create(ChameleonManager parent, PublishSubject<ProgressMessage> progress) {
        return new ApiResultAdapter(parent, progress);
    }

    @Override
    public Object call(Object result) {
        return parent.onBackupResponse(progress, (ApiResult) result);
    }
}
