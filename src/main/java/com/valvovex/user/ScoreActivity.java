/*
 * Screen that shows the score layout. start opens it from any activity, and onCreate sets the
 * layout and binds its views with ButterKnife.
 */
package com.valvovex.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.valvovex.base.BaseActivity;

public class ScoreActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);

    }
}
