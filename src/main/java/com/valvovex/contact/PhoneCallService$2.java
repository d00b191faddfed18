package com.valvovex.contact;

import android.annotation.SuppressLint;

class PhoneCallService$2 implements Runnable {
	final PhoneCallService service;

	PhoneCallService$2(PhoneCallService phonecallservice) {
		this.service = phonecallservice;
	}

	@Override
	@SuppressLint({"DefaultLocale"})
	public void run() {
		// Integer division drops partial seconds: 125 s shows as 02:05, and past 99 minutes the
		// minute field grows to three digits.
		long elapsedSeconds = (System.currentTimeMillis() - this.service.callStartTime) / 1000;
		this.service.mCallLastTimeView.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((int) (elapsedSeconds / 60)), Long.valueOf(elapsedSeconds % 60)}));
		// Re-posts itself every second; only dismissCallView removes it.
		this.service.handler.postDelayed(this, 1000);
	}
}
