package com.moez.qksms.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for QKSMS's main screen (com.moez.qksms.ui.SmsMainActivity; QKSMS is an app, not a
 * library). It shows the address (a sms:/smsto: link) or the thread ("thread_id") that it was
 * opened with, and nothing else.
 */
public class SmsMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(28);
        Uri data = getIntent().getData();
        if (data != null) {
            view.setText(data.getSchemeSpecificPart());
        } else if (getIntent().hasExtra("thread_id")) {
            view.setText(String.valueOf(getIntent().getLongExtra("thread_id", 0)));
        }
        setContentView(view);
    }
}
