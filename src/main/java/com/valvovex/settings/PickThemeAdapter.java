/*
 * RecyclerView adapter that shows the activity's themes list, one row per item with a preview
 * image and a title. It makes the activity the click listener of every row.
 */
package com.valvovex.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PickThemeAdapter extends RecyclerView.Adapter<PickThemeViewHolder> {
    /**
     * Both the item count and the bound data read activity.themes live, so changes there need a
     * notify call on this adapter before they show.
     */
    final PickThemeActivity activity;

    public PickThemeAdapter(PickThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public PickThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false);
        PickThemeViewHolder vh = new PickThemeViewHolder(view);
        vh.setListener(activity);
        return vh;
    }

    @Override
    public void onBindViewHolder(PickThemeViewHolder viewHolder, int i) {
        // The position indexes activity.themes directly, so it must stay below getItemCount.
        ThemeItem item = activity.themes.get(i);
        viewHolder.icon.setImageResource(item.previewResId);
        viewHolder.label.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return activity.themes.size();
    }
}
