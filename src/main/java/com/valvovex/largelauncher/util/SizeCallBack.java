/*
 * Callback for view layout events and measured view bounds.
 */
package com.valvovex.largelauncher.util;

/**
 * 从系统中获取View的长宽的回调
 *
 */

public interface SizeCallBack{
       public void onGlobalLayout();
       public void getViewSize(int l, int t, int r, int[] intArr);
}
