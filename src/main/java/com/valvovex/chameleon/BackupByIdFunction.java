/*
 * Adapts ChameleonManager.unzipBackup to an RxJava Func1: each call casts its input to String and
 * passes it, with the PublishSubject given at creation, to the held manager, returning that result
 * unchanged.
 */
package com.valvovex.chameleon;

import rx.functions.Func1;
import rx.subjects.PublishSubject;

final class BackupByIdFunction implements Func1 {

    private final ChameleonManager store;
    private final PublishSubject key;

    private BackupByIdFunction(ChameleonManager store,
                               PublishSubject key) {
        this.store = store;
        this.key = key;
    }

    public static Func1 create(ChameleonManager store, PublishSubject key) {
        return new BackupByIdFunction(store, key);
    }

    @Override public Object call(Object backupData) {
        return store.unzipBackup(key, (String) backupData);
    }
}
