package com.valvovex.largelauncher.util;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads app icons off the main thread.
 */
public class AsyncImageLoader {

	/**
	 * There is one worker thread, so icons load one at a time in request order.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Shows the icon of the activity in the view once it is loaded, unless the view has been
	 * given another activity meanwhile (a recycled list row).
	 */
	public static void setImageViewFromResolveInfol(final ResolveInfo info, final ImageView view) {
		final PackageManager pm = view.getContext().getPackageManager();
		// The tag marks this view's latest request and is checked in the callback.
		view.setTag(info);
		// The icon is cleared so a recycled row shows no stale icon while loading.
		view.setImageDrawable(null);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Drawable icon = info.loadIcon(pm);
				// Views may be touched only on the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// This is an identity check: if a newer request has retagged the view,
						// this icon is dropped.
						if (view.getTag() == info) {
							view.setImageDrawable(icon);
						}
					}
				});
			}
		});
	}
}
