/*
 * Lets an adapter use a RecyclerView holder without declaring its own subclass.
 */
package com.valvovex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p>简单实现了RecyclerView.ViewHolder，只缓存了itemView</p>
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

}
