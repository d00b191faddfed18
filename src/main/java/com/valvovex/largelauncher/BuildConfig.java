package com.valvovex.largelauncher;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
