/*
 * Layout that shows a progress spinner above a message. Butter Knife binds its fields once
 * inflation finishes, so the setters work only after that. Setting a message, as text or a
 * resource, hides the spinner. Both colour setters take colour resource IDs, not colour values.
 */
package com.valvovex.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LoadingFrame extends LinearLayout {

    @Bind(R.id.text_message)
    TextView mMessageView;

    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    public LoadingFrame(Context context) {
        this(context, null, 0);
    }

    public LoadingFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This view serves as both the binding target and the source searched for child views.
        ButterKnife.bind(this, this);
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
        mProgressBar.setVisibility(View.GONE);
    }

    public void setMessage(int stringResId) {
        mMessageView.setText(stringResId);
        mProgressBar.setVisibility(View.GONE);
    }

    public void setProgressBarColor(int colorResId) {
        // MULTIPLY tints the spinner's indeterminate drawable with the resolved colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(colorResId), PorterDuff.Mode.MULTIPLY);
    }

    public void setTextColor(int colorResId) {
        mMessageView.setTextColor(getResources().getColor(colorResId));
    }
}
