package com.valvovex.largelauncher;

import android.app.Activity;

/**
 * Base of the old generation's screens: a plain Activity, since they use only Activity API.
 */
public class HostActivity extends Activity {
}
