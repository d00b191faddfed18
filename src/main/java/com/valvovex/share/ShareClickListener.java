/*
 * Click listener that passes every click, with the clicked view, to ShareActivity.onShareClick.
 * create hides the constructor and returns a plain View.OnClickListener.
 */
package com.valvovex.share;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {

    private final ShareActivity activity;

    private ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick(view);
    }
}
