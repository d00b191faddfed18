/*
 * Runnable that calls notifyDataSetChanged on the shop adapter, so the redraw can be passed
 * wherever a Runnable is accepted, such as a view's post queue.
 */
package com.valvovex.user;

final class ShoppingMallAdapterRefresh implements Runnable {

    private final ShoppingMallFragment$MyAdapter adapter;

    private ShoppingMallAdapterRefresh(ShoppingMallFragment$MyAdapter adapter) {
        this.adapter = adapter;
    }

    public static Runnable create(ShoppingMallFragment$MyAdapter adapter) {
        return new ShoppingMallAdapterRefresh(adapter);
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
