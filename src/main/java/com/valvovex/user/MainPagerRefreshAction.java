/*
 * Callback handed to the login fragment. Executing it makes the pager adapter replace the third
 * tab with the personal center page.
 */
package com.valvovex.user;

final class MainPagerRefreshAction implements ActionCallback {

    private final MainPagerAdapter adapter;

    private MainPagerRefreshAction(MainPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static ActionCallback create(MainPagerAdapter adapter) {
        return new MainPagerRefreshAction(adapter);
    }

    @Override
    public void execute() {
        adapter.reloadPersonalTab();
    }
}
