/*
 * Callback that receives a switch's checked state through onChanged.
 */
package com.valvovex.view;

public interface SwitchChangeListener {
    void onChanged(boolean checked);
}
