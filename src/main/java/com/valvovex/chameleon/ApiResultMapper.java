package com.valvovex.chameleon;

import com.valvovex.event.ProgressMessage;
import com.valvovex.server.entity.ApiResult;

final class ApiResultMapper implements c.c.f {

    private final ChameleonManager parent;
    private final c.h.b_2<ProgressMessage> progress;
    private final String path;

    private ApiResultMapper(ChameleonManager parent, c.h.b_2<ProgressMessage> progress, String path) {
        this.parent = parent;
        this.progress = progress;
        this.path = path;
    }

    public static c.c.f create(ChameleonManager parent, c.h.b_2<ProgressMessage> progress, String path) {
        return new ApiResultMapper(parent, progress, path);
    }

    @Override
    public Object call(Object result) {
        return parent.onRestoreResponse(progress, path, (ApiResult) result);
    }
}
