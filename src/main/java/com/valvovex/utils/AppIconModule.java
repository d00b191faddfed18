/*
 * Glide module that leaves component registration untouched and only replaces the disk cache
 * configuration.
 */
package com.valvovex.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class AppIconModule implements GlideModule {
    public AppIconModule() {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The disk cache lives in an "images" folder under the app's internal cache directory,
        // capped at 262144000 bytes, which is 250 × 1024 × 1024, or 250 MiB.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "images", 262144000));
    }
}
