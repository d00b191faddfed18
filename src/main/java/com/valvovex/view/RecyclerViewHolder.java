package com.valvovex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sends clicks and long clicks on the whole item view to one ItemClickListener.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {
    protected ItemClickListener listener;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A row being removed or rebound has no position, so its click is ignored.
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Without a listener or a position the long click is reported as unhandled, so default
        // handling continues.
        return listener != null && getAdapterPosition() != RecyclerView.NO_POSITION
                ? listener.onItemLongClick(v, getAdapterPosition()) : false;
    }
}
