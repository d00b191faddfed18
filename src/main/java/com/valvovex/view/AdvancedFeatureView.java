/*
 * Themed card for a paid feature that shows a title, a description or banner, a price, a score,
 * and buy and exchange buttons. After inflation, the views are bound and the buy button gets its
 * themed background; the buy area is removed when in-app billing is unavailable. The theme loader
 * is loaded on attach and unloaded on detach. Callers then fill in the text and listeners.
 */
package com.valvovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.common.log.SystemUtils;
import com.valvovex.common.view.LauncherItemView;
import com.valvovex.largelauncher.R;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;

public class AdvancedFeatureView extends LinearLayout implements LauncherItemView {

    @Bind({R.id.title})
    TextView titleView;
    @Bind({R.id.desc})
    TextView descView;
    @Bind({R.id.price})
    TextView priceView;
    @Bind({R.id.buy_btn})
    Button buyBtn;
    @Bind({R.id.buy_btn_container})
    View buyBtnContainer;
    @Bind({R.id.buy_btn_divider})
    View buyBtnDivider;
    @Bind({R.id.score})
    TextView scoreView;
    @Bind({R.id.exchange_btn})
    Button exchangeBtn;
    @Bind({R.id.preview})
    ImageView preview;
    @Bind({R.id.banner})
    ImageView bannerView;

    /**
     * This field is created in onFinishInflate; onAttachedToWindow and onDetachedFromWindow both
     * use it.
     */
    private ThemeLoader themeHelper;

    public AdvancedFeatureView(Context context) {
        this(context, null);
    }

    public AdvancedFeatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedFeatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views have to be bound before updateView touches buyBtn.
        ButterKnife.bind(this);
        themeHelper = new ThemeLoader(this);
        updateView();
        // Edit mode skips the billing check, so the layout editor keeps the buy area.
        if (!this.isInEditMode() && !SystemUtils.isInAppBillingAvailable(this.getContext())) {
            this.hideBuyButton();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This call is paired with unload in onDetachedFromWindow.
        themeHelper.load();
    }

    @Override
    protected void onDetachedFromWindow() {
        themeHelper.unload();
        super.onDetachedFromWindow();
    }

    /**
     * The container and its divider always change visibility together, as one unit.
     */
    private void hideBuyButton() {
        buyBtnContainer.setVisibility(8);
        buyBtnDivider.setVisibility(8);
    }

    private void showBuyButton() {
        buyBtnContainer.setVisibility(0);
        buyBtnDivider.setVisibility(0);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setDescription(String description) {
        descView.setText(description);
        // Each of setDescription, setPreview and setBanner shows one of the two blocks and hides
        // the other, so the last of these calls decides which block stays visible.
        preview.setVisibility(0);
        descView.setVisibility(0);
        bannerView.setVisibility(8);
    }

    public void setDescription(int descriptionRes) {
        // Resolves the string resource and reuses the String overload, including its visibility
        // changes.
        setDescription(getResources().getString(descriptionRes));
    }

    public void setPreview(int imageRes) {
        preview.setImageResource(imageRes);
        preview.setVisibility(0);
        descView.setVisibility(0);
        bannerView.setVisibility(8);
    }

    public void setBanner(int imageRes) {
        bannerView.setImageResource(imageRes);
        preview.setVisibility(8);
        descView.setVisibility(8);
        bannerView.setVisibility(0);
    }

    public void setPrice(String price) {
        // A null or empty price hides the buy area; otherwise the price fills the placeholder in
        // the price string resource and the area is shown.
        if(TextUtils.isEmpty(price)) {
            hideBuyButton();
        } else {
            priceView.setText(getResources().getString(R.string.price, price));
            showBuyButton();
        }

    }

    public void setScore(int score) {
        scoreView.setText(getResources().getString(R.string.my_score, Integer.valueOf(score)));
    }

    public void setOnBuyClickListener(View.OnClickListener listener) {
        // Setting a listener also re-enables the button, which undoes an earlier disableBuyButton.
        buyBtn.setEnabled(true);
        buyBtn.setOnClickListener(listener);
    }

    public void disableBuyButton() {
        buyBtn.setEnabled(false);
    }

    public void disableExchangeButton() {
        exchangeBtn.setEnabled(false);
    }

    public void enableExchangeButton() {
        exchangeBtn.setEnabled(true);
    }

    /**
     * The exchange button has its own enable method, while the buy button is re-enabled only
     * through setOnBuyClickListener.
     */
    public void disableButtons() {
        disableBuyButton();
        disableExchangeButton();
    }

    public void setOnExchangeClickListener(View.OnClickListener listener) {
        exchangeBtn.setOnClickListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void updateView() {
        // Reads the confirm-button drawable from ThemeManager each time it is called, so a later
        // call picks up the current theme.
        buyBtn.setBackground(ThemeManager.getInstance().getConfirmButton());
    }
}
