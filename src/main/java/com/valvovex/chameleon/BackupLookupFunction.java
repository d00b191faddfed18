/*
 * Adapts ChameleonManager.restoreInBackground to an RxJava Func1 that holds one manager and one
 * PublishSubject; call casts its input to String, so a non-String input throws ClassCastException,
 * and returns the manager's result as is.
 */
package com.valvovex.chameleon;

import rx.functions.Func1;
import rx.subjects.PublishSubject;

final class BackupLookupFunction implements Func1 {

    private final ChameleonManager store;
    private final PublishSubject key;

    private BackupLookupFunction(ChameleonManager store,
                                 PublishSubject key) {
        this.store = store;
        this.key = key;
    }

    public static Func1 create(ChameleonManager store, PublishSubject key) {
        return new BackupLookupFunction(store, key);
    }

    @Override public Object call(Object idIfSuccess) {
        return store.restoreInBackground(key, (String) idIfSuccess);
    }
}
