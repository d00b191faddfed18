/*
 * Builds a bottom-anchored confirmation dialog whose whole content is this layout. Every
 * constructor runs init, which creates the Dialog, sets this view as its content, shows it and
 * then sizes its window. When the layout is inflated, onFinishInflate binds the title, content,
 * ok, cancel and close views and sends their clicks to onClick. onClick hands each click to the
 * listener given in setOK and then dismisses the dialog.
 */
package com.valvovex.largelauncher.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovex.largelauncher.R;

public class ConfirmDialogView extends RelativeLayout implements
		View.OnClickListener {

	private Button ok;
	private Button cancel;
	private TextView title;
	private TextView content;
	private ImageView close;
	private Context mContext;
	private ConfirmDialogViewListener listener;
	public Dialog dialog;

	/**
	 * The child view fields are bound only in onFinishInflate, so setOK and setTitle work only on
	 * an instance inflated from a layout.
	 */
	public ConfirmDialogView(Context context) {
		super(context, null);
        this.mContext = context;
	    init();
	}

	/**
	 * Call this before the first click, because onClick passes every click straight to the
	 * listener stored here.
	 */
	public void setOK(String strOK, String strCancel,
			ConfirmDialogViewListener listener) {
		this.ok.setText(strOK);
		this.cancel.setText(strCancel);
		this.listener = listener;
	}

	public ConfirmDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public ConfirmDialogView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}

	public interface ConfirmDialogViewListener {
		public void onClick(View view);
	}

	private void init() {
		dialog = new Dialog(this.mContext, R.style.custome_dialog);
		// The dialog is shown before it is sized, and the window attributes below are changed on
		// the visible window.
		dialog.setContentView(this);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();

		// The context must be an Activity, or this cast throws ClassCastException.
		WindowManager wm = (WindowManager) ((Activity) this.mContext)
				.getWindowManager();
		Display display = wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		// The window takes 40% of the display height, truncated: a 1920-pixel display gives (int)
		// 768.0 = 768.
		lp.height = (int) (display.getHeight() * 0.4); // 设置高度
		dialog.getWindow().setAttributes(lp);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		title = (TextView) findViewById(R.id.title);
		ok = (Button) findViewById(R.id.ok);
		cancel = (Button) findViewById(R.id.cancel);
		close = (ImageView) findViewById(R.id.iv_close);
		content = (TextView) findViewById(R.id.content);

		close.setOnClickListener(this);
		ok.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	/**
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 */
	public void setTitle(String title, String content) {
		this.title.setText(title);
		this.content.setText(content);
	}

	public void onClick(View view) {
		listener.onClick(view);

		switch (view.getId()) {
		case R.id.iv_close:
			// 关闭对话框
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			break;
		}

		// 关闭对话框
		if (dialog != null) {
			// For the close icon the case above has already dismissed the dialog, so isShowing is
			// false and this step is skipped; ok and cancel are dismissed only here.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

}
