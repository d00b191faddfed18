/*
 * Forwards synthesis start, data, finish and error events to the adapter's synthesizer when that
 * field is non-null, and does nothing when it is null. Stop events are not forwarded; they are
 * only written to the debug log.
 */
package com.baidu.tts.adapter.engine;

import com.baidu.tts.message.TtsResponse;
import com.baidu.tts.modules.synthesizer.OnSynthesizeListener;
import com.baidu.tts.tools.log.LoggerProxy;

class SynthesizeCallback implements OnSynthesizeListener {

    final TtsAdapter adapter;

    SynthesizeCallback(TtsAdapter ttsAdapter) {
        this.adapter = ttsAdapter;
    }

    @Override
    public void onSynthesizeStart(TtsResponse event) {

        if (this.adapter.synthesizer != null) {
            this.adapter.synthesizer.onSynthesizeStart(event);
        }

    }

    @Override
    public void onSynthesizeFinished(TtsResponse event) {

        if (this.adapter.synthesizer != null) {
            this.adapter.synthesizer.onSynthesizeFinished(event);
        }

    }

    @Override
    public void onSynthesizeDataArrived(TtsResponse event) {
        if (this.adapter.synthesizer != null) {
            this.adapter.synthesizer.onSynthesizeDataArrived(event);
        }

    }

    @Override
    public void onError(TtsResponse event) {
        // Errors do reach the synthesizer through this listener, whereas the player-side
        // ForwardCallback drops them.
        if (this.adapter.synthesizer != null) {
            this.adapter.synthesizer.onError(event);
        }
    }

    @Override
    public void onSynthesizeStop(TtsResponse event) {
        // Stop is only logged, so the synthesizer gets no stop notification through this listener.
        LoggerProxy.d("TtsAdapter", "onSynthesizeStop");
    }

}
