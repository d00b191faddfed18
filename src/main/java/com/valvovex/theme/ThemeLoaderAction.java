/*
 * Adapts a ThemeLoader to an RxJava Action1, passing each emitted value to the loader's
 * package-private onThemeLoaded; it holds the loader strongly while the subscription keeps this
 * action.
 */
package com.valvovex.theme;

final class ThemeLoaderAction implements rx.functions.Action1 {

    private final ThemeLoader loader;

    private ThemeLoaderAction(ThemeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void call(Object value) {
        loader.onThemeLoaded(value);
    }

    public static rx.functions.Action1 create(ThemeLoader loader) {
        return new ThemeLoaderAction(loader);
    }
}
