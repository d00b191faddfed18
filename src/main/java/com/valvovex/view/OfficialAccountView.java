/*
 * Row of social account buttons whose clicks Butter Knife routes to handlers once inflation
 * finishes. Each handler builds a VIEW intent and passes it to launchIntent, which adds NEW_TASK
 * and starts it from the view's context.
 */
package com.valvovex.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovex.common.log.SystemUtils;
import com.valvovex.network.ApiFactory;

public class OfficialAccountView extends LinearLayout {

    @Bind(R.id.wechat)
    View wechatView;

    @Bind(R.id.line)
    View lineView;

    @Bind(R.id.facebook)
    View facebookView;

    @Bind(R.id.twitter)
    View twitter;

    public OfficialAccountView(Context context) {
        this(context, null, 0);
    }

    public OfficialAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfficialAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.wechat)
    public void onClickWeChat(View v) {
    }

    @OnClick(R.id.line)
    public void onClickLine(View v) {
        // 本段程序是用于：
        // 1. 開啟 LINE App
        // 2. 或開啟網頁版
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://line.me/ti/p/%40exampleapp"));
        // When the app is installed the intent is pinned to its package, so it opens there instead
        // of in any handler for the URL.
        if (SystemUtils.isPackageInstalled(getContext(), "jp.naver.line.android")) {
            intent.setPackage("jp.naver.line.android");
        }

        launchIntent(intent);
    }

    @OnClick(R.id.facebook)
    public void onClickFacebook(View v) {
        String id = null;
        String lang = ApiFactory.getLanguage();
        // Only the tw and en languages have a page; for any other language id stays null and the
        // click does nothing.
        if ("tw".equals(lang)) {
            id = "https://www.facebook.com/exampleapptw/";
        } else if ("en".equals(lang)) {
            id = "https://www.facebook.com/exampleapp/";
        }
        if (id != null) {
            launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(id)));
        }
    }

    private void launchIntent(Intent intent) {
        // The view's context need not be an Activity, and starting an activity from a non-Activity
        // context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles the intent, the exception is caught and the click has no
        // effect.
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
