/*
 * Caches a row's TextView so BottomMenuAdapter skips findViewById on recycled rows.
 */
package com.valvovex.view;

import android.widget.TextView;

class ItemViewHolder{
    TextView textView;
}
