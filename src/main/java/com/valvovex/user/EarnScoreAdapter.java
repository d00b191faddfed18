/*
 * Lists earn-score entries in a RecyclerView owned by the fragment, and opens either the share
 * screen or a web page when a row or its share button is tapped. onBindViewHolder stores each item
 * as the tag of both the row and the share button and registers the adapter itself as their click
 * listener. onClick then gets the item back from whichever view was tapped and branches on that
 * view's id.
 */
package com.valvovex.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovex.R;
import com.valvovex.common.log.GsonUtils;
import com.valvovex.share.ShareActivity;
import com.valvovex.share.ShareActivity$ShareData;
import com.valvovex.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

class EarnScoreAdapter extends RecyclerView.Adapter<EarnScoreFragment.MyViewHolder> implements View.OnClickListener {

    /**
     * Never null after construction: a null list passed in is replaced with an empty one, so
     * getItemCount returns 0 instead of throwing.
     */
    private List<EarnScoreItem> items;
    final EarnScoreFragment fragment;

    EarnScoreAdapter(EarnScoreFragment fragment, List<EarnScoreItem> items) {
        this.fragment = fragment;
        this.items = items;

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public EarnScoreFragment.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_earn_score, parent, false);
        return new EarnScoreFragment.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EarnScoreFragment.MyViewHolder holder, int position) {
        EarnScoreItem item = items.get(position);
        holder.titleView.setText(item.title);
        // The score is formatted through the R.string.score resource, with item.score as its
        // argument.
        holder.scoreView.setText(fragment.getActivity().getString(R.string.score, item.score));

        holder.itemView.setTag(item);
        holder.shareBtn.setTag(item);

        holder.shareBtn.setOnClickListener(this);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only views tagged in onBindViewHolder may reach here; an untagged view would throw in the
     * next line. The share data is built first, because both branches use it.
     */
    @Override
    public void onClick(View v) {
        EarnScoreItem item = (EarnScoreItem) v.getTag();
        // The JSON of this StatEvent, which carries the item id, travels inside the share data to
        // both the share screen and the web view.
        StatEvent data = new StatEvent("marketing",
                "promote", item.id);

        String statData = GsonUtils.toJson(data);
        ShareActivity$ShareData shareData = new ShareActivity$ShareData(item.id, item.imageUrl, item.summary, item.score, statData);
        Intent intent;
        // A click on a view with any other id builds the share data and then does nothing.
        switch (v.getId()) {
            case R.id.btn_share:
                ShareActivity.start(fragment.getActivity(), shareData);
                break;

            case R.id.earnScoreItem:
                intent = WebViewActivity.createIntent(fragment.getActivity(), item.link, item.title, shareData);
                fragment.getActivity().startActivity(intent);
                break;
        }
    }
}
