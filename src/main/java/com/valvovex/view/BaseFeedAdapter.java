/*
 * Base RecyclerView adapter for paged feeds that marks a pending page with a trailing null entry,
 * which it shows as a loading row. setup adds a scroll listener that calls onLoadMore when the
 * last row becomes visible and drops the null once canLoadMore turns false. It also sets a refresh
 * listener built from this adapter, then loads the first items. Subclasses supply holders, binding
 * and row types, and each page must come back through addItems or setItems before another load can
 * fire.
 */
package com.valvovex.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovex.common.log.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedAdapter<VM, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements FeedPager {
    /**
     * Rows shown; null entries are loading placeholders, and this class only appends them at the
     * end.
     */
    protected List<VM> items;
    protected boolean loading = false;

    public BaseFeedAdapter(RecyclerView r, SwipeRefreshLayout l, List<VM> items) {
        setup(r, l, items);
    }

    protected void setup(RecyclerView r, SwipeRefreshLayout l, List<VM> items) {
        // r must already have a LinearLayoutManager, or this cast fails.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) r.getLayoutManager();

        r.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView r, int dx, int dy) {
                super.onScrolled(r, dx, dy);
                if (!canLoadMore()) {
                    // With no more pages, the next scroll event removes a leftover trailing
                    // placeholder.
                    if (!MiscUtils.isNullOrEmpty(BaseFeedAdapter.this.items)) {
                        int size = BaseFeedAdapter.this.items.size() - 1;
                        if (BaseFeedAdapter.this.items.get(size) == null) {
                            BaseFeedAdapter.this.items.remove(size);
                            BaseFeedAdapter.this.notifyItemRemoved(size);
                        }
                    }
                } else {
                    // Example: 10 items plus the placeholder give totalItems 11, so the load fires
                    // when position 10 is the last visible row.
                    int totalItems = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Fires once per page: loading stays true until setItems or addItems clears
                    // it.
                    if (!loading && lastVisibleItem == totalItems - 1) {
                        onLoadMore();
                        loading = true;
                    }
                }
            }
        });
        l.setOnRefreshListener(ListenerAdapter.of(this));

        // setItems also creates the backing list on first use.
        setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 comes from a null entry in getItemViewType, so it gets the loading layout rather
        // than a subclass holder.
        if (viewType == 0) {
            View loadingView = inflater.inflate(R.layout.feed_loading, parent, false);
            holder = new SimpleViewHolder(loadingView);
        } else {
            holder = createItemHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows carry no data, so only subclass holders are bound.
        if (!(holder instanceof SimpleViewHolder)) {
            bindItemHolder((VH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        boolean empty = items.size() == 0;
        if (empty) {
            // An empty list returns -1, which onCreateViewHolder passes on to createItemHolder.
            return -1;
        }

        boolean loading = items.get(position) == null;
        return loading ? 0 : itemType(position);
    }

    public void setItems(List<VM> items) {
        loading = false;

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (items != null) {
            // A null argument keeps the current rows and only re-runs the placeholder step.
            this.items.clear();
            this.items.addAll(items);
        }
        // An empty feed gets no placeholder, so no loading row shows for it.
        if (this.items.size() > 0 && canLoadMore()) {
            this.items.add(null);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<VM> items) {
        loading = false;

        if (MiscUtils.isNullOrEmpty(items)) {
            return;
        }

        int start = 0;
        // Example: [A, B, null] gives rowCount 2. The null at 2 is removed and reported, then
        // three new items plus a new placeholder are inserted from 2, count 4.
        int rowCount = this.items.size() - 1;
        // On an empty list start stays 0 and new rows are inserted from position 0.
        if (rowCount >= 0) {
            if (this.items.get(rowCount) == null) {
                this.items.remove(rowCount);
                notifyItemRemoved(rowCount);
            }
            start = this.items.size();
        }

        this.items.addAll(items);
        int size = items.size();
        if (canLoadMore()) {
            this.items.add(null);
            size++;
        }
        notifyItemRangeInserted(start, size);
    }

    /**
     * Items held, without the trailing loading row.
     */
    public int getDataCount() {
        int count = items.size();
        return count > 0 && items.get(count - 1) == null ? count - 1 : count;
    }

    abstract protected VH createItemHolder(ViewGroup parent, int viewType);
    abstract protected void bindItemHolder(VH holder, int position);
    /**
     * Must not return 0, or real rows would get the loading layout and never be bound.
     */
    abstract protected int itemType(int position);
}
