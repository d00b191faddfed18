package com.valvovex.chameleon;

import c.f_2;

import com.valvovex.event.ProgressMessage;

final class FutureMapper implements c.c.f {

    private final ChameleonManager parent;
    private final c.h.b_2<ProgressMessage> progress;

    private FutureMapper(ChameleonManager parent, c.h.b_2<ProgressMessage> progress) {
        this.parent = parent;
        this.progress = progress;
    }

    public static c.c.f create(ChameleonManager parent, c.h.b_2<ProgressMessage> progress) {
        return new FutureMapper(parent, progress);
    }

    @Override
    public Object call(Object future) {
        return parent.mapError(progress, (f_2) future);
    }
}
