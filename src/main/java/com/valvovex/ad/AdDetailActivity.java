/*
 * Shows a Flurry native ad behind a rocket loading animation. onCreate starts the ad fetch and the
 * take-off animation. onAnimationEnd then moves animationStep from 0 to 1 to 2, and it repeats the
 * flying animation until onFetched has set adLoaded. After that it runs the exit animations, and
 * when the exit rocket animation ends, showAd fills the card from the ad's assets. The activity
 * listens to both Flurry and the rocket animations, so both paths share adLoaded and
 * animationStep, and a fetch error finishes the activity.
 */
package com.valvovex.ad;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.valvovex.R;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.base.BaseActivity;
import com.valvovex.common.log.Logger;

public class AdDetailActivity extends BaseActivity implements Animation.AnimationListener, FlurryAdNativeListener {

    @Bind(R.id.loading_view)
    View loadingView;
    @Bind(R.id.details_cloud)
    ImageView cloudView;
    @Bind(R.id.details_jet_gas)
    ImageView jetGasView;
    @Bind(R.id.details_rocket)
    ImageView rocketView;

    @Bind(R.id.ad_card_container)
    CardView cardContainer;
    @Bind(R.id.ur_ad_publisher)
    TextView adPublisher;
    @Bind(R.id.ur_sponsor_image)
    ImageView sponsoredImage;
    @Bind(R.id.ur_ad_title)
    TextView adTitle;
    @Bind(R.id.ur_ad_image)
    ImageView adImage;
    @Bind(R.id.video_container)
    FrameLayout adVideo;
    @Bind(R.id.ur_ad_summary)
    TextView adSummary;

    private FlurryAdNative nativeAd;
    /**
     * Set by onFetched and read only at the end of each flying loop, so the ad appears at the
     * first loop end after the fetch, not at once.
     */
    private boolean adLoaded = false;

    /**
     * 0: take-off animation, 1: flying while waiting for the ad, 2: exit animation before the ad is shown
     */
    private int animationStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_details);
        // Must follow setContentView so the generated binder finds the views; cardContainer is
        // needed just below.
        ButterKnife.bind(this);

        nativeAd = new FlurryAdNative(this, "NativeDeskTop");
        nativeAd.setListener(this);
        nativeAd.fetchAd();
        // Flurry tracks the ad against cardContainer.
        nativeAd.setTrackingView(cardContainer);

        // set up animations
        final Animation rocketAnimation = AnimationUtils.loadAnimation(this, R.anim.rocket_takeoff_anim);
        rocketView.startAnimation(rocketAnimation);
        // Only rocket animations get this listener, so onAnimationEnd is driven by the rocket
        // alone; the cloud animation reports nothing.
        rocketAnimation.setAnimationListener(this);

        final Animation cloudAnimation = AnimationUtils.loadAnimation(this, R.anim.cloud_move_anim);
        cloudView.startAnimation(cloudAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native ad that was fetched in onCreate.
        nativeAd.destroy();
    }

    /**
     * hide animation views, show ad card view
     */
    private void showAd() {
        AnalyticsTracker.trackEvent(this, "AdDetailActivity.showAd");
        cloudView.clearAnimation();
        rocketView.clearAnimation();
        jetGasView.clearAnimation();
        // INVISIBLE hides the loading view but keeps its space in the layout.
        loadingView.setVisibility(View.INVISIBLE);
        cardContainer.setVisibility(View.VISIBLE);

        // An exception partway through is logged and the rest is skipped, so fields bound before
        // it stay filled; for example, if getAsset returns null for the branding logo, getValue
        // throws, and no image or video is loaded.
        try {
            bindAdField(nativeAd, "headline", adTitle);
            bindAdField(nativeAd, "summary", adSummary);
            bindAdField(nativeAd, "source", adPublisher);

            final FlurryAdNativeAsset brandingLogo = nativeAd.getAsset("secHqBrandingLogo");
            Glide.with(this)
                    .load(brandingLogo.getValue())
                    .into(sponsoredImage);

            // A video ad loads its videoUrl asset into the FrameLayout; any other ad loads its
            // cover image into adImage through Glide.
            if (nativeAd.isVideoAd()) {
                bindAdField(nativeAd, "videoUrl",  adVideo);

            } else {
                final FlurryAdNativeAsset imageCover = nativeAd.getAsset("secHqImage");
                Glide.with(this)
                        .load(imageCover.getValue())
                        .into(adImage);
            }

        } catch(Exception e) {
            Logger.info(AdDetailActivity.class.getSimpleName(), "Exception in fetching an Ad");
        }
    }

    /**
     * Looks up the named asset and lets Flurry load it into the view; if the asset is absent, the
     * view is set to GONE so it takes no space.
     */
    protected void bindAdField(FlurryAdNative nativeAd, String adName, View view) {
        FlurryAdNativeAsset imageCover = nativeAd.getAsset(adName);
        if(imageCover != null) {
            imageCover.loadAssetIntoView(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // ========================== implements FlurryAdNativeListener ===========================================

    @Override
    public void onFetched(FlurryAdNative nativeAd) {
        // Only records the fetch; the ad is shown later, through the animation steps.
        adLoaded = true;
    }

    @Override
    public void onError(FlurryAdNative nativeAd, FlurryAdErrorType errorCode, int errorTypeCode) {
        // A fetch error closes the screen instead of leaving the rocket looping with no ad to
        // show.
        finish();
    }

    @Override
    public void onShowFullscreen(FlurryAdNative nativeAd) {
    }

    @Override
    public void onCloseFullscreen(FlurryAdNative nativeAd) {
    }

    @Override
    public void onAppExit(FlurryAdNative nativeAd) {
    }

    @Override
    public void onClicked(FlurryAdNative nativeAd) {
    }

    @Override
    public void onImpressionLogged(FlurryAdNative nativeAd) {
    }

    @Override
    public void onExpanded(FlurryAdNative nativeAd) {
    }

    @Override
    public void onCollapsed(FlurryAdNative nativeAd) {
    }

    // ========================== implements animation listener =====================================

    @Override
    public void onAnimationStart(Animation animation) {
        // nothing to do here
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing to do here
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Step 0 ends the take-off, step 1 ends a flying loop, and step 2 ends the exit rocket
        // animation.
        if(animationStep == 0) {
            // rocket take off animation finish
            animationStep = 1;
            // After take-off, the flying animation starts; each time it ends, the step 1 branch
            // below runs.
            startRocketAnimation();

        } else if(animationStep == 1) {
            rocketView.clearAnimation();

            if(adLoaded) {
                // The step is set to 2 before the exit animations start, so the end of the exit
                // rocket animation, which has its own listener, reaches showAd.
                animationStep = 2;
                animation.setAnimationListener(null);
                startExitAnimations();
            } else {
                // The ad is not fetched yet, so another flying loop starts, and its end is checked
                // here again.
                startRocketAnimation();
            }

        } else if(animationStep == 2) { // exit animation finished, show the loaded Ad
            showAd();
        }
    }

    private void startRocketAnimation() {
        rocketView.clearAnimation();
        // A fresh Animation is loaded for each loop, with this activity as its listener.
        final Animation rocketAnimation = AnimationUtils.loadAnimation(AdDetailActivity.this, R.anim.rocket_fly_anim);
        rocketAnimation.setAnimationListener(AdDetailActivity.this);
        rocketView.startAnimation(rocketAnimation);
    }

    /**
     * Only the rocket exit animation has a listener, so its end alone triggers showAd; the cloud
     * and gas animations end silently.
     */
    private void startExitAnimations() {

        final Animation rocketAnimation = AnimationUtils.loadAnimation(AdDetailActivity.this, R.anim.rocket_fly_up_anim);
        rocketAnimation.setAnimationListener(AdDetailActivity.this);
        rocketView.clearAnimation();
        rocketView.startAnimation(rocketAnimation);

        final Animation cloudAnimation = AnimationUtils.loadAnimation(AdDetailActivity.this, R.anim.cloud_reverse_anim);
        cloudView.clearAnimation();
        cloudView.startAnimation(cloudAnimation);

        final Animation gasAnimation = AnimationUtils.loadAnimation(AdDetailActivity.this, R.anim.jet_rev_anim);
        jetGasView.startAnimation(gasAnimation);
    }
}
