package com.valvovex.user;

import android.view.View;

/**
 * Click listener bound to one MallItem. It calls the adapter's onBuyClick with that item and the
 * tapped view, so one shared handler learns which entry was chosen.
 */
final class MallItemClickListener implements View.OnClickListener {

    private final MallItem item;
    private final ShoppingMallFragment$MyAdapter adapter;

    private MallItemClickListener(ShoppingMallFragment$MyAdapter adapter, MallItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(ShoppingMallFragment$MyAdapter adapter, MallItem item) {
        return new MallItemClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.onBuyClick(item, v);
    }
}
