package com.valvovex.event;

/**
 * Flag with states: ON/OFF
 */
public class ToggleFlag {

    /**
     * The initializer is always replaced by the constructor argument.
     */
    public boolean enabled = false;

    public ToggleFlag(boolean enabled) {
        this.enabled = enabled;
    }

}
