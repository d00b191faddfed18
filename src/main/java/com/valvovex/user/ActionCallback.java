/*
 * Callback interface with a single action that takes no arguments and returns nothing.
 */
package com.valvovex.user;

public interface ActionCallback {
    void execute();
}
