/*
 * Supplies the OnSubscribe behind createDownload: each subscription runs
 * ChameleonManager.writeBackupFiles, which writes the backup files, reports stages 0 to 2, then
 * emits the backup directory path and completes. The path field carries the additional-items JSON,
 * not a file path.
 */
package com.valvovex.chameleon;

import rx.Observable;
import rx.Subscriber;

import com.valvovex.event.ProgressMessage;
import rx.subjects.PublishSubject;

final class DownloadSubscriber implements Observable.OnSubscribe {

    private final ChameleonManager parent;
    private final PublishSubject<ProgressMessage> progress;
    private final String path;

    private DownloadSubscriber(ChameleonManager parent, PublishSubject<ProgressMessage> progress, String path) {
        this.parent = parent;
        this.progress = progress;
        this.path = path;
    }

    public static Observable.OnSubscribe create(ChameleonManager parent, PublishSubject<ProgressMessage> progress, String path) {
        return new DownloadSubscriber(parent, progress, path);
    }

    @Override
    public void call(Object subscriber) {
        parent.writeBackupFiles(progress, path, (Subscriber) subscriber);
    }
}
