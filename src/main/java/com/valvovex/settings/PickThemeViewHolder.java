/*
 * Row holder for a theme item. It looks up the icon and label views once, at construction, so
 * binding only has to set their content.
 */
package com.valvovex.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovex.view.RecyclerViewHolder;

class PickThemeViewHolder extends RecyclerViewHolder {

    ImageView icon;
    TextView label;

    public PickThemeViewHolder(View view) {
        super(view);

        icon = (ImageView) view.findViewById(R.id.icon);
        label = (TextView) view.findViewById(R.id.label);
    }
}
