/*
 * Filters an icon list result in place, removing each package entry whose icon collection is null
 * or empty, and returns the same result object. Failed results, missing data and missing package
 * lists pass through untouched.
 */
package com.valvovex.server;

import rx.functions.Func1;

import com.valvovex.common.log.MiscUtils;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.IconList;
import com.valvovex.server.entity.PackageIcon;

import java.util.Iterator;

final class PackageIconFilterFunc implements Func1<ApiResult<IconList>, ApiResult<IconList>> {
    /**
     * Holds no state, so one shared instance is reused for every mapping.
     */
    private static final PackageIconFilterFunc INSTANCE = new PackageIconFilterFunc();

    private PackageIconFilterFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public ApiResult<IconList> call(final ApiResult<IconList> iconListApiResult) {
        // Each null check guards the next field access.
        if (iconListApiResult != null &&
                iconListApiResult.isSuccess && iconListApiResult.data != null
                && iconListApiResult.data.packages != null) {
            // Drop packages that come back without any icons
            Iterator<PackageIcon> iterator = iconListApiResult.data.packages.iterator();
            while (iterator.hasNext()) {
                PackageIcon icon = iterator.next();
                // Removing through the iterator changes the list while it is being walked without
                // throwing ConcurrentModificationException, and the same list object is what
                // callers receive.
                if (MiscUtils.isNullOrEmpty(icon.icons)) {
                    iterator.remove();
                }
            }
        }
        return iconListApiResult;
    }
}
