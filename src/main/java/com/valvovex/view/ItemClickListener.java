/*
 * Row callbacks; the long-click result reports whether the event was consumed.
 */
package com.valvovex.view;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

    boolean onItemLongClick(View view, int position);
}
