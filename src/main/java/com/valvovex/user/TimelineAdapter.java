/*
 * Shows a timeline of TimelineItems newest first and keeps one pinned item of itemType 0 at the
 * top. setItems and pinItem hold that pinned item at index 0 while the rest is sorted by
 * timestamp. addItems sorts each appended batch on its own. Every row is bound into the single
 * feed layout, and refresh and load-more requests are passed on to the FeedPager.
 */
package com.valvovex.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.news.NewsActivity;
import com.valvovex.view.BaseFeedAdapter;
import com.valvovex.view.FeedPager;
import com.valvovex.web.WebViewActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TimelineAdapter extends BaseFeedAdapter<TimelineItem, TimelineAdapter$FeedViewHolder> {

    private FeedPager pager;
    private Activity activity;
    /**
     * Kept across setItems calls. It is replaced only by a new list whose first item has itemType
     * 0, or by pinItem.
     */
    private TimelineItem pinnedItem;

    public TimelineAdapter(Activity activity,RecyclerView listView,
                           SwipeRefreshLayout swipeRefreshLayout, List<TimelineItem> feeds, FeedPager pager) {
        super(listView,swipeRefreshLayout,feeds);
        this.activity=activity;
        this.pager=pager;
        // Only records the pin; the list passed in is neither sorted nor reordered here.
        if(!MiscUtils.isNullOrEmpty(feeds)){
            TimelineItem firstItem=feeds.get(0);
            if(firstItem.itemType== 0) {
                pinnedItem=firstItem;
            }
        }
    }

    @Override
    public void setItems(List<TimelineItem> items) {
        // A first item of type 0 is taken out before sorting so timestamps cannot move it, and the
        // pin is put back at index 0 afterwards. Example: [P(type 0, t=5), A(t=1), B(t=9)] becomes
        // [P, B, A]. If the first item is not type 0, the earlier pin is still inserted at the
        // top, and null or empty lists pass through unchanged.
        if(!MiscUtils.isNullOrEmpty(items)) {
            TimelineItem firstItem=items.get(0);
            if(firstItem.itemType== 0) {
                pinnedItem=firstItem;
                items.remove(0);
            }
            sortFeeds(items);
            if(pinnedItem!=null){
                items.add(0,pinnedItem);
            }
        }
        super.setItems(items);
    }

    @Override
    public void addItems(List<TimelineItem> items) {
        // Only the new batch is sorted. It is appended after the current items without merging, so
        // the order holds only within each batch.
        sortFeeds(items);
        super.addItems(items);
    }

    /**
     * Null is ignored. If the first item is already type 0, it is replaced and reported as a
     * change; otherwise the pin is inserted and reported as an insertion, so the adapter
     * notifications match the row count. With no items yet, the pin is only stored and shows at
     * the next setItems.
     */
    public void pinItem(TimelineItem item){
        if(item!=null) {
            pinnedItem=item;
            if(!MiscUtils.isNullOrEmpty(items)) {
                int itemType=items.get(0).itemType;
                if(itemType== 0) {
                    items.remove(0);
                }
                items.add(0, pinnedItem);
                if(itemType== 0) {
                    notifyItemChanged(0);
                }else {
                    notifyItemInserted(0);
                }
            }
        }
    }

    private void sortFeeds(List<TimelineItem> items){
        //按时间倒序排列
        Comparator<TimelineItem> comparator=TimelineAdapter::compareItems;
        Collections.sort(items, comparator);
    }

    /**
     * Orders by timestamp, newest first. With lhs 200 and rhs 100 it returns -1, so the newer item
     * comes first. Equal timestamps return 0, and Collections.sort is stable, so those items keep
     * their order.
     */
    static int compareItems(TimelineItem lhs, TimelineItem rhs) {
        return lhs.timestamp == rhs.timestamp ? 0 : lhs.timestamp < rhs.timestamp ? 1 : -1;
    }

    private void bindFeedItem(TimelineAdapter$FeedViewHolder holder, int position){
        TimelineItem feedItem=items.get(position);
        Glide.with(activity).load(feedItem.imageUrl).centerCrop().placeholder(R.drawable.timeline_avatar_placeholder).into(holder.friendAvatar);
        holder.friendName.setText(feedItem.subtitle);

        // Each branch sets visibility both ways because rows are recycled; a view hidden for one
        // item would otherwise stay hidden for the next.
        if(!TextUtils.isEmpty(feedItem.link)) {
            holder.feedContent.setText(feedItem.link);
            holder.feedContent.setVisibility(View.VISIBLE);
        }else {
            holder.feedContent.setVisibility(View.GONE);
        }

        // The link block depends on source being present, and the thumbnail inside it shows only
        // when linkImageUrl is also non-empty.
        if(!TextUtils.isEmpty(feedItem.source)) {
            if(!TextUtils.isEmpty(feedItem.linkImageUrl)) {
                Glide.with(activity).load(feedItem.linkImageUrl).placeholder(R.drawable.timeline_link_placeholder).into(holder.shareLinkImage);
                holder.shareLinkImage.setVisibility(View.VISIBLE);
            }else {
                holder.shareLinkImage.setVisibility(View.GONE);
            }

            holder.shareLinkTitle.setText(feedItem.header);
            holder.feedShareLink.setOnClickListener(v -> openFeed(feedItem, v));
            holder.feedShareLink.setVisibility(View.VISIBLE);
        }else {
            holder.feedShareLink.setVisibility(View.GONE);
        }
        holder.feedPublishTime.setText(MiscUtils.formatDateTime(feedItem.timestamp));
    }

    void openFeed(TimelineItem feedItem, View v) {
        Intent i=null;
        // Type-0 items open the news screen; every other type opens a web view with the item's
        // source and header.
        if(feedItem.itemType==0){
            i=new Intent(activity,NewsActivity.class);
        }else {
            i=WebViewActivity.createIntent(activity, feedItem.source, feedItem.header);
        }
        activity.startActivity(i);
    }

    @Override
    protected TimelineAdapter$FeedViewHolder createItemHolder(ViewGroup parent, int viewType) {
        TimelineAdapter$FeedViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other view type leaves holder null. itemType returns this layout id for every
        // position, and because the id is also the view type, inflate can use it directly.
        if (viewType == R.layout.item_timeline_feed) {
            View view = inflater.inflate(viewType, parent, false);
            holder = new TimelineAdapter$FeedViewHolder(view);
        }
        return holder;
    }

    @Override
    protected void bindItemHolder(TimelineAdapter$FeedViewHolder viewHolder, int position) {
        // A null holder fails the instanceof check and is not bound.
        if (viewHolder instanceof TimelineAdapter$FeedViewHolder) {
            bindFeedItem(viewHolder, position);
        }
    }

    //所有条目使用同一种布局
    @Override
    protected int itemType(int position) {
        return R.layout.item_timeline_feed;
    }

    /**
     * These three overrides leave paging to the FeedPager, which decides when and what to load.
     */
    @Override
    public void onRefresh() {
        pager.onRefresh();
    }

    @Override
    public boolean canLoadMore() {
        return pager.canLoadMore();
    }

    @Override
    public void onLoadMore() {
        pager.onLoadMore();
    }
}
