package com.valvovex.common;

/**
 * Receives the success or failure of a finished task.
 */
public interface ResultListener {
    /**
     * true when the task succeeded, false when it failed.
     */
    void onResult(boolean result);
}
