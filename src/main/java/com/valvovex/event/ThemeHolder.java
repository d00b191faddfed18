/*
 * Holds one ThemeInfo in a public mutable field set by the constructor.
 */
package com.valvovex.event;

import com.valvovex.theme.ThemeInfo;

public class ThemeHolder {

    public ThemeInfo theme;

    public ThemeHolder(ThemeInfo theme) {
        this.theme = theme;
    }
}
