/*
 * Builds intents that carry a page address, a title and optionally share data as extras, and reads
 * them back on creation. The title goes to the window and the address loads in a WebView. When
 * share data is present, it reveals a button that opens ShareActivity with that data.
 */
package com.valvovex.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.share.ShareActivity;
import com.valvovex.share.ShareActivity$ShareData;

/**
 * Shows a web page (a news article, a timeline link or a promotion page) under its title; a
 * promotion page can be shared from here.
 */
public class WebViewActivity extends BaseActivity {

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    public static Intent createIntent(Context context, String url, String title, ShareActivity$ShareData shareData) {
        // putExtra returns the same intent, so the two-extra intent is extended in place and
        // returned.
        return createIntent(context, url, title).putExtra("shareData", shareData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra("title"));

        WebView webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));

        final ShareActivity$ShareData shareData =
                (ShareActivity$ShareData) getIntent().getSerializableExtra("shareData");
        // Only an intent carrying share data changes the button; otherwise it keeps the visibility
        // set by the layout.
        if (shareData != null) {
            View share = findViewById(R.id.share_button);
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(v -> ShareActivity.start(this, shareData));
        }
    }
}
