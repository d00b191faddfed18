package com.valvovex.chameleon;

import com.valvovex.event.ProgressMessage;
import com.valvovex.server.entity.ApiResult;

final class ApiResultAdapter implements c.c.f {

    private final ChameleonManager parent;
    private final c.h.b_2<ProgressMessage> progress;

    private ApiResultAdapter(ChameleonManager parent, c.h.b_2<ProgressMessage> progress) {
        this.parent = parent;
        this.progress = progress;
    }

    public static c.c.f create(ChameleonManager parent, c.h.b_2<ProgressMessage> progress) {
        return new ApiResultAdapter(parent, progress);
    }

    @Override
    public Object call(Object result) {
        return parent.onBackupResponse(progress, (ApiResult) result);
    }
}
