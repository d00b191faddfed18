/*
 * Holds one shopping-mall row. The constructor keeps the owning adapter and has ButterKnife fill
 * featureView from itemView through the matching ViewBinder, so featureView is set once
 * construction returns.
 */
package com.valvovex.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.view.AdvancedFeatureView;

public class ShoppingMallFragment$MyAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.feature_view)
    public AdvancedFeatureView featureView;
    final ShoppingMallFragment$MyAdapter adapter;
    public ShoppingMallFragment$MyAdapter$ViewHolder(ShoppingMallFragment$MyAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        ButterKnife.bind(this,itemView);
    }
}
