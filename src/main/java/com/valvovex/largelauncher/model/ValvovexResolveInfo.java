/*
 * Pairs a platform ResolveInfo with a flag, starting as null and false.
 */
package com.valvovex.largelauncher.model;

import android.content.pm.ResolveInfo;

public class ValvovexResolveInfo {
	public ResolveInfo info;
	public boolean configed;

	public ValvovexResolveInfo() {
		info = null;
		configed = false;
	}
}
