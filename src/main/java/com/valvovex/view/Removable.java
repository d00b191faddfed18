package com.valvovex.view;

import com.android.launcher3.Launcher;
import com.android.launcher3.ItemInfo;

/**
 * A view placed on the workspace for an ItemInfo: bindLauncherItem receives the Launcher together
 * with that item, and unbindLauncherItem is told when the item is removed.
 */
public interface Removable {

    boolean isOnWorkspace();

    void bindLauncherItem(Launcher launcher, ItemInfo info);

    boolean unbindLauncherItem(ItemInfo info);
}
