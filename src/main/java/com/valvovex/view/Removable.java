package com.valvovex.view;

import com.android.launcher3.Launcher;
import com.android.launcher3.gk;

/**
 * Implementations report isEnabled and canDrop for a gk item. onDrop receives the Launcher
 * together with that item.
 */
public interface Removable {

    boolean isEnabled();

    void onDrop(Launcher launcher, gk info);

    boolean canDrop(gk info);
}
