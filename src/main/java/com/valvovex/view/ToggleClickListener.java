/*
 * Forwards a click to MyToggleButton.onToggleClick with the clicked view; instances come from
 * create(), since the constructor is private.
 */
package com.valvovex.view;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    private final MyToggleButton button;
    private ToggleClickListener(MyToggleButton button) {
        this.button = button;
    }

    public static View.OnClickListener create(MyToggleButton button) {
        return new ToggleClickListener(button);
    }

    @Override
    public void onClick(View v) {
        button.onToggleClick(v);
    }
}
