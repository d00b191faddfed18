/*
 * Shared stateless Rx error action that casts each error to Throwable and prints its stack trace
 * to standard error.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class StackTracePrinter implements Action1 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter()
    {
    }

    public static Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        ((Throwable)error).printStackTrace();
    }
}
