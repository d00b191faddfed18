/*
 * Shows the signed-in user's account, score, avatar and count of unlocked features. The user comes
 * from the saved state or, on first creation, from the application's current user, in which case a
 * profile request starts. Results from that request, and reloads triggered by event-bus
 * notifications carrying a Sentinel, update the score, real name and avatar. Both subscriptions
 * are registered through addSubscription. The views are filled in onViewStateRestored rather than
 * in onCreateView.
 */
package com.valvovex.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valvovex.LauncherApplication;
import com.valvovex.base.BaseFragment;
import com.valvovex.event.EventBus;
import com.valvovex.event.Sentinel;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.server.UserApi;
import com.valvovex.server.UserApi.User;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.UserProfileData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalCenterFragment extends BaseFragment {

    @Bind(R.id.head)
    ImageView mHeadView;

    @Bind(R.id.account)
    TextView mAccountView;

    @Bind(R.id.score)
    TextView mScoreView;

    @Bind(R.id.bought)
    TextView mBoughtView;

    /**
     * Saved to and restored from the instance state under "user". Loaded profile data is written
     * into this object.
     */
    private User user;

    private RefreshCallback listener;

    public static PersonalCenterFragment newInstance(RefreshCallback listener) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        ButterKnife.bind(this, view);
        addSubscription(EventBus.getInstance()
                .observe(AndroidSchedulers.mainThread())
                .subscribe(this::onDataChanged));
        // When a user is restored, no request is made; only a missing user triggers loadProfile.
        if (savedInstanceState != null)
            user = savedInstanceState.getParcelable("user");
        if (user == null) {
            user = LauncherApplication.getInstance().getCurrentUser();
            loadProfile();
        }
        return view;
    }

    /**
     * The pager may hand this page the saved views of the login page, which binds the same ids, so
     * the views are filled after they are restored.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        updateViews();
    }

    /**
     * Only Sentinel events cause a reload; anything else on the bus is ignored.
     */
    void onDataChanged(Object key) {
        if (key instanceof Sentinel) {
            loadProfile();
        }
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("user", user);
    }

    /**
     * The bought count comes from AdvancedFeatures rather than from user. Nothing is written while
     * user is null.
     */
    private void updateViews() {
        if (user != null) {
            mAccountView.setText(user.account);
            mScoreView.setText(String.valueOf(user.score));
            int boughteCount = AdvancedFeatures.getInstance().getUnlockedFeatureCount();
            mBoughtView.setText(String.valueOf(boughteCount));
        }
    }

    private void loadProfile() {
        addSubscription(UserApi.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded, Throwable::printStackTrace));
    }

    /**
     * Null or failed results are ignored. Real name and score are copied into user only when they
     * differ, and the user is saved only then. For example, a server score of 120 against a stored
     * 100 updates the score and saves, while an unchanged score and name skip the save. The avatar
     * is loaded on each success that carries a non-empty URL, and the score view is refreshed on
     * each success.
     */
    void onProfileLoaded(ApiResult result) {
        if (result != null) {
            if (result.isSuccess) {
                UserProfileData data = (UserProfileData) result.data;
                boolean isChanged = false;
                if (!TextUtils.isEmpty(data.user.realname) && !data.user.realname.equals(user.realName)) {
                    isChanged = true;
                    user.realName = data.user.realname;
                }
                if (!TextUtils.isEmpty(data.user.avatar))
                    Glide.with(getActivity())
                            .load(data.user.avatar)
                            .into(mHeadView);
                if (data.user.score != user.score) {
                    isChanged = true;
                    user.score = data.user.score;
                }
                if (isChanged) {
                    UserApi.saveUser(LauncherApplication.getInstance(), user, false);
                }
                mScoreView.setText(String.valueOf(user.score));
            }
        }
    }

    @OnClick(R.id.use_score)
    public void go2UseScore(View view) {
        // listener may be null, in which case the click does nothing.
        if (listener != null)
            listener.execute();
    }

    @OnClick(R.id.earn_score)
    public void go2EarnScore(View view) {
        // Opens ScoreActivity directly rather than through ScoreActivity.start, with the same
        // effect.
        startActivity(new Intent(getActivity(), ScoreActivity.class));
    }
}
