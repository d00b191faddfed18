/*
 * Shows a dialog whose content is fixed by a DialogBuilder. Nothing is bound at construction.
 * onCreate inflates dialog_custom, looks up the views and calls applyBehavior, which starts the
 * optional auto-dismiss timer, applies cancelability and then, through updateDivider, binds the
 * content panel before the button panel. Each panel hides itself when the builder leaves all its
 * fields null, and the divider between the panels shows only when both are present. The public
 * setters write straight into the looked-up views, so they work only once onCreate has run.
 */
package com.valvovex.view;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomDialog extends Dialog implements View.OnClickListener {

    protected View contentView;

    protected TextView titleView;

    protected TextView messageView;

    protected ImageView iconView;

    protected FrameLayout customViewContainer;

    protected TextView positiveButton;

    protected TextView negativeButton;

    protected ViewGroup buttonPanel;

    protected ViewGroup contentPanel;

    /**
     * Builder values are read during onCreate; this is where every bind step gets its data.
     */
    protected final DialogBuilder builder;

    /**
     * Created with the dialog, so the same task instance is posted whenever applyBehavior runs.
     */
    private Runnable autoDismissTask = AutoDismissRunnable.create(this);

    protected CustomDialog(DialogBuilder builder) {
        super(builder.context, R.style.DialogCancle);
        this.builder = builder;
    }

    private void applyBehavior() {
        if (builder.autoDismiss) {
            // The delay is counted from when onCreate posts the task on the content view.
            contentView.postDelayed(autoDismissTask, builder.autoDismissDelay);
        }
        setCancelable(builder.cancelable);
        updateDivider();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);

        contentView = findViewById(R.id.content_view);
        buttonPanel = (ViewGroup) findViewById(R.id.button_panel);
        contentPanel = (ViewGroup) findViewById(R.id.content_panel);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.content_text);
        iconView = (ImageView) findViewById(R.id.icon);
        customViewContainer = (FrameLayout) findViewById(R.id.custom_view);
        positiveButton = (TextView) findViewById(R.id.positive_btn);
        negativeButton = (TextView) findViewById(R.id.negative_btn);

        // Both buttons route to onClick, which tells them apart by view id.
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // Must come after the lookups above, since every bind step writes to those fields.
        applyBehavior();
    }

    void autoDismiss() {
        dismiss();
    }

    private void bindTitle() {
        if (builder.title != null) {
            setTitle(builder.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    private void bindCustomView() {
        if (builder.customView != null) {
            if (builder.customViewParams != null) {
                setCustomView(builder.customView, builder.customViewParams);
            } else {
                setCustomView(builder.customView);
            }
            customViewContainer.setVisibility(View.VISIBLE);
        } else {
            customViewContainer.setVisibility(View.GONE);
        }
    }

    private void bindMessage() {
        if (builder.message != null) {
            setMessage(builder.message);
            // Zero means no colour was set, so the layout's colour is kept; a fully transparent
            // colour cannot be chosen this way.
            if (builder.messageColor != 0) {
                messageView.setTextColor(builder.messageColor);
            }
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    private void bindIcon() {
        if (builder.icon != null) {
            setIcon(builder.icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    private void updateDivider() {
        // Content is bound first, then buttons; the divider needs both results.
        boolean haveContentPanel = bindContentPanel();
        boolean haveButtons = bindButtons();
        if (haveContentPanel && haveButtons) {
            findViewById(R.id.m_brick_divider).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.m_brick_divider).setVisibility(View.GONE);
        }
    }

    private boolean bindButtons() {
        boolean haveButtons = true;
        // Only null texts on both sides hide the whole panel. An empty but non-null text keeps the
        // panel, and the bind methods below hide just that button.
        if (builder.positiveText == null && builder.negativeText == null) {
            haveButtons = false;
            buttonPanel.setVisibility(View.GONE);
        } else {
            buttonPanel.setVisibility(View.VISIBLE);
            // With both buttons set, the divider between them is shown.
            if (builder.positiveText != null && builder.negativeText != null) {
                findViewById(R.id.button_divider).setVisibility(View.VISIBLE);
            } else if (builder.positiveText != null && builder.negativeText == null) {
                findViewById(R.id.button_divider).setVisibility(View.GONE);
                // With a single button, the divider between buttons goes away and that button
                // takes the brick_common_button_bg background.
                positiveButton.setBackgroundResource(R.drawable.brick_common_button_bg);
            } else if (builder.positiveText == null && builder.negativeText != null) {
                findViewById(R.id.button_divider).setVisibility(View.GONE);
                negativeButton.setBackgroundResource(R.drawable.brick_common_button_bg);
            }

            bindPositiveButton();
            bindNegativeButton();
        }
        return haveButtons;
    }

    private boolean bindContentPanel() {
        boolean haveContentPanel = true;
        // The panel is hidden only when all four content fields are null; otherwise each part
        // hides itself.
        if (builder.message == null && builder.title == null
                && builder.icon == null && builder.customView == null) {
            contentPanel.setVisibility(View.GONE);
            haveContentPanel = false;
        } else {
            contentPanel.setVisibility(View.VISIBLE);
            // The message is bound before the custom view, since setCustomView without layout
            // params removes the message view from the panel.
            bindTitle();
            bindIcon();
            bindMessage();
            bindCustomView();
        }
        return haveContentPanel;
    }

    private void bindNegativeButton() {
        if (!TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.negativeText);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        // The colour is applied even when the button is hidden; 0 leaves the layout colour.
        if (builder.negativeColor != 0) {
            negativeButton.setTextColor(builder.negativeColor);
        }
    }

    private void bindPositiveButton() {
        if (!TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.positiveText);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        if (builder.positiveColor != 0) {
            positiveButton.setTextColor(builder.positiveColor);
        }
    }

    @Override
    public void onClick(View v) {
        // A callback replaces the default dismiss, so it must dismiss the dialog itself if the
        // dialog should close.
        if (v.getId() == R.id.negative_btn) {
            if (builder.negativeListener != null) {
                builder.negativeListener.onDialogAction(this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.positive_btn) {
            if (builder.positiveListener != null) {
                builder.positiveListener.onDialogAction(this);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // An empty or null title hides the view instead of leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        // An id of 0 is treated as no title: the text is cleared and the view hidden.
        titleView.setText(titleId != 0 ? titleView.getContext().getText(titleId) : null);
        titleView.setVisibility(titleId != 0 ? View.VISIBLE : View.GONE);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        // A null icon hides the view.
        iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
    }

    public void setMessage(CharSequence text) {
        // Empty text hides the view and leaves its previous text in place.
        if (TextUtils.isEmpty(text)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(text);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setCustomView(View view) {
        if (view != null) {
            // Each call adds another child to the container. Without layout params, the message
            // view is also taken out of the content panel, so no message is shown.
            customViewContainer.addView(view);
            customViewContainer.setVisibility(View.VISIBLE);
            contentPanel.removeView(messageView);
        } else {
            customViewContainer.setVisibility(View.GONE);
        }
    }

    public void setCustomView(View view, ViewGroup.LayoutParams params) {
        if (view != null) {
            // Unlike the single-argument form, this leaves the message view in the panel.
            customViewContainer.addView(view, params);
            customViewContainer.setVisibility(View.VISIBLE);
        } else {
            customViewContainer.setVisibility(View.GONE);
        }
    }

}
