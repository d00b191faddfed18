package com.valvovex.theme;

import c.s;

import com.valvovex.bus.RxBus;
import com.valvovex.common.view.LauncherItemView;

import java.lang.ref.WeakReference;

public class ThemeLoader {

    private WeakReference<LauncherItemView> viewRef;

    private s subscription;

    public ThemeLoader(LauncherItemView view) {
        viewRef = new WeakReference<>(view);
    }

    public void load() {
        subscription = RxBus.getInstance().subscribe(ThemeLoaderAction.create(this));
    }

    public void unload() {
    }

    void onThemeLoaded(Object object) {
        if (viewRef.get() != null) {
            viewRef.get().onThemeChanged();
        }
    }
}
