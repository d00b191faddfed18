/*
 * Root frame of the launcher, with the current theme's wallpaper as its background. Every
 * constructor creates the theme loader and applies the wallpaper at once, and the loader is loaded
 * on attach and unloaded on detach.
 */
package com.valvovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valvovex.common.view.LauncherItemView;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;

public class LauncherRootView extends FrameLayout implements LauncherItemView {

    private ThemeLoader themeHelper;

    public LauncherRootView(Context context) {
        super(context);
        this.initTheme();
    }

    public LauncherRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initTheme();
    }

    public LauncherRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initTheme();
    }

    private void initTheme() {
        this.themeHelper = new ThemeLoader(this);
        this.updateView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.themeHelper.load();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.themeHelper.unload();
    }

    @Override
    public void updateView() {
        if(!this.isInEditMode()) {
            // In the layout editor, ThemeManager is not consulted, so the background keeps
            // whatever it was given at inflation.
            this.setBackground(ThemeManager.getInstance().getWallpaper());
        }

    }
}
