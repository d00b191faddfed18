/*
 * Callable that wraps one text and utteranceId into a SPEAK TtsRequest, queues it on the
 * synthesizer's engine and returns null. Unlike the batch task, it assigns no id when utteranceId
 * is empty and does not check for interruption.
 */
package com.baidu.tts.adapter.synth;

import com.baidu.tts.enums.Action;
import com.baidu.tts.message.TtsRequest;

import java.util.concurrent.Callable;

class SpeakTask implements Callable {

	private String text;
	private String utteranceId;
	final SpeechSynthesizerAdapter synthesizer;

	public SpeakTask(SpeechSynthesizerAdapter synthesizer, String text,
			String utteranceId) {
		this.synthesizer = synthesizer;
		this.text = text;
		this.utteranceId = utteranceId;
	}

	@Override
	public Object call() throws Exception {
		return speak();
	}

	public Void speak() throws Exception {
		TtsRequest ttsEvent = new TtsRequest(text, utteranceId);
		ttsEvent.setAction(Action.SPEAK);

		synthesizer.engine.enqueue(ttsEvent);

		return null;

	}

}
