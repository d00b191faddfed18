/*
 * Wires the seven views of a timeline row into a TimelineAdapter$FeedViewHolder and nulls them
 * again on unbind. Each findRequiredView throws when the row lacks that id, using the quoted field
 * name in its message. castView converts the found view to the field's declared type, so a layout
 * whose view has another type fails at bind time.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valvovex.R;

public class TimelineAdapter$FeedViewHolder$$ViewBinder<T extends TimelineAdapter$FeedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'friendAvatar'");
    target.friendAvatar = finder.castView(view, R.id.iv_image, "field 'friendAvatar'");
    view = finder.findRequiredView(source, R.id.wv_feed, "field 'friendName'");
    target.friendName = finder.castView(view, R.id.wv_feed, "field 'friendName'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'feedContent'");
    target.feedContent = finder.castView(view, R.id.wv_content, "field 'feedContent'");
    view = finder.findRequiredView(source, R.id.iv_share_link_image, "field 'shareLinkImage'");
    target.shareLinkImage = finder.castView(view, R.id.iv_share_link_image, "field 'shareLinkImage'");
    view = finder.findRequiredView(source, R.id.wv_share_link_title, "field 'shareLinkTitle'");
    target.shareLinkTitle = finder.castView(view, R.id.wv_share_link_title, "field 'shareLinkTitle'");
    view = finder.findRequiredView(source, R.id.ll_send_shared_link, "field 'feedShareLink'");
    target.feedShareLink = finder.castView(view, R.id.ll_send_shared_link, "field 'feedShareLink'");
    view = finder.findRequiredView(source, R.id.tv_feed_publish_time, "field 'feedPublishTime'");
    target.feedPublishTime = finder.castView(view, R.id.tv_feed_publish_time, "field 'feedPublishTime'");
  }

  /**
   * Clearing every field lets the holder stop referencing the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.friendAvatar = null;
    target.friendName = null;
    target.feedContent = null;
    target.shareLinkImage = null;
    target.shareLinkTitle = null;
    target.feedShareLink = null;
    target.feedPublishTime = null;
  }
}
