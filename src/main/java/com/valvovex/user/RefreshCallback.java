/*
 * Callback interface exposing one action, execute, with no arguments and no result.
 */
package com.valvovex.user;

public interface RefreshCallback {
    void execute();
}
