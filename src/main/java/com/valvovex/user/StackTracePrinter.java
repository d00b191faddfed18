package com.valvovex.user;

/**
 * Stateless shared instance that only prints the stack trace of a Throwable.
 */
final class StackTracePrinter implements c.c.b_2 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter()
    {
    }

    public static c.c.b_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        ((Throwable)error).printStackTrace();
    }
}
