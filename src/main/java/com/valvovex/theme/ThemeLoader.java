/*
 * Keeps one launcher item view in step with the current theme. load subscribes to theme events on
 * the main thread, and each event makes the view refresh itself; unload ends the subscription. The
 * view is held weakly, so the loader does not keep it alive.
 */
package com.valvovex.theme;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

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
        // Events may be posted from any thread; the view is updated on the main thread.
        subscription = EventBus.getInstance().observeLatest(AndroidSchedulers.mainThread())
                .subscribe(ThemeLoaderAction.create(this));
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
