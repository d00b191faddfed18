/*
 * Layout for a recent-contact tile that, once inflated, looks up its tv_name text child and its
 * iv_icon image child so callers can set the label and picture directly.
 */
package com.valvovex.largelauncher.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovex.largelauncher.R;

public class RecentlyRelativeLayout extends RelativeLayout {

	private TextView name;
	private ImageView img;

	public RecentlyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecentlyRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public RecentlyRelativeLayout(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children exist only after inflation finishes, so the lookups happen here; setTitle
		// and setImg do nothing while a child is missing.
		name = (TextView) findViewById(R.id.tv_name);
		img = (ImageView) findViewById(R.id.iv_icon);
	}

	public void setTitle(String string) {
		if (name != null) {
			name.setText(string);
		}
	}

	public void setImg(Drawable drawable) {
		if (img != null) {
			img.setImageDrawable(drawable);
		}
	}
}
