/*
 * Callback handed to the personal center fragment. Executing it switches the pager to the shopping
 * tab at index 1 through the adapter.
 */
package com.valvovex.user;

final class MainPagerTabSelectAction implements RefreshCallback {

    private final MainPagerAdapter adapter;

    private MainPagerTabSelectAction(MainPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static RefreshCallback create(MainPagerAdapter adapter) {
        return new MainPagerTabSelectAction(adapter);
    }

    @Override
    public void execute() {
        adapter.selectShoppingTab();
    }
}
