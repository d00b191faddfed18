/*
 * Click listener set on the activity's content root; a click passes the view to
 * BaseActivity.onViewClicked, which hides the keyboard and moves focus to that view.
 */
package com.valvovex.base;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    private ViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseActivity activity) {
        return new ViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onViewClicked(view);
    }
}
