package com.valvovex.user;

import android.view.View;

/**
 * Click listener bound to one MallItem. It forwards the tap, with the clicked view, to the
 * adapter's onExchangeClick, so one shared handler learns which entry was pressed.
 */
final class MallItemActionListener implements View.OnClickListener {

    private final ShoppingMallFragment$MyAdapter adapter;
    private final MallItem item;

    private MallItemActionListener(ShoppingMallFragment$MyAdapter adapter, MallItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(ShoppingMallFragment$MyAdapter adapter, MallItem item) {
        return new MallItemActionListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.onExchangeClick(item, v);
    }
}
