package com.valvovex.theme;

import rx.Subscription;

import com.valvovex.event.EventBus;
import com.valvovex.common.view.LauncherItemView;

import java.lang.ref.WeakReference;

public class ThemeLoader {

    private WeakReference<LauncherItemView> viewRef;

    private Subscription subscription;

    public ThemeLoader(LauncherItemView view) {
        viewRef = new WeakReference<>(view);
    }

    public void load() {
        subscription = EventBus.getInstance().observeWith(ThemeLoaderAction.create(this));
    }

    public void unload() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    void onThemeLoaded(Object object) {
        if (viewRef.get() != null) {
            viewRef.get().updateView();
        }
    }
}
