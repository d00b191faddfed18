package com.valvovex.chameleon;

import c.h_2;
import c.r;

import com.valvovex.event.ProgressMessage;

final class DownloadSubscriber implements h_2 {

    private final ChameleonManager parent;
    private final c.h.b_2<ProgressMessage> progress;
    private final String path;

    private DownloadSubscriber(ChameleonManager parent, c.h.b_2<ProgressMessage> progress, String path) {
        this.parent = parent;
        this.progress = progress;
        this.path = path;
    }

    public static h_2 create(ChameleonManager parent, c.h.b_2<ProgressMessage> progress, String path) {
        return new DownloadSubscriber(parent, progress, path);
    }

    @Override
    public void call(Object subscriber) {
        parent.writeBackupFiles(progress, path, (r) subscriber);
    }
}
