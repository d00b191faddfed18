/*
 * Fills each @Bind field of AdDetailActivity with its view from the source through Butter Knife's
 * Finder, and clears those fields again in unbind. findRequiredView fails with the quoted field
 * description when an id is missing from the layout. castView converts the found View to the
 * field's declared type, such as TextView or CardView. The activity calls ButterKnife.bind after
 * setContentView, which routes here, so every field is set before onCreate uses it.
 */
package com.valvovex.ad;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvovex.R;

// Generated code from Butter Knife. Do not modify!
public class AdDetailActivity$$ViewBinder<T extends com.valvovex.ad.AdDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ur_ad_publisher, "field 'adPublisher'");
    target.adPublisher = finder.castView(view, R.id.ur_ad_publisher, "field 'adPublisher'");
    view = finder.findRequiredView(source, R.id.ur_sponsor_image, "field 'sponsoredImage'");
    target.sponsoredImage = finder.castView(view, R.id.ur_sponsor_image, "field 'sponsoredImage'");
    view = finder.findRequiredView(source, R.id.ur_ad_title, "field 'adTitle'");
    target.adTitle = finder.castView(view, R.id.ur_ad_title, "field 'adTitle'");
    view = finder.findRequiredView(source, R.id.ur_ad_image, "field 'adImage'");
    target.adImage = finder.castView(view, R.id.ur_ad_image, "field 'adImage'");
    view = finder.findRequiredView(source, R.id.video_container, "field 'adVideo'");
    target.adVideo = finder.castView(view, R.id.video_container, "field 'adVideo'");
    view = finder.findRequiredView(source, R.id.ur_ad_summary, "field 'adSummary'");
    target.adSummary = finder.castView(view, R.id.ur_ad_summary, "field 'adSummary'");
    view = finder.findRequiredView(source, R.id.ad_card_container, "field 'cardContainer'");
    target.cardContainer = finder.castView(view, R.id.ad_card_container, "field 'cardContainer'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    // loadingView is declared as a plain View, so no cast is needed.
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.details_cloud, "field 'cloudView'");
    target.cloudView = finder.castView(view, R.id.details_cloud, "field 'cloudView'");
    view = finder.findRequiredView(source, R.id.details_jet_gas, "field 'jetGasView'");
    target.jetGasView = finder.castView(view, R.id.details_jet_gas, "field 'jetGasView'");
    view = finder.findRequiredView(source, R.id.details_rocket, "field 'rocketView'");
    target.rocketView = finder.castView(view, R.id.details_rocket, "field 'rocketView'");
  }

  /**
   * Nulls every field that bind set, which drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.adPublisher = null;
    target.sponsoredImage = null;
    target.adTitle = null;
    target.adImage = null;
    target.adVideo = null;
    target.adSummary = null;
    target.cardContainer = null;
    target.loadingView = null;
    target.cloudView = null;
    target.jetGasView = null;
    target.rocketView = null;
  }
}
