/*
 * Keeps CursorRecyclerAdapter's dataValid flag in step with its cursor: a change marks the data
 * valid, an invalidation marks it invalid, and both refresh the RecyclerView through
 * notifyDataSetChanged.
 */
package com.valvovex.view;

import android.database.DataSetObserver;

class CursorDataObserver extends DataSetObserver {
    final CursorRecyclerAdapter adapter;
    CursorDataObserver(CursorRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        adapter.dataValid = false;
        adapter.notifyDataSetChanged();
    }
}
