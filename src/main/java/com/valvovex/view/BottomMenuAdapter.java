/*
 * Lists the owning dialog's options. Every call reads dialog.options again, so the row count and
 * texts follow that list as it stands. Each row is a layout_item_options view whose text is set
 * from the option at its position.
 */
package com.valvovex.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class BottomMenuAdapter extends BaseAdapter {

    final BottomMenuDialog dialog;

    BottomMenuAdapter(BottomMenuDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public int getCount() {
        return dialog.options.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the options list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Only a fresh row is inflated and has its TextView cached in the tag. A recycled row
        // reuses its holder, so only its text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(dialog.context).inflate(R.layout.layout_item_options, parent, false);
            holder = new ItemViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.textView.setText(dialog.options.get(position));
        return convertView;
    }

}
