/*
 * Binds PlanItem rows into a refreshable list owned by PlanListFragment, with paging turned off.
 * The base feed adapter is wired to the fragment's recycler view and refresh layout. Pulling to
 * refresh calls back into the fragment to reload plans. Every row uses one layout, and its
 * distributor or carrier rows are shown or hidden per item.
 */
package com.valvovex.settings.backup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovex.view.BaseFeedAdapter;

import java.util.List;

class PlanListAdapter extends BaseFeedAdapter<PlanItem, PlanListFragment.VH> {

    final PlanListFragment fragment;

    /**
     * The fragment's mRecyclerView and mRefreshLayout must already be set when this runs, because
     * they are read here and handed to the base class.
     */
    public PlanListAdapter(PlanListFragment fragment, List<PlanItem> items) {
        super(fragment.mRecyclerView, fragment.mRefreshLayout, items);
        this.fragment = fragment;
    }

    @Override
    protected int itemType(int viewType) {
        // Every position reports the same layout id, so there is one view type and any holder can
        // be reused for either plan type.
        return R.layout.layout_item_serv_plan;
    }

    @Override
    protected PlanListFragment.VH createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_serv_plan, parent, false);
        return new PlanListFragment.VH(v);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void bindItemHolder(PlanListFragment.VH vh, int position) {
        PlanItem contactItem = items.get(position);
        vh.name.setText(contactItem.name);
        vh.title.setText(contactItem.title);
        vh.country.setText(contactItem.country);
        vh.email.setText(contactItem.email);
        vh.validDate.setText(contactItem.validDate);

        // planType 0 means distributor, and any other value takes the carrier branch. Both
        // branches set the visibility of every row, because a recycled holder may still show the
        // rows of the other plan type.
        if (contactItem.planType == 0) {
            vh.promotionCode.setText(contactItem.code);
            // Counts are formatted in the default locale, which the lint suppression on this
            // method allows.
            vh.validNumber.setText(String.format("%d", contactItem.validNum));
            vh.totalNumber.setText(String.format("%d", contactItem.totalNum));

            vh.promotionCodeRow.setVisibility(View.VISIBLE);
            vh.validNumberRow.setVisibility(View.VISIBLE);
            vh.totalNumberRow.setVisibility(View.VISIBLE);

            vh.mccRow.setVisibility(View.GONE);
            vh.mncRow.setVisibility(View.GONE);
            vh.meidStartRow.setVisibility(View.GONE);
            vh.meidEndRow.setVisibility(View.GONE);
        } else {
            vh.mcc.setText(contactItem.mcc);
            vh.mnc.setText(contactItem.mnc);
            vh.meidStart.setText(contactItem.meidStart);
            vh.meidEnd.setText(contactItem.meidEnd);

            vh.promotionCodeRow.setVisibility(View.GONE);
            vh.validNumberRow.setVisibility(View.GONE);
            vh.totalNumberRow.setVisibility(View.GONE);

            vh.mccRow.setVisibility(View.VISIBLE);
            vh.mncRow.setVisibility(View.VISIBLE);
            vh.meidStartRow.setVisibility(View.VISIBLE);
            vh.meidEndRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paging is off, so there is never a next page to load.
     */
    @Override
    public void onLoadMore() {}

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public void onRefresh() {
        // A refresh hands off to the fragment, which reloads the plan list.
        fragment.loadPlans();
    }
}
