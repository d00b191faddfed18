/*
 * Shows a list of promotion plans from the server, with a loading frame that holds status messages
 * until there is something to list. onCreateView binds the views, sets up the RecyclerView and
 * calls loadPlans. The request runs on the io scheduler and results arrive on the main thread.
 * PlanListResultAction delivers them to handleApiResult and PlanListErrorAction delivers failures
 * to handleError. A failed, empty or invalid response leaves a message in the loading frame;
 * otherwise the frame is hidden, the refresh layout is shown and a PlanListAdapter is set with
 * distributor plans first.
 */
package com.valvovex.settings.backup;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.base.BaseFragment;
import com.valvovex.server.ChameleonApi;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.CarrierPlan;
import com.valvovex.server.entity.DistributorPlan;
import com.valvovex.server.entity.PromotionList;
import com.valvovex.view.LoadingFrame;

import java.util.ArrayList;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanListFragment extends BaseFragment {

    /**
     * ButterKnife fills these in onCreateView and clears them in onDestroyView, so they are null
     * outside that window.
     */
    @Bind(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.loading_frame) LoadingFrame mLoadingFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_backup_plans, container, false);
        // Binding has to happen before the RecyclerView is configured below; otherwise
        // mRecyclerView is still null.
        ButterKnife.bind(this, fragment);

        // This tells RecyclerView that content changes never change its own size, so it can skip a
        // full relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The request starts on every view creation, so recreating the view fetches the list
        // again.
        loadPlans();

        return fragment;
    }

    /**
     * Requests the promotion list from the server;
     * the result goes to {@link PlanListResultAction}, a failure to {@link PlanListErrorAction}
     */
    void loadPlans() {
        // Both callbacks touch views, so observeOn delivers them on the main thread while the
        // request itself runs on the io scheduler.
        addSubscription(
                ChameleonApi.getPromotionList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PlanListResultAction.create(this), PlanListErrorAction.create(this))
        );
    }

    /**
     * This is package-private so PlanListResultAction can call it. A null result and one with
     * isSuccess false both show invalid_result.
     */
    void handleApiResult(ApiResult<PromotionList> result) {
        if (result == null || !result.isSuccess) {
            mLoadingFrame.setMessage(R.string.invalid_result);
        } else {
            showPromotions(result.data); // empty check inside
        }
    }

    /**
     * The throwable is not examined; every failure shows the same server_error message.
     */
    void handleError(Throwable throwable) {
        mLoadingFrame.setMessage(R.string.server_error);
    }

    /**
     * data, data.carrier and data.distributor must all be non-null, or the size sum throws
     * NullPointerException.
     */
    private void showPromotions(PromotionList data) {
        // For example, 2 carrier plans and 3 distributor plans give a size of 5. The list then
        // holds distributors at indexes 0 to 2 and carriers at 3 and 4.
        int size = data.carrier.size() + data.distributor.size();
        if (size == 0) {
            mLoadingFrame.setMessage(R.string.no_promotion_found);
        } else {
            // The loading frame is swapped for the refresh layout only when there is at least one
            // plan. With no plans the frame stays and shows a message.
            mLoadingFrame.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);

            // The initial capacity is the exact item count, so adding items never grows the list.
            ArrayList<PlanItem> items = new ArrayList<>(size);

            for (DistributorPlan plan : data.distributor) {
                items.add(new PlanItem(plan));
            }

            for (CarrierPlan carrier : data.carrier) {
                items.add(new PlanItem(carrier));
            }

            // Each call installs a new adapter, which replaces any earlier one along with its
            // items.
            mRecyclerView.setAdapter(new PlanListAdapter(this, items));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound view, so a callback that arrives later must not
        // touch them.
        ButterKnife.unbind(this);
    }

    /**
     * Holds the 23 views of one plan row. The constructor binds them from itemView at once, so
     * every field is set before the holder is used.
     */
    static class VH extends RecyclerView.ViewHolder {
        @Bind(R.id.name) TextView name;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.country) TextView country;
        @Bind(R.id.email) TextView email;
        @Bind(R.id.promotion_code) TextView promotionCode;
        @Bind(R.id.total_number) TextView totalNumber;
        @Bind(R.id.valid_number) TextView validNumber;
        @Bind(R.id.valid_date) TextView validDate;
        @Bind(R.id.meid_start) TextView meidStart;
        @Bind(R.id.meid_end) TextView meidEnd;
        @Bind(R.id.mcc) TextView mcc;
        @Bind(R.id.mnc) TextView mnc;

        @Bind(R.id.promotion_code_row) LinearLayout promotionCodeRow;
        @Bind(R.id.total_row) LinearLayout totalNumberRow;
        @Bind(R.id.valid_row) LinearLayout validNumberRow;
        @Bind(R.id.mcc_row) LinearLayout mccRow;
        @Bind(R.id.mnc_row) LinearLayout mncRow;
        @Bind(R.id.meid_start_row) LinearLayout meidStartRow;
        @Bind(R.id.meid_end_row) LinearLayout meidEndRow;

        @Bind(R.id.function_removeads) CheckBox removeAds;
        @Bind(R.id.function_settings_locker) CheckBox settingsLocker;
        @Bind(R.id.function_tts) CheckBox tts;
        @Bind(R.id.function_rename_app) CheckBox renameApp;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
