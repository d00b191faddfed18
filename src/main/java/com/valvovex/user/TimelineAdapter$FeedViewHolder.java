/*
 * Holds the views of one timeline feed row. The constructor binds them from itemView through the
 * matching ViewBinder, so every field is set before TimelineAdapter's bindFeedItem reads it.
 */
package com.valvovex.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;

public class TimelineAdapter$FeedViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_image)
    ImageView friendAvatar;

    @Bind(R.id.wv_feed)
    TextView friendName;

    @Bind(R.id.wv_content)
    TextView feedContent;

    @Bind(R.id.iv_share_link_image)
    ImageView shareLinkImage;

    @Bind(R.id.wv_share_link_title)
    TextView shareLinkTitle;

    /**
     * The whole shared-link block, which bindFeedItem shows or hides as one unit and which carries
     * the click listener.
     */
    @Bind(R.id.ll_send_shared_link)
    LinearLayout feedShareLink;

    @Bind(R.id.tv_feed_publish_time)
    TextView feedPublishTime;

    public TimelineAdapter$FeedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
