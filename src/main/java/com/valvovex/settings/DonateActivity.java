package com.valvovex.settings;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.valvovex.R;
import com.valvovex.ad.AdBanner;
import com.valvovex.base.BaseActivity;

/**
 * The settings hub's "Donate" entry: a thank-you text and an ad banner, whose views support the
 * app. The banner goes away once the ad-free feature is unlocked.
 */
public class DonateActivity extends BaseActivity {

    private AdBanner adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);

        // The banner follows the activity's lifecycle: start on create, then resume, pause and
        // destroy.
        adBanner = new AdBanner((AdView) findViewById(R.id.ad_view));
        adBanner.attach(this);
        adBanner.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adBanner.resume();
    }

    @Override
    protected void onPause() {
        // The banner is paused and destroyed before the super calls, while the activity is still
        // whole.
        adBanner.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adBanner.destroy();
        super.onDestroy();
    }
}
