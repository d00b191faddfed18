package com.valvovex.contact;

import com.valvovex.e.SpeechListener;
import com.valvovex.e.TtsManager;

/**
 * Loops the incoming-number announcement until the service clears the TTS listener.
 */
class PhoneCallService$1 implements SpeechListener {
	final PhoneCallService service;
	final String message;

	PhoneCallService$1(PhoneCallService phonecallservice, String s) {
		this.service = phonecallservice;
		this.message = s;
	}

	// Repeats the announcement each time it finishes.
	@Override
	public void onSpeechEnd() {
		TtsManager.getInstance().speak(this.message, this);
	}

	@Override
	public void onSpeechStart() {
	}
}
