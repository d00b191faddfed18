/*
 * Shows a list of promotion links that earn the user score, and makes sure a bundled share image
 * exists on storage. onCreateView binds the views and builds a per-user page URL format. It then
 * subscribes to the share-link request, which is mapped off the main thread and delivered on the
 * main thread to a list action and an error action. toItems, showItems and showError have the
 * shapes those mapper, result and error stages need. onDestroyView ends the subscription before
 * the views are unbound.
 */
package com.valvovex.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.valvovex.LauncherApplication;
import com.valvovex.largelauncher.R;
import com.valvovex.network.ApiFactory;
import com.valvovex.server.ShareLinkApi;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ShareLink;
import com.valvovex.server.entity.ShareLinkList;
import com.valvovex.utils.StoragePaths;
import com.valvovex.view.DividerDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EarnScoreFragment extends Fragment {

    @Bind(R.id.csl_list)
    RecyclerView mRecyclerView;

    @Bind(R.id.csl_load)
    View mLoadFrame;

    @Bind(R.id.tv_message)
    TextView mMessageView;

    @Bind(R.id.pb_progress)
    ProgressBar mProgressBar;

    /**
     * Set in onCreateView; toItems needs it set first. For example, user id 7 and link id 3 give
     * "<base>marketing-promote-7-3.html".
     */
    private String pageUrlFormat;
    private Subscription subscription;

    private static final String SHARE_IMAGE_PATH = StoragePaths.IMAGE_DIR + "/share.jpg";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_earn_score, container, false);
        ButterKnife.bind(this, root);

        String serverHost = ApiFactory.getBaseUrl();
        pageUrlFormat = serverHost + "marketing-promote-" + LauncherApplication.getInstance().getCurrentUser().id + "-%d.html";

        Drawable divider = getResources().getDrawable(R.drawable.list_shadow_divider);
        mRecyclerView.addItemDecoration(new DividerDecoration(divider, 1));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only the subscribe callbacks are moved to the main thread, because they touch views; the
        // map step runs on whatever thread emits.
        subscription = ShareLinkApi.getShareLinks()
                .map(EarnScoreApiMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EarnScoreListAction.create(this),
                        EarnScoreErrorAction.create(this));

        // Runs synchronously on each view creation, but it only writes when the image file is
        // missing.
        copyShareImageFromAssets();
        return root;
    }

    /**
     * Returns an empty list for a null, failed or empty result, so callers can always check the
     * size.
     */
    ArrayList toItems(ApiResult<ShareLinkList> result) {
        ArrayList<EarnScoreItem> items = new ArrayList<>();
        if (result != null && result.isSuccess && result.data != null
                && result.data.promotions != null && result.data.promotions.size() > 0) {

            // Items follow the iteration order of the promotions map's values.
            for (ShareLink link : result.data.promotions.values()) {
                EarnScoreItem item = new EarnScoreItem();
                item.id = link.id;
                item.link = link.originalURL;
                item.imageUrl = link.shortUrl;
                // With no short URL, the image URL falls back to the per-user promotion page for
                // this link id.
                if (TextUtils.isEmpty(item.imageUrl)) {
                    item.imageUrl = String.format(pageUrlFormat, item.id);
                }

                if (!TextUtils.isEmpty(item.imageUrl)) {
                    item.title = link.name;
                    item.summary = link.extra;
                    item.score = link.score;
                    items.add(item);
                }
            }
        }
        return items;
    }

    void showItems(ArrayList<EarnScoreItem> items) {
        // An empty list keeps the load frame visible, hides the spinner and shows the system error
        // text in place of the list.
        if (items.size() > 0) {
            mLoadFrame.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(new EarnScoreAdapter(this, items));
        } else {
            mProgressBar.setVisibility(View.GONE);
            mMessageView.setText(R.string.system_error);
        }
    }

    void showError(Throwable error) {
        error.printStackTrace();
        mProgressBar.setVisibility(View.GONE);
        mMessageView.setText(R.string.system_error);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before unbinding stops a late result from reaching views that are already
        // cleared.
        subscription.unsubscribe();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * Returns true when the image already exists or was copied, and false on any IOException.
     */
    private boolean copyShareImageFromAssets() {
        boolean result = true;
        try {
            File file = new File(SHARE_IMAGE_PATH);
            if (!file.exists()) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();

                InputStream is = getActivity().getAssets().open("share.jpg");
                OutputStream os = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytes actually read.
                int length = is.read(buffer);
                while (length > 0) {
                    os.write(buffer, 0, length);
                    length = is.read(buffer);
                }
                os.flush();

                is.close();
                os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Holds the title, score and share-button views of one list row, bound from the row's layout.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView titleView;

        @Bind(R.id.tv_score)
        TextView scoreView;

        @Bind(R.id.btn_share)
        TextView shareBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
