/*
 * Icon and title resource ids for one tab of the main pager.
 */
package com.valvovex.user;

class TabInfo {
    int iconRes;
    int titleRes;

    public TabInfo(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
