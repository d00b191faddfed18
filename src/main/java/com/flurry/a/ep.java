/*
 * Puts an image into an ImageView, or sets it as a View's background. It first looks in iq's asset
 * cache for a file matching the index and URL, and on a hit it decodes that file. On a miss it
 * sends a GET request for the URL through kr, with ec set on the request. Both paths hand the view
 * update to kt as a no task, and the download path does so only when the finished request reports
 * success. The two methods differ only in how the bitmap is applied to the view.
 */
package com.flurry.a;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public class ep {
    static final String a = ep.class.getSimpleName();

    public void a(final ImageView view, int i, String url) {
        File cachedFile = iq.a().k().a(i, url);
        if (cachedFile == null) {
            lj.a(3, a, "Cached asset not available for image:" + url);
            lq imageRequest = new lq();
            imageRequest.a(url);
            // 40000 is passed to d() on the request, and the GET method is chosen before the
            // request is sent.
            imageRequest.d(40000);
            imageRequest.a(lv.kGet);
            imageRequest.b(new ec());
            imageRequest.a(new lr<Void, Bitmap>() {
                @Override
                public void a(lq<Void, Bitmap> completedRequest, final Bitmap bitmap) {
                    lj.a(3, ep.a, "Image request -- HTTP status code is:" + completedRequest.h());
                    // When f() is false, the bitmap is dropped and the view keeps what it showed
                    // before; only the status code is logged.
                    if (completedRequest.f()) {
                        kt.a().a(new no() {
                            @Override
                            public void a() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            });
            // The request is sent with this ep instance and the method returns at once, so the
            // view is updated later in the callback.
            kr.a().a(this, imageRequest);
            return;
        }
        lj.a(3, a, "Cached asset present for image:" + url);
        final String cachedPath = cachedFile.getAbsolutePath();
        kt.a().a(new no() {
            @Override
            public void a() {
                // The file is read inside the posted task, not at the moment the cache hit is
                // found.
                view.setImageBitmap(BitmapFactory.decodeFile(cachedPath));
            }
        });
    }

    /**
     * TargetApi only quiets lint about setBackground. The runtime SDK_INT checks below are what
     * keep older devices on setBackgroundDrawable.
     */
    @TargetApi(16)
    public void a(final View view, int i, String url) {
        File cachedFile = iq.a().k().a(i, url);
        if (cachedFile == null) {
            lj.a(3, a, "Cached asset not available for image:" + url);
            lq imageRequest = new lq();
            imageRequest.a(url);
            imageRequest.d(40000);
            imageRequest.a(lv.kGet);
            imageRequest.b(new ec());
            imageRequest.a(new lr<Void, Bitmap>() {
                @Override
                public void a(lq<Void, Bitmap> completedRequest, final Bitmap bitmap) {
                    lj.a(3, ep.a, "Image request -- HTTP status code is:" + completedRequest.h());
                    if (completedRequest.f()) {
                        kt.a().a(new no() {
                            @Override
                            public void a() {
                                // View.setBackground exists only from API 16, so older versions
                                // use the deprecated setBackgroundDrawable instead.
                                if (Build.VERSION.SDK_INT < 16) {
                                    view.setBackgroundDrawable(new BitmapDrawable(bitmap));
                                } else {
                                    view.setBackground(new BitmapDrawable(bitmap));
                                }
                            }
                        });
                    }
                }
            });
            kr.a().a(this, imageRequest);
            return;
        }
        lj.a(3, a, "Cached asset present for image:" + url);
        final String cachedPath = cachedFile.getAbsolutePath();
        kt.a().a(new no() {
            @Override
            public void a() {
                // Each branch decodes the cached file itself, so the file is read once per update,
                // whichever branch runs.
                if (Build.VERSION.SDK_INT < 16) {
                    view.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(cachedPath)));
                } else {
                    view.setBackground(new BitmapDrawable(BitmapFactory.decodeFile(cachedPath)));
                }
            }
        });
    }
}
