package com.valvovex.theme;

final class ThemeLoaderAction implements c.c.b_2 {

    private final ThemeLoader loader;

    private ThemeLoaderAction(ThemeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void call(Object value) {
        loader.onThemeLoaded(value);
    }

    public static c.c.b_2 create(ThemeLoader loader) {
        return new ThemeLoaderAction(loader);
    }
}
