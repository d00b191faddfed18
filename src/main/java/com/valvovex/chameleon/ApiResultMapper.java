/*
 * Feeds each server reply of the restore request into ChameleonManager.onRestoreResponse as the
 * flatMap step in restoreWithProgress. The progress subject and archive path are fixed at
 * creation, so the Observable it returns can report the download stage and place the archive at
 * that path.
 */
package com.valvovex.chameleon;

import com.valvovex.event.ProgressMessage;
import com.valvovex.server.entity.ApiResult;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

final class ApiResultMapper implements Func1 {

    private final ChameleonManager parent;
    private final PublishSubject<ProgressMessage> progress;
    private final String path;

    private ApiResultMapper(ChameleonManager parent, PublishSubject<ProgressMessage> progress, String path) {
        this.parent = parent;
        this.progress = progress;
        this.path = path;
    }

    public static Func1 create(ChameleonManager parent, PublishSubject<ProgressMessage> progress, String path) {
        return new ApiResultMapper(parent, progress, path);
    }

    @Override
    public Object call(Object result) {
        return parent.onRestoreResponse(progress, path, (ApiResult) result);
    }
}
