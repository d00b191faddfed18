/*
 * Callable that turns a list of SpeechText lines into SPEAK requests queued on the synthesizer's
 * engine, in list order. A line with an empty utteranceId gets its list index as its id, and that
 * id is written back into the SpeechText itself, so the caller's objects change. Null entries are
 * skipped but still use up an index.
 */
package com.baidu.tts.adapter.synth;

import android.text.TextUtils;

import com.baidu.tts.enums.Action;
import com.baidu.tts.message.TtsRequest;
import com.baidu.tts.model.SpeechText;

import java.util.List;
import java.util.concurrent.Callable;

class BatchSpeakTask implements Callable {

	List<SpeechText> items;
	final SpeechSynthesizerAdapter synthesizer;

	public BatchSpeakTask(SpeechSynthesizerAdapter synthesizer, List items) {
		this.synthesizer = synthesizer;
		this.items = items;
	}

	@Override
	public Object call() throws Exception {
		return speakAll();
	}

	public Void speakAll() throws Exception {
		if (items != null) {
			// 保证传入的id不为空，如传入的数据的其中一行text为空，但有效的utteranceId，则该行自己的utteranceId不应被重新分配
			int size = items.size();
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					SpeechText line = items.get(i);
					if (line != null) {
						String text = line.getText();
						String utteranceId = line.getUtteranceId();
						// 传入时utteranceId非空，则使用传入的utteranceId
						// 传入时utteranceId为空，则用该行的序号作为id
						if (TextUtils.isEmpty(utteranceId)) {
							// For example, the line at index 2 with no id gets "2".
							utteranceId = "" + i;
							line.setUtteranceId(utteranceId);
						}
						// Checked after the id is assigned, so a cancelled Future stops the loop
						// before the current line is enqueued; lines already enqueued stay queued.
						if (Thread.currentThread().isInterrupted()) {
							return null;
						}

						// Text is passed as is, so a line with empty text still produces a request
						// under its id.
						TtsRequest ttsEvent = new TtsRequest(text, utteranceId);
						ttsEvent.setAction(Action.SPEAK);

						synthesizer.engine.enqueue(ttsEvent);
					}

				}
			}

		}


		return null;

	}

}
