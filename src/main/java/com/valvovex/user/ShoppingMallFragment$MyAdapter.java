/*
 * Shows the fragment's features list in a RecyclerView, with one item_mall_feature row per
 * MallItem. It reads that list afresh on every count and bind, so changes the fragment makes to
 * the items appear after a notify call. Each row's look comes from its item's fields, and button
 * clicks go back to the fragment's purchase and exchange methods.
 */
package com.valvovex.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShoppingMallFragment$MyAdapter extends RecyclerView.Adapter<ShoppingMallFragment$MyAdapter$ViewHolder> {

    final ShoppingMallFragment fragment;

    public ShoppingMallFragment$MyAdapter(ShoppingMallFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public ShoppingMallFragment$MyAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_feature, parent, false);
        return new ShoppingMallFragment$MyAdapter$ViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(ShoppingMallFragment$MyAdapter$ViewHolder holder, int position) {
        final MallItem item = fragment.features.get(position);
        holder.featureView.setTitle(item.titleRes);
        // A bannerRes of 0 means the item has no banner, so it shows a preview and description
        // instead.
        if(item.bannerRes==0){
            holder.featureView.setPreview(item.previewRes);
            holder.featureView.setDescription(item.description);
        }else{
            holder.featureView.setBanner(item.bannerRes);
        }
        // tag holds the price text that the fragment copies from the billing inventory in
        // applyPurchaseState.
        holder.featureView.setPrice(item.tag);

        //有积分时才可兑换
        if(item.state>=0){
            holder.featureView.setScore(item.state);
            holder.featureView.enableExchangeButton();
        }
        // An item that is already unlocked gets both buttons disabled and no listeners. Otherwise
        // buy is wired only while the fragment reports a connection, and exchange only when the
        // item carries a score.
        if(item.selected){
            holder.featureView.disableButtons();
        }else {
            if(fragment.connected) {
                holder.featureView.setOnBuyClickListener(v -> onBuyClick(item, v));
            }
            if(item.state>=0){
                holder.featureView.setOnExchangeClickListener(v -> onExchangeClick(item, v));
            }
        }
    }

    void onBuyClick(MallItem item,View v){
        // Sends the item's title to launchPurchase with fixed extra arguments; the clicked view is
        // not used.
        fragment.launchPurchase(item.title,13,"");
    }

    void onExchangeClick(MallItem item,View v){
        // Hands the item's title and its score (state) to the fragment's exchangeItem.
        fragment.exchangeItem(item.title,item.state);
    }

    @Override
    public int getItemCount() {
        return fragment.features.size();
    }
}
