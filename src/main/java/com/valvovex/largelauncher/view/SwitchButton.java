package com.valvovex.largelauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch of a settings row.
 */
public class SwitchButton extends Switch {

	/**
	 * This is the constructor layout inflation uses, so the switch can be declared in XML.
	 */
	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
